package zaltabex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the plug-in, run as its users run it: the packaged jar in plugins/ of the stand-in
 * server, beside the PlaceholderAPI stand-in, and typed lines.
 */
public class JobsIT {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ByteArrayOutputStream out;
    private Server server;

    private Server start(boolean placeholderApi) throws IOException {
        Path plugins = folder.getRoot().toPath().resolve("plugins");
        Files.createDirectories(plugins);
        Files.copy(Paths.get("target/SuperLobbPlus.jar"), plugins.resolve("SuperLobbPlus.jar"), StandardCopyOption.REPLACE_EXISTING);
        if (placeholderApi) {
            Files.copy(Paths.get("stubs/target/stubs-1.0-placeholderapi.jar"), plugins.resolve("PlaceholderAPI.jar"), StandardCopyOption.REPLACE_EXISTING);
        }
        out = new ByteArrayOutputStream();
        server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
        server.start();
        return server;
    }

    /** Types the lines into the running server and returns what it printed for them. */
    private String type(String... lines) throws IOException {
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString("UTF-8");
    }

    private String run(String... lines) throws IOException {
        start(true);
        return type(lines);
    }

    private File data(String name) {
        return new File(folder.getRoot(), "plugins/SuperLobbPlus/" + name);
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void enableShowsBannerAndCreatesTheConfigurationFiles() throws IOException {
        start(true);
        assertTrue(out.toString("UTF-8").contains("§b#Activado correctamente#"));
        assertTrue(data("config.yml").exists() && data("settings.yml").exists() && data("scoreboard.yml").exists());
    }

    @Test
    public void withoutPlaceholderApiEnablingFailsWithThePluginsOwnError() throws IOException {
        start(false);
        assertTrue(out.toString("UTF-8").contains("Could not find PlaceholderAPI!! Plugin can not work without it!"));
    }

    @Test
    public void infoCommandsSendTheirSettingsLines() throws IOException {
        String[] keys = {"youtube", "twitter", "tienda", "foro", "Teamspeak3", "discord", "skype", "facebook", "Chat"};
        start(true);
        YamlConfiguration settings = YamlConfiguration.loadConfiguration(data("settings.yml"));
        type("join P1");
        for (String key : keys) {
            String first = ChatColor.translateAlternateColorCodes('&', settings.getStringList(key).get(0));
            assertTrue(key, type("as P1 /" + key.toLowerCase()).contains("[P1] " + first));
        }
        String console = type("youtube hola");
        assertTrue(console.contains("\nSoy La Consola pro\n"));
        assertTrue(console.contains("has usado el argumento 'hola'"));
    }

    @Test
    public void developerAndSuperlobbyShowTheirBanners() throws IOException {
        String said = run("join P1", "as P1 /developer", "as P1 /superlobby");
        assertTrue(said.contains("[P1] §fdeveloper del plugin es examplecreator_"));
        assertTrue(said.contains("[P1] §fVersion plugin: §a1.3.0"));
        assertTrue(said.contains("[P1] §f/gamemodegui §8(§aNew Command§8)"));
    }

    @Test
    public void sethubAndSetlobbySaveThePointsThatHubAndLobbyGoTo() throws IOException {
        String said = run("join P1", "perm P1 sethub.superlobby", "perm P1 setlobby.superlobby", "perm P1 hub.superlobby",
                "perm P1 lobby.superlobby", "as P1 /hub", "as P1 /lobby", "show P1", "move P1 10 70 -5", "as P1 /sethub",
                "move P1 -3 80 4 world_nether", "as P1 /setlobby",
                "move P1 1 2 3 world", "as P1 /hub", "show P1", "as P1 /lobby", "show P1");
        assertTrue(said.contains("[P1] §cNo hay ningún hub guardado.\n[P1] §cNo hay ningún lobby guardado.\nP1: world 0.0 64.0 0.0"));
        assertTrue(said.contains("[P1] §aHub guardado."));
        assertTrue(said.contains("[P1] §aTeletransportado al hub.\nP1: world 10.0 70.0 -5.0"));
        assertTrue(said.contains("[P1] §aTeletransportado al lobby.\nP1: world_nether -3.0 80.0 4.0"));
        assertEquals("world_nether", YamlConfiguration.loadConfiguration(data("config.yml")).getString("locations.lobby.worldName"));
    }

    @Test
    public void hubPointIsKeptAcrossARestart() throws IOException {
        run("join P1 op", "move P1 10 70 -5", "as P1 /sethub", "stop");
        String said = run("join P1 op", "move P1 1 2 3", "as P1 /hub", "show P1");
        assertTrue(said.contains("P1: world 10.0 70.0 -5.0"));
    }

    @Test
    public void withoutTheirNodesPlayersAreRefused() throws IOException {
        String said = run("join P1", "as P1 /sethub", "as P1 /hub", "as P1 /setlobby", "as P1 /lobby", "as P1 /gamemodegui",
                "as P1 /motd", "as P1 /setmotd Hola", "as P1 /setsystemmotd Hola", "show P1");
        assertEquals(4, count(said, "[P1] §cNo tienes permiso para hacer esto."));
        assertEquals(1, count(said, "[P1] §c§lYou do not have permission for this!"));
        assertEquals(3, count(said, "[P1] §cYou are not permitted to do this!"));
        assertFalse(said.contains("inventory"));
    }

    @Test
    public void gamemodeGuiOpensAndAClickSetsTheModeAndIsCancelled() throws IOException {
        String said = run("join P1", "perm P1 GamemodeGUI.Command", "perm P1 GamemodeGUI.Creative", "as P1 /gamemodegui",
                "click P1 4", "click P1 0", "show P1");
        assertTrue(said.contains("P1 inventory: §8Gamemode"));
        assertTrue(said.contains("  slot 0: STONE_PICKAXE §a§lSurvival [§7Click to play, §7in survival, §7mode]"));
        assertTrue(said.contains("[P1] §a§lYou have changed your gamemode to creative!"));
        assertTrue(said.contains("[P1] §c§lYou do not have permission for this!"));
        assertTrue(said.contains("CREATIVE"));
        assertTrue(said.contains("  slot 4: DIAMOND"));
    }

    @Test
    public void motdCommandsShowSetAndSaveBothMotds() throws IOException {
        String said = run("setmotd Hola &amundo", "setsystemmotd &bLobby", "motd", "setmotd", "ping");
        assertTrue(said.contains("§aIn-Game MOTD: Hola §amundo \n§aSystem MOTD: §bLobby \n"));
        assertTrue(said.contains("§cPlease specify a message!"));
        assertTrue(said.contains("MOTD: §bLobby "));
        assertEquals("Hola &amundo ", YamlConfiguration.loadConfiguration(data("config.yml")).getString("motd.ingame"));
    }

    @Test
    public void joiningPlayerGetsTheMotdOnceAndThePingTheSystemMotd() throws IOException {
        String said = run("join P1", "ping");
        assertEquals(1, count(said, "[P1] §aBienvenido al lobby!"));
        assertTrue(said.contains("MOTD: §bSuperLobby §7| §aServidor de lobby"));
    }

    @Test
    public void joinAndQuitMessagesAreBroadcast() throws IOException {
        String said = run("join P1", "quit P1");
        assertTrue(said.contains("[broadcast] §aP1 §7ha entrado al servidor"));
        assertTrue(said.contains("[broadcast] §cP1 §7ha salido del servidor"));
    }

    @Test
    public void blockedCommandsAreStoppedForNonOpsAndPassForOps() throws IOException {
        String said = run("join P1", "as P1 /pl");
        assertTrue(said.contains("[P1] §c§lComando bloqueado\n[P1] §7P1, no puedes usar ese comando.\n[P1] effect EXPLOSION\n[P1] sound ANVIL_BREAK"));
        assertFalse(said.contains("Unknown command."));
        said = type("join OP op", "as OP /pl");
        assertFalse(said.contains("Comando bloqueado"));
        assertTrue(said.contains("[OP] Unknown command."));
    }

    @Test
    public void sidebarShowsTheLinesHighestFirstWithBlankLinesKeptApart() throws IOException {
        String said = run("join P1", "wait 5", "show P1");
        assertTrue(said.contains("P1 sidebar: §b§lSuperLobby\n  5 §r\n  4 §fJugador:\n  3 §aP1\n  2 §r§r\n  1 §eP1\n"));
    }

    @Test
    public void sidebarTitleCyclesThroughTheThreeFrames() throws IOException {
        start(true);
        type("join P1", "wait 300");
        for (String frame : new String[] {"§b§lSuperLobby", "§f§lSuperLobby", "§3§lSuperLobby", "§b§lSuperLobby"}) {
            assertTrue(frame, type("wait 10", "show P1").contains("sidebar: " + frame + "\n"));
        }
    }

    @Test
    public void doubleJumpLaunchesSurvivalPlayersAndLetsCreativeFly() throws IOException {
        String said = run("join P1", "move P1 0 64 0 world 90 -30", "jump P1", "show P1", "move P1 5 64 0", "show P1");
        assertTrue(said.contains("SURVIVAL, flight allowed false, flying false, velocity -1.30,1.00,0.00"));
        assertTrue(said.contains("P1: world 5.0 64.0 0.0 yaw 90.0 pitch -30.0, SURVIVAL, flight allowed true"));
        said = type("join P2 op", "as P2 /gamemodegui", "click P2 4", "jump P2", "show P2");
        assertTrue(said.contains("CREATIVE, flight allowed true, flying true, velocity 0.00,0.00,0.00"));
    }

    @Test
    public void joiningPlayersAreSentToTheSavedHub() throws IOException {
        String said = run("join P1 op", "show P1", "move P1 10 70 -5", "as P1 /sethub", "join P2", "show P2");
        assertTrue(said.contains("P1: world 0.0 64.0 0.0"));
        assertTrue(said.contains("P2: world 10.0 70.0 -5.0"));
    }

    @Test
    public void disableShowsBannerAndSavesTheConfig() throws IOException {
        start(true);
        Files.delete(data("config.yml").toPath());
        assertTrue(type("stop").contains("§b#Desactivado correctamente#"));
        assertEquals("&aBienvenido al lobby!", YamlConfiguration.loadConfiguration(data("config.yml")).getString("motd.ingame"));
    }
}
