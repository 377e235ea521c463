package zaltabex.com.comandos;

import zaltabex.com.MainCommand;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerListener implements Listener, CommandExecutor {

	/**
	 * Static, so each new PlayerListener replaces the instance seen by all of them.
	 */
	static MainCommand plugin;

	public PlayerListener(MainCommand instance) {

		// Instance from MainCommand
		plugin = instance;

	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String label,
			final String[] args) {
		
		//Checks if the sender is a player
		if (sender instanceof Player) {
			
			//Sets the commandsender to a player "p"
			
			Player p = (Player) sender;

			//If the command "/gamemodegui" is executed
			if (cmd.getName().equalsIgnoreCase("gamemodegui")) {

				// Without gamemodegui.admin the player gets only the message, and no menu opens.
				if (p.hasPermission("gamemodegui.admin")) {

					openGui(p);

				} else {

					p.sendMessage("§cYou don't have the permission to use this command.");
				}
			}
		}
		return true;
	}

	// This method is called when the command is executed
	private void openGui(Player p) {

		// Creating an instance of an inventory
		Inventory inv = Bukkit.createInventory(null, 27 /* Sets the size of the inventory */, "§aSelect your Gamemode");
		
		//Creating an instance of a new Itemstack "Platzhalter" (placeholder in German)
		ItemStack platzhalter = new ItemStack(Material.STAINED_GLASS_PANE);

		//New variable for the placeholder item
		ItemMeta platzhaltermeta = platzhalter.getItemMeta();

		// Sub id 15 is the black glass pane
		 short subid = 15;
	      platzhalter.setDurability(subid);
		

		platzhaltermeta.setDisplayName("");
		platzhalter.setItemMeta(platzhaltermeta);

		//Creating an instance of an Itemstack of a new material/block
		ItemStack gamemode0 = new ItemStack(Material.STONE_PICKAXE);
		
		//Creating an instance of the metadata from the Itemstack
		ItemMeta gamemode0meta = gamemode0.getItemMeta();
		
		//Changing the display name of the item to ...
		gamemode0meta.setDisplayName("§a§lSurvial");
		
		//Setting the metadata of the item stack to gamemode0meta
		gamemode0.setItemMeta(gamemode0meta);
		
		//Creating an itemstack
		ItemStack gamemode1 = new ItemStack(Material.DIAMOND);
		//Building
		ItemMeta gamemode1meta = gamemode1.getItemMeta();
		gamemode1meta.setDisplayName("§b§lCreative");
		gamemode1.setItemMeta(gamemode1meta);
		//Building
		ItemStack gamemode2 = new ItemStack(Material.CHEST);
		ItemMeta gamemode2meta = gamemode2.getItemMeta();
		gamemode2meta.setDisplayName("§6§lAdventure");
		gamemode2.setItemMeta(gamemode2meta);

		ItemStack gamemode3 = new ItemStack(Material.BARRIER);
		ItemMeta gamemode3meta = gamemode3.getItemMeta();
		gamemode3meta.setDisplayName("§c§lSpectator");
		gamemode3.setItemMeta(gamemode3meta);

		// Slots filled with the placeholder item
		// These are all 27 slots except 10, 12, 14 and 16, which hold the four mode items, leaving
		// 23 entries.
		int[] slotzahlen = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 15, 17, 18, 19, 20, 21, 22, 23, 24, 25,
				26 };

		// Generating empty slots on the inventory
		for (int slot : slotzahlen) {

			inv.setItem(slot, platzhalter);
		}

		// These calls run after the filler loop, so they would overwrite a pane left in the same
		// slot.
		inv.setItem(10, gamemode0);
		inv.setItem(12, gamemode1);
		inv.setItem(14, gamemode2);
		inv.setItem(16, gamemode3);

		// Opening inventory for player
		p.openInventory(inv);
		//Playing sound
		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 10, 5);

	}

	/**
	 * Clicks are tied to the menu only by its title, which must equal the title passed to
	 * createInventory in openGui; getName is the deprecated call this suppression covers.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e) {

		//Getting the player who clicked
		Player p = (Player) e.getWhoClicked();
		
		// Preventing NPEs by checking the current state/contents
		if ((e.getInventory() != null) && (e.getInventory().getName()) != null)
			
			if (e.getInventory().getName().equals("§aSelect your Gamemode")) {

			//Cancelling the event (it is not allowed to take items from the inventory)
			e.setCancelled(true);

			//Preventing NPEs
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {

				// The mode is chosen by a substring of the display name, so the names set in
				// openGui must keep containing these exact words, spelling included.
				String name = e.getCurrentItem().getItemMeta().getDisplayName();

				if (e.getCurrentItem().getType() != null) {

					// Filler panes are skipped so that clicking one sends no message or sound and
					// leaves the menu open.
					if (e.getCurrentItem().getType() != Material.STAINED_GLASS_PANE) {

						// Switching gamemode
						if (name.contains("Survial")) {

							p.setGameMode(GameMode.SURVIVAL);

						} else if (name.contains("Creative")) {

							p.setGameMode(GameMode.CREATIVE);

						} else if (name.contains("Adventure")) {

							p.setGameMode(GameMode.ADVENTURE);

						} else if (name.contains("Spectator")) {

							p.setGameMode(GameMode.SPECTATOR);

						}

						// Message/Sound etc.
						p.sendMessage("§aYour gamemode has been updated!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 5);
						p.closeInventory();
					}
				}
			}
		}
	}
}
