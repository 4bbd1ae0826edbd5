/*
 * Builds one mob for a wave by rolling the RandomSource of torsarel_api_main.getCurWorld() rather
 * than of the level argument. Rolls below 7 give a SpitterEntity, 7 to 36 a RunnerEntity, 37 to 51
 * a BoomerEntity and anything higher a CustomZombie. The same deathEvent is handed to every kind.
 */
package org.torsarel.berezkas_zombie_waves_api.custom_entities;

import net.mcreator.apocalypsezombiesredone.entity.BoomerEntity;
import net.mcreator.apocalypsezombiesredone.entity.RunnerEntity;
import net.mcreator.apocalypsezombiesredone.entity.SpitterEntity;
import net.mcreator.apocalypsezombiesredone.init.ApocalypsezombiesredoneModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.torsarel.torsarel_api.torsarel_api_main;

public class ZombiesRedoneSupport  {
    public static Mob getRandomZombie(EntityType type, ServerLevel level, Runnable deathEvent) {
        RandomSource random = torsarel_api_main.getCurWorld().f_46441_;
        int chance = random.m_188503_(100);

        // Example: a roll of 40 fails the first two tests but passes chance < 52, so a
        // BoomerEntity is returned.
        if (chance < 7) {
            return new SpitterEntity(ApocalypsezombiesredoneModEntities.SPITTER.get(), level, deathEvent);
        } else if (chance < 37) {
            return new RunnerEntity(ApocalypsezombiesredoneModEntities.RUNNER.get(), level, deathEvent);
        } else if (chance < 52) {
            return new BoomerEntity(ApocalypsezombiesredoneModEntities.BOOMER.get(), level, deathEvent);
        } else {
            // Only this branch uses the caller's type; the other three use their own registered
            // entity types.
            return new CustomZombie(type, level, deathEvent);
        }
    }
}
