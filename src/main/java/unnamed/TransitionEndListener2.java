package unnamed;

import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Listener run when a fragment transition ends.
 */
public class TransitionEndListener2
  implements Transition.TransitionListener
{
  public final FragmentTransitionSupport support;
  public final View view;
  public final ArrayList views;
  
  public TransitionEndListener2(FragmentTransitionSupport support, View view, ArrayList views)
  {
    this.support = support;
    this.view = view;
    this.views = views;
  }
  
  // Stops listening, hides the view and shows the collected views.
  @Override
  public void onTransitionEnd(Transition transition)
  {
    // Removes itself from the transition before changing any view, so this handler runs once per
    // transition.
    transition.removeListener(this);
    // The single view is hidden and every view in the list is shown.
    this.view.setVisibility(View.GONE);
    int count = this.views.size();
    for (int i = 0; i < count; i++) {
      ((View)this.views.get(i)).setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  public void a(Transition transition) {}
  
  @Override
  public void onTransitionStart(Transition transition) {}
  
  @Override
  public void c(Transition transition) {}
}
