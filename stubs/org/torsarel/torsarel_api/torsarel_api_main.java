// Replacement for torsarel_api's helpers: config files, the current world, coordinates.
package org.torsarel.torsarel_api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;

public class torsarel_api_main {
    private static final Map<String, Object> values = new HashMap<>();

    public record ConfigParam(Class<?> type, String comment, Object defaultValue, Object min, Object max) {
    }

    public static void createConfig(String modId, String fileName, Map<String, ConfigParam> params) {
        Path file = Path.of("config", fileName + ".toml");
        try {
            if (Files.notExists(file)) {
                StringBuilder text = new StringBuilder();
                params.forEach((name, param) -> text.append("# ").append(param.comment()).append("\n").append(name).append(" = ").append(param.defaultValue()).append("\n"));
                Files.createDirectories(file.getParent());
                Files.writeString(file, text);
            }
            for (String line : Files.readAllLines(file)) {
                String[] pair = line.split("=", 2);
                ConfigParam param = params.get(pair[0].strip());
                if (pair.length == 2 && param != null)
                    values.put(modId + ":" + pair[0].strip(), param.type() == Boolean.class ? Boolean.parseBoolean(pair[1].strip()) : pair[1].strip());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Object getValue(String key) {
        return values.get(key);
    }

    public static ServerLevel getCurWorld() {
        return Main.level;
    }

    public static String readebleCoordinates(BlockPos pos) {
        return pos.x() + " " + pos.y() + " " + pos.z();
    }
}
