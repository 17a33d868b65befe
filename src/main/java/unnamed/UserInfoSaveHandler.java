/*
 * Handles the reply to a profile save. On success it toasts the server message and, on code "1",
 * saves name, real name and sex to local settings, updates both name bars and, when the reply
 * carries a new avatar URL, stores and displays it. Both outcomes then delete the temporary image
 * file and, when set, the pending file path held by the activity.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.profile.UserInfoActivity;
import com.torvara.library.controller.BusinessHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoSaveHandler extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {
        // The cleanup matches the end of onSuccess, so the temporary files are removed whether or
        // not the save went through.
        UserInfoActivity.deleteExternalFile(activity,
                UserInfoActivity.getImagePath(activity));
        if (!TextUtils
                .isEmpty(UserInfoActivity.getPendingValue(activity))) {
            UserInfoActivity.deleteExternalFile(activity,
                    UserInfoActivity.getPendingValue(activity));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
        // The message is toasted before the code is checked, so it shows on both success and
        // rejection.
        activity.showToast(codeMsgModel.getMsg());
        if (codeMsgModel.getCode().equals("1")) {
            try {
                // data must be a JSON object string; if parsing fails, the catch skips every local
                // save and UI update, but the file cleanup below still runs.
                JSONObject jSONObject = new JSONObject(
                        codeMsgModel.getData());
                // optString returns an empty string when the avatar key is missing, and the check
                // below treats that as no new avatar.
                String avatarUrl = jSONObject.optString("avatar");
                // The saved values come from the activity's fields, not from the reply, so local
                // settings hold what the user entered.
                DatabaseManager.getInstance().saveSetting("name",
                        UserInfoActivity.getNickname(activity));
                DatabaseManager.getInstance().saveSetting("real_name",
                        UserInfoActivity.getRealName(activity));
                DatabaseManager.getInstance().saveSetting("sex",
                        UserInfoActivity.getSex(activity));
                UserInfoActivity.getNameBar(activity).setValueName(
                        UserInfoActivity.getRealName(activity));
                UserInfoActivity.getNicknameBar(activity).setValueName(
                        UserInfoActivity.getNickname(activity));
                // The avatar is stored and reloaded only when the reply has one that differs from
                // the current URL, so an unchanged avatar is not loaded again.
                if (!avatarUrl.equals("")
                        && !UserInfoActivity.getAvatarUrl(activity)
                                .equals(avatarUrl)) {
                    DatabaseManager.getInstance()
                            .saveSetting("avatar", avatarUrl);
                    ImageLoader.getInstance().displayImage(
                            avatarUrl,
                            UserInfoActivity.getHeadPicView(activity),
                            UserInfoActivity.getImageOptions());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleanup runs after the code branch, so a rejected save also deletes the files.
        UserInfoActivity.deleteExternalFile(activity,
                UserInfoActivity.getImagePath(activity));
        if (!TextUtils.isEmpty(UserInfoActivity
                .getPendingValue(activity))) {
            UserInfoActivity.deleteExternalFile(activity,
                    UserInfoActivity.getPendingValue(activity));
        }
    }

    public UserInfoSaveHandler(
            UserInfoActivity userInfoActivity,
            RequestCallback3 requestCallback) {
        super(requestCallback);
        activity = userInfoActivity;
    }

    public final UserInfoActivity activity;
}
