package com.torvara.android.view.wedding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.SchemeBridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UserSession;

import static com.torvara.android.view.hotel.HotelJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Vendor jobs from the app's own openers against the stand-in: wedding-photography vendors (home
 * entry 婚纱), celebration planners (婚庆) and travel photography (its link).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the rows below the lists' banner headers are laid out.
@Config(application = HostApplication.class, qualifiers = "w360dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VendorJobsTest {

    @Before
    public void signedOut() {
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void vendorListShowsTheCitysVendors() {
        Activity list = entry("婚纱");
        assertTrue("vendors arrive: " + AppHost.texts(list), AppHost.waitForTexts(list, "玫瑰印象婚纱摄影", "米兰时光婚纱摄影"));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("套系 3"));
        assertFalse("no Beijing vendor in Shanghai", AppHost.texts(list).contains("京华婚纱摄影"));
        assertFalse("no travel vendor in the wedding list", AppHost.texts(list).contains("三亚海景旅拍"));
    }

    @Test
    public void vendorDetailShowsHeaderCommentAndSeries() {
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(weddingList(), "玫瑰印象婚纱摄影");
        assertTrue("detail arrives: " + AppHost.texts(detail), AppHost.waitForTexts(detail, "玫瑰印象婚纱摄影", "¥3999", "021-60000501"));
        // The list's header with the recommended comment, and the series tab's rows (each from its
        // own request, answered apart from the detail's).
        boolean comment = AppHost.runUntil(() ->
                AppHost.visibleTexts(detail.commentContainer).containsAll(java.util.Arrays.asList("小雨", "拍得很美，服务周到")), 10000);
        assertTrue(AppHost.visibleTexts(detail.commentContainer).toString(), comment);
        AppHost.runUntil(() -> !rowNames(detail.contentList).isEmpty(), 10000);
        assertEquals("[韩式唯美套系, 外景双拍套系, 尊享全天套系]", rowNames(detail.contentList).toString());
    }

    @Test
    public void worksTabShowsTheStudiosWorksAndOpensAnAlbum() {
        WeddingMainActivity list = (WeddingMainActivity) weddingList();
        list.floatTabContainer.findViewById(R.id.tab_3).performClick();
        assertTrue(AppHost.runUntil(() -> !list.worksModels.isEmpty(), 10000));
        // The studios' own works of the city (光照), not the customers' photos (客照).
        assertEquals("[韩式浪漫内景, 欧式城堡]", names(list.worksModels).toString());
        Activity album = tapView(list, list.listView.getChildAt(list.headerCount - list.listView.getFirstVisiblePosition()));
        assertTrue("album arrives: " + AppHost.texts(album), AppHost.waitForTexts(album, "韩式浪漫内景", "玫瑰印象婚纱摄影"));
        assertTrue(AppHost.backend().requests.contains("api.weddingplanner.example /biz/wedding/albumdetail"));
        android.widget.ListView pictures = (android.widget.ListView) album.findViewById(R.id.listView_layout);
        assertEquals(3, pictures.getCount() - pictures.getHeaderViewsCount() - pictures.getFooterViewsCount());
    }

    @Test
    public void worksFilterShowsTheCustomersPhotos() {
        WeddingMainActivity list = (WeddingMainActivity) weddingList();
        list.floatTabContainer.findViewById(R.id.tab_3).performClick();
        assertTrue(AppHost.runUntil(() -> !list.worksModels.isEmpty(), 10000));
        list.floatFilterLayout.performClick();
        View popup = list.worksFilter.getContentView();
        assertTrue(AppHost.runUntil(() -> find(popup, "客照欣赏") != null, 5000));
        press(find(popup, "客照欣赏"));
        popup.findViewById(R.id.tv_submit).performClick();
        assertTrue(names(list.worksModels).toString(), AppHost.runUntil(() -> "[外滩客照·小雨]".equals(names(list.worksModels).toString()), 10000));
    }

    @Test
    public void seriesOpensItsDetailAndWhatItIncludes() {
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(weddingList(), "玫瑰印象婚纱摄影");
        assertTrue(AppHost.runUntil(() -> detail.seriesList.size() == 3, 10000));
        Activity series = tapRow(detail, detail.contentList, detail.contentList.getHeaderViewsCount() + 1);
        // The series, then what it includes (the page's 套系详情 part), whose 回到顶部 leads back.
        assertTrue("series arrives: " + AppHost.texts(series), AppHost.waitForTexts(series, "外景双拍套系", "¥6999", "¥9999", "已售:12", "200张", "婚纱礼服任选", "首席摄影师", "回到顶部"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the phone the form hung on
    public void commentsTheirPicturesAndAReview() {
        signIn();
        Activity list = weddingList();
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(list, "玫瑰印象婚纱摄影");
        assertTrue(AppHost.runUntil(() -> allComments(detail) != null, 10000));
        Activity comments = tapView(detail, allComments(detail));
        assertTrue("comments: " + AppHost.texts(comments), AppHost.waitForTexts(comments, "小雨", "拍得很美，服务周到", "阿杰", "化妆师很专业", "共5张"));
        Activity pictures = tap(comments, "共5张");
        assertEquals(5, ((android.widget.GridView) pictures.findViewById(R.id.wedding_biz_comment_img_gv)).getCount());
        WeddingCommentActivity write = (WeddingCommentActivity) tap(comments, "写评论");
        assertTrue("the last bar and the text box have their size", AppHost.runUntil(
                () -> write.styleRatingBar.getHeight() > 0 && write.contentEdit.getHeight() > 0, 5000));
        // 综合 sets all three bars; then 摄影 4, 服务 2, 造型 5, each tapped on its stars.
        tapStar(write.totalRatingBar, 4);
        tapStar(write.photoRatingBar.mRatingBar, 4);
        tapStar(write.serviceRatingBar.mRatingBar, 2);
        tapStar(write.styleRatingBar.mRatingBar, 5);
        // The text box tapped, then typed into a character at a time as a keyboard does; past 20
        // characters the text wraps. After each character the main thread must go quiet (at most
        // 200 tasks in the next second of the clock) with the box still focused; a form that lays
        // itself out for ever is taken off its window, so the test fails instead of hanging.
        touch(write.contentEdit, 20);
        String text = "摄影师很耐心，拍出来的照片每一张都很满意，化妆师也很专业，造型很好看，推荐给大家";
        android.view.inputmethod.InputConnection keys = write.contentEdit.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < text.length(); i++) {
            keys.commitText(text.substring(i, i + 1), 1);
            long until = android.os.SystemClock.uptimeMillis() + 1000;
            int tasks = 0;
            while (tasks < 200 && main.getNextScheduledTaskTime().toMillis() > 0 && main.getNextScheduledTaskTime().toMillis() <= until) {
                main.runOneTask();
                tasks++;
            }
            if (tasks == 200) {
                write.getWindowManager().removeViewImmediate(write.getWindow().getDecorView());
                throw new AssertionError("the form does not go quiet after " + (i + 1) + " characters");
            }
            assertTrue("the text box keeps its focus after " + (i + 1) + " characters", write.contentEdit.hasFocus());
        }
        int before = written("reviews").size();
        write.titleView.getRightBtn1().performClick();
        assertTrue("review written", AppHost.runUntil(() -> written("reviews").size() == before + 1, 10000));
        Map<String, String> review = written("reviews").get(before);
        assertEquals("501", review.get("entity_id"));
        assertEquals("2", review.get("review_type"));
        assertEquals("4.0 4.0 2.0 5.0", review.get("total_main_score") + " " + review.get("photograph") + " "
                + review.get("service") + " " + review.get("model"));
        // The list the review was written from shows it, the vendor list pulled again counts it.
        assertTrue("list: " + AppHost.texts(comments), AppHost.waitForTexts(comments, text));
        long kept = written("reviews").stream().filter(r -> "501".equals(r.get("entity_id"))).count();
        AppHost.pullReloads(list.findViewById(R.id.list_view), "api.weddingplanner.example /new/wedding/newlist");
        assertTrue("vendors: " + AppHost.texts(list), AppHost.waitForTexts(list, "评价 " + (2 + kept)));
    }

    @Test
    public void reviewFormNamesWhatIsMissing() {
        signIn();
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(weddingList(), "玫瑰印象婚纱摄影");
        assertTrue(AppHost.runUntil(() -> allComments(detail) != null, 10000));
        Activity comments = tapView(detail, allComments(detail));
        assertTrue(AppHost.waitForTexts(comments, "写评论"));
        WeddingCommentActivity write = (WeddingCommentActivity) tap(comments, "写评论");
        int before = written("reviews").size();
        write.titleView.getRightBtn1().performClick();
        assertEquals("您还未填写综合评价！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        write.totalRatingBar.setRating(5);
        write.photoRatingBar.setRating(5);
        write.serviceRatingBar.setRating(5);
        write.styleRatingBar.setRating(5);
        write.contentEdit.setText("很好");
        write.titleView.getRightBtn1().performClick();
        assertEquals("您的点评输入不足20个字！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, written("reviews").size());
    }

    @Test
    public void vendorGiftIsClaimedFromTheGiftSheet() {
        signIn();
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(weddingList(), "玫瑰印象婚纱摄影");
        assertTrue(AppHost.waitForTexts(detail, "优惠条目  到店有礼"));
        Activity sheet = tap(detail, "优惠条目  到店有礼");
        android.app.Dialog gifts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(gifts.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("礼", "到店送相框")));
        int before = written("leads").size();
        gifts.findViewById(R.id.bottom_txt).performClick();
        assertTrue(AppHost.runUntil(() -> dialogShows("立刻领取优惠券，领取成功后，商家会联系您告知具体优惠使用。"), 5000));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> written("leads").size() == before + 1, 10000));
        Map<String, String> lead = written("leads").get(before);
        assertEquals("62", lead.get("order_from"));
        assertTrue(lead.toString(), lead.get("detail").contains("玫瑰印象婚纱摄影"));
        assertTrue(AppHost.runUntil(() -> "领取成功，商家会尽快与您联系".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void plannerCasesOpenTheCase() {
        Activity list = entry("婚庆");
        assertTrue(AppHost.waitForTexts(list, "花语婚礼策划"));
        com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity main =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity) list;
        main.headerTabContainer.findViewById(R.id.tab_2).performClick();
        assertTrue(AppHost.runUntil(() -> main.caseItems.size() == 3, 10000));
        Activity works = tapView(main, main.listView.getChildAt(main.listView.getHeaderViewsCount() - main.listView.getFirstVisiblePosition()));
        assertTrue("case: " + AppHost.texts(works), AppHost.waitForTexts(works, "花海里的誓言"));
    }

    @Test
    public void plannerCaseWithNoPicturesShowsItsDetailsAndSeries() throws Exception {
        // The stand-in answers the first planner's first case (花海里的誓言) with no pictures.
        com.alibaba.fastjson.JSONObject seed = AppHost.seed(backend.VendorRoutes.class);
        com.alibaba.fastjson.JSONObject c = seed.getJSONArray("planners").getJSONObject(0).getJSONArray("cases").getJSONObject(0);
        Object images = c.put("images", new com.alibaba.fastjson.JSONArray());
        try {
            // Opened from the app's link, then from the planners' case list: its style, place,
            // words and price, and the series it was made with.
            Activity works = link("torvara://hq/al/detail?aid=8201");
            assertTrue("case: " + AppHost.texts(works), AppHost.waitForTexts(works, "花海里的誓言", "浪漫", "外滩花园酒店", "粉色花海铺满整个仪式区", "15000", "浪漫花海套餐"));
            com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity main =
                    (com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity) entry("婚庆");
            assertTrue(AppHost.waitForTexts(main, "花语婚礼策划"));
            main.headerTabContainer.findViewById(R.id.tab_2).performClick();
            assertTrue(AppHost.runUntil(() -> main.caseItems.size() == 3, 10000));
            Activity pager = tapView(main, main.listView.getChildAt(main.listView.getHeaderViewsCount() - main.listView.getFirstVisiblePosition()));
            assertTrue("case: " + AppHost.texts(pager), AppHost.waitForTexts(pager, "花海里的誓言", "浪漫", "外滩花园酒店", "粉色花海铺满整个仪式区", "¥15000", "浪漫花海套餐"));
        } finally {
            c.put("images", images);
        }
    }

    @Test
    public void plannerDetailShowsItsCasesAndSeries() {
        Activity list = entry("婚庆");
        com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity detail =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity) tap(list, "花语婚礼策划");
        assertTrue("detail: " + AppHost.texts(detail), AppHost.waitForTexts(detail, "花语婚礼策划", "¥8800"));
        assertTrue(AppHost.runUntil(() -> detail.caseList.size() == 2, 10000));
        detail.tabHeaderView.findViewById(R.id.taoxi).performClick();
        assertTrue(AppHost.runUntil(() -> detail.relatedList.size() == 2, 10000));
        Activity series = tapRow(detail, detail.dropDownListView, detail.dropDownListView.getHeaderViewsCount());
        assertTrue("series: " + AppHost.texts(series), AppHost.waitForTexts(series, "浪漫花海套餐", "¥12800", "已售:23"));
        // The pinned tab bar's targets hold their words; 其它热卖 lists the planner's other series
        // (not the one shown), each by its name alone.
        assertSame(series.findViewById(R.id.top_3_layout), series.findViewById(R.id.top_tv_3).getParent());
        series.findViewById(R.id.pinpai).performClick();
        assertTrue(AppHost.runUntil(() -> ((com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity) series).relatedList.size() == 1, 10000));
        assertTrue(AppHost.texts(series).toString(), AppHost.waitForTexts(series, "森系草坪套餐"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void plannerGuideGoesOnAPullDown() {
        // The first planner's page opened shows its guide over the page, which a pull down puts away.
        unnamed.PrefsStore.getInstance().putBoolean("is_first_open_wedding_detail", true);
        com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity detail =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity) tap(entry("婚庆"), "花语婚礼策划");
        assertTrue(AppHost.waitForTexts(detail, "下拉列表查看商家图集"));
        // A finger pulls 200 px down near the top right of the screen.
        View guide = detail.guideLayout;
        drag(guide, guide.getWidth() - 30, 60, 200);
        assertFalse("the guide is gone: " + AppHost.texts(detail), AppHost.texts(detail).contains("下拉列表查看商家图集"));
    }

    @Test
    public void travelPageStaysWhenItsFiltersFailToLoad() throws Exception {
        // The stand-in answers the travel filters (/new/wedding/lptag) without data: their load fails.
        com.alibaba.fastjson.JSONObject seed = AppHost.seed(backend.VendorRoutes.class);
        Object tags = seed.remove("travelTags");
        try {
            // 上海 chosen again on the home: the city's travel filters are loaded afresh.
            chooseTheFirstHotCityAgain(AppHost.home());
            int asked = AppHost.asked("/new/wedding/lptag");
            Activity list = link("torvara://lp/sj/list");
            assertTrue(AppHost.runUntil(() -> AppHost.asked("/new/wedding/lptag") > asked, 10000));
            // The page stays and tells of the failure.
            assertTrue(AppHost.texts(list).toString(), AppHost.waitForTexts(list, "网络连接失败，点击重试"));
        } finally {
            seed.put("travelTags", tags);
        }
    }

    @Test
    public void plannerCasesShowTheFirstCasesPictureAtItsSize() {
        Activity list = entry("婚庆");
        com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity detail =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity) tap(list, "花语婚礼策划");
        press(find(detail.tabHeaderView, "案例"));
        // The case pages (the first and the one the list's end asks for) and the pictures land.
        AppHost.settle(10000);
        ViewGroup row = (ViewGroup) detail.dropDownListView.getChildAt(detail.dropDownListView.getHeaderViewsCount() - detail.dropDownListView.getFirstVisiblePosition());
        com.torvara.android.widget.DxlImageLayout cover = (com.torvara.android.widget.DxlImageLayout) row.findViewById(R.id.coverImage);
        assertTrue(AppHost.runUntil(() -> cover.getImageView().getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) cover.getImageView().getDrawable()).getBitmap() != null, 10000));
        // The cover spans the row at 4:3 and holds the whole picture (the stand-in's are 120x90).
        assertEquals(row.getWidth(), cover.getWidth());
        assertEquals(row.getWidth() * 3 / 4, cover.getHeight());
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) cover.getImageView().getDrawable()).getBitmap();
        assertEquals("120x90", picture.getWidth() + "x" + picture.getHeight());
    }

    @Test
    public void styleTagOpensTheStylesCases() {
        com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity list =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity) entry("婚庆");
        assertTrue(AppHost.runUntil(() -> list.tagScrollView.getChildCount() > 0, 10000));
        // Each tag shows its name over its picture.
        assertEquals("[森系草坪, 中式喜宴]", AppHost.visibleTexts(list.tagScrollView).toString());
        // The first style tag of the page (森系草坪) opens the style screen on its style.
        View tag = ((ViewGroup) list.tagScrollView.getChildAt(0)).getChildAt(0);
        com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity style =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity) AppHost.open(list, tag, 8000);
        assertTrue("styles: " + AppHost.texts(style), AppHost.waitForTexts(style, "全部", "浪漫", "森系", "中式"));
        assertEquals("森系", style.viewPager.getAdapter().getPageTitle(style.viewPager.getCurrentItem()));
        assertTrue(AppHost.runUntil(() -> "[草坪上的约定]".equals(shownCases(style).toString()), 10000));
    }

    @Test
    public void styleScreenLeftBeforeItsStylesArriveIsLetGo() {
        Activity home = AppHost.home();
        com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity list =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity) tap(home, "婚庆");
        assertTrue(AppHost.runUntil(() -> list.tagScrollView.getChildCount() > 0, 10000));
        AppHost.settle(10000);
        // 上海 chosen again on the home: the planners' filters are loaded afresh by the next screen.
        chooseTheFirstHotCityAgain(home);
        ((ViewGroup) list.tagScrollView.getChildAt(0)).getChildAt(0).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        // The user goes back before the styles arrive.
        org.robolectric.android.controller.ActivityController<com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity> style =
                leftBeforeTheServerAnswers(com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity.class, opened);
        // The left screen is not held by the filters' cache, and their answer, once it lands, does
        // not reach it.
        assertFalse(unnamed.WeddingCelebrationFilterCache.getInstance().listeners.contains(style.get().tagListener));
        AppHost.settle(10000);
        assertEquals(0, style.get().tags.size());
    }

    /** Opens the screen and goes back from it at once: the stand-in answers nothing while its request log is held. */
    static <T extends Activity> org.robolectric.android.controller.ActivityController<T> leftBeforeTheServerAnswers(Class<T> screen, Intent opened) {
        synchronized (AppHost.backend().requests) {
            org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(screen, opened).setup();
            controller.get().onBackPressed();
            return controller.pause().stop().destroy();
        }
    }

    /** Picks the first hot city (上海) on the home's city screen, which clears the cached filters. */
    static void chooseTheFirstHotCityAgain(Activity home) {
        Activity cities = AppHost.open(home, home.findViewById(R.id.city_change_btn), 5000);
        android.widget.GridView hot = (android.widget.GridView) cities.findViewById(R.id.city_header_view_gridview);
        assertTrue(AppHost.runUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0, 10000));
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        AppHost.follow(cities, 20000, new ArrayList<Activity>(), com.torvara.android.view.HomeTabsActivity.class);
    }

    /** The cases of the style page on screen. */
    static List<String> shownCases(android.support.v4.app.FragmentActivity activity) {
        List<String> names = new ArrayList<String>();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof unnamed.WeddingCelebrationListFragment && f.getUserVisibleHint()) {
                for (com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel c : ((unnamed.WeddingCelebrationListFragment) f).caseList) {
                    names.add(c.getName());
                }
            }
        }
        return names;
    }

    @Test
    public void travelVendorDetailSeriesAndWhatItIncludes() {
        Activity list = link("torvara://lp/sj/list");
        assertTrue("travel vendors: " + AppHost.texts(list), AppHost.waitForTexts(list, "三亚海景旅拍", "丽江云端旅拍"));
        // A pull asks for the vendors again.
        AppHost.pullReloads(list.findViewById(R.id.list_view), "api.weddingplanner.example /new/wedding/newlist");
        com.torvara.android.view.travel.TravelBizDetailActivity detail =
                (com.torvara.android.view.travel.TravelBizDetailActivity) tap(list, "三亚海景旅拍");
        assertTrue("detail: " + AppHost.texts(detail), AppHost.waitForTexts(detail, "三亚海景旅拍", "海岛专线"));
        assertTrue(AppHost.runUntil(() -> detail.travelList.size() == 2, 10000));
        Activity series = tapRow(detail, detail.dropDownListView, detail.dropDownListView.getHeaderViewsCount());
        assertTrue("series: " + AppHost.texts(series), AppHost.waitForTexts(series, "三亚海岛旅拍套系", "¥8999", "已售:50", "往返机票", "海景酒店两晚"));
    }

    @Test
    public void travelWorksOpenAWork() {
        com.torvara.android.view.travel.TravelMainActivity list = (com.torvara.android.view.travel.TravelMainActivity) link("torvara://lp/zp/list");
        assertTrue(AppHost.runUntil(() -> list.worksList.size() == 2, 10000));
        // The studios' travel works (not the customers' photos), with their destinations.
        assertTrue(AppHost.texts(list).toString(), AppHost.waitForTexts(list, "三亚", "丽江"));
        Activity work = tapView(list, list.listView.getChildAt(list.listView.getHeaderViewsCount() - list.listView.getFirstVisiblePosition()));
        assertTrue("work: " + AppHost.texts(work), AppHost.waitForTexts(work, "三亚海边婚纱", "三亚海景旅拍"));
    }

    @Test
    public void travelDestinationTagsShowTheirNames() {
        com.torvara.android.view.travel.TravelMainActivity list = (com.torvara.android.view.travel.TravelMainActivity) link("torvara://lp/sj/list");
        assertTrue(AppHost.runUntil(() -> list.tagScrollView.getChildCount() > 0, 10000));
        // Each destination tag shows its name over its picture.
        assertEquals("[三亚, 丽江]", AppHost.visibleTexts(list.tagScrollView).toString());
    }

    @Test
    public void travelPageLeftBeforeItsFiltersArriveIsLetGo() {
        // 上海 chosen again on the home: the travel filters are loaded afresh by the next screen.
        chooseTheFirstHotCityAgain(AppHost.home());
        Activity bridge = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("torvara://lp/sj/list"))
                .setClass(RuntimeEnvironment.getApplication(), SchemeBridgeActivity.class));
        Intent opened = org.robolectric.Shadows.shadowOf(bridge).getNextStartedActivity();
        // The user goes back before the filters arrive.
        org.robolectric.android.controller.ActivityController<com.torvara.android.view.travel.TravelMainActivity> travel =
                leftBeforeTheServerAnswers(com.torvara.android.view.travel.TravelMainActivity.class, opened);
        // The filters' manager holds neither the left screen's listener nor its loading layout, and
        // the filters, once they land, do not reach it.
        unnamed.TravelFilterManager filters = unnamed.TravelFilterManager.getInstance();
        assertFalse(filters.listeners.contains(travel.get().filterListener));
        assertNotSame(travel.get().loadingLayout, filters.loadingLayout);
        AppHost.settle(10000);
        assertNull(travel.get().filterModel);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, which the first page of works overfills
    public void worksOfTheWeddingListLoadTheirNextPage() throws Exception {
        // The stand-in holds 12 studio works in Shanghai: a first page of 10, then 2.
        com.alibaba.fastjson.JSONArray albums = AppHost.seed(backend.VendorRoutes.class).getJSONArray("weddingAlbums");
        int seeded = albums.size();
        for (int i = 0; i < 10; i++) {
            com.alibaba.fastjson.JSONObject a = (com.alibaba.fastjson.JSONObject) albums.getJSONObject(0).clone();
            a.put("id", "950" + i);
            a.put("name", "内景" + i);
            albums.add(a);
        }
        try {
            // A push opens the wedding list; its 作品 tab shows the works. The app starts afresh: no
            // business page left by an earlier case still holds the shared works controller.
            android.app.Application app = RuntimeEnvironment.getApplication();
            AppHost.home();
            unnamed.WeddingBizWorksController.instance = null;
            app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                    .setClass(app, com.torvara.android.broadcast.DxlPushReceiver.class)
                    .putExtra("cn.jpush.android.EXTRA", "{\"PushToSheYingList\":\"\"}"));
            assertTrue(AppHost.runUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null, 5000));
            Activity list = AppHost.follow(AppHost.start(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()),
                    15000, new ArrayList<Activity>(), com.torvara.android.view.common.HotelWeddingActivity.class);
            press(find(list.getWindow().getDecorView(), "作品"));
            // The pager's slide to the tab runs as the screen is drawn.
            View pager = list.findViewById(R.id.view_pager);
            android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
            assertTrue(AppHost.runUntil(() -> {
                list.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
                return pager.getScrollX() == pager.getWidth();
            }, 5000));
            unnamed.WorksFragment works = null;
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments()) {
                for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    works = c instanceof unnamed.WorksFragment ? (unnamed.WorksFragment) c : works;
                }
            }
            final unnamed.WorksFragment shown = works;
            assertTrue(AppHost.runUntil(() -> shown.works.size() == 10, 10000));
            // A finger pushes the list up to its end: the next page comes, each work once.
            for (int i = 0; i < 3 && shown.works.size() < 12; i++) {
                drag(shown.listView, shown.listView.getWidth() / 2f, shown.listView.getHeight() - 50, -450);
                AppHost.settle(5000);
            }
            assertEquals("[韩式浪漫内景, 欧式城堡, 内景0, 内景1, 内景2, 内景3, 内景4, 内景5, 内景6, 内景7, 内景8, 内景9]", names(shown.works).toString());
        } finally {
            while (albums.size() > seeded) {
                albums.remove(albums.size() - 1);
            }
        }
    }

    @Test
    public void seriesSortedByPriceFromTheFilter() {
        WeddingMainActivity list = (WeddingMainActivity) weddingList();
        list.floatTabContainer.findViewById(R.id.tab_2).performClick();
        assertTrue(AppHost.runUntil(() -> list.seriesModels.size() == 4, 10000));
        list.floatFilterLayout.performClick();
        View popup = list.seriesFilter.getContentView();
        submitFilter(popup, "价格从低到高");
        assertTrue(seriesNames(list.seriesModels).toString(), AppHost.runUntil(() -> "[韩式唯美套系, 外景双拍套系, 米兰经典套系, 尊享全天套系]".equals(seriesNames(list.seriesModels).toString()), 10000));
    }

    /** Chooses {@code option} in a filter popup once it shows, and submits the filter. */
    static void submitFilter(View popup, String option) {
        assertTrue(AppHost.runUntil(() -> find(popup, option) != null, 5000));
        press(find(popup, option));
        popup.findViewById(R.id.tv_submit).performClick();
    }

    static List<String> seriesNames(List<com.torvara.android.model.wedding.WeddingSeriesModel> series) {
        List<String> names = new ArrayList<String>();
        for (com.torvara.android.model.wedding.WeddingSeriesModel s : series) {
            names.add(s.getName());
        }
        return names;
    }

    @Test
    public void travelSeriesFilterShowsTheDestinationsSeries() {
        com.torvara.android.view.travel.TravelMainActivity list = (com.torvara.android.view.travel.TravelMainActivity) link("torvara://lp/tx/list");
        assertTrue(AppHost.runUntil(() -> list.seriesList.size() == 3, 10000));
        list.floatingFilterLayout.performClick();
        View popup = list.seriesFilterPopup.getContentView();
        submitFilter(popup, "丽江");
        assertTrue("series: " + AppHost.texts(list), AppHost.waitForTexts(list, "丽江古城旅拍套系", "没有更多了"));
        assertFalse(AppHost.texts(list).contains("三亚海岛旅拍套系"));
        // The row below the series opens nothing.
        assertNull(tap(list, "没有更多了"));
    }

    @Test
    public void vendorDetailHeaderTabOpensTheWorks() {
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(weddingList(), "玫瑰印象婚纱摄影");
        // The tab shows the works the page loaded at its start; a tap before they came would
        // load them again and not show them (ListDataHandler counts the page before updateWorksTab).
        assertTrue(AppHost.runUntil(() -> detail.seriesList.size() == 3 && !detail.worksList.isEmpty(), 10000));
        press(find(detail.tabHeaderView, "作品"));
        // The list shows the studio's own works (光照), not its customers' photos.
        assertTrue(AppHost.runUntil(() -> detail.contentList.getItemAtPosition(detail.contentList.getHeaderViewsCount())
                instanceof com.torvara.android.model.wedding.WeddingBizWorksModel, 10000));
        assertEquals("[韩式浪漫内景]", names(detail.worksList).toString());
    }

    private Activity firstSeriesOfTheStudio() {
        WeddingBizDetailActivity detail = (WeddingBizDetailActivity) tap(weddingList(), "玫瑰印象婚纱摄影");
        assertTrue(AppHost.runUntil(() -> detail.seriesList.size() == 3, 10000));
        Activity series = tapRow(detail, detail.contentList, detail.contentList.getHeaderViewsCount());
        assertTrue(AppHost.waitForTexts(series, "韩式唯美套系", "查看详情"));
        return series;
    }

    @Test
    public void seriesDetailOpensTheSeriesIntro() {
        Activity series = firstSeriesOfTheStudio();
        Activity intro = tap(series, "查看详情");
        assertTrue("intro: " + AppHost.texts(intro), AppHost.waitForTexts(intro, "套系详情", "3套", "120张", "首席摄影师", "12寸相册1本"));
    }

    @Test
    public void seriesIntroKeepsItsDetailsOnceWhenRecreated() {
        Activity series = firstSeriesOfTheStudio();
        press(find(series.getWindow().getDecorView(), "查看详情"));
        // Started as the system does, then recreated as after a rotation.
        org.robolectric.android.controller.ActivityController<WeddingSeriesIntroActivity> controller = org.robolectric.Robolectric
                .buildActivity(WeddingSeriesIntroActivity.class, org.robolectric.Shadows.shadowOf(series).getNextStartedActivity()).setup();
        controller.recreate();
        Activity intro = controller.get();
        assertTrue("intro: " + AppHost.texts(intro), AppHost.waitForTexts(intro, "套系详情", "3套", "120张", "首席摄影师", "12寸相册1本"));
        List<String> texts = AppHost.texts(intro);
        assertEquals(texts.toString(), texts.indexOf("首席摄影师"), texts.lastIndexOf("首席摄影师"));
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void destinationLinkShowsTheDestinationsSeries() {
        // The link form of the travel page's destination tags.
        Activity dest = link("torvara://lp/mdd?id=三亚");
        assertTrue("destination: " + AppHost.texts(dest), AppHost.waitForTexts(dest, "三亚", "三亚海岛旅拍套系", "三亚日落旅拍套系"));
        assertFalse(AppHost.texts(dest).contains("丽江古城旅拍套系"));
    }

    @Test
    public void caseLinkShowsTheCaseAndItsSeries() {
        Activity works = link("torvara://hq/al/detail?aid=8201");
        assertTrue("case: " + AppHost.texts(works), AppHost.waitForTexts(works, "浪漫", "外滩花园酒店", "粉色花海铺满整个仪式区", "15000", "浪漫花海套餐", "¥12800"));
        Activity series = tap(works, "查看套系");
        assertTrue("series: " + AppHost.texts(series), AppHost.waitForTexts(series, "浪漫花海套餐", "花语婚礼策划", "已售:23"));
    }

    @Test
    public void weddingThreeStepBookingWritesTheLead() {
        WeddingMainActivity list = (WeddingMainActivity) weddingList();
        Activity steps = AppHost.open(list, list.customImage, 8000);
        assertTrue(AppHost.waitForTexts(steps, "静安区", "徐汇区"));
        press(find(steps.getWindow().getDecorView(), "徐汇区"));
        int before = written("leads").size();
        steps.findViewById(R.id.btn_order).performClick();
        assertTrue(AppHost.runUntil(() -> written("leads").size() == before + 1, 10000));
        assertTrue("the success dialog", AppHost.runUntil(() -> dialogShows("恭喜您订制成功"), 5000));
        assertTrue(written("leads").get(before).toString(), written("leads").get(before).get("detail").contains("徐汇区"));
    }

    @Test
    public void weddingThreeStepAsksForARegion() {
        WeddingMainActivity list = (WeddingMainActivity) weddingList();
        Activity steps = AppHost.open(list, list.customImage, 8000);
        assertTrue(AppHost.waitForTexts(steps, "静安区", "徐汇区"));
        int before = written("leads").size();
        steps.findViewById(R.id.btn_order).performClick();
        AppHost.run(500);
        assertEquals("请选择拍摄区域", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, written("leads").size());
    }

    @Test
    public void celebrationThreeStepBookingWritesTheLead() {
        Activity list = entry("婚庆");
        assertTrue(AppHost.waitForTexts(list, "花语婚礼策划"));
        Activity steps = AppHost.open(list, ((com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity) list).bannerImage, 8000);
        assertTrue("steps: " + AppHost.texts(steps), AppHost.waitForTexts(steps, "婚礼策划"));
        press(((AdapterView<?>) steps.findViewById(R.id.style_gridview)).getChildAt(0));
        press(find(steps.getWindow().getDecorView(), "婚礼策划"));
        int before = written("leads").size();
        steps.findViewById(R.id.btn_order).performClick();
        assertTrue(AppHost.runUntil(() -> written("leads").size() == before + 1, 10000));
        assertTrue("the success dialog", AppHost.runUntil(() -> dialogShows("恭喜您订制成功"), 5000));
        assertTrue(written("leads").get(before).toString(), written("leads").get(before).get("detail").contains("婚礼策划"));
    }

    @Test
    public void travelThreeStepBookingWritesTheLead() {
        com.torvara.android.view.travel.TravelMainActivity list = (com.torvara.android.view.travel.TravelMainActivity) link("torvara://lp/sj/list");
        assertTrue(AppHost.waitForTexts(list, "三亚海景旅拍"));
        Activity steps = AppHost.open(list, list.bannerImage, 8000);
        assertTrue("steps: " + AppHost.texts(steps), AppHost.waitForTexts(steps, "含机票", "三亚", "丽江"));
        press(find(steps.getWindow().getDecorView(), "含机票"));
        press(find(steps.getWindow().getDecorView(), "丽江"));
        int before = written("leads").size();
        steps.findViewById(R.id.btn_order).performClick();
        assertTrue(AppHost.runUntil(() -> written("leads").size() == before + 1, 10000));
        assertTrue("the success dialog", AppHost.runUntil(() -> dialogShows("恭喜您订制成功"), 5000));
        assertTrue(written("leads").get(before).toString(), written("leads").get(before).get("detail").contains("含机票_丽江"));
    }

    @Test
    public void favouritesOfEachKindShowInMyFavourites() {
        Activity home = signIn();
        Activity list = tap(home, "婚纱");
        favourite(tap(list, "玫瑰印象婚纱摄影"), "玫瑰印象婚纱摄影", "/biz/favorites/favorites", "501");
        list.onBackPressed();
        // The home entries take no second tap within 500 ms of the last (HomeClickHandler).
        AppHost.waitOutTapGuard(((com.torvara.android.view.HomeTabsActivity) home).homeFragment.itemClickListener);
        list = tap(home, "婚庆");
        favourite(tap(list, "花语婚礼策划"), "花语婚礼策划", "/biz/hunqing/favorites", "801");
        list.onBackPressed();
        list = link("torvara://lp/sj/list");
        favourite(tap(list, "三亚海景旅拍"), "三亚海景旅拍", "/biz/favorites/favorites", "601");
        home.findViewById(R.id.homebtn_tab_more).performClick();
        Activity favourites = AppHost.open(home, home.findViewById(R.id.fav_count), 8000);
        String[][] tabs = {{"婚纱摄影", "玫瑰印象婚纱摄影"}, {"旅拍", "三亚海景旅拍"}, {"婚礼策划", "花语婚礼策划"}};
        for (String[] tab : tabs) {
            tap(favourites, tab[0]);
            assertTrue(tab[0] + " lists " + tab[1] + ": " + AppHost.texts(favourites), AppHost.waitForTexts(favourites, tab[1]));
        }
        assertFalse("only what was kept", AppHost.texts(favourites).contains("米兰时光婚纱摄影"));
        // The planner's row counts what its page lists: 2 cases, its comment and the reviews kept.
        View row = find(favourites.getWindow().getDecorView(), "花语婚礼策划");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        long kept = written("reviews").stream().filter(r -> "801".equals(r.get("entity_id"))).count();
        assertTrue(AppHost.visibleTexts(row).toString(), AppHost.visibleTexts(row).containsAll(java.util.Arrays.asList("案例 2", "评价 " + (1 + kept))));
    }

    /** Taps 收藏 on a vendor's detail; the stand-in keeps the vendor among the user's favourites. */
    static void favourite(Activity detail, String name, final String path, final String id) {
        assertTrue(AppHost.waitForTexts(detail, name));
        detail.findViewById(R.id.iv_right01_view).performClick();
        assertTrue(name + " kept", AppHost.runUntil(() -> {
            java.util.Set<String> kept = AppHost.backend().favourites.get(path + "#" + UserSession.getUserId());
            return kept != null && kept.contains(id);
        }, 10000));
        // Back to the screen below, as the user goes back to the home entries.
        detail.onBackPressed();
        AppHost.run(300);
    }

    @Test
    public void caseAndWorkFavouritesAreKeptThenLetGo() {
        com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity planners =
                (com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity) tap(signIn(), "婚庆");
        assertTrue(AppHost.waitForTexts(planners, "花语婚礼策划"));
        planners.headerTabContainer.findViewById(R.id.tab_2).performClick();
        assertTrue(AppHost.runUntil(() -> planners.caseItems.size() == 3, 10000));
        favourTwice(tapView(planners, planners.listView.getChildAt(planners.listView.getHeaderViewsCount() - planners.listView.getFirstVisiblePosition())),
                "花海里的誓言", "/biz/hunqing/favorites", "801");
        com.torvara.android.view.travel.TravelMainActivity works = (com.torvara.android.view.travel.TravelMainActivity) link("torvara://lp/zp/list");
        assertTrue(AppHost.runUntil(() -> works.worksList.size() == 2, 10000));
        favourTwice(tapView(works, works.listView.getChildAt(works.listView.getHeaderViewsCount() - works.listView.getFirstVisiblePosition())),
                "三亚海边婚纱", "/biz/favorites/favorites", "601");
    }

    /** Taps 收藏 on a case or work twice: each tap sends one request that adds or removes its business, with its toast. */
    static void favourTwice(Activity detail, String name, String path, String id) {
        assertTrue(AppHost.waitForTexts(detail, name));
        for (int i = 0; i < 2; i++) {
            java.util.Set<String> kept = AppHost.backend().favourites.get(path + "#" + UserSession.getUserId());
            boolean keep = kept == null || !kept.contains(id);
            int asked = AppHost.asked(path), toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            detail.findViewById(R.id.favor).performClick();
            assertTrue(name + " toast", AppHost.runUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts
                    && (keep ? "收藏成功" : "已取消收藏").equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
            assertEquals(asked + 1, AppHost.asked(path));
            assertEquals(keep, AppHost.backend().favourites.get(path + "#" + UserSession.getUserId()).contains(id));
        }
    }

    /** Whether the dialog shown last shows {@code text}. */
    static boolean dialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Signs in on the My tab with a seeded account; returns the home tabs. */
    static Activity signIn() {
        Activity home = AppHost.home();
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(300);
        com.torvara.android.view.SplashIntroActivity login =
                (com.torvara.android.view.SplashIntroActivity) AppHost.open(home, home.findViewById(R.id.nickname), 8000);
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        login.loginButton.performClick();
        assertTrue("signed in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
        home.findViewById(R.id.homebtn_tab_home).performClick();
        AppHost.run(300);
        return home;
    }

    static List<String> names(List<com.torvara.android.model.wedding.WeddingBizWorksModel> works) {
        List<String> names = new ArrayList<String>();
        for (com.torvara.android.model.wedding.WeddingBizWorksModel w : works) {
            names.add(w.getName());
        }
        return names;
    }

    /** Taps the row at a list position and returns the screen that opens. */
    static Activity tapRow(Activity activity, AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        return AppHost.next(activity, 8000);
    }

    /** The recommended comment's link to all comments (查看全部N条评价). */
    static View allComments(WeddingBizDetailActivity detail) {
        View link = detail.commentContainer.findViewById(R.id.tv_all_comments);
        return link != null && ((TextView) link).getText().toString().startsWith("查看全部") ? link : null;
    }

    static Activity weddingList() {
        Activity list = entry("婚纱");
        AppHost.waitForTexts(list, "玫瑰印象婚纱摄影");
        return list;
    }

    // ---- the app's openers and its views ----

    /** The app from its launcher to the home tabs, then a tap on one of the home entries. */
    static Activity entry(String name) {
        Activity home = AppHost.home();
        assertTrue(AppHost.waitForTexts(home, name));
        return tap(home, name);
    }

    /** A link of the app (torvara://...) opened as the system hands it on. */
    static Activity link(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setClass(RuntimeEnvironment.getApplication(), SchemeBridgeActivity.class);
        return AppHost.next(AppHost.start(intent), 5000);
    }

    /**
     * Taps the view showing {@code text} as a finger does (the nearest clickable view holding it,
     * or the list row holding it) and returns the screen that opens, or null.
     */
    static Activity tap(Activity activity, String text) {
        AppHost.runUntil(() -> find(activity.getWindow().getDecorView(), text) != null, 15000);
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("shown: " + text + " in " + AppHost.texts(activity), view);
        return tapView(activity, view);
    }

    /** Taps a view, or the list row that holds it, and returns the screen that opens, or null. */
    static Activity tapView(Activity activity, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return AppHost.open(activity, v, 8000);
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return AppHost.next(activity, 8000);
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }

    /** Presses a view that opens no screen (the nearest clickable view holding it, or its list row). */
    static void press(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                AppHost.run(100);
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppHost.run(100);
                return;
            }
        }
        throw new AssertionError("nothing to press at " + view);
    }

    /** A finger's tap at {@code x} px from the left of a view, halfway down. */
    static void touch(View view, float x) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at[0] + x, y, 0));
        AppHost.run(100);
    }

    /** A finger's pull of {@code dy} px down from ({@code x}, {@code y}) px of a view. */
    static void drag(View view, float x, float y, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, at[0] + x, at[1] + y + dy, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, at[0] + x, at[1] + y + dy, 0));
        AppHost.run(100);
    }

    /** Taps the middle of a rating bar's {@code star}th of five stars. */
    static void tapStar(android.widget.RatingBar bar, int star) {
        float width = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        touch(bar, bar.getPaddingLeft() + (star - 0.5f) * width);
    }

    /** Names of the items a list's adapter holds below its headers. */
    static List<String> rowNames(AdapterView<?> list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof com.torvara.android.model.wedding.WeddingSeriesModel) {
                names.add(((com.torvara.android.model.wedding.WeddingSeriesModel) item).getName());
            }
        }
        return names;
    }

    static List<Map<String, String>> written(String kind) {
        List<Map<String, String>> list = AppHost.backend().written.get(kind);
        return list == null ? new ArrayList<Map<String, String>>() : list;
    }
}
