package unnamed;

/**
 * Stores the saved selection in the shared preferences.
 */
public class SelectionStore {
    
    public static void setSelection(int tab) {
        // Kept in the default preference file; the write is applied in the background.
        PrefsStore.getInstance().putInt("selection", tab);
    }
    
    public static int getSelection() {
        // Defaults to 1 when no selection has been saved yet.
        return PrefsStore.getInstance().getInt("selection", 1);
    }
}
