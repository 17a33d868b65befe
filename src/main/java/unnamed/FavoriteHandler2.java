/*
 * Handles the reply to a favorite-add request. On a code of "1" it marks the owner as favorited,
 * raises two counters kept in the owner's session state and announces the change on two event
 * channels. On failure it only clears the owner's loading flag.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

public class FavoriteHandler2 extends BusinessHandler
{
  public final FavoriteAddClickListener holder;
  
  public FavoriteHandler2(FavoriteAddClickListener holder, RequestCallback3 callback)
  {
    super(callback);
    this.holder = holder;
  }
  
  @Override
  public void onSuccess(Object result)
  {
    if (((result instanceof CodeMsgModel)) && ("1".equals(((CodeMsgModel)result).getCode())))
    {
      FavoriteHelper.setFavorite(this.holder.owner, true);
      Map payload = new HashMap();
      payload.put("biz_id", FavoriteHelper.getBizId(this.holder.owner));
      payload.put("fav_state", "1");
      String count = this.holder.owner.sessionState.getMobile();
      SessionState sessionState = this.holder.owner.sessionState;
      // The value read through getMobile is parsed and written back one higher, e.g. "4" becomes
      // "5"; the value from getSessionKey gets the same step below.
      sessionState.setMobile(String.valueOf(NumberUtils.parseInt(count) + 1));
      EventBus.channel("celebration_favorite_status").publish(payload);
      sessionState = this.holder.owner.sessionState;
      sessionState.setSessionKey(String.valueOf(NumberUtils.parseInt(sessionState.getSessionKey()) + 1));
      EventBus.channel("wedding_favorite_num").publish((Object)null);
    }
  }
  
  @Override
  public void onFailure(ResultCode resultCode)
  {
    FavoriteHelper.setFavoriteLoading(this.holder.owner, false);
  }
}
