// Stand-in for Minecraft's Mob: a living entity with a target.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }
}
