/*
 * Forge mod entry class: its constructor registers the mod's config, hooks config loading on the
 * mod event bus and records whether the supported companion mod is present.
 */
package org.torsarel.berezkas_zombie_waves_api;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Berezkas_zombie_waves_api.MODID)
public class Berezkas_zombie_waves_api {
    public static final String MODID = "berezkas_zombie_waves_api";
    private static final Logger LOGGER = LogUtils.getLogger();
    public Config config = new Config();
    public static boolean zombiesRedoneInstalled = false;
    /**
     * API.getRandomEntity reads this to pick the mob source; the constructor sets it equal to
     * zombiesRedoneInstalled, so it stays false until the constructor runs.
     */
    public static boolean anySupportedModsInstalled = false;

    public Berezkas_zombie_waves_api() {
        var context = FMLJavaModLoadingContext.get();
        this.config.createConfig();
        context.getModEventBus().addListener(this.config::onConfigLoaded);
        zombiesRedoneInstalled = ModList.get().isLoaded("apocalypsezombiesredone");
        anySupportedModsInstalled = zombiesRedoneInstalled;
    }

}
