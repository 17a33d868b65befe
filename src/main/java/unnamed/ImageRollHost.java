package unnamed;

/**
 * Screen that shows an image roll whose close ImageRollCloseListener2 handles.
 */
public class ImageRollHost {
}
