package zaltabex.com.eventos;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * Double jump in survival and adventure: flight is allowed while the player stands on the ground,
 * and the second jump launches the player instead of letting them fly. Creative and spectator are
 * left alone.
 */
public class DoubleJumpListener implements Listener {

	private boolean saltaDoble(Player p) {
		return p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE;
	}

	@EventHandler
	public void alMover(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (saltaDoble(p) && p.isOnGround()) {
			p.setAllowFlight(true);
		}
	}

	@EventHandler
	public void alVolar(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();
		if (saltaDoble(p)) {
			e.setCancelled(true);
			p.setAllowFlight(false);
			p.setFlying(false);
			// Forward along where the player looks, 1.5 times, and up with a speed of 1.
			p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(1));
		}
	}
}
