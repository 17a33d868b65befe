/*
 * Declares callbacks to insert, move and remove an item by integer position.
 */
package unnamed;

public interface EditableItems {
    void onItemInserted(int position);

    void onItemMoved(int fromPosition, int toPosition);

    void removeItem(int position);
}
