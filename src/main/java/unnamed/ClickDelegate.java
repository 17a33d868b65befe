/*
 * Click listener that passes every click to HomeFragment.callShowNextNotice, using the fragment
 * given at construction.
 */
package unnamed;

import android.view.View;

public class ClickDelegate implements View.OnClickListener {
    public final HomeFragment fragment;

    public ClickDelegate(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.callShowNextNotice(this.fragment);
    }
}
