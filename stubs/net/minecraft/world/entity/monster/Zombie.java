// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(level);
    }

    protected boolean m_7593_() {
        return true;
    }

    protected boolean m_5884_() {
        return true;
    }
}
