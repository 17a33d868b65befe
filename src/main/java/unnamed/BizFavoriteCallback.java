/*
 * Takes a map result holding biz_id and fav_state, stores both on the presenter and then removes
 * the favorite; a null result does nothing.
 */
package unnamed;

import java.util.Map;

/**
 * BizFavoritePresenter related callback - when the biz favorite state is changed.
 */
public class BizFavoriteCallback implements EventListener {
  public final BizFavoritePresenter owner;

  public BizFavoriteCallback(BizFavoritePresenter presenter) {
    owner = presenter;
  }

  @Override
  public void onEvent(Object result) {
    if (result != null) {
      // An unchecked cast: a result that is not a Map throws ClassCastException here.
      Map<String, String> map = (Map<String, String>) result;
      BizFavoritePresenter.setBizId(owner, map.get("biz_id"));
      owner.favState = map.get("fav_state");
      owner.removeFavorite();
    }
  }

}
