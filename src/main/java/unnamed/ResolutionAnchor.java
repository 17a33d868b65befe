package unnamed;

/**
 * Anchor a ViewTransformer resolves for a view.
 */
public class ResolutionAnchor {
}
