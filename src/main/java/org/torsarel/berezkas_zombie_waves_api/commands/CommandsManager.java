/*
 * Registers a "wave" command tree on Forge's command-registration event, gated at the root by a
 * requires predicate on the source. The "start" branch reads four integer arguments and passes
 * them, with the invoking player and that player's BlockPos, to API.startZombieWave. The "next"
 * branch calls API.nextWave only when Config.enableSkipCommand is true. Both handlers return 1 on
 * every path, whether or not anything happened.
 */
package org.torsarel.berezkas_zombie_waves_api.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.torsarel.berezkas_zombie_waves_api.API;
import org.torsarel.berezkas_zombie_waves_api.Config;

@Mod.EventBusSubscriber
public class CommandsManager {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Each argument accepts only integers from 1 to 1000000. The executes handler sits on the
        // deepest node only, so "wave start" given fewer than four arguments has no executor and
        // the dispatcher rejects it.
        dispatcher.register(
                Commands.m_82127_("wave")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("start")
                                .then(Commands.m_82129_("wave_difficulty", IntegerArgumentType.integer(1, 1000000))
                                        .then(Commands.m_82129_("wave_duration", IntegerArgumentType.integer(1, 1000000))
                                                .then(Commands.m_82129_("spawn_range", IntegerArgumentType.integer(1, 1000000))
                                                        .then(Commands.m_82129_("time_between_waves", IntegerArgumentType.integer(1, 1000000))
                                                                .executes(context -> {
                                                                    // Arguments are read by the same names they were
                                                                    // declared under; a mismatched name would make
                                                                    // getInteger fail at run time.
                                                                    int wave_difficulty = IntegerArgumentType.getInteger(context, "wave_difficulty");
                                                                    int wave_duration = IntegerArgumentType.getInteger(context, "wave_duration");
                                                                    int spawn_range = IntegerArgumentType.getInteger(context, "spawn_range");
                                                                    int time_between_waves = IntegerArgumentType.getInteger(context, "time_between_waves");
                                                                    return startWave(context, wave_difficulty, wave_duration, spawn_range, time_between_waves);
                                                                }))))))
                        .then(Commands.m_82127_("next")
                                .executes(CommandsManager::nextWave))
        );
    }

    private static int startWave(CommandContext<CommandSourceStack> context, int wave_difficulty, int wave_duration, int spawn_range, int time_between_waves) {
        CommandSourceStack source = context.getSource();
        // The wave starts only when the source is non-null, its m_230897_ check passes and
        // m_230896_ yields a player; in every other case nothing happens.
        if (source != null && source.m_230897_()) {
            ServerPlayer player = source.m_230896_();
            if (player != null) {
                // The BlockPos taken from the player becomes the wave's start position, so the
                // wave is centred wherever the command was run.
                BlockPos startPos = player.m_20183_();
                API.startZombieWave(startPos, wave_difficulty, wave_duration, spawn_range, time_between_waves, player);
            }
        }

        // Returns 1 even when no wave was started, so the dispatcher's result cannot tell success
        // from a skipped start.
        return 1;
    }

    private static int nextWave(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // When the flag is false, the only effect is a red notice; no wave is skipped.
        if (Config.enableSkipCommand) {
            if (source != null && source.m_230897_()) {
                // Only the message depends on the source check, so API.nextWave still runs when
                // that check fails.
                source.m_243053_(Component.m_237113_("Skipping current wave..."));
            }
            API.nextWave();
        } else {
            if (source != null && source.m_230897_()) {
                source.m_243053_(Component.m_237113_("Skip command is disabled")
                        .m_130940_(ChatFormatting.RED));
            }
        }

        return 1;
    }
}
