package unnamed;

import android.os.Handler;

import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeResultHandler extends BusinessHandler
{
  public final Handler handler;
  public final AccountPresenter callback;

  public CodeResultHandler(AccountPresenter paramAccountPresenter, RequestCallback3 paramRequestCallback, Handler paramHandler)
  {
    super(paramRequestCallback);
    this.callback = paramAccountPresenter;
    this.handler = paramHandler;
  }

  @Override
  public void onSuccess2(Object paramObject)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramObject.toString());
      // A missing code reads as -1, so it is treated the same as an explicit -1.
      int i = localJSONObject.optInt("code", -1);
      if (i == 1)
      {
        this.handler.sendEmptyMessage(1);
        this.callback.onCodeSuccess();
      }
      else if (i == -1)
      {
        // This is the only path that does not send message 1 itself. The handler is passed on
        // instead.
        this.callback.onCodeInvalid(this.handler);
      }
      else
      {
        this.handler.sendEmptyMessage(1);
      }
    }
    catch (JSONException localJSONException)
    {
      this.handler.sendEmptyMessage(1);
      localJSONException.printStackTrace();
    }
  }

  @Override
  public void onFailure(ResultCode paramResultCode)
  {
    this.handler.sendEmptyMessage(1);
  }
}
