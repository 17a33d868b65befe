/*
 * Builds the series detail pager once the detail model arrives as an event. Payloads of other
 * types are ignored. It adds three pages in order: an image-comment page, a series-properties page
 * and a related-series page wired to the owner's favorite-count listener. It then sets matching
 * titles, installs a new adapter over the fragment list and refreshes the pager.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingSeriesDetailModel;

public class WeddingSeriesDetailCallback implements EventListener {
	public final WeddingSeriesContentFragment owner;

	public WeddingSeriesDetailCallback(WeddingSeriesContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(Object dataObj) {
		Object data = dataObj;
		if (data instanceof WeddingSeriesDetailModel) {
			WeddingSeriesDetailModel weddingSeriesDetailModel = ((WeddingSeriesDetailModel) data);

			WeddingSeriesFragment imageFragment = new WeddingSeriesFragment();
			imageFragment.setBizId(owner.detailActivity.bizId);
			imageFragment.setSeriesId(owner.detailActivity.seriesId);
			imageFragment.setImageComments(weddingSeriesDetailModel.getImageComments());
			WeddingSeriesContentFragment.getFragments( owner ).add(imageFragment);

			WeddingSeriesDetailTxtFragment detailFragment = new WeddingSeriesDetailTxtFragment();
			detailFragment.setSeriesModel(weddingSeriesDetailModel.getSeriesPropertysModel());
			WeddingSeriesContentFragment.getFragments(owner).add(detailFragment);

			LoadMoreListFragment seriesRelatedFragment = new LoadMoreListFragment();
			seriesRelatedFragment.setBizId(owner.detailActivity.bizId);
			seriesRelatedFragment.setSeriesId(owner.detailActivity.seriesId);
			seriesRelatedFragment.setFavoriteCountListener(owner.favoriteCountListener);
			WeddingSeriesContentFragment.getFragments(owner).add(seriesRelatedFragment);

			CharSequence[] titles = {"图文详情", "套系详情", "相关套系"};
			// Titles and pages must stay aligned by index. Without image comments, both drop their
			// first entry, so three pages become two. getImageComments must not return null here.
			if (weddingSeriesDetailModel.getImageComments().isEmpty()) {
				titles = new CharSequence[]{"套系详情", "相关套系"};
				WeddingSeriesContentFragment.getFragments( owner ).remove( 0 );
			}
			owner.setTitles(titles);
			// The adapter is created only after the list is final, so it sees the trimmed page
			// set.
			WeddingSeriesContentFragment.setPagerAdapter( owner, owner.new DetailPagerAdapter( owner.getFragmentManager(), WeddingSeriesContentFragment.getFragments(owner) ) );
			WeddingSeriesContentFragment.refreshPagerStatic( owner );
		}
	}
}
