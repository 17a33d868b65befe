/*
 * Runnable that, when run, tells the activity's tab indicator to display the tab at the index
 * fixed at construction, passing the activity along.
 */
package unnamed;

import com.torvara.android.view.overseaswedding.OverseasWeddingSignFeeActivity;

public class OverseasSignFeeTabRunnable
    implements Runnable
{
    public OverseasSignFeeTabRunnable(OverseasWeddingSignFeeActivity overseasweddingsignfeeactivity, int i)
    {
        activity = overseasweddingsignfeeactivity;
        idx = i;
    }

    @Override
    public void run()
    {
        OverseasWeddingSignFeeActivity.getIndicator(activity).setTabsDisplay(activity, idx);
    }

    public final OverseasWeddingSignFeeActivity activity;
    public final int idx;
}
