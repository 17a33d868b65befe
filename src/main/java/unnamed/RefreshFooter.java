package unnamed;

import android.view.View;

public interface RefreshFooter extends StateChangeListener {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /**
     * 尺寸定义初始化完成
     *
     * @param height    Header/Footer的高度
     * @param maxDragHeight 最大拖动高度
     */
    void onInitialized(AnimatorBuilder kernel, int height, int maxDragHeight);

    /**
     * 当手指拖动下拉
     *
     * @param isDragging 是否是手指拖动
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 当释放的时候
     */
    void onReleased(DataModel layout, int height, int maxDragHeight);

    /**
     * 刷新开始
     */
    void onStartAnimator(DataModel layout, int height, int maxDragHeight);

    /**
     * 刷新结束
     */
    int onFinish(DataModel layout, boolean success);

    /**
     * 是否支持水平拖动
     *
     * @return 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 水平拖动的瞬间
     *
     * @param offsetX   拖动的偏移量
     * @param offsetMax 最大拖动量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
