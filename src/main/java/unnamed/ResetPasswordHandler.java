/*
 * Handles a password reset response. The object passed to onSuccess is ignored; the outcome is
 * read from the fragment's presenter, where a title of "1" means success.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class ResetPasswordHandler extends BusinessHandler {

	public final UpdatePassFragment fragment;

	public ResetPasswordHandler(UpdatePassFragment fragment, RequestCallback3 callback3) {
		super(callback3);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object) {
		ItemView.TitleDescription description = UpdatePassFragment.getPresenter(fragment).getResult();
		String status = description.getTitle();
		String message = description.getDescription();
		// On success, the presenter's setLoading(true) runs before the activity closes. Any other
		// status shows the returned description as a toast.
		if("1".equals(status)){
			fragment.showToast("密码已重置成功,请输入密码登录");
			UpdatePassFragment.getPresenter(fragment).setLoading(true);
			fragment.finishActivity();
		}else{
			fragment.showToast(message);
		}
	}

	@Override
	public void onFailure(ResultCode errorCode) {
	}
}
