/*
 * Follows a player through an arena after buildArenas has created Forest and Desert and restarted
 * the server. The tests cover joining by clicking the maps menu, gold-block checkpoints, the
 * diamond-block finish with its delayed return, leaving, the command lock, cancelled damage and
 * hunger, and quitting. Every test starts with Alex and Bob joined as operators and checks both
 * the printed output and the ArenaMethod maps, keyed by arena name or by player UUID. assertFree
 * checks that all five per-player structures have dropped a player once his run ends.
 */
package de.solvivel.lobbyjump;

import static de.solvivel.lobbyjump.AdminCommandTest.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Forest spawns at 10.5 70 10.5 and Desert at 100.5 70 100.5, both with height 60; Alex and Bob,
 * both operators, stand at 0.5 64 0.5.
 */
class ArenaTest extends ServerTestBase {

    /**
     * Set in joinPlayers after the restart, so it is the Player of the server the test runs on; it
     * stays usable after Alex quits.
     */
    Player alex;

    @BeforeEach
    void joinPlayers() {
        buildArenas();
        // Operator rights let both open the maps menu, which a non-operator is refused.
        run("join Alex", "op Alex", "join Bob", "op Bob");
        alex = server.getPlayer("Alex");
    }

    /** Alex takes Forest and Bob Desert; Forest comes first in getPlayerToArena()'s key order. */
    void takeBothArenas() {
        join("Alex", 0);
        join("Bob", 1);
        // List.copyOf keeps the map's iteration order, so this checks both which arenas are taken
        // and their order.
        assertEquals(List.of("Forest", "Desert"), List.copyOf(arenas().getPlayerToArena().keySet()));
    }

    static void assertFree(Player player) {
        // getPlayerToArena maps arena name to player name, hence containsValue with the name; the
        // other structures key on the UUID.
        assertFalse(arenas().getPlayerToArena().containsValue(player.getName()));
        assertFalse(arenas().getPlayerItems().containsKey(player.getUniqueId()));
        assertFalse(arenas().getPlayerLocation().containsKey(player.getUniqueId()));
        assertFalse(arenas().getPlayerCheckpoint().containsKey(player.getUniqueId()));
        assertFalse(arenas().getWinner().contains(player.getUniqueId()));
    }

    @Test
    void clickingAnArenaJoinsItOnePlayerAtATime() {
        // Before joining, Alex holds item 1 and stands at 5.5 64 5.5, and one uncancelled damage
        // and hunger each lower his health and food by one; the checks below show that joining
        // saves the item and place and sets both values to 20.
        run("give Alex 1", "move Alex 5.5 64 5.5", "damage Alex", "hunger Alex");
        assertTrue(join("Alex", 0).endsWith("Alex teleported to world 10.5 70.0 10.5\n"
                + "[Alex] " + PREFIX + "§6Viel spass in der Arena §eForest\nAlex hears NOTE_PLING\n"));
        // Prints nothing, and slot 0 still holds the Forest item at the end, so this click event
        // was cancelled, since the server empties the slot of an uncancelled click.
        assertEquals("", run("click Alex 0"));

        assertEquals(1, arenas().getPlayerItems().get(alex.getUniqueId())[0].getTypeId());
        assertEquals(5.5, arenas().getPlayerLocation().get(alex.getUniqueId()).getX());
        assertTrue(Arrays.stream(alex.getInventory().getContents()).allMatch(Objects::isNull));
        assertEquals(List.of(20.0, 20, GameMode.ADVENTURE), List.of(alex.getHealth(), alex.getFoodLevel(), alex.getGameMode()));
        // The first checkpoint is the spawn at y 70.
        assertEquals(70.0, arenas().getPlayerCheckpoint().get(alex.getUniqueId()).getY());
        assertEquals(2, alex.getOpenInventory().getItem(0).getTypeId());

        // Bob's click on the occupied Forest is refused and he stays at his join height of 64.
        assertTrue(join("Bob", 0).endsWith("[Bob] " + PREFIX + "§cDie Arena §eForest §cwird derzeit von einem anderen Spieler genutzt\n"));
        assertEquals(64.0, server.getPlayer("Bob").getLocation().getY());
        assertEquals(Map.of("Forest", "Alex"), arenas().getPlayerToArena());
    }

    @Test
    void goldBlockInAnotherColumnIsACheckpointAndAFallReturnsToIt() {
        join("Alex", 0);
        // Both gold blocks lie one below the walking height 70; the one at x 10 is in the spawn's
        // column, the one at x 12 in another.
        run("block 10 69 10 gold_block", "block 12 69 10 gold_block");
        // 10.8 and 10.2 still floor to column 10, the spawn's, so no new checkpoint is announced.
        assertEquals("", run("move Alex 10.8 70 10.2"));
        assertEquals("[Alex] " + PREFIX + "§6Du hast einen neuen Checkpoint erreicht\nAlex hears LEVEL_UP\n",
                run("move Alex 12.5 70 10.5"));
        // y 61 is still above the arena height 60, so nothing happens; at 59 Alex is sent back to
        // the checkpoint at x 12.5, not to the spawn.
        assertEquals("", run("move Alex 13.5 61 10.5"));
        assertEquals("Alex teleported to world 12.5 70.0 10.5\n", run("move Alex 13.5 59 10.5"));
        // -0.5 floors to column -1, where the new gold block lies, so this move takes that
        // checkpoint; casting to int instead would give column 0.
        run("block -1 69 10 gold_block", "move Alex -0.5 70 10.5");
        // -0.3 is in the same column -1, so the checkpoint just reached is not announced again.
        assertEquals("", run("move Alex -0.3 70 10.5"));
    }

    @Test
    void diamondBlockFinishesOnceAndSendsThePlayerBackAfter80Ticks() {
        run("give Alex 1");
        takeBothArenas();
        run("block 14 69 10 diamond_block");
        // Both moves stand on the diamond block's column 14, 10.
        String shown = run("move Alex 14.5 70 10.5", "move Alex 14.7 70 10.5");
        // A limit of -1 keeps trailing empty pieces, so pieces minus one counts the matches: the
        // finish is announced once for two moves on the block.
        assertEquals(1, shown.split("Herzlichen Glückwunsch du hast das Ziel erreicht", -1).length - 1);
        // Nine fireworks are launched for the one finish.
        assertEquals(9, shown.split("\nfirework ", -1).length - 1);

        // Nothing happens over 79 ticks; the 80th sends Alex back to 0.5 64 0.5, where he stood
        // when joining.
        assertEquals("", run("tick 79"));
        assertEquals("Alex teleported to world 0.5 64.0 0.5\n", run("tick 1"));
        // The item given before joining is back in slot 0.
        assertEquals(1, alex.getInventory().getItem(0).getTypeId());
        assertFree(alex);
        // Alex's finish freed Forest only; Bob still holds Desert.
        assertEquals(Map.of("Desert", "Bob"), arenas().getPlayerToArena());
    }

    @Test
    void leaveRestoresThePlayerAndFreesOnlyHisArena() {
        run("give Alex 1", "move Alex 5.5 64 5.5");
        takeBothArenas();
        // Alex is teleported back to where he stood before joining, then told that he left.
        assertEquals("Alex teleported to world 5.5 64.0 5.5\n[Alex] " + PREFIX + "§6Du hast die Arena verlassen\n",
                run("Alex /lobbyjump leave"));
        assertEquals(1, alex.getInventory().getItem(0).getTypeId());
        assertFree(alex);
        assertEquals(Map.of("Desert", "Bob"), arenas().getPlayerToArena());
        // A second leave finds him in no arena.
        assertEquals("[Alex] " + PREFIX + "§cDu bist in keiner Arena\n", run("Alex /lobbyjump leave"));
    }

    @Test
    void inAnArenaOnlyLeaveIsAllowed() {
        join("Alex", 0);
        // While in an arena even the maps command is refused, but leave still works.
        assertEquals("[Alex] " + PREFIX + "§cDu darfst aktuell keine Commands ausser §e/LobbyJump leave §cbenutzen\n",
                run("Alex /lobbyjump maps"));
        assertTrue(run("Alex /lobbyjump leave").endsWith("Du hast die Arena verlassen\n"));
    }

    @Test
    void damageAndHungerAreCancelledOnlyInAnArena() {
        join("Alex", 0);
        // Only Alex is in an arena, so only his damage and hunger events are cancelled; Bob's go
        // through.
        assertEquals("damage to Alex: cancelled\nhunger of Alex: cancelled\n"
                + "damage to Bob: not cancelled\nhunger of Bob: not cancelled\n",
                run("damage Alex", "hunger Alex", "damage Bob", "hunger Bob"));
    }

    @Test
    void quittingInAnArenaFreesIt() {
        join("Alex", 0);
        // quit fires the quit event and removes Alex from the server, yet the alex field still
        // gives his UUID to assertFree.
        run("quit Alex");
        assertFree(alex);
        assertTrue(arenas().getPlayerToArena().isEmpty());
    }
}
