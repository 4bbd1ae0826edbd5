// Stand-in for Forge's LivingDrownEvent: a living entity's air has run out under water.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDrownEvent extends Event {
    private final LivingEntity entity;

    public LivingDrownEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
