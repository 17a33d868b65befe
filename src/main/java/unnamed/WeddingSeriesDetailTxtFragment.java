/*
 * Fragment that shows a wedding series' details in five sections: dress, photos, scenes, services
 * and extras. createView inflates the layout, looks up every value view and row layout, and then
 * calls bindData. bindData fills the texts from seriesModel and, per section, works out
 * visibility. A row is hidden when its value is null, blank or "0". A section's group is hidden
 * only when all of its rows are.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingSeriesPropertysModel;

public class WeddingSeriesDetailTxtFragment extends BaseFragment {

    /**
     * Set through setSeriesModel before createView runs; bindData reads it only there, so setting
     * it later leaves the views as they were.
     */
    public WeddingSeriesPropertysModel seriesModel;
    public TextView brideValue;
    public TextView groomValue;
    public TextView clothValue;
    public TextView photoBaseValue;
    public TextView photoDesignValue;
    public TextView photoDiskValue;
    public TextView senceOutValue;
    public TextView senceInValue;
    public TextView photoLocationValue;
    public TextView photographValue;
    public TextView makeupValue;
    public TextView albumValue;
    public TextView photoFrameValue;
    public TextView commentValue;

    /**
     * Group layouts wrap a section's rows; each group is hidden only when every row it covers is
     * empty by isBlankOrZero.
     */
    public View zaoxingGroupLayout;
    public View brideLayout;
    public View groomLayout;
    public View clothLayout;

    public View photoGroupLayout;
    public View photoBaseLayout;
    public View photoDesignLayout;
    public View photoDiskLayout;
    /**
     * Declared with the photo rows, but its visibility, and its effect on a group, are decided in
     * updateServiceVisibility.
     */
    public View photoLocationLayout;

    public View senceGroupLayout;
    public View senceOutLayout;
    public View senceInLayout;

    public View grapGroupLayout;
    public View photographLayout;
    public View makeupLayout;

    public View albumGroupLayout;
    public View albumLayout;
    public View photoFrameLayout;
    public View commentLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against
        // container here.
        View view = inflater.inflate(R.layout.wedding_series_detail_txt_layout, null);

        // Every lookup must come before bindData, which writes to these fields.
        brideValue = (TextView) view.findViewById(R.id.txt_bride_value);
        groomValue = (TextView) view.findViewById(R.id.txt_groom_value);
        clothValue = (TextView) view.findViewById(R.id.txt_cloth_value);
        photoBaseValue = (TextView) view.findViewById(R.id.txt_photobase_value);
        photoDesignValue = (TextView) view.findViewById(R.id.txt_photodesign_value);
        photoDiskValue = (TextView) view.findViewById(R.id.txt_photodisk_value);
        senceOutValue = (TextView) view.findViewById(R.id.txt_sence_out_value);
        senceInValue = (TextView) view.findViewById(R.id.txt_sence_in_value);
        photoLocationValue = (TextView) view.findViewById(R.id.txt_photolocation_value);
        photographValue = (TextView) view.findViewById(R.id.txt_photograp_value);
        makeupValue = (TextView) view.findViewById(R.id.txt_makeup_value);
        albumValue = (TextView) view.findViewById(R.id.txt_album_value);
        photoFrameValue = (TextView) view.findViewById(R.id.txt_photoframe_value);
        commentValue = (TextView) view.findViewById(R.id.txt_comment_value);

        zaoxingGroupLayout = view.findViewById(R.id.zaoxing_group_layout);
        brideLayout = view.findViewById(R.id.bride_layout);
        groomLayout = view.findViewById(R.id.groom_layout);
        clothLayout = view.findViewById(R.id.cloth_layout);
        photoGroupLayout = view.findViewById(R.id.photo_group_layout);
        photoBaseLayout = view.findViewById(R.id.photobase_layout);
        photoDesignLayout = view.findViewById(R.id.photodesign_layout);
        photoDiskLayout = view.findViewById(R.id.photodisk_layout);
        photoLocationLayout = view.findViewById(R.id.photoLocation_layout);
        senceGroupLayout = view.findViewById(R.id.sence_group_layout);
        senceInLayout = view.findViewById(R.id.sencein_layout);
        senceOutLayout = view.findViewById(R.id.senceout_layout);
        grapGroupLayout = view.findViewById(R.id.grap_group_layout);
        photographLayout = view.findViewById(R.id.grap_layout);
        makeupLayout = view.findViewById(R.id.makeup_layout);
        albumLayout = view.findViewById(R.id.album_layout);
        photoFrameLayout = view.findViewById(R.id.photoframe_layout);
        commentLayout = view.findViewById(R.id.comment_layout);
        albumGroupLayout = view.findViewById(R.id.album_group_layout);

        bindData();

        return view;
    }

    // Treats null, blank and "0" values as absent
    public final boolean isBlankOrZero(String s) {
        // The "0" test uses the untrimmed string: "  " and "0" count as empty, but " 0" does not.
        return s == null || s.trim().equals("") || s.equals("0");
    }

    public final void bindData() {
        // With no model nothing is written, and each row keeps the text and visibility set in the
        // layout.
        if (seriesModel != null) {
            // Counts go through resource format strings; free-text fields are set as they are.
            brideValue.setText(String.format(this.getString(R.string.travel_series_detail_format), seriesModel.getBride_dress_num()));
            groomValue.setText(String.format(this.getString(R.string.travel_series_detail_format), seriesModel.getGroom_dress_num()));
            clothValue.setText(seriesModel.getDress_comment());
            // Each section's texts are set first, then its visibility is worked out from the same
            // model values.
            updateDressVisibility();

            photoBaseValue.setText(String.format(this.getString(R.string.travel_series_detail_photo_format), seriesModel.getPhoto_base_num()));
            photoDesignValue.setText(String.format(this.getString(R.string.travel_series_detail_photo_format), seriesModel.getPhoto_design_num()));
            photoDiskValue.setText(String.format(this.getString(R.string.travel_series_detail_photo_format), seriesModel.getPhoto_disk_num()));
            updatePhotoVisibility();

            senceOutValue.setText(seriesModel.getPhoto_outdoor());
            senceInValue.setText(seriesModel.getPhoto_indoor());
            updateSceneVisibility();

            photographValue.setText(seriesModel.getService_photograph());
            makeupValue.setText(seriesModel.getService_markup());
            photoLocationValue.setText(seriesModel.getPhoto_location());
            updateServiceVisibility();

            albumValue.setText(seriesModel.getAddition_album());
            photoFrameValue.setText(seriesModel.getAddition_photoframe());
            commentValue.setText(seriesModel.getAddition_comment());
            updateAdditionalVisibility();

        }
    }

    /**
     * Called only from bindData after its null check, so seriesModel is non-null here. Example:
     * bride "2", groom "0", comment null keeps the group and bride row visible and hides the groom
     * and cloth rows.
     */
    public final void updateDressVisibility() {
        if (isBlankOrZero(seriesModel.getBride_dress_num()) && isBlankOrZero(seriesModel.getGroom_dress_num()) && isBlankOrZero(seriesModel.getDress_comment())) {
            zaoxingGroupLayout.setVisibility(View.GONE);
        } else {
            zaoxingGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getBride_dress_num())) {
            brideLayout.setVisibility(View.GONE);
        } else {
            brideLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getGroom_dress_num())) {
            groomLayout.setVisibility(View.GONE);
        } else {
            groomLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getDress_comment())) {
            clothLayout.setVisibility(View.GONE);
        } else {
            clothLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The photo group hides only when the base, design and disk counts are all empty or "0"; each
     * row is judged on its own.
     */
    public final void updatePhotoVisibility() {
        if (isBlankOrZero(seriesModel.getPhoto_base_num()) && isBlankOrZero(seriesModel.getPhoto_design_num()) && isBlankOrZero(seriesModel.getPhoto_disk_num())) {
            photoGroupLayout.setVisibility(View.GONE);
        } else {
            photoGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getPhoto_base_num())) {
            photoBaseLayout.setVisibility(View.GONE);
        } else {
            photoBaseLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getPhoto_design_num())) {
            photoDesignLayout.setVisibility(View.GONE);
        } else {
            photoDesignLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getPhoto_disk_num())) {
            photoDiskLayout.setVisibility(View.GONE);
        } else {
            photoDiskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The outdoor and indoor rows are judged separately, and the group hides only when both are
     * empty.
     */
    public final void updateSceneVisibility() {
        if (isBlankOrZero(seriesModel.getPhoto_outdoor()) && isBlankOrZero(seriesModel.getPhoto_indoor())) {
            senceGroupLayout.setVisibility(View.GONE);
        } else {
            senceGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getPhoto_outdoor())) {
            senceOutLayout.setVisibility(View.GONE);
        } else {
            senceOutLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getPhoto_indoor())) {
            senceInLayout.setVisibility(View.GONE);
        } else {
            senceInLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The location row is handled here with the photographer and makeup rows, so a location value
     * alone keeps this group visible.
     */
    public final void updateServiceVisibility() {
        if (isBlankOrZero(seriesModel.getService_markup()) && isBlankOrZero(seriesModel.getService_photograph()) && isBlankOrZero(seriesModel.getPhoto_location())) {
            grapGroupLayout.setVisibility(View.GONE);
        } else {
            grapGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getService_photograph())) {
            photographLayout.setVisibility(View.GONE);
        } else {
            photographLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getService_markup())) {
            makeupLayout.setVisibility(View.GONE);
        } else {
            makeupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getPhoto_location())) {
            photoLocationLayout.setVisibility(View.GONE);
        } else {
            photoLocationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Album, frame and comment each drive their own row, and the album group hides only when all
     * three are empty.
     */
    public final void updateAdditionalVisibility() {
        if (isBlankOrZero(seriesModel.getAddition_comment()) && isBlankOrZero(seriesModel.getAddition_album()) && isBlankOrZero(seriesModel.getAddition_photoframe())) {
            albumGroupLayout.setVisibility(View.GONE);
        } else {
            albumGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getAddition_album())) {
            albumLayout.setVisibility(View.GONE);
        } else {
            albumLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getAddition_photoframe())) {
            photoFrameLayout.setVisibility(View.GONE);
        } else {
            photoFrameLayout.setVisibility(View.VISIBLE);
        }
        if (isBlankOrZero(seriesModel.getAddition_comment())) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only stores the model and does not rebind, so it must run before the view is created.
     */
    public void setSeriesModel(WeddingSeriesPropertysModel seriesModel) {
        this.seriesModel = seriesModel;
    }

    /**
     * Fixed string that names this fragment.
     */
    @Override
    public Object getStatisticsData() {
        return "WeddingSeriesDetailTxtFragment";
    }
}
