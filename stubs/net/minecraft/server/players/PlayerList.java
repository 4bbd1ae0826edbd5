// Stand-in for Minecraft's PlayerList: a broadcast chat line is printed.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;

public class PlayerList {
    /**
     * Overlay is ignored, and the line is printed rather than sent to players.
     */
    public void m_240416_(Component message, boolean overlay) {
        System.out.println(message.text);
    }
}
