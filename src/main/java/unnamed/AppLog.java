package unnamed;

/**
 * Tagged debug log used by the map screens; goes through the app's logger.
 */
public class AppLog {
    public static void log(String tag, String msg) {
        Logger2.log(tag, msg);
    }
}
