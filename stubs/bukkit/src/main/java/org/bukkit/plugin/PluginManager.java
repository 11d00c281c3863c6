// Stand-in for the Bukkit API: only what HubHelper and the host call.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every @EventHandler whose parameter fits, in registration order. */
	public <T extends Event> T callEvent(T event) {
		// A copy: a handler may reload the plug-ins while this goes on.
		for (Listener listener : new ArrayList<Listener>(listeners)) {
			for (Method handler : listener.getClass().getMethods()) {
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes().length == 1
						&& handler.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e);
					}
				}
			}
		}
		return event;
	}

	/** Drops every listener, as the plug-ins are disabled. */
	public void clearPlugins() {
		listeners.clear();
	}
}
