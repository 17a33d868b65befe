/*
 * Once the permission is granted, opens the hotel search page with the trimmed address text as its
 * keyword and waits for a result with request code 1; a denied permission does nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;
import com.torvara.android.view.invitations.SearchHotelActivity;

/**
 * 输入不为空时跳转到酒店搜索页
 */
public class EditInvitationSearchCallback implements PermissionRequester.PermissionCallback {
    public final EditInvitationInfoActivity param;
    public EditInvitationSearchCallback(EditInvitationInfoActivity param) {
        this.param = param;
    }

    @Override
    public void onGranted() {
        // The trimmed address text must be non-empty, otherwise no search page opens.
        if (!TextUtils.isEmpty(param.hotelAddressEdit.getText().toString().trim())) {
            Intent intent = new Intent(param, SearchHotelActivity.class);
            // The text is read and trimmed a second time rather than stored, so the keyword passed
            // on is the same trimmed value the check tested.
            intent.putExtra("key_keyword", param.hotelAddressEdit.getText().toString().trim());
            param.jumpActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDenied() {

    }
}
