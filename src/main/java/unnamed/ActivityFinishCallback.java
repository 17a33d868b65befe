package unnamed;

/**
 * OverseasSelectCityFragment related callback - finishes the activity when a result arrives.
 */
public class ActivityFinishCallback implements EventListener {

  public final OverseasSelectCityFragment host;

  public ActivityFinishCallback(OverseasSelectCityFragment host) {
    this.host = host;
  }

  /**
   * Any result, null included, finishes the host's activity.
   */
  @Override
  public void onEvent(Object result) {
    host.finishActivity();
  }

}
