package unnamed;

/**
 * Bounds of a view, as a ViewTransformer reads them.
 */
public class ViewBounds {
}
