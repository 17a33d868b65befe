package unnamed;

/**
 * Panel of an action button: ActionClickListener hands the button's click to the fragment of the
 * panel's adapter.
 */
public class ActionPanel {
    public Adapter adapter;

    public static class Adapter {
        public Host fragment;
    }

    /** The screen that acts on the panel's button. */
    public interface Host {
        void onActionClick();
    }
}
