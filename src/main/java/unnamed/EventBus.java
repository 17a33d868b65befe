/*
 * Keeps one bus per channel name in a static map, created on first lookup, so every alias of get
 * returns the same shared instance for a name. Listeners sit in a list guarded by the bus's own
 * lock; post copies that list under the lock and calls the listeners outside it, so a listener may
 * register or unregister during delivery.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's named channels: a screen registers an {@link EventListener} on a channel name and
 * whatever is posted on that name reaches every listener registered at that moment, on the
 * posting thread, in registration order.
 */
public class EventBus {

    /**
     * Nothing here removes an entry, so once named a channel stays for the life of the process.
     */
    private static final Map<String, EventBus> CHANNELS = new HashMap<>();

    private final String name;
    private final List<EventListener> listeners = new ArrayList<>();

    private EventBus(String name) {
        this.name = name;
    }

    /**
     * Synchronized on the class so two threads asking for a new name cannot create two buses for
     * it; a null name is also accepted as a HashMap key.
     */
    public static synchronized EventBus get(String name) {
        EventBus bus = CHANNELS.get(name);
        if (bus == null) {
            bus = new EventBus(name);
            CHANNELS.put(name, bus);
        }
        return bus;
    }

    public static EventBus channel(String name) {
        return get(name);
    }

    public static EventBus getChannel(String name) {
        return get(name);
    }

    public static EventBus of(String name) {
        return get(name);
    }

    public static EventBus with(String name) {
        return get(name);
    }

    public static EventBus getEvent(String name) {
        return get(name);
    }

    public static EventBus forKey(String name) {
        return get(name);
    }

    public static EventBus newEvent(String name) {
        return get(name);
    }

    public static EventBus getBus(String name) {
        return get(name);
    }

    public String getName() {
        return name;
    }

    public synchronized void register(EventListener listener) {
        // Null and duplicate listeners are ignored, using equals, so registering twice still
        // delivers each post once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void subscribe(EventListener listener) {
        register(listener);
    }

    public void addListener(EventListener listener) {
        register(listener);
    }

    public synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void unsubscribe(EventListener listener) {
        unregister(listener);
    }

    public void removeListener(EventListener listener) {
        unregister(listener);
    }

    public void post(Object data) {
        List<EventListener> targets;
        synchronized (this) {
            // Because of this snapshot, a listener removed mid-post still gets this post, and one
            // added mid-post waits for the next.
            targets = new ArrayList<>(listeners);
        }
        for (EventListener listener : targets) {
            listener.onEvent(data);
        }
    }

    public void publish(Object data) {
        post(data);
    }

    public void dispatch(Object data) {
        post(data);
    }

    public void send(Object data) {
        post(data);
    }
}
