package unnamed;

/**
 * Empty callbacks so subclasses override only the lifecycle steps they need.
 */
public abstract class LifecycleAdapter implements Animation2.AnimationCallback
{
  @Override
  public void onStart(Animation2 animation)
  {
  }

  @Override
  public void onStop(Animation2 animation)
  {

  }

  @Override
  public void onDestroy(Animation2 animation)
  {

  }
}
