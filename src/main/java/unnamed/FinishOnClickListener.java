package unnamed;

import android.view.View;

/**
 * SearchIndexFragment related callback - finishes the activity on click.
 */
public class FinishOnClickListener implements View.OnClickListener {

  public final SearchIndexFragment host;

  public FinishOnClickListener(SearchIndexFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    // Any click finishes the host's activity.
    host.finishActivity();
  }

}
