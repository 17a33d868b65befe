package unnamed;

/**
 * Position of the celebration business gallery: the page shown and the page count, with the
 * "n/size" text for its indicator.
 */
public class GalleryState {
    public int position;
    public int size;

    public void update(int position, int size) {
        this.position = position;
        this.size = size;
    }

    public String getIndicatorText() {
        return size <= 0 ? "" : (position + 1) + "/" + size;
    }
}
