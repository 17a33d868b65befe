package unnamed;

/**
 * Adapter of a DragGridView: the grid moves an item while it is dragged, hides the dragged item's
 * own cell (-1 shows all) and can remove an item.
 */
public interface DragGridAdapter {
    void removeItem(int position);

    void moveItem(int from, int to);

    void setHiddenPosition(int position);
}
