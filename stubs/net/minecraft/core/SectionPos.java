// Stand-in for Minecraft's SectionPos: block to chunk coordinates.
package net.minecraft.core;

public class SectionPos {
    public static int m_123171_(int coord) {
        return coord >> 4;
    }
}
