/*
 * Static entry point that starts and steps zombie waves through one shared WavesManager. It also
 * holds two helpers: one picks a random point on a flat ring around a centre, and one chooses
 * which mob to create. Each startZombieWave overload builds a new manager, stores it in manager
 * and calls start, so nextWave always acts on the most recently started set of waves.
 */
package org.torsarel.berezkas_zombie_waves_api;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.torsarel.berezkas_zombie_waves_api.custom_entities.CustomZombie;
import org.torsarel.berezkas_zombie_waves_api.custom_entities.ZombiesRedoneSupport;

public class API {
    /**
     * Null until the first startZombieWave call, so nextWave needs a start first; each later start
     * overwrites it, and nextWave reaches only the newest manager.
     */
    public static WavesManager manager;

    /**
     * WavesManager uses the value passed as wave_duration as the number of enemies in each wave,
     * not as a time; time_between_waves is multiplied by 20 there to give ticks.
     */
    public static void startZombieWave(BlockPos pos, int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves) {
        manager = new WavesManager(wave_difficulty, wave_duration, spawn_range, time_between_waves);
        manager.start(pos);
    }

    public static void startZombieWave(BlockPos pos, int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves, Runnable endFunction) {
        manager = new WavesManager(wave_difficulty, wave_duration, spawn_range, time_between_waves, Optional.empty(), Optional.of(endFunction));
        manager.start(pos);
    }

    public static void startZombieWave(BlockPos pos, int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves, ServerPlayer player) {
        manager = new WavesManager(wave_difficulty, wave_duration, spawn_range, time_between_waves, Optional.of(player), Optional.empty());
        manager.start(pos);
    }

    public static void startZombieWave(BlockPos pos, int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves, ServerPlayer player, Runnable endFunction) {
        manager = new WavesManager(wave_difficulty, wave_duration, spawn_range, time_between_waves, Optional.of(player), Optional.of(endFunction));
        manager.start(pos);
    }

    /**
     * The player comes in as an Optional here, so an empty one starts waves with no target while
     * endFunction still runs when the last wave ends.
     */
    public static void startZombieWave(BlockPos pos, int wave_difficulty, int zombiesPerWave, int spawn_range, int time_between_waves, Optional<ServerPlayer> player, Runnable endFunction) {
        manager = new WavesManager(wave_difficulty, zombiesPerWave, spawn_range, time_between_waves, player, Optional.of(endFunction));
        manager.start(pos);
    }

    public static void nextWave() {
        manager.nextWave();
    }

    public static BlockPos randomPosXZ(RandomSource random, BlockPos center, int rMin, int rMax) {
        double angle = random.m_188500_() * Math.PI * 2.0;
        // Taking the square root of a value interpolated between rMin² and rMax² spreads points
        // over the ring's area; e.g. rMin 0, rMax 10 and a draw of 0.25 give 0.25 * 100 = 25, so
        // radius 5.
        double radius = Math.sqrt(random.m_188500_() * (rMax * rMax - rMin * rMin) + rMin * rMin);
        int dx = Mth.m_14107_(Math.cos(angle) * radius);
        int dz = Mth.m_14107_(Math.sin(angle) * radius);
        // Only X and Z are offset; the Y of center is kept.
        return new BlockPos(center.m_123341_() + dx, center.m_123342_(), center.m_123343_() + dz);
    }

    public static Mob getRandomEntity(EntityType type, ServerLevel level, Runnable deathEvent) {
        // deathEvent is handed on in both branches, so whichever mob is created receives the same
        // callback.
        if (Berezkas_zombie_waves_api.anySupportedModsInstalled) {
            return ZombiesRedoneSupport.getRandomZombie(type, level, deathEvent);
        } else {
            return new CustomZombie(EntityType.f_20501_, level, deathEvent);
        }
    }
}
