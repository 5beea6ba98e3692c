// Stand-in of the Bukkit server API for running LobbyJump, not the real Minecraft server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /**
     * The plugin is ignored, handlers run in registration order rather than by priority, and only
     * public methods are found, while Bukkit also registers private ones.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** Runs each handler whose parameter takes the event; a handler's exception is printed. */
    public void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler.getKey(), event);
                } catch (InvocationTargetException exception) {
                    Bukkit.getServer().log("error: " + exception.getCause());
                } catch (IllegalAccessException exception) {
                    Bukkit.getServer().log("error: " + exception);
                }
            }
        }
    }
}
