package unnamed;

/**
 * Marks a class as one of the app's debug-bridge domains; it declares nothing itself, the
 * implementing classes carry their own members.
 */
public interface AppComponentsContract {
}
