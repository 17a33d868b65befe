/*
 * Pages through invitation card templates in a ViewPager with a circle indicator. cardList feeds
 * CardPagerAdapter, which builds one CardTemplateFragment per position from the model and position
 * in a bundle and records it in fragmentMap. initView binds the views, sets up the pager, posts an
 * InvitationCardRefreshRunnable, attaches the indicator, registers the close listener and adds a
 * global layout listener. loadCards requests the templates through CardRequests.getPartTemplates
 * with an InvitationCardListHandler. The close listener stays registered from initView until
 * onDestroy.
 */
package com.torvara.android.view.invitations;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardTemplateModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.viewflow.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ActivityTouchListener;
import unnamed.ApiClient;
import unnamed.AutoScrollTask;
import unnamed.CardRequests;
import unnamed.CardTemplateFragment;
import unnamed.DelayedScrollTask;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationCardListHandler;
import unnamed.InvitationCardRefreshRunnable;
import unnamed.InvitationCloseListener;
import unnamed.InvitationLayoutListener;
import unnamed.ScalePageTransformer;
import unnamed.TrackingPage;

public class InvitationCardListActivity extends BaseActivity {

    public RelativeLayout container;
    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public CardPagerAdapter pagerAdapter;
    /**
     * Stays null until a CardPagerAdapter is constructed in setupPager.
     */
    public SparseArray<CardTemplateFragment> fragmentMap = null;
    /**
     * Starts empty, so the pager reports zero pages until the list is filled.
     */
    public List<CardTemplateModel> cardList = new ArrayList<>();
    public EventListener closeListener = new InvitationCloseListener(this);

    @Override
    public void initView(Bundle savedInstanteState) {
        setContentView(R.layout.invitation_card_list_layout);
        // The views must be bound before setupPager uses viewPager and container.
        bindViews();
        setupPager();
        // Posted to the pager's queue, so it runs after initView returns rather than inside it.
        viewPager.post(new InvitationCardRefreshRunnable(this));
        // Comes after setupPager, so the pager already has its adapter when the indicator attaches
        // to it.
        setupIndicator();
        EventBus.with("invitation_close_bussiness_page").register(closeListener);
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new InvitationLayoutListener(this));
    }


    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_XiTie_MoBan);
    }

    public final void bindViews() {
        container = (RelativeLayout) findViewById(
                R.id.createWeddingCardContainer);
        viewPager = (ViewPager) findViewById(
                R.id.createWeddingCardViewerPager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    public final void loadCards() {
        ApiClient.RequestConfig builder = new ApiClient.RequestConfig();
        builder.setLoadingListener(new ActivityHolder(this));
        builder.build();
        new CardRequests(builder).getPartTemplates(
                new InvitationCardListHandler(this, this));
    }

    public final void setupPager() {
        setSwipeBackEnable(false);
        viewPager.setPageMargin(0);
        viewPager.setPadding(0, 0, 0, 0);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        // Passing true draws pages in reverse order while the ScalePageTransformer runs on each of
        // them.
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        pagerAdapter = new CardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        container.setOnTouchListener(new ActivityTouchListener(this));
    }

    public final void setupIndicator() {
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setSnap(true);
    }

    /**
     * Runs nothing before setupPager has created the adapter. Otherwise it posts an AutoScrollTask
     * at once and a DelayedScrollTask 100 ms later.
     */
    public final void refreshPagerLayout() {
        if (pagerAdapter != null) {
            viewPager.post(new AutoScrollTask(this));
            viewPager.postDelayed(new DelayedScrollTask(this), 100);
        }
    }

    public final void setCurrentPage(int position) {
        // Passing false jumps to the page without a smooth scroll.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if(closeListener != null) {
            EventBus.with("invitation_close_bussiness_page").unregister(closeListener);
        }
    }

    public class CardPagerAdapter extends FragmentStatePagerAdapter {

        public CardPagerAdapter(FragmentManager fm) {
            super(fm);
            // Each new adapter replaces the activity's shared fragmentMap with an empty one.
            fragmentMap = new SparseArray<>();
        }


        @Override
        public int getCount() {
            return cardList.size();
        }

        @Override
        public CardTemplateFragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if the template model is not Serializable.
            bundle.putSerializable("model", (Serializable) cardList.get(position));
            bundle.putInt("position", position);
            CardTemplateFragment fragment = (CardTemplateFragment) Fragment.instantiate(InvitationCardListActivity.this, CardTemplateFragment.class.getName(), bundle);
            // The map keeps the latest fragment built for each position; a rebuild of that
            // position replaces the entry.
            fragmentMap.put(position, fragment);
            return fragment;
        }
    }
}
