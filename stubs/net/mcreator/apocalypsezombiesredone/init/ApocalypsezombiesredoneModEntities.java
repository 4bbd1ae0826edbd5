// Stand-in for Apocalypse Zombies Redone's entity registry.
package net.mcreator.apocalypsezombiesredone.init;

import java.util.function.Supplier;

import net.mcreator.apocalypsezombiesredone.entity.BoomerEntity;
import net.mcreator.apocalypsezombiesredone.entity.RunnerEntity;
import net.mcreator.apocalypsezombiesredone.entity.SpitterEntity;
import net.minecraft.world.entity.EntityType;

public class ApocalypsezombiesredoneModEntities {
    /**
     * Each get() makes a fresh EntityType, not one registered instance.
     */
    public static final Supplier<EntityType<SpitterEntity>> SPITTER = EntityType::new;
    public static final Supplier<EntityType<RunnerEntity>> RUNNER = EntityType::new;
    public static final Supplier<EntityType<BoomerEntity>> BOOMER = EntityType::new;
}
