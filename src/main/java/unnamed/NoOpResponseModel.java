/*
 * Empty implementation of AppComponentsContract, carrying no fields or behavior.
 */
package unnamed;

public class NoOpResponseModel implements AppComponentsContract {
}
