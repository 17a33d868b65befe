package unnamed;

import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Listener run when a fragment transition ends.
 */
public class TransitionEndListener2
  implements Transition.c
{
  public final FragmentTransitionSupport support;
  public final View view;
  public final ArrayList views;
  
  public TransitionEndListener2(FragmentTransitionSupport paramFragmentTransitionSupport, View paramView, ArrayList paramArrayList)
  {
    this.support = paramFragmentTransitionSupport;
    this.view = paramView;
    this.views = paramArrayList;
  }
  
  // Stops listening, hides the view and shows the collected views.
  @Override
  public void d(Transition paramTransition)
  {
    // Passes itself to the transition's b before changing any view, so this handler runs once per
    // transition.
    paramTransition.b(this);
    // 8 is View.GONE and 0 is View.VISIBLE. The single view is hidden and every view in the list
    // is shown.
    this.view.setVisibility(8);
    int j = this.views.size();
    for (int i = 0; i < j; i++) {
      ((View)this.views.get(i)).setVisibility(0);
    }
  }
  
  @Override
  public void a(Transition paramTransition) {}
  
  @Override
  public void b(Transition paramTransition) {}
  
  @Override
  public void c(Transition paramTransition) {}
}
