package unnamed;

/**
 * Receives what is posted on an {@link EventBus} channel it is registered on.
 */
public interface EventListener {
    void onEvent(Object data);
}
