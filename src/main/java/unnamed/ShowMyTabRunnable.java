package unnamed;

/**
 * Switches the home screen to its "my" tab (push payload PushToMy).
 */
public class ShowMyTabRunnable implements Runnable {

    public ShowMyTabRunnable() {
    }

    @Override
    public void run() {
        EventBus.get("go_to_more_tab").post(null);
    }
}
