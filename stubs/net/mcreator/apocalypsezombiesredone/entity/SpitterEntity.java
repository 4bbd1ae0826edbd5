// Stand-in for Apocalypse Zombies Redone's spitter zombie.
package net.mcreator.apocalypsezombiesredone.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.torsarel.berezkas_zombie_waves_api.custom_entities.CustomZombie;

public class SpitterEntity extends CustomZombie {
    public SpitterEntity(EntityType<SpitterEntity> type, Level level, Runnable onDeathCallback) {
        super(type, level, onDeathCallback);
    }
}
