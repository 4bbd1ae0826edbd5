/*
 * Runs a sequence of zombie waves around one position, driven by server ticks. The constructor
 * registers the instance on the Forge event bus, and start records the centre and opens the first
 * wave. onServerTick spawns that wave's enemies one at a time on a ring and counts down the pause
 * between waves. onEntityDeath is the death callback handed to each spawned mob. When the
 * remaining count reaches zero, endWave either schedules the next wave or, after wave_difficulty *
 * 3 waves, announces completion and runs endFunction.
 */
package org.torsarel.berezkas_zombie_waves_api;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.torsarel.torsarel_api.Torsarel_api;
import org.torsarel.torsarel_api.torsarel_api_main;
import org.slf4j.Logger;

@Mod.EventBusSubscriber
public class WavesManager{
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Ticks left before the next wave starts; -1 or 0 means no wave is pending.
     */
    public int wavesTimer = -1;
    public int enemysToSpawn = -1;
    public int timeBetweenSpawn = -1;
    /**
     * Static, so every WavesManager instance shares this one count instead of keeping its own.
     */
    public static int remainEnemysCount = 0;
    public int currentWave = 0;
    public int wave_difficulty;
    /**
     * Used as the number of enemies per wave: it seeds both the spawn count and the remaining-kill
     * count.
     */
    public int wave_duration;
    public int spawn_range;
    public int time_between_waves;
    public BlockPos pos;
    public Optional<ServerPlayer> player;
    public Optional<Runnable> endFunction;

    public WavesManager(int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves) {
        this.wave_difficulty = wave_difficulty;
        this.wave_duration = wave_duration;
        this.spawn_range = spawn_range;
        this.time_between_waves = time_between_waves;
        this.player = Optional.empty();
        this.endFunction = Optional.empty();
        // This registration is what makes onServerTick fire for this instance; without it nothing
        // spawns.
        MinecraftForge.EVENT_BUS.register(this);
    }

    public WavesManager(int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves, Optional<ServerPlayer> player, Optional<Runnable> endFunction) {
        this.wave_difficulty = wave_difficulty;
        this.wave_duration = wave_duration;
        this.spawn_range = spawn_range;
        this.time_between_waves = time_between_waves;
        this.player = player;
        this.endFunction = endFunction;
        MinecraftForge.EVENT_BUS.register(this);
    }

    public void start(BlockPos pos) {
        this.pos = pos;
        startWave(pos);
    }

    public void startWave(BlockPos pos) {
        // Stops a wave from starting after the final one, which endWave has already closed.
        if (currentWave >= wave_difficulty * 3) {
            return;
        }

        if (Torsarel_api.dev_mode)
            LOGGER.info("[Waves Manager] wave start");
        if (Config.chatMessages)
            torsarel_api_main.getCurWorld().m_7654_().m_6846_().m_240416_(Component.m_237113_("Wave started at %s".formatted(torsarel_api_main.readebleCoordinates(pos).replace(" 100 ", " y "))), false);
        remainEnemysCount = wave_duration;
        enemysToSpawn = wave_duration;
        timeBetweenSpawn = 0;
    }

    public void onEntityDeath() {
        if (Torsarel_api.dev_mode)
            LOGGER.info("[Waves Manager] onEntityDeathEvent()");
        remainEnemysCount--;
        // Only the last three enemies (counts 1 to 3) are announced; a count at zero or below ends
        // the wave instead.
        if (remainEnemysCount <= 0)
            endWave();
        else if (remainEnemysCount < 4 && Config.chatMessages) {
            torsarel_api_main.getCurWorld().m_7654_().m_6846_().m_240416_(Component.m_237113_("Enemies left: " + remainEnemysCount).m_130940_(ChatFormatting.DARK_RED), false);
        }
    }

    public void endWave() {
        // The counter goes up before the comparison, so with difficulty 1 the third endWave call
        // finishes the sequence: 0→1, 1→2, 2→3, which equals 3.
        currentWave++;
        if (currentWave == wave_difficulty * 3) {
            if (Torsarel_api.dev_mode)
                LOGGER.info("[Waves Manager] end of waves");
            if (Config.chatMessages)
                torsarel_api_main.getCurWorld().m_7654_().m_6846_().m_240416_(Component.m_237113_("Waves completed").m_130940_(ChatFormatting.BLACK), false);
            endFunction.ifPresent(Runnable::run);
            return;
        } else {
            if (Torsarel_api.dev_mode)
                LOGGER.info("[Waves Manager] setting new timer between waves");
            if (Config.chatMessages)
                torsarel_api_main.getCurWorld().m_7654_().m_6846_().m_240416_(Component.m_237113_("Wave has ended at %s".formatted(torsarel_api_main.readebleCoordinates(pos).replace(" 100 ", " y "))), false);
            // Seconds become ticks at 20 per second, e.g. 30 becomes 600; onServerTick starts the
            // next wave when this reaches zero.
            wavesTimer = time_between_waves * 20;
        }
    }

    /**
     * Starts a wave at once without clearing wavesTimer, so a timer still counting down will start
     * another wave when it reaches zero.
     */
    public void nextWave() {
        startWave(pos);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Work is done only in the END phase, so each server tick is counted once.
        if (event.phase != TickEvent.Phase.END)
            return;

        if (wavesTimer > 0) {
            wavesTimer--;
            if (wavesTimer == 0) {
                // This runs before the spawn check, and startWave sets timeBetweenSpawn to 0, so
                // the new wave's first enemy spawns in this same tick.
                startWave(pos);
            }
        }

        if (timeBetweenSpawn > 0) {
            timeBetweenSpawn--;
        }

        if (enemysToSpawn > 0 && timeBetweenSpawn == 0) {
            // Decremented first, so the index passed below runs from 1 to wave_duration; with 5
            // enemies the angles are 1/5 through 5/5 of a full turn, spaced evenly around the
            // ring.
            enemysToSpawn--;

            ServerLevel level = torsarel_api_main.getCurWorld();
            RandomSource random = level.f_46441_;
            Vec3 pos3 = getRingSpawnPosition(level, pos, spawn_range, wave_duration - enemysToSpawn, wave_duration);
            // onEntityDeath is passed as the death callback that links this mob to the
            // remaining-enemy count.
            Mob zombie = API.getRandomEntity(EntityType.f_20501_, level, this::onEntityDeath);
            zombie.m_20219_(pos3);
            level.m_7967_(zombie);
            zombie.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 999999, 0, false, false, true));
            zombie.getPersistentData().m_128379_("CanDrown", false);
            zombie.m_20301_(zombie.m_6062_());
            zombie.m_20095_();
            player.ifPresent(zombie::m_6710_);

            // A random whole number of seconds turned into ticks; a draw of 2 gives 40, and the
            // next enemy appears once the countdown is back at zero, while a draw of 0 spawns it
            // on the next tick.
            timeBetweenSpawn = random.m_216339_(0, 3) * 20;
        }
    }

    /**
     * Number of evenly spaced angles tried, one every 360 / 32 = 11.25 degrees.
     */
    private static final int ANGLE_ATTEMPTS = 32;
    /**
     * Spawn heights above this are rejected in favour of the centre column's ground, capped at
     * this value.
     */
    private static final int SKY_THRESHOLD_Y = 80;
    private static final int STANDING_HEADROOM = 16;

    /**
     * Точка на кольце по индексу, с перебором углов из-за горных стен и воды.
     * Если позиция на кольце выше 80 или не найдена — берём высоту земли в центре (не выше 80).
     */
    public static Vec3 getRingSpawnPosition(ServerLevel level, BlockPos center, int radius, int spawnIndex, int maxZombies) {
        double cx = center.m_123341_() + 0.5;
        double cz = center.m_123343_() + 0.5;
        // When maxZombies is not positive, a random angle replaces the index fraction, which also
        // avoids dividing by zero.
        double baseAngle = maxZombies > 0
                ? (2.0 * Math.PI * spawnIndex) / maxZombies
                : level.m_213780_().m_188500_() * 2.0 * Math.PI;
        for (int k = 0; k < ANGLE_ATTEMPTS; k++) {
            double angle = baseAngle + (2 * Math.PI * k) / ANGLE_ATTEMPTS;
            int useX = (int) Math.round(cx + radius * Math.cos(angle));
            int useZ = (int) Math.round(cz + radius * Math.sin(angle));
            // Converts block X and Z to chunk coordinates and loads that chunk before its blocks
            // are read.
            level.m_6325_(SectionPos.m_123171_(useX), SectionPos.m_123171_(useZ));
            // The ground search starts at most 10 blocks above the centre and never above 78; e.g.
            // centre Y 64 starts at 74, centre Y 75 at 78.
            int maxGroundY = Math.min(center.m_123342_() + 10, SKY_THRESHOLD_Y - 2);
            int groundY = findGroundY(level, useX, useZ, maxGroundY);
            double surfaceY = findStandingYWithHeadroom(level, useX, useZ, groundY);
            int feetY = (int) Math.floor(surfaceY);
            // If the block under the feet is not solid, the position drops to the first solid
            // block below and stands on top of it.
            if (feetY > level.m_141937_() && !level.m_8055_(new BlockPos(useX, feetY - 1, useZ)).m_280555_()) {
                for (int y = feetY - 1; y >= level.m_141937_(); y--) {
                    if (level.m_8055_(new BlockPos(useX, y, useZ)).m_280555_()) {
                        surfaceY = y + 1.0;
                        break;
                    }
                }
            }
            feetY = (int) Math.floor(surfaceY);
            // The spot falls back to the ground of the centre column, capped at 80, when this
            // column had no solid block at all or the spot is above 80; X and Z stay on the ring.
            if ((groundY <= level.m_141937_() && surfaceY <= level.m_141937_() + 1)
                    || surfaceY > SKY_THRESHOLD_Y) {
                level.m_6325_(SectionPos.m_123171_(center.m_123341_()), SectionPos.m_123171_(center.m_123343_()));
                int towerGroundY = findGroundY(level, center.m_123341_(), center.m_123343_(), SKY_THRESHOLD_Y - 2);
                surfaceY = Math.min(towerGroundY + 1.0, SKY_THRESHOLD_Y);
                feetY = (int) Math.floor(surfaceY);
            }
            // The spot is accepted unless the feet or the floor are in fluid; otherwise the next
            // angle is tried.
            if (feetY <= level.m_141937_() || !isFeetOrBelowFluid(level, useX, feetY, useZ)) {
                return new Vec3(useX + 0.5, surfaceY, useZ + 0.5);
            }
        }
        // When all 32 angles have failed, the base-angle ring point is used with the centre
        // column's height.
        int useX = (int) Math.round(cx + radius * Math.cos(baseAngle));
        int useZ = (int) Math.round(cz + radius * Math.sin(baseAngle));
        level.m_6325_(SectionPos.m_123171_(center.m_123341_()), SectionPos.m_123171_(center.m_123343_()));
        int towerGroundY = findGroundY(level, center.m_123341_(), center.m_123343_(), SKY_THRESHOLD_Y - 2);
        double surfaceY = Math.min(towerGroundY + 1.0, SKY_THRESHOLD_Y);
        return new Vec3(useX + 0.5, surfaceY, useZ + 0.5);
    }

    /** Первый твёрдый блок сверху, начиная с maxStartY. */
    private static int findGroundY(ServerLevel level, int x, int z, int maxStartY) {
        // The start is clamped below the level's top build limit; if no solid block is found, the
        // bottom limit is returned, which getRingSpawnPosition treats as no ground.
        for (int y = Math.min(maxStartY, level.m_151558_() - 1); y >= level.m_141937_(); y--) {
            if (level.m_8055_(new BlockPos(x, y, z)).m_280555_()) {
                return y;
            }
        }
        return level.m_141937_();
    }

    /** Ищем высоту с 2 блоками воздуха над полом без жидкости (не спавним под нависшим камнем). */
    private static double findStandingYWithHeadroom(ServerLevel level, int x, int z, int groundY) {
        int minY = level.m_141937_();
        // The top of the search stays two below the build limit so the y + 1 headroom check stays
        // in range.
        int maxY = Math.min(groundY + STANDING_HEADROOM, level.m_151558_() - 2);
        for (int y = groundY + 1; y <= maxY; y++) {
            if (y - 1 < minY) continue;
            if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) continue;
            if (!level.m_8055_(new BlockPos(x, y + 1, z)).m_60795_()) continue;
            if (!level.m_8055_(new BlockPos(x, y - 1, z)).m_60819_().m_76178_()) continue;
            return y;
        }
        // When no spot has two air blocks over a fluid-free floor, the fallback is one block above
        // the ground.
        return groundY + 1.0;
    }

    /** Ноги или пол в воде. */
    private static boolean isFeetOrBelowFluid(ServerLevel level, int x, int feetY, int z) {
        if (feetY <= level.m_141937_()) return true;
        return !level.m_8055_(new BlockPos(x, feetY, z)).m_60819_().m_76178_()
                || !level.m_8055_(new BlockPos(x, feetY - 1, z)).m_60819_().m_76178_();
    }




}
