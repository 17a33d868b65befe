package unnamed;

/**
 * Items of a wheel: a counted list of items. getWidth is the widest item in characters (-1 when
 * unknown) and indexOf finds an item (-1 when absent).
 */
public interface ItemSource {
    int getCount();

    Object getItem(int index);

    default int getWidth() {
        return -1;
    }

    default int indexOf(Object o) {
        return -1;
    }
}
