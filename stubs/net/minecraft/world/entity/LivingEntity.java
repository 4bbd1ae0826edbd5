// Stand-in for Minecraft's LivingEntity: effects, death, and drowning under water.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDrownEvent;

public class LivingEntity extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(Level level) {
        super(level);
    }

    public void m_6667_(DamageSource source) {
        level.entities.remove(this);
    }

    public void m_7292_(MobEffectInstance effect) {
        effects.add(effect);
    }

    public int m_6062_() {
        return 300;
    }

    public void tick() {
        BlockPos feet = m_20183_();
        boolean inWater = !level.m_8055_(feet).m_60819_().m_76178_()
                || !level.m_8055_(new BlockPos(feet.x(), feet.y() + 1, feet.z())).m_60819_().m_76178_();
        // Running out of air kills outright here; Minecraft instead deals two points of drowning
        // damage.
        if (inWater && --air == -20) {
            air = 0;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDrownEvent(this)))
                m_6667_(new DamageSource());
        }
    }
}
