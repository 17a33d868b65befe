/*
 * Handles taps on home-screen views in onViewClick, the hook declared by DebouncedClickListener.
 * The gift view and the letter view each have a fixed destination. Any other view is acted on only
 * when it carries a HomeIndexModel.HomeModule tag stored under its own view id, and that module's
 * type picks one of ten routes. Contexts, the search-tag call and the router arguments all come
 * from static accessors on the HomeFragment host, and most routes navigate through
 * host.jumpActivity. Routes that show a fragment put it in the static
 * FragmentContainerActivity.pendingFragment and then start that container.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.HomeIndexModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.GotoHomeActivity;
import com.torvara.android.view.common.HotelWeddingActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class HomeClickHandler extends DebouncedClickListener {
    /**
     * The fragment that supplies contexts through static accessors and starts the activities for
     * most routes.
     */
    public final HomeFragment host;

    public HomeClickHandler(HomeFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onViewClick(View view) {
        Intent intent;
        int id = view.getId();
        // The gift entry logs its own fixed event and opens GotoHomeActivity without reading any
        // tag.
        if (id == R.id.home_arrival_gift) {
            AnalyticsHelper.trackEvent(HomeFragment.getGiftContext(this.host), "首页", "Home_1Steps_Tab", "首页到店礼");
            this.host.jumpActivity(GotoHomeActivity.class);
        }
        else if (id != R.id.iv_home_letter) {
            // The tag key is the view's own id, so the module must be stored under that same id. A
            // view without such a tag falls through and nothing happens.
            if (view.getTag(view.getId()) instanceof HomeIndexModel.HomeModule) {
                HomeIndexModel.HomeModule module = (HomeIndexModel.HomeModule)view.getTag(view.getId());
                // Analytics is sent only when the module has a non-empty tongji label; navigation
                // below goes ahead either way.
                if ((module != null) && (!TextUtils.isEmpty(module.getTongji()))) {
                    AnalyticsHelper.logEvent(HomeFragment.getAnalyticsContext(this.host), "首页", module.getTongji(), module.getTongjiTxt(), null);
                }

                // The module type picks the destination; values outside 0 to 9, or types that
                // NumberUtils maps elsewhere, do nothing.
                switch(NumberUtils.toInt(module.getType())) {
                    // Type 0 opens a web page, using the module text as the title.
                    case 0: {
                        intent = new Intent(HomeFragment.getBrowserContext(this.host), BaseWebViewActivity.class);
                        intent.putExtra("title", module.getText());
                        intent.putExtra("url", module.getUrl());
                        this.host.jumpActivity(intent);
                        break;
                    }
                    case 1: {
                        intent = new Intent(HomeFragment.getHotelContext(this.host), HotelWeddingActivity.class);
                        intent.putExtra("fromIn", "hotel");
                        // Clears the per-user show flag before the hotel screen opens; the key is
                        // the user id followed by "show", so user id 42 gives "42show".
                        PrefsStore.get("user_order_flag").putBoolean(UserSession.getUserId() + "show", false);
                        // A non-empty url is used as a tag value and applied by the host with the
                        // argument "12" before navigation, instead of travelling in the intent.
                        if (!TextUtils.isEmpty(module.getUrl())) {
                            HomeFragment.callApplySearchTag(this.host, new SearchTag("", module.getTagName(), module.getUrl(), ""), "12");
                        }

                        this.host.jumpActivity(intent);
                        break;
                    }
                    case 2: {
                        intent = new Intent(HomeFragment.getWeddingContext(this.host), WeddingMainActivity.class);
                        intent.putExtra("fromIn", "wedding");
                        // Unlike type 1, type 2 passes the tag as an intent extra under
                        // biz_feature_filter_tag.
                        if (!TextUtils.isEmpty(module.getUrl())) {
                            intent.putExtra("biz_feature_filter_tag", new SearchTag("", module.getTagName(), module.getUrl(), ""));
                        }

                        this.host.jumpActivity(intent);
                        break;
                    }
                    case 3: {
                        intent = new Intent(HomeFragment.getWeddingTabContext(this.host), WeddingMainActivity.class);
                        intent.putExtra("fromIn", "wedding");
                        // Type 3 opens the same wedding screen as type 2, but asks for tab index 2
                        // and carries no tag.
                        intent.putExtra("select_tab_index", 2);
                        this.host.jumpActivity(intent);
                        break;
                    }
                    case 4: {
                        intent = new Intent(HomeFragment.getCelebrationContext(this.host), WeddingCelebrationMainActivity.class);
                        // Types 4 and 5 open the same celebration screen and differ only in the
                        // Tab value passed as select_tab.
                        intent.putExtra("select_tab", WeddingCelebrationMainActivity.Tab.BIZ);
                        this.host.jumpActivity(intent);
                        break;
                    }
                    case 5: {
                        intent = new Intent(HomeFragment.getCaseContext(this.host), WeddingCelebrationMainActivity.class);
                        intent.putExtra("select_tab", WeddingCelebrationMainActivity.Tab.CASES);
                        this.host.jumpActivity(intent);
                        break;
                    }
                    case 6: {
                        TopicPlateFragment topicFragment = new TopicPlateFragment();
                        Bundle bundle = new Bundle();
                        // In this case url holds a forum id, passed as fid. The forum_name
                        // argument is a fixed string, while setForumName gets the module text.
                        bundle.putString("fid", module.getUrl());
                        bundle.putString("forum_name", "备婚全攻略");
                        topicFragment.setArguments(bundle);
                        topicFragment.setForumName(module.getText());
                        // The fragment is handed over through a static field, so it has to be set
                        // before jumpActivity starts the container; a later assignment would
                        // replace it.
                        FragmentContainerActivity.pendingFragment = topicFragment;
                        this.host.jumpActivity(FragmentContainerActivity.class);
                        break;
                    }
                    case 7: {
                        // An empty module id opens the honeymoon index. A non-empty id becomes the
                        // page id of a detail fragment shown in the container.
                        if (TextUtils.isEmpty(module.getId())) {
                            AnalyticsHelper.trackEvent(HomeFragment.getHoneymoonContext(this.host), "首页", "Home_MiYue", " 蜜月游");
                            this.host.jumpActivity(HoneyMoonIndexActivity.class);
                        }
                        else {
                            HoneymoonDetailFragment detailFragment = new HoneymoonDetailFragment();
                            detailFragment.setPageId(module.getId());
                            FragmentContainerActivity.pendingFragment = detailFragment;
                            this.host.jumpActivity(FragmentContainerActivity.class);
                        }

                        break;
                    }
                    case 8: {
                        AnalyticsHelper.trackEvent(HomeFragment.getCarContext(this.host), "首页", "Home_HunChe", "婚车");
                        this.host.jumpActivity(WeddingCarListActivity.class);
                        break;
                    }
                    case 9: {
                        // Type 9 hands routing to DeepLinkRouter with the parsed module url and
                        // text; Uri.parse throws if the url is null.
                        DeepLinkRouter.openUri(HomeFragment.getRequestCallback(this.host), HomeFragment.getRouterUri(this.host), Uri.parse(module.getUrl()), module.getText());
                        break;
                    }
                }
            }
        }
        else {
            // The letter view opens the container hosting a new MainTabHost, handed over through
            // the same static field.
            AnalyticsHelper.trackEvent(HomeFragment.getMessageContext(this.host), "首页", "B_Home_Message", "消息通知");
            FragmentContainerActivity.pendingFragment = new MainTabHost();
            this.host.jumpActivity(FragmentContainerActivity.class);
        }
    }
}
