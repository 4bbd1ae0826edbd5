/*
 * Drives the mod through the stub server: start writes a config and boots a fresh game, and play
 * feeds lines to Main.run while capturing what is printed. Slash lines run commands at permission
 * level 4, tick lines advance server ticks and kill removes every mob, so most checks read the
 * printed spawn, chat and error lines. Main's level, player and dispatcher are static and rebuilt
 * by each start, so each test calls start before play.
 */
package org.torsarel.berezkas_zombie_waves_api;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.torsarel.berezkas_zombie_waves_api.custom_entities.CustomZombie;

class WavesTest {
    private static final Path CONFIG = Path.of("config", "ZombieWaves.toml");

    private static void start(boolean chatMessages, boolean enableSkipCommand, String... mods) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        // The file is written before Main.start because booting fires the config loading event;
        // extra mod ids are only marked present.
        Files.writeString(CONFIG, "CustomMobsSupport = false\nChatMessages = " + chatMessages + "\nEnableSkipCommand = " + enableSkipCommand + "\n");
        Main.start(mods);
    }

    private static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // The stub Level, PlayerList, command source and Main.run all print with
        // System.out.println, which is what gets captured here.
        System.setOut(new PrintStream(text));
        try {
            for (String line : lines)
                Main.run(line);
        } finally {
            System.setOut(out);
        }
        return text.toString();
    }

    @Test
    void loadWritesTheDefaultConfigAndReadsIt() throws IOException {
        // With no file, booting must leave the default text on disk and the skip command off.
        Files.deleteIfExists(CONFIG);
        Main.start();
        assertEquals("# Not supported right now, will be available soon\nCustomMobsSupport = false\n# Enable chat messages about waves?\nChatMessages = true\n# Enable command that allows to skip waves?\nEnableSkipCommand = false\n", Files.readString(CONFIG));
        assertFalse(Config.enableSkipCommand);
        start(true, true);
        assertTrue(Config.enableSkipCommand);
    }

    @Test
    void waveStartSpawnsArmedZombiesOnTheRing() throws IOException {
        start(true, false);
        // Centre 0 64 0 is the player's block, floored from 0.5 64 0.5, and one tick is enough for
        // the first spawn.
        assertTrue(play("/wave start 1 3 8 2", "tick 1").startsWith("Wave started at 0 64 0\nSpawned CustomZombie"));
        Mob mob = (Mob) Main.level.entities.get(0);
        assertEquals(CustomZombie.class, mob.getClass());
        BlockPos pos = mob.m_20183_();
        assertEquals(64, pos.y());
        assertEquals(8, Math.hypot(pos.x(), pos.z()), 1);
        assertEquals(MobEffects.f_19607_, mob.effects.get(0).effect());
        // Checks presence too, since m_128471_ alone also gives false for a missing key.
        assertTrue(mob.getPersistentData().m_128441_("CanDrown") && !mob.getPersistentData().m_128471_("CanDrown"));
        assertSame(Main.player, mob.target);
    }

    @Test
    void waveStartRefusesNumbersOutOfRangeAndPlayersWithoutPermission() throws IOException {
        start(true, false);
        assertEquals("Integer must not be less than 1, found 0\n", play("/wave start 0 3 8 2"));
        // At level 1 a requirement fails, no node matches and the dispatcher throws.
        assertThrows(CommandSyntaxException.class, () -> Main.dispatcher.execute("wave start 1 3 8 2", new CommandSourceStack(Main.player, 1)));
        assertEquals("", play("tick 100"));
    }

    @Test
    void wavesRunByThemselvesAndTheEndFunctionRunsOnce() throws IOException {
        start(true, false);
        int[] ends = {0};
        API.startZombieWave(new BlockPos(0, 64, 0), 1, 2, 5, 1, () -> ends[0]++);
        assertTrue(play("tick 61", "kill").endsWith("Enemies left: 1\nWave has ended at 0 64 0\n"));
        // With the next line: the next wave starts exactly 20 ticks after the last one ended.
        assertFalse(play("tick 19").contains("Wave started"));
        assertTrue(play("tick 1").startsWith("Wave started at 0 64 0"));
        // Three waves run in all, yet the end function ran once.
        assertTrue(play("tick 61", "kill", "tick 20", "tick 61", "kill", "tick 100").endsWith("Waves completed\n"));
        assertEquals(1, ends[0]);
    }

    @Test
    void waveNextSkipsOnlyWhenEnabled() throws IOException {
        start(true, false);
        assertEquals("Wave started at 0 64 0\nSkip command is disabled\n", play("/wave start 1 3 8 2", "/wave next"));
        start(true, true);
        // The next wave starts at once, without a wave-ended line.
        assertEquals("Wave started at 0 64 0\nSkipping current wave...\nWave started at 0 64 0\n", play("/wave start 1 3 8 2", "/wave next"));
    }

    @Test
    void wavesRunWithoutChatMessages() throws IOException {
        start(false, false);
        // Only the stub's spawn lines remain: one at tick 1 and one when the next wave starts 20
        // ticks after the kill.
        String out = play("/wave start 1 1 8 1", "tick 1", "kill", "tick 20");
        assertEquals(2, out.lines().filter(line -> line.startsWith("Spawned")).count());
        assertEquals(2, out.lines().count());
    }

    @Test
    void randomPosXZStaysBetweenTheRadii() {
        RandomSource random = new RandomSource();
        for (int i = 0; i < 1000; i++) {
            BlockPos pos = API.randomPosXZ(random, new BlockPos(100, 70, -50), 5, 10);
            assertEquals(70, pos.y());
            double distance = Math.hypot(pos.x() - 100, pos.z() + 50);
            // The 1.5-block slack allows for the point being cut to whole blocks.
            assertTrue(distance > 5 - 1.5 && distance < 10 + 1.5, "distance " + distance);
        }
    }

    @Test
    void zombiesRedoneMobsJoinTheWaveAndCountForIt() throws IOException {
        start(true, false, "apocalypsezombiesredone");
        // The player is never added to the level, so entities holds only spawned mobs.
        play("/wave start 1 20 10 1", "tick 1400");
        assertEquals(20, Main.level.entities.size());
        assertTrue(Main.level.entities.stream().map(Object::getClass).distinct().count() > 1);
        assertTrue(play("kill").endsWith("Wave has ended at 0 64 0\n"));
    }

    @Test
    void waveZombiesDoNotDrown() throws IOException {
        start(true, false);
        play("/wave start 1 1 8 1", "tick 1");
        Mob waveZombie = (Mob) Main.level.entities.get(0);
        Zombie zombie = new Zombie(EntityType.f_20501_, Main.level);
        Main.level.m_7967_(zombie);
        Main.level.setBlock(new BlockPos(20, 64, 20), BlockState.WATER);
        waveZombie.m_20219_(new Vec3(20.5, 64, 20.5));
        zombie.m_20219_(new Vec3(20.5, 64, 20.5));
        // Stub air falls from 300 by one per tick in water and hits -20 on tick 320; the plain
        // zombie then dies, so the wave zombie's drown event was cancelled.
        play("tick 320");
        assertEquals(List.of(waveZombie), Main.level.entities);
    }

    @Test
    void ringSpawnAvoidsWaterAndHighGround() throws IOException {
        start(true, false);
        BlockPos center = new BlockPos(0, 64, 0);
        Vec3 ring = WavesManager.getRingSpawnPosition(Main.level, center, 8, 0, 4);
        BlockPos at = new BlockPos((int) Math.floor(ring.x()), 64, (int) Math.floor(ring.z()));
        Main.level.setBlock(at, BlockState.WATER);
        Vec3 dry = WavesManager.getRingSpawnPosition(Main.level, center, 8, 0, 4);
        assertNotEquals(ring, dry);
        assertEquals(64, dry.y());
        // A stone column from 64 to 85 on that spot brings back the first point.
        for (int y = 64; y < 86; y++)
            Main.level.setBlock(new BlockPos(at.x(), y, at.z()), BlockState.STONE);
        assertEquals(ring, WavesManager.getRingSpawnPosition(Main.level, center, 8, 0, 4));
    }
}
