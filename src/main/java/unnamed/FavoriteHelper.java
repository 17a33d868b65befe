/*
 * Submit-success screen for the business named by the biz_id argument that also shows a favourite
 * button. setupContent reads the session state registered under code "51" and the biz_id and
 * is_fav arguments, shows the call text, draws the favourite button and records a tracking event.
 * The static accessors and setters let other classes reach the helper's activity and id and change
 * the favourite state, which updateFavState stores as "1" or "0".
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torvara.android.BaseActivity;

public class FavoriteHelper extends SubmitSuccessFragment {

    public View.OnClickListener favClickListener;

    /**
     * isFav holds whatever the is_fav argument gave until updateFavState first runs; after that it
     * is "1" or "0".
     */
    public String bizId, isFav;
    public SessionState service;
    /** The counters the favourite changes (the same session state as service). */
    public SessionState sessionState;

    /**
     * The click listener is made once here and reused by every setFavState call.
     */
    public FavoriteHelper() {
        this.favClickListener = new FavoriteAddClickListener(this);
    }

    public static BaseActivity getBaseActivity(FavoriteHelper helper) {
        return helper.activity;
    }

    public static FragmentActivity getFragmentActivity(FavoriteHelper helper) {
        return helper.activity2;
    }

    public static String getBizId(FavoriteHelper helper) {
        return helper.bizId;
    }

    @Override
    public void setupContent() {
        // The registry entry must be a SessionState, or the cast throws ClassCastException.
        this.service = (SessionState) ClassRegistry.forCode("51");
        this.sessionState = this.service;
        // Arguments must be set before setupContent runs, since the result is used without a null
        // check; a missing key leaves bizId or isFav null.
        Bundle arguments = getArguments();
        this.bizId = arguments.getString("biz_id");
        this.isFav = arguments.getString("is_fav");
        this.setFavState(this.isFav, this.favClickListener);
        callText.setVisibility(View.VISIBLE);
        this.trackEvent("hunqing", this.bizId);
    }

    /**
     * applyFavState, changeFavState and setFavorite all make the same updateFavState call.
     */
    public static void applyFavState(FavoriteHelper helper, boolean favorite) {
        helper.updateFavState(favorite);
    }

    public static void changeFavState(FavoriteHelper helper, boolean favorite) {
        helper.updateFavState(favorite);
    }

    @Override
    public Object getStatisticsData() {
        return "WeddingCelebrationSubmitSucessFragment";
    }

    /** The favourite button follows the vendor's state: kept, or offered with favClickListener. */
    public void updateFavState(boolean favorite) {
        // The boolean is turned back into the "1"/"0" string and redrawn with the same listener.
        this.isFav = favorite ? "1" : "0";
        setFavState(this.isFav, this.favClickListener);
    }

    public static void setFavorite(FavoriteHelper helper, boolean favorite) {
        helper.updateFavState(favorite);
    }

    /** While the favourite request runs the button is off; afterwards it is on again. */
    public static void setFavoriteLoading(FavoriteHelper helper, boolean loading) {
        helper.favButton.setClickable(!loading);
    }

    public static BaseActivity getActivity(FavoriteHelper helper) {
        return helper.activity;
    }

    /**
     * The activity is returned as a RequestCallback3, so its type must implement that interface.
     */
    public static RequestCallback3 getCallback(FavoriteHelper helper) {
        return helper.activity;
    }

    public static String getTargetId(FavoriteHelper helper) {
        return helper.bizId;
    }
}
