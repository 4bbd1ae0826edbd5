// Stand-in for Minecraft's CompoundTag: the boolean values the mod keeps on an entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Boolean> values = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public boolean m_128471_(String key) {
        return values.getOrDefault(key, false);
    }
}
