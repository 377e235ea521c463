/* Stand-in for Bukkit's Player: a player connected to the stand-in server (see README.md). */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player extends OfflinePlayer implements CommandSender {
    private final Server server;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean onGround = true, allowFlight, flying;
    private Vector velocity = new Vector(0, 0, 0);
    private Inventory openInventory;
    private Scoreboard scoreboard;

    public Player(Server server, String name, boolean op, Location location) {
        super(name);
        this.server = server;
        this.op = op;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + getName() + "] " + message);
    }

    /** Ops hold every node; names are matched ignoring case. */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    public void addPermission(String node) {
        permissions.add(node.toLowerCase());
    }

    public boolean isOp() {
        return op;
    }

    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds here and fires no teleport event, unlike Bukkit, whose teleport fires an
     * event and returns false when it is cancelled.
     */
    public boolean teleport(Location to) {
        location = to;
        return true;
    }

    public void playEffect(Location at, Effect effect, int data) {
        server.print("[" + getName() + "] effect " + effect);
    }

    /**
     * The location, volume and pitch are ignored in this stub, while Bukkit plays the sound at
     * that location with them.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        server.print("[" + getName() + "] sound " + sound);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /** As on a real server, creative and spectator may fly, survival and adventure may not. */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        setAllowFlight(mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR);
    }

    /**
     * Null until setScoreboard is called, whereas Bukkit starts each player on the server's main
     * scoreboard.
     */
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard board) {
        scoreboard = board;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allow) {
        allowFlight = allow;
        flying = flying && allow;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
