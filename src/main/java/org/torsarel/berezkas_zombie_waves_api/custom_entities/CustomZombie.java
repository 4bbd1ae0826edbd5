/*
 * Zombie subclass that runs a supplied callback after the inherited m_6667_ handling, and
 * overrides m_7593_ and m_5884_ to always return false.
 */
package org.torsarel.berezkas_zombie_waves_api.custom_entities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class CustomZombie extends Zombie {
    private final Runnable onDeathCallback;

    public CustomZombie(EntityType<? extends Zombie> type, Level level, Runnable onDeathCallback) {
        super(type, level);
        this.onDeathCallback = onDeathCallback;
    }

    @Override
    public void m_6667_(DamageSource pDamageSource) {
        // The callback runs after the base handling has finished, and a null callback is simply
        // skipped.
        super.m_6667_(pDamageSource);
        if (this.onDeathCallback != null) {
            this.onDeathCallback.run();
        }
    }

    @Override
    protected boolean m_7593_() {
        return false;
    }

    @Override
    protected boolean m_5884_() {
        return false;
    }
}
