package unnamed;

/**
 * Stores the saved selection in the shared preferences.
 */
public class SelectionStore extends PrefsStore {
    
    public static void setSelection(int tab) {
        // commit() writes synchronously on the calling thread.
        prefs.edit().putInt("selection", tab).commit();
    }
    
    public static int getSelection() {
        // Defaults to 1 when no selection has been saved yet.
        return prefs.getInt("selection", 1);
    }
}
