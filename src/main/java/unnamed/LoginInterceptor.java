/*
 * Base hook around login and registration. The default before-hooks return null, and checkAction
 * accepts every action id.
 */
package unnamed;

import android.content.Context;

public abstract class LoginInterceptor
{
  public Object beforLogin(Context context, int actionId, String phone)
  {
    return null;
  }
  
  public Object beforRegister(Context context, int actionId, String phone)
  {
    return null;
  }
  
  public boolean checkAction(int actionId)
  {
    return true;
  }
}
