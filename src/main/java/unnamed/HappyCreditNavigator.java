package unnamed;

import android.content.Intent;

import com.torvara.android.view.BaseWebViewActivity;

/**
 * Opens the credit web page in a web view with back navigation turned off.
 */
public class HappyCreditNavigator implements ActionCallback {

    public final MenuClickListener owner;

    public HappyCreditNavigator(MenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void openCreditPage(boolean paperskip) {
        Intent intent = new Intent(MineFragment.getActivity(owner.fragment), BaseWebViewActivity.class);
        intent.putExtra("url", "http://m.wedding.example/my/user/happycredit");
        intent.putExtra("title", "我的幸福额度");
        intent.putExtra("titleRightIconShow", false);
        intent.putExtra("allow_go_back", false);
        // The intent is built with one activity accessor and launched through another, both read
        // from the owner fragment.
        MineFragment.getActivity8(owner.fragment).jumpActivity(intent);
    }

    @Override
    public void onCancel() {}

}
