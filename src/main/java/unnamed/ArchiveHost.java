package unnamed;

/**
 * Success page after a hotel booking, schedule query or gift claim: besides the texts of
 * SubmitSuccessFragment it offers to add the hotel (the shared hotel, code "22") to the
 * favourites when it is not one yet.
 */
public class ArchiveHost extends SubmitSuccessFragment {
    /** The hotel the order was for. */
    public HotelDetail detailModel;
    /** Receives the favourite request (the fragment itself). */
    public Object callback = this;
    /** Where ResultParser leaves the favourite request's code and message (code "23"). */
    public HotelListModel resultStore = (HotelListModel) ClassRegistry.forCode("23");

    /** The favourite button shows the "already collected" state when true. */
    public void setLoading(boolean collected) {
        setFavEnabled(collected);
    }

    public static com.torvara.android.BaseActivity getHostActivity(ArchiveHost host) {
        return host.activity;
    }

    @Override
    public void setupContent() {
        detailModel = (HotelDetail) ClassRegistry.forCode("22");
        if (detailModel == null || android.text.TextUtils.isEmpty(detailModel.getFavoriteId())) {
            favButton.setVisibility(android.view.View.GONE);
            return;
        }
        setFavState("1".equals(detailModel.getCategory()) ? "1" : "0", new FavoriteClickListener3(this));
    }
}
