package unnamed;

/**
 * Adapter of a tag layout that says which tags may be selected.
 */
public interface TagSelectable {
    boolean isSelectable(int position);
}
