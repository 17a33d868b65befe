package unnamed;

import android.animation.ValueAnimator;

/**
 * 构建ValueAnimator
 */
public interface AnimatorBuilder {
    /**
     * reset the animator target
     * @param target 偏移量
     * @return AnimatorBuilder
     */
    AnimatorBuilder setTargetAnimated(int target, boolean toFinish);

    /**
     * add a listener to the animator
     * @param listener {@link RefreshFooter}
     * @return AnimatorBuilder
     */
    AnimatorBuilder addListener(RefreshFooter listener);

    /**
     * add a listener to the animator
     * @param listener {@link RefreshFooter}
     * @return AnimatorBuilder
     */
    AnimatorBuilder addListenerAt(RefreshFooter listener, int index);

    /**
     * add a listener to the animator
     * @param listener {@link RefreshFooter}
     * @return AnimatorBuilder
     */
    AnimatorBuilder addListenerOnce(RefreshFooter listener, boolean configureMode);

    /**
     * @return AnimatorBuilder
     */
    AnimatorBuilder reset();

    /**
     * 设置刷新状态
     * @param state {@link RefreshState}
     * @return AnimatorBuilder
     */
    AnimatorBuilder setState(RefreshState state);

    /**
     * 是否开启动画
     */
    AnimatorBuilder setEnabled(boolean acs);

    /**
     * 设置动画的持续时间
     * @param delay 动画的持续时间。
     * @return AnimatorBuilder
     */
    AnimatorBuilder setDuration(int delay);

    /**
     * 获取配置
     * @return DataModel
     */
    DataModel getConfig();

    ValueAnimator animateTo(int i);
}
