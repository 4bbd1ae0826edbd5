// Stand-in for the game's server start: loads the mod as Forge does, then runs what the player types.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.torsarel.berezkas_zombie_waves_api.Berezkas_zombie_waves_api;
import org.torsarel.berezkas_zombie_waves_api.EntitiesEvents;
import org.torsarel.berezkas_zombie_waves_api.WavesManager;
import org.torsarel.berezkas_zombie_waves_api.commands.CommandsManager;

public class Main {
    public static ServerLevel level;
    public static ServerPlayer player;
    public static CommandDispatcher<CommandSourceStack> dispatcher;

    public static void main(String[] args) throws IOException {
        start(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine())
            run(line);
    }

    /**
     * Only this mod's constructor runs; other ids in mods are just listed in ModList with no code
     * loaded, and each call replaces the event bus, which Forge keeps for the whole process.
     */
    public static void start(String... mods) {
        MinecraftForge.EVENT_BUS = new IEventBus();
        List<String> modIds = new ArrayList<>(List.of(mods));
        modIds.add(Berezkas_zombie_waves_api.MODID);
        ModList.current = new ModList(modIds);
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        new Berezkas_zombie_waves_api();
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(new ModConfig(Berezkas_zombie_waves_api.MODID)));
        for (Class<?> subscriber : List.of(CommandsManager.class, EntitiesEvents.class, WavesManager.class))
            MinecraftForge.EVENT_BUS.register(subscriber);

        level = new ServerLevel();
        player = new ServerPlayer(level);
        player.m_20219_(new Vec3(0.5, 64, 0.5));
        dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void run(String line) {
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new CommandSourceStack(player, 4));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("An unexpected error occurred trying to execute that command");
            }
        } else if (line.startsWith("tick ")) {
            for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
                // Only living entities tick here, where the game ticks every entity.
                for (Entity entity : List.copyOf(level.entities)) {
                    if (entity instanceof LivingEntity living)
                        living.tick();
                }
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            }
        } else if (line.equals("kill")) {
            for (Entity entity : List.copyOf(level.entities)) {
                if (entity instanceof Mob mob)
                    mob.m_6667_(new DamageSource());
            }
        }
    }
}
