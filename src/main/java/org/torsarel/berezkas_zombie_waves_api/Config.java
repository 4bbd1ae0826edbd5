/*
 * Declares the mod's three boolean settings through the torsarel_api config helper and copies
 * their loaded values into static flags that other classes read, such as chatMessages in
 * WavesManager.
 */
package org.torsarel.berezkas_zombie_waves_api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.torsarel.torsarel_api.torsarel_api_main;

public class Config{
    /**
     * These defaults apply until onConfigLoaded runs and overwrites them.
     */
    public static boolean customMobsSupport = false;
    public static boolean chatMessages = true;
    public static boolean enableSkipCommand = false;

    public void createConfig() {
        // LinkedHashMap keeps the entries in the order they are put, so the helper receives them
        // in that order.
        Map<String, torsarel_api_main.ConfigParam> configParams = new LinkedHashMap<>();
        configParams.put("CustomMobsSupport", new torsarel_api_main.ConfigParam(Boolean.class, "Not supported right now, will be available soon", false, null, null));
        configParams.put("ChatMessages", new torsarel_api_main.ConfigParam(Boolean.class, "Enable chat messages about waves?", true, null, null));
        configParams.put("EnableSkipCommand", new torsarel_api_main.ConfigParam(Boolean.class, "Enable command that allows to skip waves?", false, null, null));

        torsarel_api_main.createConfig(Berezkas_zombie_waves_api.MODID, "ZombieWaves", configParams);
    }
    public void onConfigLoaded(final ModConfigEvent.Loading event) {
        // The loading event is posted for every mod's config, so only this mod's is read; each
        // value is looked up under MODID, a colon and the key used in createConfig.
        if (event.getConfig().getModId().equals(Berezkas_zombie_waves_api.MODID)) {
            customMobsSupport = (boolean) torsarel_api_main.getValue(Berezkas_zombie_waves_api.MODID + ":" + "CustomMobsSupport");
            chatMessages = (boolean) torsarel_api_main.getValue(Berezkas_zombie_waves_api.MODID + ":" + "ChatMessages");
            enableSkipCommand = (boolean) torsarel_api_main.getValue(Berezkas_zombie_waves_api.MODID + ":" + "EnableSkipCommand");

        }
    }
}
