package unnamed;

/**
 * Something shown after a delay (DelayedShowRunnable) that follows a list's scroll offset
 * (RecyclerScrollListener).
 */
public abstract class DelayedHolder {
    public abstract void showAfter(int delayMillis);

    public abstract void updateScrollOffset(int x, int y);
}
