package unnamed;

import android.content.Intent;

import com.torvara.android.view.BaseWebViewActivity;

/**
 * Callback whose setLoading opens the in-app web view on the user's credit page; its boolean
 * argument is ignored and load does nothing.
 */
public class HappyCreditNavigator implements ActionCallback3 {

    public final MyPageClickListener owner;

    public HappyCreditNavigator(MyPageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean paperskip) {
        // The extras set a page address and title, hide the right title icon and set allow_go_back
        // to false; the start goes through the fragment's jumpActivity, reached via the owning
        // click listener.
        Intent intent = new Intent(owner.fragment.activity, BaseWebViewActivity.class);
        intent.putExtra("url", "http://m.wedding.example/my/user/happycredit");
        intent.putExtra("title", "我的幸福额度");
        intent.putExtra("titleRightIconShow", false);
        intent.putExtra("allow_go_back", false);
        owner.fragment.jumpActivity(intent);
    }

    @Override
    public void load() {}

}
