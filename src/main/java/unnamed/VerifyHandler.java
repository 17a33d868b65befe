/*
 * Handles the reply to a request made before account verification. If the account is logged in, it
 * starts verification for the target id and type when the user's verified flag is not "0". When
 * logged out, or when the request fails, it sets the callback's loading state to true if a
 * callback was given.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class VerifyHandler extends BusinessHandler {
    public final ActionCallback3 callback;
    public final String targetId;
    public final String targetType;
    public final AccountPresenter presenter;

    public VerifyHandler(AccountPresenter accountPresenter, RequestCallback3 requestCallback, String targetId, String targetType, ActionCallback3 callback) {

        super(requestCallback);

        this.presenter = accountPresenter;
        this.targetId = targetId;
        this.targetType = targetType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object type) {

        if (AccountPresenter.getAccount(presenter).isLoggedIn()) {

            // getVerified must not be null here, or equals throws.
            if (!AccountPresenter.getAccount(presenter).getUser().getVerified().equals("0")) {

                AccountPresenter.startVerify(presenter,targetId, targetType, callback);
            }

            // Runs whether or not startVerify was called.
            presenter.onVerified();

        } else {

            if (callback != null) {
                callback.setLoading(true);
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

        if (callback != null) {
            callback.setLoading(true);
        }
    }
}
