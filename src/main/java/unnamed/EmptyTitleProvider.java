package unnamed;

/**
 * Empty title provider. Provides null for getTitle.
 */
public final class EmptyTitleProvider extends BaseTitleProvider {

    public EmptyTitleProvider() {
    }

    @Override
    public String getTitle() {
        // Callers of getTitle must handle null, because this provider never returns text.
        return null;
    }

}
