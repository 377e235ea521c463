/* Stand-in for Bukkit's PluginManager: event handlers and plugin lookup (see README.md). */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Server server;
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * Every @EventHandler method; a listener registered twice is called twice, as on a real server. A plugin that is
     * not enabled, as during its onDisable, is refused, as on a real server.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException(plugin.getName() + " is not enabled and cannot register " + listener);
        }
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method, plugin});
            }
        }
    }

    public boolean isPluginEnabled(String name) {
        return server.getPlugins().stream().anyMatch(plugin -> plugin.getName().equals(name) && plugin.isEnabled());
    }

    /** Host part: hands the event to each handler that takes its type. */
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e.getCause() == null ? e : e.getCause();
                    server.print("Could not pass event " + event.getClass().getSimpleName() + " to "
                            + ((Plugin) handler[2]).getName() + ": " + cause);
                }
            }
        }
    }
}
