/*
 * Gives empty bodies for the four AnimationCallback methods, so subclasses override only the
 * events they need.
 */
package unnamed;

public abstract class LifecycleAdapter implements Animation2.AnimationCallback
{
  @Override
  public void onAnimationStart(Animation2 animation)
  {
  }

  @Override
  public void onAnimationEnd(Animation2 animation)
  {
  }

  @Override
  public void onAnimationCancel(Animation2 animation)
  {
  }

  @Override
  public void onAnimationRepeat(Animation2 animation)
  {
  }
}
