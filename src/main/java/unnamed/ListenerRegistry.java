/*
 * Keeps observers in a LinkedHashSet, so they stay in registration order and registering the same
 * observer twice adds nothing. Each method locks the registry instance.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {

    public final Set<Observer> listeners = new LinkedHashSet();

    public synchronized void unregister(Observer observer) {
        this.listeners.remove(observer);
    }

    public synchronized void register(Observer observer) {
        this.listeners.add(observer);
    }

    public synchronized boolean isRegistered(Observer observer) {
        return this.listeners.contains(observer);
    }
}
