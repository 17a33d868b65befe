/*
 * When run, calls the JavaScript method "postreview" on the callback's activity with the stored
 * review data. As a Runnable it can be handed to a thread or handler.
 */
package unnamed;

public class PostReviewRunnable implements Runnable {
    public final ThreadDetailJsCallback callback;

    public final String reviewData;

    public PostReviewRunnable(final ThreadDetailJsCallback callback, final String reviewData) {
        super();
        this.callback = callback;
        this.reviewData = reviewData;
    }

    @Override
    public void run() {
        this.callback.activity.callJsMethod("postreview", this.reviewData);
    }
}
