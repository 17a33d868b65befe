package unnamed;

/**
 * Anchor positions: top, bottom and the four corners.
 */
public enum  Anchor {

    /**
     * 顶部
     */
    TOP,

    /**
     * 底部
     */
    BOTTOM,

    /**
     * 左上
     */
    LEFT_TOP,

    /**
     * 右上
     */
    RIGHT_TOP,

    /**
     * 左下
     */
    LEFT_BOTTOM,

    /**
     * 右下
     */
    RIGHT_BOTTOM
}
