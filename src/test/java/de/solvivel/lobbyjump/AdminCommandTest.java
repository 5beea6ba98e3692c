package de.solvivel.lobbyjump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solvivel.lobbyjump.methods.arena.MapImportDataMethod;

import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class AdminCommandTest extends ServerTestBase {

    @Test
    void restartLoadsArenasIntoMapsMenu() throws IOException {
        buildArenas();
        String shown = run("join Admin", "op Admin", "Admin /lobbyjump maps");

        assertTrue(shown.contains("Admin opened the inventory LobbyJump"), shown);
        Inventory menu = server.getPlayer("Admin").getOpenInventory();
        assertEquals("§7>> §eForest", menu.getItem(0).getItemMeta().getDisplayName());
        assertEquals("§7>> §eDesert", menu.getItem(1).getItemMeta().getDisplayName());
        MapImportDataMethod forest = arenas().getArenas().get("Forest");
        Location spawn = forest.getSpawnLocation();
        assertEquals(List.of("world", 10.5, 70.0, 10.5), List.of(spawn.getWorld().getName(), spawn.getX(), spawn.getY(), spawn.getZ()));
        assertEquals(60, forest.getTeleportHight());
    }
}
