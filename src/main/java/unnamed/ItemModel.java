package unnamed;

/**
 * An item of an ItemProvider's list.
 */
public class ItemModel {
}
