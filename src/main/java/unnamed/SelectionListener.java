/*
 * Callback interface for an ImageModel item being selected, deselected, released or scrolled,
 * where the scroll callback also receives a fraction.
 */
package unnamed;

public interface SelectionListener {
    void onItemSelected(ImageModel selectedItem);
    void onItemDeselected(ImageModel selectedItem);
    void onItemScrolled(ImageModel selectedItem, float scrollFraction);
    void onItemReleased(ImageModel selectedItem);
}
