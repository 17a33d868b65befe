/*
 * Runnable that calls UnderlinePageIndicator.a on the held indicator and, when it returns true,
 * posts the runnable returned by UnderlinePageIndicator.d onto that indicator's view queue.
 */
package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

public class IndicatorRedrawTask implements Runnable {

    public final UnderlinePageIndicator indicator;

    public IndicatorRedrawTask(UnderlinePageIndicator indicator) {

        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (UnderlinePageIndicator.a(indicator)) {
            indicator.post(UnderlinePageIndicator.d(indicator));
        }
    }
}
