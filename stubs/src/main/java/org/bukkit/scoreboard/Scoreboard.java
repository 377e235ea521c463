/* Stand-in for Bukkit's Scoreboard (see README.md). */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
    private final List<Objective> objectives = new ArrayList<>();

    /**
     * Ignores criteria; duplicate names are accepted, unlike Bukkit, which throws.
     */
    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(name);
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.stream().filter(objective -> objective.getDisplaySlot() == slot).findFirst().orElse(null);
    }
}
