/*
 * Rebuilds the travel series fragment's pager when a TravelDetailModel event arrives. It clears
 * the host's page list and creates three pages: the comment image list, the package properties and
 * the related series. When the model has no comments, it drops the first page and its title. It
 * then installs a new adapter and restores the current index. Other event types are ignored.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;

import com.torvara.android.model.travel.TravelDetailModel;

public class TravelDetailCallback implements EventListener {
    public final TravelSeriesFragment host;

    public TravelDetailCallback(TravelSeriesFragment host) {
        this.host = host;
    }

    @Override
    public void onEvent(Object entity) {
        if (entity instanceof TravelDetailModel) {
            // The page list is shared with the host and emptied first, so repeated events do not
            // stack pages.
            TravelSeriesFragment.fragmentsOf(host).clear();

            TravelDetailModel m = (TravelDetailModel) entity;
            WeddingSeriesListFragment f0 = new WeddingSeriesListFragment();
            // Both ids come from the activity's detail fragment, and the image list is the model's
            // comment list.
            f0.setBizId(host.travelActivity.detailFragment
                    .bizId);
            f0.setSeriesId(host.travelActivity.detailFragment
                    .seriesId);
            f0.setImageUrls(m.getComment());
            TravelSeriesFragment.fragmentsOf(host).add(f0);

            TravelSeriesDetailTxtFragment f1 = new TravelSeriesDetailTxtFragment();
            f1.setModel(m.getPropertysModel());
            TravelSeriesFragment.fragmentsOf(host).add(f1);

            TravelRelevantSeriesFragment f2 = new TravelRelevantSeriesFragment();
            f2.setBizId(host.travelActivity.detailFragment
                    .bizId);
            // The related-series page gets the series id as its sort order and the host's page
            // change listener as its callback.
            f2.setSortOrder(host.travelActivity.detailFragment
                    .seriesId);
            f2.setCallback(host.pageChangeListener);
            TravelSeriesFragment.fragmentsOf(host).add(f2);

            CharSequence[] titles = new CharSequence[]{"图文详情", "套系详情", "其它热卖"};
            // Titles and pages must stay aligned: with no comments, page 0 is removed, leaving two
            // pages for two titles.
            if (m.getComment().isEmpty()) {
                titles = new CharSequence[]{"套系详情", "其它热卖"};
                TravelSeriesFragment.fragmentsOf(host).remove(0);
            }

            TravelSeriesFragment.initIndicator(host, titles);
            // A new adapter is made over the same list on each event; setting the current item
            // afterwards reopens the pager on the tab index the host holds.
            PagerAdapter adapter = host.new SeriesPagerAdapter(host.getFragmentManager(), TravelSeriesFragment.fragmentsOf(host));
            TravelSeriesFragment.pagerOf(host).setAdapter(adapter);
            TravelSeriesFragment.pagerOf(host).invalidate();
            TravelSeriesFragment.pagerOf(host).setCurrentItem(TravelSeriesFragment.currentIndexOf(host));
            adapter.notifyDataSetChanged();
        }
    }
}
