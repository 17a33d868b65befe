/*
 * Reads the JSON "code" of a business response and signals the screen through Handler message 1
 * and AccountPresenter callbacks.
 */
package unnamed;

import android.os.Handler;

import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeResultHandler extends BusinessHandler
{
  public final Handler handler;
  public final AccountPresenter callback;

  public CodeResultHandler(AccountPresenter callback, RequestCallback3 requestCallback, Handler handler)
  {
    super(requestCallback);
    this.callback = callback;
    this.handler = handler;
  }

  @Override
  public void onSuccess(Object result)
  {
    try
    {
      JSONObject json = new JSONObject(result.toString());
      // A missing or non-numeric code reads as -1 and goes to onCodeInvalid, which gets the
      // handler and sends no message from here; code 1 sends message 1 before onCodeSuccess.
      int code = json.optInt("code", -1);
      if (code == 1)
      {
        this.handler.sendEmptyMessage(1);
        this.callback.onCodeSuccess();
      }
      else if (code == -1)
      {
        this.callback.onCodeInvalid(this.handler);
      }
      else
      {
        // Any other code, such as 0 or 2, only sends message 1, the same signal sent on a JSON
        // error and in onFailure.
        this.handler.sendEmptyMessage(1);
      }
    }
    catch (JSONException e)
    {
      this.handler.sendEmptyMessage(1);
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(ResultCode resultCode)
  {
    this.handler.sendEmptyMessage(1);
  }
}
