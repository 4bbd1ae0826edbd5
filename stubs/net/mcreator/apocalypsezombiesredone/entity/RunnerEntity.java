// Stand-in for Apocalypse Zombies Redone's runner zombie.
package net.mcreator.apocalypsezombiesredone.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.torsarel.berezkas_zombie_waves_api.custom_entities.CustomZombie;

public class RunnerEntity extends CustomZombie {
    public RunnerEntity(EntityType<RunnerEntity> type, Level level, Runnable onDeathCallback) {
        super(type, level, onDeathCallback);
    }
}
