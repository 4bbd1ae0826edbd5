// Stand-in for Minecraft's ServerLevel: the world of the running server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();

    public MinecraftServer m_7654_() {
        return server;
    }
}
