package unnamed;

import android.os.Bundle;

import com.torvara.android.view.SearchFragmentContainerActivity;

/**
 * The search behind the hotel list's magnifier: the search container opened on the hotel search
 * page (module 1, as hotels are service type "1" everywhere) unless a caller already handed it a
 * page.
 */
public class HotelSearchActivity extends SearchFragmentContainerActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        if (pendingFragment == null) {
            pendingFragment = MenuPage.createPage(1);
        }
        super.initView(savedInstanceState);
    }
}
