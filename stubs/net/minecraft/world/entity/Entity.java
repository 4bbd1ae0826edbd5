// Stand-in for Minecraft's Entity: keeps what is set on it.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final Level level;
    public Vec3 position = new Vec3(0, 0, 0);
    public int air = 300;
    public int fireTicks;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level) {
        this.level = level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Only stores the point; Minecraft's version also moves the bounding box.
     */
    public void m_20219_(Vec3 position) {
        this.position = position;
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.m_14107_(position.x()), Mth.m_14107_(position.y()), Mth.m_14107_(position.z()));
    }

    public void m_20301_(int air) {
        this.air = air;
    }

    public void m_20095_() {
        fireTicks = 0;
    }
}
