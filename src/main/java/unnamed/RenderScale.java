package unnamed;

/**
 * Fits an invitation page (CardSaver.PAGE_WIDTH x PAGE_HEIGHT) into a given width or height.
 */
public class RenderScale {

    public static int scaleHeight(int width) {
        return CardSaver.heightForWidth(width);
    }

    public static int scaleWidth(int height) {
        return height * CardSaver.PAGE_WIDTH / CardSaver.PAGE_HEIGHT;
    }
}
