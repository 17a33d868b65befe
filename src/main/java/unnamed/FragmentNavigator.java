/*
 * Static helpers that swap, show or add support-library fragments in an activity's container
 * views, each building one FragmentTransaction and committing it. switchFragment delegates to
 * switchFragmentWithBackStack, which delegates to switchFragmentWithAnimations with fixed slide
 * animations, and addFragment delegates to addFragmentToContainer. After each commit, a target
 * that is a BaseFragment receives the container id through setBackStackId. showFragment and
 * showFragmentInManager replace whatever the container holds, while the switch path hides the
 * current fragment and adds the new one beside it.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;
import android.support.v4.app.FragmentTransaction;

import com.torvara.android.hoteldaquan.R;

public class FragmentNavigator implements FragmentManager.OnBackStackChangedListener {
    /**
     * Always passes addToBack as true, so Back pops the transaction and returns to original.
     */
    public static void switchFragment(FragmentActivity activity, Fragment original, Fragment next, int titleRes) {
        switchFragmentWithBackStack(activity, original, next, true, titleRes);
    }

    /**
     * titleRes is used as the container view id passed to replace, not as a title.
     */
    public static void showFragment(FragmentActivity activity, Fragment next, int titleRes) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes any fragments already added to that container before adding next.
        transaction.replace(titleRes, next);
        transaction.show(next);
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost of the change not being kept if that state is restored.
        transaction.commitAllowingStateLoss();
        if (next instanceof BaseFragment) {
            ((BaseFragment) next).setBackStackId(titleRes);
        }
    }

    public static void switchFragmentWithBackStack(FragmentActivity activity, Fragment original, Fragment next, boolean addToBack, int resId) {
        switchFragmentWithAnimations(activity, original, next, addToBack, resId, R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public static void switchFragmentWithAnimations(FragmentActivity activity, Fragment from, Fragment to, boolean addToBack, int resId, int enter, int exit, int popEnter, int popExit) {
        // Nothing happens when the target is already added, so calling twice with the same
        // fragment does not add it twice.
        if (!to.isAdded()) {
            // An outgoing fragment that listens for back stack changes is registered with the
            // activity's manager before the transaction is built.
            if (from instanceof OnBackStackChangedListener) {
                activity.getSupportFragmentManager().addOnBackStackChangedListener((OnBackStackChangedListener) from);
            }
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // Negative animation ids are clamped to 0, and with animations disabled all four
            // become 0, which setCustomAnimations treats as no animation; for example exit -1
            // becomes 0.
            if (DisplayUtils.isAnimationEnabled()) {
                if (enter < 0) {
                    enter = 0;
                }
                if (exit < 0) {
                    exit = 0;
                }
                if (popEnter < 0) {
                    popEnter = 0;
                }
                if (popExit < 0) {
                    popExit = 0;
                }
            } else {
                enter = 0;
                exit = 0;
                popEnter = 0;
                popExit = 0;
            }
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            // The old fragment is hidden, not removed, so its view and state stay in the manager
            // while the new one is shown.
            transaction.hide(from);
            if (!to.isAdded()) {
                // The container view must exist in the activity's layout, because its id is read
                // from the result of findViewById.
                transaction.add(activity.findViewById(resId).getId(), to, null);
            }
            if (addToBack) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
            if (to instanceof BaseFragment) {
                ((BaseFragment) to).setBackStackId(resId);
            }
        }
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, int resId) {
        addFragmentToContainer(activity, fragment, resId, true);
    }

    /**
     * When isId is true the id is resolved through the activity's view hierarchy and so needs that
     * view to exist; otherwise resId goes to add directly.
     */
    public static void addFragmentToContainer(FragmentActivity activity, Fragment fragment, int resId, boolean isId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (isId) {
            transaction.add(activity.findViewById(resId).getId(), fragment, null);
        } else {
            transaction.add(resId, fragment, null);
        }
        // Unlike the other helpers this uses commit, which throws if called after the activity has
        // saved its state.
        transaction.commit();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setBackStackId(resId);
        }
    }

    @Override
    public void onBackStackChanged() {
    }

    /**
     * Same steps as showFragment, but works on any FragmentManager passed in rather than only the
     * activity's own.
     */
    public static void showFragmentInManager(FragmentManager fragmentManager, Fragment next, int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(id, next);
        transaction.show(next);
        transaction.commitAllowingStateLoss();
        if (next instanceof BaseFragment) {
            ((BaseFragment) next).setBackStackId(id);
        }
    }
}
