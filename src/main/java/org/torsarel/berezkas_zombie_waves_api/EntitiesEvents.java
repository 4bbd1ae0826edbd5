/*
 * Cancels drowning for any entity whose persistent data holds a CanDrown tag set to false, a tag
 * that WavesManager writes on each mob it spawns.
 */
package org.torsarel.berezkas_zombie_waves_api;

import com.mojang.logging.LogUtils;

import net.minecraftforge.event.entity.living.LivingDrownEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.torsarel.torsarel_api.Torsarel_api;
import org.slf4j.Logger;

@Mod.EventBusSubscriber
public class EntitiesEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onZombieConvert(LivingDrownEvent event) {
        if (Torsarel_api.debug_mode)
            LOGGER.info("[Waves Manager] onZombieConvert()");
        // Both checks are needed: entities without the tag drown normally, and only an explicit
        // false cancels the event.
        if (event.getEntity().getPersistentData().m_128441_("CanDrown") && !event.getEntity().getPersistentData().m_128471_("CanDrown")) {
            if (Torsarel_api.debug_mode)
                LOGGER.info("[Waves Manager] onZombieConvert() cancel");
            event.setCanceled(true);
        }
    }
}
