/* Stand-in for Bukkit's Objective (see README.md). */
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/**
 * Keeps no name apart from the display name, and unlike Bukkit never throws for an unregistered
 * objective.
 */
public class Objective {
    private String displayName;
    private DisplaySlot displaySlot;
    private final Map<String, Score> scores = new LinkedHashMap<>();

    /** The display name starts as the objective's name. */
    public Objective(String name) {
        displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        displaySlot = slot;
    }

    /** One score per entry name. */
    public Score getScore(OfflinePlayer player) {
        return scores.computeIfAbsent(player.getName(), Score::new);
    }

    /**
     * Bukkit's Objective has no such method.
     */
    public Collection<Score> getScores() {
        return scores.values();
    }
}
