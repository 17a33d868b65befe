/*
 * Handles the reply to a favorite request by reading the result header from the owner's result
 * store rather than from the reply object. An add_success title marks the item collected, clears
 * the result text and adds 1 to the session's mobile and balance values; "-2" only marks it
 * collected. Both set loading true, and a failure sets it false.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class SaveResultHandler extends BusinessHandler {
    public SaveResultHandler(final FavoriteClickListener3 listener, final RequestCallback3 mCallback) {
        super(mCallback);
        this.listener = listener;
    }

    public final FavoriteClickListener3 listener;

    @Override
    public void onSuccess(Object object) {
        HotelListModel.Header result = listener.owner.resultStore.getResult();
        if (result.getTitle().equals(FavoriteStatus.add_success.getCode())) {
            listener.owner.setLoading(true);
            listener.owner.resultStore.setResultText("");
            listener.owner.detailModel.setCollected("1");

            SessionState mUserSession = (SessionState) ClassRegistry.forCode("51");
            // Each value is parsed, incremented and stored back as text, so "4" becomes "5".
            mUserSession.setMobile(String.valueOf(NumberUtils.parseCount(mUserSession.getMobile()) + 1));
            mUserSession.setBalance(String.valueOf(NumberUtils.parseCount(mUserSession.getBalance()) + 1));
        } else if ("-2".equals(result.getTitle())) {
            listener.owner.detailModel.setCollected("1");
            listener.owner.setLoading(true);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        listener.owner.setLoading(false);
    }
}
