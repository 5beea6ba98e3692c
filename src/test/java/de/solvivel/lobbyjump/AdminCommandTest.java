/*
 * Checks the /lobbyjump operator subcommands (help, create, setspawn, setHight and maps) by
 * feeding console lines to the server and comparing the printed output exactly, colour codes
 * included. Before each test the base class deletes Arena.yml and starts a server, then Admin
 * joins as an operator and Bob joins without rights, so every command is tried from both sides.
 * Some tests also read back what was stored, through the plug-in's file manager or the YAML file
 * itself. The last test restarts the server via buildArenas to check that saved arenas reach the
 * maps menu.
 */
package de.solvivel.lobbyjump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solvivel.lobbyjump.methods.arena.MapImportDataMethod;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdminCommandTest extends ServerTestBase {

    static final String PREFIX = "§7[§6LobbyJump§7] ";
    /**
     * Ends in a newline because run returns whole printed lines, one per message.
     */
    static final String NO_RIGHTS = PREFIX + "§cDu hast keine Rechte für diesen Command\n";

    @BeforeEach
    void joinAdminAndBob() {
        // Runs after the base class's startServer, since JUnit calls superclass BeforeEach methods
        // first, so the players join the freshly started server.
        run("join Admin", "op Admin", "join Bob");
    }

    @Test
    void helpListsCommandsForOperatorsOnly() {
        // contains checks one help line only; for Bob the whole output must equal the refusal, so
        // no help line reaches a non-operator.
        assertTrue(run("Admin /lobbyjump").contains("[Admin] §e/LobbyJump create <MapName> <ItemID> §7- erstelle eine Map\n"));
        assertEquals("[Bob] " + NO_RIGHTS, run("Bob /lobbyjump"));
    }

    @Test
    void createStoresArenaOnceAndOnlyForOperators() throws IOException {
        assertEquals("[Admin] " + PREFIX + "§6Du hast die Arena §eForest §6mit der ItemID §e2 §6erstellt\n",
                run("Admin /lobbyjump create Forest 2"));
        // Creating Forest again is refused even with another item ID; the file check below shows
        // that Forest keeps item 2.
        assertEquals("[Admin] " + PREFIX + "§cDie Arena §eForest §cexestiert bereits\n"
                + "[Admin] " + PREFIX + "§cVorschläge§7: §eForest1,2,3\n", run("Admin /lobbyjump create Forest 5"));
        assertEquals("[Bob] " + NO_RIGHTS, run("Bob /lobbyjump create Desert 3"));
        // For is a prefix of Forest yet is accepted, so the test expects the clash check to
        // compare whole names.
        assertTrue(run("Admin /lobbyjump create For 3").endsWith("§6erstellt\n"));
        // Entries are name:itemID in creation order; Bob's Desert and the second Forest left no
        // trace.
        assertEquals("arenas:\n- Forest:2\n- For:3\n", Files.readString(ARENA_FILE));
    }

    @Test
    void setspawnStoresThePlayersPlaceOnce() {
        run("Admin /lobbyjump create Forest 2");
        // Sets the place without a move event; the fractional coordinates and the yaw 90 and pitch
        // 15 show below that all six values are stored unchanged.
        server.getPlayer("Admin").setLocation(new Location(Bukkit.getWorld("world"), 10.5, 70, -3.25, 90, 15));
        assertEquals("[Admin] " + PREFIX + "§6Du hast den Spawn für die Arena §eForest §6gesetzt\n",
                run("Admin /lobbyjump setspawn Forest"));
        // Admin moves to 0 64 0 first, so a second setspawn that overwrote the spawn would change
        // the values checked below.
        assertEquals("[Admin] " + PREFIX + "§cFür die Arena §eForest §cexestiert bereits eine Spawn Location\n"
                + "[Admin] " + PREFIX + "§cDie Arena §eNowhere §cexestiert nicht\n",
                run("move Admin 0 64 0", "Admin /lobbyjump setspawn Forest", "Admin /lobbyjump setspawn Nowhere"));
        Location spawn = LobbyJump.getPlugin().getFileManager().getSpawnLocationToArena("Forest");
        assertEquals(List.of("world", 10.5, 70.0, -3.25, 90f, 15f), List.of(spawn.getWorld().getName(), spawn.getX(),
                spawn.getY(), spawn.getZ(), spawn.getYaw(), spawn.getPitch()));
    }

    @Test
    void setHightStoresThePlayersHeightOnceWithoutUsageLine() {
        run("Admin /lobbyjump create Forest 2");
        // The output is exactly one line, so the command reported success and the server printed
        // no usage text after it.
        assertEquals("[Admin] " + PREFIX + "§6Du hast die Teleporter höhe für die Arena §eForest §6gesetzt\n",
                run("move Admin 10.5 61.5 10.5", "Admin /lobbyjump setHight Forest"));
        assertEquals("[Admin] " + PREFIX + "§cFür die Arena §eForest §cexestiert bereits eine Hight Location\n"
                + "[Admin] " + PREFIX + "§cDie Arena §eNowhere §cexestiert nicht\n",
                run("move Admin 0 64 0", "Admin /lobbyjump setHight Forest", "Admin /lobbyjump setHight Nowhere"));
        // 61.5 is Admin's height at the first setHight; the later move to y 64 did not replace it.
        assertEquals(61.5, LobbyJump.getPlugin().getFileManager().getTeleporterHight("Forest"));
    }

    @Test
    void restartLoadsArenasIntoMapsMenu() {
        buildArenas();
        // The restart in buildArenas dropped all players, so they join again; Alex needs operator
        // rights to open the maps menu, which Bob is refused at the end.
        run("join Admin", "op Admin", "join Alex", "op Alex", "join Bob");
        join("Alex", 0);
        String shown = run("Admin /lobbyjump maps");

        // The whole output is passed as the failure message, to show what was printed instead.
        assertTrue(shown.contains("Admin opened the inventory LobbyJump"), shown);
        Inventory menu = server.getPlayer("Admin").getOpenInventory();
        // Slots follow creation order: Forest shows its occupant Alex, Desert shows nobody.
        assertMenuItem(menu.getItem(0), 2, "Forest", "§7Besetzt von §eAlex");
        assertMenuItem(menu.getItem(1), 3, "Desert", "§7besetzt von §eniemanden");
        // Only two arenas exist, so the third slot stays empty.
        assertNull(menu.getItem(2));
        MapImportDataMethod forest = arenas().getArenas().get("Forest");
        Location spawn = forest.getSpawnLocation();
        assertEquals(List.of("world", 10.5, 70.0, 10.5), List.of(spawn.getWorld().getName(), spawn.getX(), spawn.getY(), spawn.getZ()));
        // 60 comes from buildArenas moving Admin to y 60 before setHight.
        assertEquals(60, forest.getTeleportHight());
        assertEquals("[Bob] " + NO_RIGHTS, run("Bob /lobbyjump maps"));
    }

    /**
     * Checks the item type, the prefixed display name and a lore of exactly one line.
     */
    private static void assertMenuItem(ItemStack item, int id, String arena, String lore) {
        assertEquals(id, item.getTypeId());
        assertEquals("§7>> §e" + arena, item.getItemMeta().getDisplayName());
        assertEquals(List.of(lore), item.getItemMeta().getLore());
    }
}
