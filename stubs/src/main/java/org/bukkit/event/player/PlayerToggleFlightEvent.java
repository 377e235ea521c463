/* Stand-in for Bukkit's PlayerToggleFlightEvent (see README.md). */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {
    private boolean cancelled;

    /**
     * Unlike Bukkit's, this event does not carry whether flight is turning on or off.
     */
    public PlayerToggleFlightEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
