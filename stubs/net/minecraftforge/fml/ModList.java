// Stand-in for Forge's ModList: the mod ids the server was started with.
package net.minecraftforge.fml;

import java.util.List;

public class ModList {
    public static ModList current;
    private final List<String> modIds;

    public ModList(List<String> modIds) {
        this.modIds = modIds;
    }

    public static ModList get() {
        return current;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
