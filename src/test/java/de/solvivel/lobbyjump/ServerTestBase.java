package de.solvivel.lobbyjump;

import static java.nio.charset.StandardCharsets.UTF_8;

import de.solvivel.lobbyjump.methods.arena.ArenaMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the plug-in through the stand-in server, in-process and line by line as its console
 * does, starting each test with no Arena.yml.
 */
abstract class ServerTestBase {

    static final Path ARENA_FILE = Path.of("plugins/LobbyJump/Arena.yml");

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void startServer() throws IOException {
        Files.deleteIfExists(ARENA_FILE);
        server = newServer();
    }

    @AfterEach
    void stopServer() {
        server.line("stop");
    }

    void restart() {
        stopServer();
        server = newServer();
    }

    private Server newServer() {
        return new Server(getClass().getClassLoader(), new PrintStream(output, true, UTF_8));
    }

    /** Carries out the console lines and returns what the server printed meanwhile. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.line(line);
        }
        return output.toString(UTF_8);
    }

    /**
     * The operator Admin builds Forest (item 2) and Desert (item 3), spawning at y 70 with height
     * 60, and the server restarts to load them.
     */
    void buildArenas() {
        run("join Admin", "op Admin",
                "Admin /lobbyjump create Forest 2", "move Admin 10.5 70 10.5", "Admin /lobbyjump setspawn Forest",
                "move Admin 10.5 60 10.5", "Admin /lobbyjump setHight Forest",
                "Admin /lobbyjump create Desert 3", "move Admin 100.5 70 100.5", "Admin /lobbyjump setspawn Desert",
                "move Admin 100.5 60 100.5", "Admin /lobbyjump setHight Desert");
        restart();
    }

    /** NAME opens the maps menu and clicks the arena in that slot. */
    String join(String name, int slot) {
        return run(name + " /lobbyjump maps", "click " + name + " " + slot);
    }

    static ArenaMethod arenas() {
        return LobbyJump.getPlugin().getArenaMethod();
    }
}
