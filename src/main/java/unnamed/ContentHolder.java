/*
 * Empty class that implements AppComponentsContract and declares no members of its own.
 */
package unnamed;

public class ContentHolder implements AppComponentsContract {
}
