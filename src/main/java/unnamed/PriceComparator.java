package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationThreddStepActivity;

import java.util.Comparator;

/**
 * Orders the price stops of the celebration three-step filter by their numeric value ("800"
 * before "1200"); text that is not a number sorts last.
 */
public class PriceComparator implements Comparator<String> {
    public final WeddingCelebrationThreddStepActivity activity;

    public PriceComparator(WeddingCelebrationThreddStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String a, String b) {
        return Double.compare(toNumber(a), toNumber(b));
    }

    public static double toNumber(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }
}
