/*
 * Feedback form screen. initView binds the content box, the mobile bar (prefilled from the user
 * session), a character-count view and the title bar. submitAdvice sends the entered text through
 * HttpRequest2, with an AdviceSubmitHandler for the reply. The static accessors let the separate
 * watcher, title-listener and handler classes reach these fields and trigger submission.
 */
package com.torvara.android.view.more;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlTitleView;

import unnamed.AdviceSubmitHandler;
import unnamed.AdviceTextWatcher;
import unnamed.AdviceTitleListener;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.HttpRequest2;
import unnamed.MoreDataHolder;
import unnamed.UserSession;

public class AdviceActivity extends BaseActivity {

    public MoreDataHolder dataStore;
    public EditText contentEdit;
    public DxlEditTextBar userMobileBar;
    public TextView countView;
    public DxlTitleView titleView;

    public static EditText getContentEdit(AdviceActivity activity) {
        return activity.contentEdit;
    }

    public static DxlEditTextBar getUserMobileBar(AdviceActivity activity) {
        return activity.userMobileBar;
    }

    public static void invokeSubmitAdvice(AdviceActivity activity) {
        activity.submitAdvice();
    }

    public static TextView getCountView(AdviceActivity activity) {
        return activity.countView;
    }

    public static MoreDataHolder getDataStore(AdviceActivity activity) {
        return activity.dataStore;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.advice_layout);
        contentEdit = (EditText) findViewById(R.id.content);
        userMobileBar = (DxlEditTextBar) findViewById(R.id.user_mobile);
        // contentWatcher is a field initializer, so it is already set when initView runs even
        // though it is declared further down.
        contentEdit.addTextChangedListener(contentWatcher);
        titleView = (DxlTitleView) findViewById(R.id.titleView);
        dataStore = (MoreDataHolder) ClassRegistry.forCode("61");
        userMobileBar.setValueText(UserSession.getMobile());
        countView = (TextView) findViewById(R.id.str_num);
        titleView.setOnTitleClickListener(new AdviceTitleListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public TextWatcher contentWatcher = new AdviceTextWatcher(this);

    public final void submitAdvice() {
        showProgress("正在提交...");
        try {
            // The user id falls back to "nologin" when the session id is empty, and the content is
            // trimmed. The mobile number is read from the bar, so any edit to the prefilled value
            // is what gets sent.
            new HttpRequest2().request(
                    new AdviceSubmitHandler(this, this),
                    UserSession.getUserId().isEmpty() ? "nologin" : UserSession.getUserId(),
                    contentEdit.getText().toString().trim(),
                    userMobileBar.getText(),
                    DatabaseManager.getInstance().getSetting("real_name")
            );
        } catch (Exception e) {
            // Any exception from building or sending the request is only printed, so the caller
            // gets no error back.
            e.printStackTrace();
        }
    }

    @Override
    public String initAnalyticsScreenName() {
        return "AdviceActivity";
    }
}
