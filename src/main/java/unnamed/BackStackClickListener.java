/*
 * Pops the top entry off the host activity's fragment back stack when tapped.
 * popBackStackImmediate runs the pop at once instead of queuing it.
 */
package unnamed;

import android.view.View;

public class BackStackClickListener implements View.OnClickListener {  
    public final MyThreadListFragment fragment;

    public BackStackClickListener(final MyThreadListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
