/* Stand-in for Bukkit's PluginCommand: a command declared in a plugin.yml (see README.md). */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PluginCommand extends Command {
    private final CommandExecutor owner;
    private final String usage;
    private final List<String> aliases = new ArrayList<>();
    private CommandExecutor executor;

    /** attributes: the command's entry in plugin.yml (usage, aliases). */
    public PluginCommand(String name, CommandExecutor owner, Map<?, ?> attributes) {
        super(name);
        this.owner = owner;
        Object usage = attributes.get("usage");
        this.usage = usage == null ? "/<command>" : usage.toString();
        Object aliases = attributes.get("aliases");
        if (aliases instanceof List) {
            ((List<?>) aliases).forEach(alias -> this.aliases.add(alias.toString()));
        } else if (aliases != null) {
            this.aliases.add(aliases.toString());
        }
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean matches(String label) {
        return getName().equalsIgnoreCase(label) || aliases.stream().anyMatch(label::equalsIgnoreCase);
    }

    /** Runs the executor, or the plugin when there is none; the usage is sent when it returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!(executor == null ? owner : executor).onCommand(sender, this, label, args)) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return true;
    }
}
