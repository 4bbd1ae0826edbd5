// Stand-in for Minecraft's Level: a flat world, solid at y 63 and below, air above.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public void m_6325_(int chunkX, int chunkZ) {
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.y() > 63 ? BlockState.AIR : BlockState.STONE);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /**
     * Prints a Spawned line and adds the entity; Minecraft's addFreshEntity prints nothing and
     * returns whether it was added.
     */
    public void m_7967_(Entity entity) {
        entities.add(entity);
        BlockPos pos = entity.m_20183_();
        System.out.println("Spawned " + entity.getClass().getSimpleName() + " at " + pos.x() + " " + pos.y() + " " + pos.z());
    }
}
