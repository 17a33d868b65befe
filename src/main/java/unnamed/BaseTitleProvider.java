package unnamed;

/**
 * Supplies a title; EmptyTitleProvider and EmptyPayload supply none.
 */
public abstract class BaseTitleProvider {
    public abstract String getTitle();
}
