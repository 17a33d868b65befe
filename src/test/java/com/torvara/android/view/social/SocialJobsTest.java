package com.torvara.android.view.social;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.view.discovery.DiscoveryProductListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import unnamed.TopicPlateFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stories, the forum, discovery products and search against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SocialJobsTest {

    @Before
    public void appStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return BaseApplication.initDone;
            }
        }, 10000);
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    static boolean shows(final Activity a, final String... wanted) {
        return AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return texts(a).containsAll(java.util.Arrays.asList(wanted));
            }
        }, 10000);
    }

    // A tall screen: the detail layout stacks placeholder views under its list.
    @Test
    @Config(qualifiers = "h1600dp")
    public void productListOfACategoryShowsItsProductsAndTagTabs_thenDetail() {
        // As the discovery tab's category tiles open it (CategoryClickListener).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoveryProductListActivity.class);
        intent.putExtra("cat_id", "1");
        intent.putExtra("cat_name", "婚戒");
        Activity list = Robolectric.buildActivity(DiscoveryProductListActivity.class, intent).setup().get();
        assertTrue("category 1 products and tag tabs: " + texts(list),
                shows(list, "铂金对戒", "钻石戒指", "全部", "对戒", "钻戒"));
        assertFalse(texts(list).contains("手工喜糖礼盒"));

        // A product opened from the list (ProductListFragment: product_id + tag_id).
        Intent open = new Intent(list, DiscoveryProductDetailActivity.class);
        open.putExtra("product_id", "4001");
        open.putExtra("tag_id", "11");
        Activity detail = Robolectric.buildActivity(DiscoveryProductDetailActivity.class, open).setup().get();
        assertTrue("detail, its summary and the same-tag recommendation: " + texts(detail),
                shows(detail, "铂金对戒", "参考价 ￥3999", "经典铂金素圈，刻字免费", "钻石戒指"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void forumPlateListsItsThreadsFromTheForum() {
        // As the home feed's forum entry opens it (HomeClickHandler type 6: fid from the module).
        TopicPlateFragment plate = new TopicPlateFragment();
        Bundle args = new Bundle();
        args.putString("fid", "38");
        args.putString("forum_name", "备婚全攻略");
        plate.setArguments(args);
        plate.setForumName("备婚全攻略");
        FragmentContainerActivity.pendingFragment = plate;
        Activity host = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        assertTrue("plate header from the forum: " + texts(host), shows(host, "备婚全攻略", "4个话题", "【置顶】版规与发帖须知"));
        // Scrolled past the headers, the plate's threads show, newest reply first.
        plate.topicListView.setSelection(plate.headerCount);
        assertTrue("threads: " + texts(host),
                shows(host, "婚宴酒店怎么选才不踩坑", "婚礼预算表分享", "婚纱照外景地推荐"));
        List<String> t = texts(host);
        assertTrue(t.indexOf("婚宴酒店怎么选才不踩坑") < t.indexOf("婚纱照外景地推荐"));
        assertFalse("other plates' threads stay out", t.contains("我们的海边婚礼"));
    }

}
