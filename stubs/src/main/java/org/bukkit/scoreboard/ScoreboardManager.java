/* Stand-in for Bukkit's ScoreboardManager (see README.md). */
package org.bukkit.scoreboard;

public class ScoreboardManager {
    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
