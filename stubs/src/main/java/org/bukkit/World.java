// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {

    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    /** Creates the entity; where it stands is not kept, as nothing here reads it. */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalArgumentException("cannot spawn " + type.getSimpleName(), exception);
        }
    }
}
