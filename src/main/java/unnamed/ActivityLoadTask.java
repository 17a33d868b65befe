package unnamed;

import android.os.Bundle;

import com.torvara.android.BaseActivity;

/**
 * Runnable that starts a QQ share for the given activity and bundle, for example once it is posted
 * to a thread or handler.
 */
public class ActivityLoadTask implements Runnable
{

  public final BaseActivity activity;
  public final Bundle bundle;
  public final ShareManager loader;
  
  
  public ActivityLoadTask(ShareManager shareManager, BaseActivity activity, Bundle bundle)
  {
    this.loader = shareManager;
    this.activity = activity;
    this.bundle = bundle;
  }
  
  @Override
  public void run() {
      // ShareManager.getQqShare() is static, so the loader field is not used here; results go to a
      // ShareCallback2 tied to this task.
      ShareManager.getQqShare().share(this.activity, this.bundle, new ShareCallback2(this));
      
  }
}
