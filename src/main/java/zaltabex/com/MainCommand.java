/*
 * A Bukkit plugin's main class that acts as the listener for its own event handlers and runs a
 * server lobby. On enable it sets up two config helpers, registers other listeners and the command
 * executors, and gives each online player a sidebar scoreboard. It registers its own handlers only
 * when PlaceholderAPI is enabled; otherwise onEnable throws. Joining players get the in-game MOTD,
 * a join message and a scoreboard that a 30-tick task per player rebuilds, while a 10-tick task
 * per board animates its title. It also hides plugin, help and version commands from non-ops,
 * offers a gamemode menu, and lets senders read and rewrite the two MOTD strings stored in the
 * plugin config.
 */
package zaltabex.com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zaltabex.com.comandos.Chat;
import zaltabex.com.comandos.Comando;
import zaltabex.com.comandos.ComandoDev;
import zaltabex.com.comandos.ComandoForo;
import zaltabex.com.comandos.ComandoInfo;
import zaltabex.com.comandos.ComandoTeamspeak3;
import zaltabex.com.comandos.Comandodiscord;
import zaltabex.com.comandos.Comandofacebook;
import zaltabex.com.comandos.Comandoskype;
import zaltabex.com.comandos.Comandotienda;
import zaltabex.com.comandos.Comandotwitter;
import zaltabex.com.comandos.CommandSpawn;
import zaltabex.com.config.Config;
import zaltabex.com.eventos.DoubleJumpListener;
import zaltabex.com.eventos.SpawnOnJoin;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class MainCommand extends JavaPlugin implements Listener {

    int counter = 0;
    private static final Inventory emptyInventory = null;
    static Plugin plugin;
    /**
     * Holds only the most recently built gamemode menu and is shared by all players;
     * onInventoryClick compares clicked inventories against its title.
     */
    private Inventory inventory;
	private List<String> messages;
	/**
	 * Obtained when the class is constructed; onEnable later calls setup on the same manager, and
	 * its config supplies the Join-Player and Quit-Player texts.
	 */
	Config settings = Config.getSettingsManager();
	
	private MainCommand mainCommand;

    /**
     * Runs only for non-op players and checks the whole chat line. Most entries must match exactly
     * (ignoring case, except "/?"), so "/pl x" passes through. The msg, kill, tell and me entries
     * use contains, so "/bukkit:msg Steve hi" is blocked, and so is any line that has one of those
     * strings anywhere in it.
     */
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        Player p = event.getPlayer();
        if ((event.getMessage().equals("/?")&&!event.getPlayer().isOp())||(event.getMessage().equalsIgnoreCase("/help")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/bukkit:plugins")&&!event.getPlayer().isOp())||(event.getMessage().equalsIgnoreCase("/bukkit:?")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/bukkit:help")&&!event.getPlayer().isOp())||(event.getMessage().equalsIgnoreCase("/icanhasbukkit")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/version")&&!event.getPlayer().isOp())||(event.getMessage().equalsIgnoreCase("/ver")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/bukkit:ver")&&!event.getPlayer().isOp())||(event.getMessage().equalsIgnoreCase("/bukkit:about")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/bukkit:pl")&&!event.getPlayer().isOp())||(event.getMessage().contains("/bukkit:msg")&&!event.getPlayer().isOp())
                ||(event.getMessage().contains("/bukkit:kill")&&!event.getPlayer().isOp())||(event.getMessage().contains("/bukkit:tell")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/bukkit:w")&&!event.getPlayer().isOp())||(event.getMessage().contains("/bukkit:me")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/pl")&&!event.getPlayer().isOp())||(event.getMessage().equalsIgnoreCase("/plugins")&&!event.getPlayer().isOp())
                ||(event.getMessage().equalsIgnoreCase("/about")&&!event.getPlayer().isOp()) ) {
        	event.setCancelled(true);
        	// Reads the list under the key "BLOCK-" from the plugin config. An absent key gives an
        	// empty list, so the command is still cancelled but the player receives no text.
        	List<String> Lines = this.getConfig().getStringList("BLOCK-");
			for (String s : Lines) {
				// Colour codes are translated first, then every hyphen becomes a period and
				// %player% becomes the name, so "&cNo-entry" arrives as red "No.entry".
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', s).replaceAll("-", ".").replace("%player%", p.getName()));
			}
			p.playEffect(p.getLocation(), Effect.EXPLOSION, 1);
            p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1.0F, 1.0F);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The key must exist, because getString returns null for a missing key and the next line
        // would then throw.
        String motd = this.getConfig().getString("motd.ingame");
        // Replaces every ampersand, not only those before a colour code, so "R&D" is shown as
        // "R§D".
        motd = motd.replaceAll("&", "§");
        p.sendMessage(motd);
    }

    @EventHandler
    public void onServerPing(ServerListPingEvent e) {
        // Read again on each ping, so a change made through setsystemmotd shows on the next
        // server-list refresh without a restart.
        String motd = this.getConfig().getString("motd.system");
        motd = motd.replaceAll("&", "§");
        e.setMotd(motd);
    }

    /**
     * Shared by every scoreboard task of every player; only its size matters, and that size is the
     * title frame counter.
     */
    static ArrayList<String> titleFrames = new ArrayList<String>();
    /**
     * Set in onEnable and passed to ConfigUtil, which must be set up before add reads
     * scoreboard-lines.
     */
    private static Plugin activePlugin;

    public void onEnable() {
    	try {
			// An IOException is only printed, and enabling continues.
			Config.getSettingsManager().setup(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	// Writes the bundled config.yml only when none exists on disk yet.
    	this.saveDefaultConfig();
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "==================================");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#[SuperLobbPlus]#");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Activado correctamente#");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Plugin by ExampleDev#");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Twitter: @ExampleHandle#");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Version: 1.3.0#");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#[SuperLobbPlus]#");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "==================================");
        // Registers the other listener classes now, so they are active even if the PlaceholderAPI
        // check below throws.
        registerEvents();
        RegistrarComandos();
    	saveConfig();
        activePlugin = this;
        ConfigUtil.get().setup(activePlugin);
		// Covers players already online when the plugin is enabled, since no join event fires for
		// them.
		for(final Player p : Bukkit.getOnlinePlayers()){
			add(p);
		}
		// Has the console run PlaceholderAPI's download subcommand for the player and Statistics
		// expansions.
		getServer().dispatchCommand(getServer().getConsoleSender(), "papi download  player");
		getServer().dispatchCommand(getServer().getConsoleSender(), "papi download  Statistics");
		
		// This class's own handlers, including command blocking, MOTD, join and quit messages, the
		// scoreboard and the menu clicks, are registered only here. Without PlaceholderAPI,
		// onEnable ends by throwing and none of them run.
		if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){
			Bukkit.getPluginManager().registerEvents(this, this);
		}else {
			throw new RuntimeException("Could not find PlaceholderAPI!! Plugin can not work without it!");
		}
    }
    
    
    /**
     * Each name must be declared in plugin.yml. getCommand returns null for an undeclared one, and
     * setExecutor then throws. The hub, sethub, lobby and setlobby commands each get their own
     * CommandSpawn instance; motd, setmotd and setsystemmotd go to onMotdCommand.
     */
    private void RegistrarComandos() {
    	 getCommand("Chat").setExecutor(new Chat(this));
    	getCommand("skype").setExecutor(new Comandoskype(this));
    	getCommand("discord").setExecutor(new Comandodiscord(this));
    	getCommand("facebook").setExecutor(new Comandofacebook(this));
    	getCommand("superlobby").setExecutor(new ComandoInfo(this));
    	getCommand("developer").setExecutor(new ComandoDev(this));
    	getCommand("foro").setExecutor(new ComandoForo(this));
    	getCommand("Teamspeak3").setExecutor(new ComandoTeamspeak3(this));
    	getCommand("youtube").setExecutor(new Comando(this));
    	getCommand("twitter").setExecutor(new Comandotwitter(this));
    	getCommand("tienda").setExecutor(new Comandotienda(this));
    	getCommand("hub").setExecutor(new CommandSpawn(this));
    	getCommand("sethub").setExecutor(new CommandSpawn(this));
    	getCommand("lobby").setExecutor(new CommandSpawn(this));
    	getCommand("setlobby").setExecutor(new CommandSpawn(this));
    	// onMotdCommand has the same signature as CommandExecutor.onCommand, so a method reference
    	// serves as the executor. It dispatches on cmd.getName(), so aliases reach the right
    	// branch.
    	getCommand("motd").setExecutor(this::onMotdCommand);
    	getCommand("setmotd").setExecutor(this::onMotdCommand);
    	getCommand("setsystemmotd").setExecutor(this::onMotdCommand);
    	
	}


	public void onDisable() {
       Bukkit.getConsoleSender().sendMessage("");
       Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "==================================");
       Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#[SuperLobbPlus]#");
       Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Desactivado correctamente#");
       Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Plugin by ExampleDev#");
       Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Twitter: @ExampleHandle#");
       Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#Version: 1.3.0#");
       Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "#[SuperLobbPlus]#");
       Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "==================================");
       // Writes the in-memory config back to disk, replacing any hand edits made to config.yml
       // while the server ran.
       saveConfig();
       getServer().dispatchCommand(getServer().getConsoleSender(), "papi download  player");
       getServer().dispatchCommand(getServer().getConsoleSender(), "papi download  Statistics");
    }

    /**
     * Bukkit routes here only the commands that have no executor of their own. Only a player gets
     * the menu; any other sender gets no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;

        // commandLabel is the word the player typed, so an alias declared for this command would
        // not match and would get no reply.
        if (commandLabel.equalsIgnoreCase("gamemodegui")) {

            if (player.hasPermission("GamemodeGUI.Command")) {

                createGUI(player);

            } else {

                player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You do not have permission for this!");

            }

        }

        // Returning true keeps Bukkit from also showing the command's usage text from plugin.yml.
        return true;
    }

    /**
     * Builds a fresh 9-slot menu on each call and stores it in the shared field. Item types come
     * from numeric IDs in the config, and the three items sit in the first, middle and last slots.
     */
    public void createGUI(Player player) {

        // The title must be unique enough, because clicks are matched to the menu only by this
        // translated GUI.Name text.
        inventory = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Name")));

        //Creates the survival item
        ItemStack survivalitem = new ItemStack(getConfig().getInt("GUI.Survival.Item ID"));
        ItemMeta survivalim = survivalitem.getItemMeta();
        survivalim.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Survival.Name")));

        List<String> slorelist = new ArrayList<String>();
        // The lore lines are read from top-level keys such as SurvivalLoreLine1, not from under
        // GUI.Survival.
        slorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SurvivalLoreLine1")));
        slorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SurvivalLoreLine2")));
        slorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SurvivalLoreLine3")));
        survivalim.setLore(slorelist);

        survivalitem.setItemMeta(survivalim);

        inventory.setItem(0, survivalitem);

        //Creates the creative item
        ItemStack creativeitem = new ItemStack(getConfig().getInt("GUI.Creative.Item ID"));
        ItemMeta creativeim = creativeitem.getItemMeta();
        creativeim.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Creative.Name")));

        List<String> clorelist = new ArrayList<String>();
        clorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CreativeLoreLine1")));
        clorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CreativeLoreLine2")));
        clorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CreativeLoreLine3")));
        creativeim.setLore(clorelist);

        creativeitem.setItemMeta(creativeim);

        inventory.setItem(4, creativeitem);

        //Create the adventure item
        ItemStack adventureitem = new ItemStack(getConfig().getInt("GUI.Adventure.Item ID"));
        ItemMeta adventureim = adventureitem.getItemMeta();
        adventureim.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Adventure.Name")));

        List<String> alorelist = new ArrayList<String>();
        alorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("AdventureLoreLine1")));
        alorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("AdventureLoreLine2")));
        alorelist.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("AdventureLoreLine3")));
        adventureim.setLore(alorelist);

        adventureitem.setItemMeta(adventureim);

        inventory.setItem(8, adventureitem);

        player.openInventory(inventory);

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {

        // The cast assumes that only players click inventories.
        Player player = (Player) event.getWhoClicked();
        ItemStack clicked = event.getCurrentItem();

        // The GUI is recognised by its title only, and inventory holds the most recently created
        // GUI. Any inventory sharing that title is handled here. Clicks on empty slots or on items
        // without meta or display name are not cancelled.
        if (inventory != null && event.getInventory().getName().equals(inventory.getName())) {

            if (event.getCurrentItem() != null) {

                if (event.getCurrentItem().getItemMeta() != null && clicked.getItemMeta().getDisplayName() != null) {
                    //Click Events
                    if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Survival.Name")))) {
                        // These permissions are separate from GamemodeGUI.Command, so a player may
                        // open the menu and still be refused a mode.
                        if (player.hasPermission("GamemodeGUI.Survival")) {
                            player.setGameMode(GameMode.SURVIVAL);
                            player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You have changed your gamemode to survival!");
                        } else {
                            player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You do not have permission for this!");
                        }
                    }

                    if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Creative.Name")))) {
                        if (player.hasPermission("GamemodeGUI.Creative")) {
                            player.setGameMode(GameMode.CREATIVE);
                            player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You have changed your gamemode to creative!");
                        } else {
                            player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You do not have permission for this!");
                        }
                    }

                    if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.Adventure.Name")))) {
                        if (player.hasPermission("GamemodeGUI.Adventure")) {
                            player.setGameMode(GameMode.ADVENTURE);
                            player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You have changed your gamemode to adventure!");
                        } else {
                            player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You do not have permission for this!");
                        }
                    }

                    // Runs for any named item in the menu, whether or not a mode was changed, so
                    // items cannot be taken out.
                    event.setCancelled(true);

                }

            }

        }

    }

    /**
     * Handles motd, setmotd and setsystemmotd according to the registered command name. A name
     * that matches none of them returns true with no message.
     */
    public boolean onMotdCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("motd")) {
            // The motd branch needs motd.check, while both set branches need motd.set.
            if (!sender.hasPermission("motd.check")) {
                sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
                return true;
            }
            String motd = this.getConfig().getString("motd.ingame");
            motd = motd.replaceAll("&", "§");
            
            String system = this.getConfig().getString("motd.system");
            system = system.replaceAll("&", "§");
            sender.sendMessage(ChatColor.GREEN + "In-Game MOTD: " + motd);
            sender.sendMessage(ChatColor.GREEN + "System MOTD: " + system);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("setmotd")) {
            if (!sender.hasPermission("motd.set")) {
                sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Please specify a message!");
                return true;
            }
            // Joins the arguments with single spaces and keeps a trailing space, so args ["&aHi",
            // "all"] are stored as "&aHi all ".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                builder.append(args[i] + " ");
            }

            String motd = builder.toString();
            // The value is saved at once and takes effect at the next join, because onPlayerJoin
            // reads the key each time.
            this.getConfig().set("motd.ingame", motd);
            this.saveConfig();
            String newmotd = this.getConfig().getString("motd.ingame");
            motd = motd.replaceAll("&", "§");
            // The confirmation echoes the stored text with its & codes as typed, while the
            // setsystemmotd branch echoes the converted text.
            sender.sendMessage(ChatColor.GREEN + "MOTD set to: " + newmotd);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("setsystemmotd")) {
            if (!sender.hasPermission("motd.set")) {
                sender.sendMessage(ChatColor.RED + "You are not permitted to do this!");
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Please specify a message!");
                return true;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                builder.append(args[i] + " ");
            }

            String motd = builder.toString();
            // Stored raw with its & codes; onServerPing converts them on every ping.
            this.getConfig().set("motd.system", motd);
            this.saveConfig();
            String system = this.getConfig().getString("motd.system");
            system = system.replaceAll("&", "§");
            sender.sendMessage(ChatColor.GREEN + "MOTD set to: " + system);
            return true;
        }
        return true;
    }
    
    @EventHandler
    public void alEntrar(PlayerJoinEvent e){
        Player player = e.getPlayer();
        // %player% is replaced before the & codes are translated, and a missing Join-Player key
        // would make getString return null.
        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("Join-Player").replaceAll("%player%",player.getName())));
    }
    
    
    @EventHandler
    public void alSalir(PlayerQuitEvent e){
        Player player = e.getPlayer();
        // Works the same way as the join message, using the Quit-Player key.
        e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("Quit-Player").replaceAll("%player%",player.getName())));
    }
    /**
     * Replaces the player's scoreboard with a new one each time it is called. The lines come from
     * ConfigUtil's scoreboard-lines, and a new title-animation task is started for the board.
     */
    public void add(Player player) {

  		ScoreboardManager manager = Bukkit.getScoreboardManager();

          final Scoreboard board = manager.getNewScoreboard();

          final Objective objective = board.registerNewObjective("Scoreboard", "dummy");

          objective.setDisplaySlot(DisplaySlot.SIDEBAR);



          // Scores count down from the list size, so with three lines the first line gets 3, then
          // 2, then 1, and the first configured line shows at the top of the sidebar.
          int scoreToSet = ConfigUtil.get().getConfig().getStringList("scoreboard-lines").size();

          // Sidebar entries must differ from one another, so each %emptyline% becomes one more
          // reset code than the one before: "§r", then "§r§r", and so on.
          String emptyLine = ChatColor.RESET.toString();	





          for (String s : ConfigUtil.get().getConfig().getStringList("scoreboard-lines")) {

              // The whole line is replaced when the token appears anywhere in it, and any other
              // text on that line is dropped.
              if (s.contains("%emptyline%")) {

                  s = emptyLine;

                  emptyLine += ChatColor.RESET.toString();

              } else {

                  s = ChatColor.translateAlternateColorCodes('&', s);

                  s = s.replaceAll("%player%", player.getName());
                  
                // Fills PlaceholderAPI placeholders for this player after the colour and %player%
                // substitutions.
                s = PlaceholderAPI.setPlaceholders(player, s);
                

              }

              // The text itself is the score entry, so two lines with identical text would share
              // one entry and one score.
              Score score = objective.getScore(Bukkit.getOfflinePlayer(s));

              score.setScore(scoreToSet);

              scoreToSet--;

          }

          // Restart the title animation cycle
  	  	   
  	  	   titleFrames.clear();


          titleFrames.add("1");






          // Every call to add starts a repeating task that runs every 10 ticks (half a second). It
          // cancels itself once this board is no longer the player's, so only the newest task
          // advances the title frame in the static titleFrames list.
          new BukkitRunnable() {



              @Override

              public void run() {

                  if (!player.isOnline() || player.getScoreboard() != board) {
                      cancel();
                      return;
                  }
        	 
              // titleFrames only serves as a frame counter. A size of 1, 2 or 3 shows center.1, center.2
              // or center.3. At size 3 the list grows to 4 and is then reset to ["1"] in the same
              // run, so one task cycles 1, 2, 3 every 30 ticks.
              int size = titleFrames.size();
 
               
                  if (size == 1){

                      // Colors converts every & in center.1, center.2 and center.3 before they are
                      // set as the title.
                      objective.setDisplayName(Colors(ConfigUtil.get().getConfig().getString("center.1")));

                      titleFrames.add("A");

                        }

                  if (size == 2){

                      objective.setDisplayName(Colors(ConfigUtil.get().getConfig().getString("center.2")));

                      titleFrames.add("B");

                        }

                  if (size == 3){

                      objective.setDisplayName(Colors(ConfigUtil.get().getConfig().getString("center.3")));

                      titleFrames.add("C");

                  }

                  if (size == 3){

                      titleFrames.clear();

                      titleFrames.add("1");

                  }

              }



          }.runTaskTimer(this, 0L, 10L);



          // Set after the task is scheduled. A delay of 0 still runs the task on a later tick, so
          // the board check in run sees this board and does not cancel.
          player.setScoreboard(board);

  }	
    /**
     * Unlike translateAlternateColorCodes, this converts every ampersand, and a null text throws.
     */
    public static String Colors(String text){

          return text.replaceAll("&", "§"); 

    }

  	@EventHandler
  	public void PlayerJoinEvent(PlayerJoinEvent e){
  	 Player p = e.getPlayer();
  	 add(p);
  	}
  	
  	@EventHandler
  	public void scoreboard(PlayerJoinEvent event){
  		Player p = event.getPlayer();
      	Scoreboard s  = Bukkit.getScoreboardManager().getNewScoreboard();
      	p.setScoreboard(s);
      	s.registerNewObjective("sidebar", "dummy");
      	
      	
      	new BukkitRunnable(){
      		public void run(){
      			// The task stops once the player is offline, so repeated joins do not pile up
      			// refresh tasks.
      			if(p != null && p.isOnline()){
      			add(p);
      			}else {
      				cancel();
      			}
      		}
      	}.runTaskTimer(this, 0L, 30L);
      	
  	}
    public void registerEvents(){
    	PluginManager pm = getServer().getPluginManager();
    	// A fifth CommandSpawn instance, separate from the four used as command executors, is
    	// registered for its event handlers.
    	pm.registerEvents(new CommandSpawn(this), this);            
    	pm.registerEvents(new DoubleJumpListener(), this);
    	pm.registerEvents(new SpawnOnJoin(this), this);
    }  
}
