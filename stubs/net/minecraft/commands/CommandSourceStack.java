// Stand-in for Minecraft's CommandSourceStack: who runs a command, and with what permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player, int permissionLevel) {
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public boolean m_230897_() {
        return player != null;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    public void m_243053_(Component message) {
        System.out.println(message.text);
    }
}
