package com.torvara.android.view.social;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.HomeTabsActivity;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.widget.waterfall.DxlStaggeredGrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import unnamed.ClassRegistry;
import unnamed.SnsHomeFragment;
import unnamed.TopicPlateFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The forum, discovery products and their comments, from the app's home (seed-social.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "h1600dp")
public class SocialJobsTest {

    /** The home on its discovery tab (发现), signed out, the app's shared data fresh as in a new process. */
    static Activity discoveryTab() {
        UserSession.logout(RuntimeEnvironment.getApplication());
        ClassRegistry.cache = null;
        Activity home = AppHost.home();
        home.findViewById(R.id.homebtn_tab_discovery).performClick();
        shows(home, "铂金对戒", "手工喜糖礼盒");
        return home;
    }

    /** The 新人说 tab's forum home, signed out, once the home shows the texts. */
    static SnsHomeFragment forumHome(String... texts) {
        UserSession.logout(RuntimeEnvironment.getApplication());
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        shows(home, texts);
        SnsHomeFragment forum = null;
        for (Object page : home.newcomerFragment.getChildFragmentManager().getFragments()) {
            forum = page instanceof SnsHomeFragment ? (SnsHomeFragment) page : forum;
        }
        return forum;
    }

    /** The 新人说 tab's forum home, then its first plate (备婚全攻略), signed out. */
    static Activity forumPlate() {
        SnsHomeFragment forum = forumHome("社区话题", "结婚故事");
        // The forum home's plate rows, from the forum's plate list.
        SnsHomeFragment home0 = forum;
        assertTrue(AppHost.runUntil(() -> home0.topicHeaderLayout != null && home0.topicHeaderLayout.getChildCount() > 0, 10000));
        assertTrue(AppHost.visibleTexts(forum.topicHeaderLayout.getChildAt(0)).contains("备婚全攻略"));
        Activity plate = AppHost.open(forum.getActivity(), forum.topicHeaderLayout.getChildAt(0), 3000);
        shows(plate, "备婚全攻略", "【置顶】版规与发帖须知");
        return plate;
    }

    /** The first shown view with the id under root. */
    public static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a gated view, signs 小美新娘 in on the login screen it opens, and returns what the tap then opens. */
    static Activity openSignedIn(Activity from, View view) {
        return openSignedIn(from, view, "13800138000", "wedding2026");
    }

    /** The same, signing in the account of mobile and password. */
    static Activity openSignedIn(Activity from, View view, String mobile, String password) {
        Activity next = AppHost.open(from, view, 3000);
        if (next instanceof SplashIntroActivity) {
            SplashIntroActivity login = (SplashIntroActivity) next;
            login.loginMobileInput.setValueText(mobile);
            login.loginPasswordInput.setValueText(password);
            login.loginButton.performClick();
            assertTrue(AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
            next = AppHost.next(from, 1000);
            if (next == null) {
                next = AppHost.open(from, view, 3000);
            }
        }
        return next;
    }

    /** Waits until the screen shows every text, and fails with what it shows instead. */
    public static void shows(Activity activity, String... texts) {
        if (!AppHost.waitForTexts(activity, texts)) {
            fail(java.util.Arrays.toString(texts) + " not in " + AppHost.texts(activity));
        }
    }

    static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void aHotProductOpensItsDetailAndTakesAComment() {
        Activity home = discoveryTab();
        // The grid's second product (past the tab's header rows), as tapped.
        DxlStaggeredGrid grid = (DxlStaggeredGrid) home.findViewById(R.id.recyclerview);
        clickItem(grid, grid.getHeaderViewsCount() + 1);
        Activity detail = AppHost.next(home, 3000);
        assertTrue(detail instanceof DiscoveryProductDetailActivity);
        shows(detail, "手工喜糖礼盒", "参考价 ￥39", "手工制作，二十颗一盒");

        Activity comments = openSignedIn(detail, detail.findViewById(R.id.part_product_reply_count));
        shows(comments, "全部评论(1)", "宾客都说好吃");
        EditText edit = (EditText) comments.findViewById(R.id.reply_edit);
        edit.setText("喜糖");
        comments.findViewById(R.id.reply_send).performClick();
        assertTrue(AppHost.runUntil(() -> "内容过短".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        edit.setText("包装很精致，宾客很喜欢");
        comments.findViewById(R.id.reply_send).performClick();
        assertTrue(AppHost.runUntil(() -> "评论成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", edit.getText().toString());
        List<Map<String, String>> saved = AppHost.backend().written.get("hunpinComments");
        assertEquals("4002", saved.get(saved.size() - 1).get("id"));
        // Opened again, the comments start with the new one.
        comments.finish();
        // The detail takes no second tap within 500 ms of the last (DebouncedClickListener); the
        // stand-in answers in less, so the test waits as long as a user would.
        AppHost.waitOutTapGuard(((DiscoveryProductDetailActivity) detail).clickListener);
        Activity again = AppHost.open(detail, detail.findViewById(R.id.part_product_reply_count), 3000);
        shows(again, "全部评论(2)", "小美新娘", "包装很精致，宾客很喜欢");
    }

    @Test
    public void aForumPlateOfTheNewcomerTabShowsItsThreadsByTab() {
        Activity plate = forumPlate();
        // Threads posted by the other tests of this run come first; the seed's follow.
        List<Map<String, String>> posted = AppHost.backend().written.get("forumThreads");
        shows(plate, (4 + (posted == null ? 0 : posted.size())) + "个话题");
        TopicPlateFragment fragment = (TopicPlateFragment) ((FragmentActivity) plate).getSupportFragmentManager().getFragments().get(0);
        assertTrue("all threads but the pinned one, newest reply first: " + subjects(fragment),
                subjects(fragment).endsWith("婚宴酒店怎么选才不踩坑, 婚纱照外景地推荐, 婚礼预算表分享]"));
        // A pull reloads the plate, and its spinner stops once the reply lands.
        AppHost.pullReloads(shown(plate.getWindow().getDecorView(), R.id.swipe_container), "/api/mobile/index.php");
        // 精华: the digest threads only.
        fragment.tabHeaderView.findViewById(R.id.topic_digest).performClick();
        assertTrue(AppHost.runUntil(() -> "[婚宴酒店怎么选才不踩坑]".equals(subjects(fragment)), 10000));
        // 最新: newest thread first.
        AppHost.run(600);
        fragment.tabHeaderView.findViewById(R.id.topic_latest).performClick();
        assertTrue(subjects(fragment), AppHost.runUntil(() -> subjects(fragment).endsWith("婚礼预算表分享, 婚纱照外景地推荐, 婚宴酒店怎么选才不踩坑]"), 10000));
    }

    @Test
    public void aTapOnAPlatesOwnRowKeepsThePlateOpen() {
        Activity plate = forumPlate();
        TopicPlateFragment fragment = (TopicPlateFragment) ((FragmentActivity) plate).getSupportFragmentManager().getFragments().get(0);
        // The plate's row above its tabs (its name and counts) is the list's first row, as tapped.
        clickItem(fragment.topicListView, 0);
        assertEquals(null, shadowOf(plate).getNextStartedActivity());
        shows(plate, "备婚全攻略", "婚礼预算表分享");
    }

    @Test
    public void thePlatesAllTabIsChosenAgainAfterDigest() {
        Activity plate = forumPlate();
        TopicPlateFragment fragment = (TopicPlateFragment) ((FragmentActivity) plate).getSupportFragmentManager().getFragments().get(0);
        String all = subjects(fragment);
        fragment.tabHeaderView.findViewById(R.id.topic_digest).performClick();
        assertTrue(AppHost.runUntil(() -> "[婚宴酒店怎么选才不踩坑]".equals(subjects(fragment)), 10000));
        AppHost.waitOutTapGuard(fragment.tabClickListener);
        // 全部 again: every thread but the pinned one, and 全部 shown as the chosen tab.
        fragment.tabHeaderView.findViewById(R.id.topic_all).performClick();
        assertTrue(subjects(fragment), AppHost.runUntil(() -> all.equals(subjects(fragment)), 10000));
        assertEquals(View.VISIBLE, fragment.vTopicAll.getVisibility());
        assertEquals(View.GONE, fragment.vTopicDigest.getVisibility());
    }

    @Test
    public void aPlateWithLessThanAPageOfThreadsEndsItsList() {
        Activity plate = forumPlate();
        // Fewer threads than a page of 15: the list's foot says there are no more.
        shows(plate, "没有更多了");
    }

    @Test
    public void theForumHomesLatestThreadsEndTheirList() {
        SnsHomeFragment forum = forumHome("社区话题", "婚礼预算表分享");
        // Fewer latest threads than a page of ten: the list's foot says there are no more.
        View list = forum.listView;
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.runUntil(() -> AppHost.visibleTexts(list).contains("没有更多了"), 10000));
    }

    static String subjects(TopicPlateFragment fragment) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < fragment.topicList.size(); i++) {
            out.append(i > 0 ? ", " : "").append(fragment.topicList.get(i).getSubject());
        }
        return out.append("]").toString();
    }

    @Test
    public void theMemberMenuListsMyThreadsAndReplies() {
        Activity plate = forumPlate();
        TopicPlateFragment fragment = (TopicPlateFragment) ((FragmentActivity) plate).getSupportFragmentManager().getFragments().get(0);
        openSignedIn(plate, plate.findViewById(R.id.sns_user));
        assertTrue("the member menu", fragment.userPopup.isShowing());

        // 我的话题 replaces the plate in its screen: the member's threads only.
        fragment.popupView.findViewById(R.id.myThread).performClick();
        shows(plate, "婚宴酒店怎么选才不踩坑");
        assertFalse(AppHost.texts(plate).contains("婚纱照外景地推荐"));
        AppHost.pullReloads(shown(plate.getWindow().getDecorView(), R.id.swipe_container), "/api/mobile/index.php");
        shows(plate, "婚宴酒店怎么选才不踩坑");
        plate.onBackPressed();

        // 我的回复: replies received in the member's threads, and the member's own.
        plate.findViewById(R.id.sns_user).performClick();
        Activity replies = AppHost.open(plate, fragment.popupView.findViewById(R.id.myReply), 3000);
        shows(replies, "收到的回复", "发出的回复",
                "菜品一定要试吃，服务费问清楚。", "先看宴会厅层高和有没有柱子。", "外滩拍夜景很出片，就是人多。");
        // 回复 on the first row (婷婷's, in 婚宴酒店怎么选才不踩坑) opens that thread.
        Activity thread = AppHost.open(replies, shown(replies.getWindow().getDecorView(), R.id.reply), 3000);
        assertTrue(thread instanceof ThreadDetailActivity);
        assertEquals("9002", thread.getIntent().getStringExtra("tid"));
    }

    @Test
    public void aCategoryTileListsItsProductsByTag() {
        Activity home = discoveryTab();
        Activity list = AppHost.open(home, byText(home.getWindow().getDecorView(), "婚戒"), 3000);
        shows(list, "婚戒", "全部", "对戒", "钻戒", "铂金对戒", "钻石戒指");
        assertFalse(AppHost.texts(list).contains("手工喜糖礼盒"));
        // 钻戒: that tag's products; the pages beside it load only when shown.
        byText(list.getWindow().getDecorView(), "钻戒").performClick();
        assertTrue(AppHost.runUntil(() -> ((android.support.v4.view.ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem() == 2, 5000));
        shows(list, "钻石戒指", "加载中…");
    }

    /** The clickable view around a shown text (the text itself, or the row or tile holding it). */
    public static View byText(View root, String text) {
        if (root.isShown() && root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewThreadNeedsATitleThenShowsInItsPlate() {
        Activity plate = forumPlate();
        TopicPlateFragment fragment = (TopicPlateFragment) ((FragmentActivity) plate).getSupportFragmentManager().getFragments().get(0);
        Activity send = openSignedIn(plate, plate.findViewById(R.id.publish));
        ((EditText) send.findViewById(R.id.message)).setText("第一次发帖，请大家多多指教呀");
        byText(send.getWindow().getDecorView(), "发布").performClick();
        assertTrue(AppHost.runUntil(() -> "标题过短".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) send.findViewById(R.id.subject)).setText("新人报到");
        // An emoji picked in the panel shows in the box as its picture and goes out as its code.
        send.findViewById(R.id.emoji).performClick();
        assertTrue(AppHost.runUntil(() -> ((SendReplyActivity) send).emojiView.mViewPager.getChildCount() > 0, 5000));
        android.widget.GridView emojis = (android.widget.GridView) ((SendReplyActivity) send).emojiView.mViewPager.getChildAt(0);
        assertTrue("the photo button stays above the open panel", send.findViewById(R.id.img).getHeight() > 0);
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        EditText message = (EditText) send.findViewById(R.id.message);
        assertEquals(1, message.getText().getSpans(0, message.length(), android.text.style.ImageSpan.class).length);
        byText(send.getWindow().getDecorView(), "发布").performClick();
        assertTrue(AppHost.runUntil(() -> "发布成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && send.isFinishing(), 10000));
        Map<String, String> thread = AppHost.backend().written.get("forumThreads").get(AppHost.backend().written.get("forumThreads").size() - 1);
        assertEquals("38", thread.get("fid"));
        assertEquals("新人报到", thread.get("subject"));
        assertTrue(thread.get("message"), thread.get("message").contains("{:emoji_01:}"));
        // The plate reloads (thread_refresh) with the new thread first.
        assertTrue(subjects(fragment), AppHost.runUntil(() -> subjects(fragment).startsWith("[新人报到, "), 10000));
        shows(plate, (4 + AppHost.backend().written.get("forumThreads").size()) + "个话题");
    }

    @Test
    public void theForumSearchFindsThreadsByAHotKeyword() {
        UserSession.logout(RuntimeEnvironment.getApplication());
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        shows(home, "社区话题");
        // The title's magnifier (the forum page's right button).
        View magnifier = null;
        for (int i = 0; i < home.newcomerFragment.titleView.getChildCount(); i++) {
            View child = home.newcomerFragment.titleView.getChildAt(i);
            magnifier = child instanceof android.widget.ImageButton && child.isShown() ? child : magnifier;
        }
        Activity search = AppHost.open(home, magnifier, 3000);
        shows(search, "婚宴酒店", "婚纱照", "预算", "热门搜索", "婚宴酒店怎么选才不踩坑");
        Activity results = AppHost.open(search, byText(search.getWindow().getDecorView(), "预算"), 3000);
        shows(results, "婚礼预算表分享");
        assertFalse(AppHost.texts(results).contains("婚宴酒店怎么选才不踩坑"));
    }

    @Test
    public void aThreadOpensFromItsPlateAndTakesAReply() {
        Activity plate = forumPlate();
        TopicPlateFragment fragment = (TopicPlateFragment) ((FragmentActivity) plate).getSupportFragmentManager().getFragments().get(0);
        int row = java.util.Arrays.asList(subjects(fragment).replace("[", "").replace("]", "").split(", ")).indexOf("婚礼预算表分享");
        clickItem(fragment.topicListView, fragment.headerCount + row);
        ThreadDetailActivity detail = (ThreadDetailActivity) AppHost.next(plate, 3000);
        // The thread as its page template gets it: subject, posts, one page of fifteen.
        assertTrue(AppHost.runUntil(() -> "婚礼预算表分享".equals(detail.subject), 10000));
        assertTrue(detail.sourceTag, detail.sourceTag.contains("附上我们用过的预算表，按项目列好了。"));
        assertEquals("[1]", detail.pageNumbers.toString());

        // Signed in as 雅雅新娘 (not the forum member of the other tests).
        Activity reply = openSignedIn(detail, detail.findViewById(R.id.reply_edit), "13600136000", "bride2026");
        assertTrue(reply instanceof SubjectReplyActivity);
        ((EditText) reply.findViewById(R.id.msg)).setText("表格很实用，已经照着做了预算");
        // An emoji from the panel goes out as its code, and the thread page gets its picture.
        reply.findViewById(R.id.emoji).performClick();
        assertTrue(AppHost.runUntil(() -> ((SubjectReplyActivity) reply).emojiView.mViewPager.getChildCount() > 0, 5000));
        android.widget.GridView emojis = (android.widget.GridView) ((SubjectReplyActivity) reply).emojiView.mViewPager.getChildAt(0);
        emojis.performItemClick(emojis.getChildAt(4), 4, 4);
        reply.findViewById(R.id.replay_publish).performClick();
        assertTrue(AppHost.runUntil(reply::isFinishing, 10000));
        List<Map<String, String>> posts = AppHost.backend().written.get("forumPosts");
        assertEquals("9003", posts.get(posts.size() - 1).get("tid"));
        // Back on the thread, the replies are asked again and handed to the page.
        shadowOf(detail).receiveResult(reply.getIntent(), shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertTrue(AppHost.runUntil(() -> String.valueOf(shadowOf(detail.webView).getLastLoadedUrl())
                .contains("表格很实用，已经照着做了预算"), 10000));
        String page = String.valueOf(shadowOf(detail.webView).getLastLoadedUrl());
        assertTrue(page, page.contains("雅雅新娘"));
        assertTrue(page, page.contains("smiley/emoji_05.png") && !page.contains("{:emoji_05:}"));
        // 我的回复 of the plate's member menu: her reply among those she sent, not another member's.
        detail.finish();
        plate.findViewById(R.id.sns_user).performClick();
        Activity replies = AppHost.open(plate, fragment.popupView.findViewById(R.id.myReply), 3000);
        byText(replies.getWindow().getDecorView(), "发出的回复").performClick();
        shows(replies, "雅雅新娘", "{:emoji_05:}表格很实用，已经照着做了预算");
        assertFalse(AppHost.texts(replies).contains("外滩拍夜景很出片，就是人多。"));
    }
}
