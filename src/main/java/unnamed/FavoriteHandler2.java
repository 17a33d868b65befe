package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the reply to an add-favorite request.
 */
public class FavoriteHandler2 extends BusinessHandler
{
  public final FavoriteAddClickListener holder;
  
  public FavoriteHandler2(FavoriteAddClickListener paramCelebrationViewHolder, RequestCallback3 paramRequestCallback)
  {
    super(paramRequestCallback);
    this.holder = paramCelebrationViewHolder;
  }
  
  @Override
  public void onSuccess2(Object paramObject)
  {
    // Code "1" is the only reply treated as success. Any other code leaves all state unchanged.
    if (((paramObject instanceof CodeMsgModel)) && ("1".equals(((CodeMsgModel)paramObject).getCode())))
    {
      FavoriteHelper.setFavorite(this.holder.owner, true);
      Map localMap = new HashMap();
      localMap.put("biz_id", FavoriteHelper.getBizId(this.holder.owner));
      localMap.put("fav_state", "1");
      String str = this.holder.owner.sessionState.getMobile();
      SessionState localSessionState = this.holder.owner.sessionState;
      // Counters are kept as strings. Each one is parsed, has one added and is stored again, for
      // example "4" becomes "5".
      localSessionState.setMobile(String.valueOf(NumberUtils.parseInt(str) + 1));
      // The favorite state is published before the count changes, and both channels are notified.
      EventBus.channel("celebration_favorite_status").publish(localMap);
      localSessionState = this.holder.owner.sessionState;
      localSessionState.setSessionKey(String.valueOf(NumberUtils.parseInt(localSessionState.getSessionKey()) + 1));
      EventBus.channel("wedding_favorite_num").publish((Object)null);
    }
  }
  
  @Override
  public void onFailure(ResultCode paramResultCode)
  {
    // Only the loading flag is cleared on failure. The favorite state stays as it was.
    FavoriteHelper.setFavoriteLoading(this.holder.owner, false);
  }
}
