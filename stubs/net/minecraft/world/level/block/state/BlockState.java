// Stand-in for Minecraft's BlockState: stone, air or water.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;

public record BlockState(boolean solid, boolean air, boolean water) {
    public static final BlockState STONE = new BlockState(true, false, false);
    public static final BlockState AIR = new BlockState(false, true, false);
    public static final BlockState WATER = new BlockState(false, false, true);

    public boolean m_280555_() {
        return solid;
    }

    public boolean m_60795_() {
        return air;
    }

    public FluidState m_60819_() {
        return new FluidState(!water);
    }
}
