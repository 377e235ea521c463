/* Stand-in for Bukkit's Score (see README.md). */
package org.bukkit.scoreboard;

/**
 * Unlike Bukkit's Score, holds no objective or scoreboard.
 */
public class Score {
    private final String entry;
    private int score;

    public Score(String entry) {
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
