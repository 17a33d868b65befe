/*
 * Shows the detail fields of one travel photo package from a TravelSeriesPropertysModel passed as
 * the serializable "series_model" extra. initView finds every value text and row view, then calls
 * bindValues, which writes the texts and runs one visibility method per section. Each section
 * method hides a row whose value isEmptyValue treats as empty, and hides the section's group view
 * only when every row in that group is empty. Texts are written even for empty values, so
 * visibility alone decides what the user sees.
 */
package com.torvara.android.view.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.travel.TravelSeriesPropertysModel;

import unnamed.TrackingPage;

public class TravelSeriesDetailActivity extends BaseActivity {
    /**
     * Assigned once in initView and never replaced; every bind and visibility method reads it, so
     * it must be set before bindValues runs.
     */
    public TravelSeriesPropertysModel seriesModel;

    /**
     * These text views receive the values; the row views declared further down control whether
     * each value is shown.
     */
    public TextView destValue;
    public TextView planeValue;
    public TextView hotelValue;

    public TextView brideValue;
    public TextView groomValue;
    public TextView clothValue;

    public TextView photoBaseValue;
    public TextView photoDesignValue;
    public TextView photoDiskValue;

    public TextView senceOutValue;
    public TextView senceInValue;

    public TextView photographValue;
    public TextView makeupValue;
    public TextView albumValue;


    /**
     * Each group view wraps the rows declared after it and is hidden only when all of those rows
     * are hidden.
     */
    public View zaoxingGroup;
    public View brideLayout;
    public View groomLayout;
    public View clothLayout;

    public View photoGroup;
    public View photoBaseLayout;
    public View photoDesignLayout;
    public View photoDiskLayout;

    public View senceGroup;
    public View senceOutLayout;
    public View senceInLayout;

    public View photographGroup;
    public View photographLayout;
    public View makeupLayout;
    public View albumLayout;

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_LvPai_DetailTx_Info);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.travel_series_detail_info_layout);
        // The cast expects the extra to hold a TravelSeriesPropertysModel; an object of another
        // type under this key throws ClassCastException.
        seriesModel = (TravelSeriesPropertysModel) getIntent().getExtras().getSerializable("series_model");

        destValue = (TextView) findViewById(R.id.txt_dest_value);
        planeValue = (TextView) findViewById(R.id.txt_plane_value);
        hotelValue = (TextView) findViewById(R.id.txt_hotel_value);
        brideValue = (TextView) findViewById(R.id.txt_bride_value);
        groomValue = (TextView) findViewById(R.id.txt_groom_value);
        clothValue = (TextView) findViewById(R.id.txt_cloth_value);
        photoBaseValue = (TextView) findViewById(R.id.txt_photobase_value);
        photoDesignValue = (TextView) findViewById(R.id.txt_photodesign_value);
        photoDiskValue = (TextView) findViewById(R.id.txt_photodisk_value);
        senceOutValue = (TextView) findViewById(R.id.txt_sence_out_value);
        senceInValue = (TextView) findViewById(R.id.txt_sence_in_value);
        photographValue = (TextView) findViewById(R.id.txt_photograp_value);
        makeupValue = (TextView) findViewById(R.id.txt_makeup_value);
        albumValue = (TextView) findViewById(R.id.txt_album_value);

        // Dress section: one group plus the bride, groom and cloth rows that updateDressVisibility
        // toggles.
        zaoxingGroup = findViewById(R.id.zaoxing_group_layout);
        brideLayout = findViewById(R.id.bride_layout);
        groomLayout = findViewById(R.id.groom_layout);
        clothLayout = findViewById(R.id.cloth_layout);

        // Photo section: one group plus the base, design and disk rows that updatePhotoVisibility
        // toggles.
        photoGroup = findViewById(R.id.photo_group_layout);
        photoBaseLayout = findViewById(R.id.photobase_layout);
        photoDesignLayout = findViewById(R.id.photodesign_layout);
        photoDiskLayout = findViewById(R.id.photodisk_layout);

        // Scene section: one group plus the indoor and outdoor rows; the lookup order has no
        // effect because each field is assigned independently.
        senceGroup = findViewById(R.id.sence_group_layout);
        senceInLayout = findViewById(R.id.sencein_layout);
        senceOutLayout = findViewById(R.id.senceout_layout);


        // Service section: one group plus the photograph and makeup rows; albumLayout is looked up
        // here but has no group and is toggled alone.
        photographGroup = findViewById(R.id.grap_group_layout);
        photographLayout = findViewById(R.id.grap_layout);
        makeupLayout = findViewById(R.id.makeup_layout);
        albumLayout = findViewById(R.id.album_layout);

        // Runs last because it touches every view field assigned above.
        bindValues();
    }


    /**
     * Treats null, whitespace-only and exactly "0" as empty. The "0" test is made on the untrimmed
     * value, so "  " and "0" are empty while " 0" and "00" count as present.
     */
    public final boolean isEmptyValue(String value) {
        return value == null || value.trim().equals("") || value.equals("0");
    }

    /**
     * The album row stands alone with no group, so only this row is toggled.
     */
    public final void updateAlbumVisibility() {
        if (isEmptyValue(seriesModel.getAddition_album())) {
            albumLayout.setVisibility(View.GONE);
        } else {
            albumLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The group is hidden only when both makeup and photograph are empty, and each row then
     * follows its own value. For example, photograph "1" with makeup "0" keeps the group and the
     * photograph row and hides the makeup row.
     */
    public final void updateServiceVisibility() {
        if (isEmptyValue(seriesModel.getService_markup()) && isEmptyValue(seriesModel.getService_photograph())) {
            photographGroup.setVisibility(View.GONE);
        } else {
            photographGroup.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getService_photograph())) {
            photographLayout.setVisibility(View.GONE);
        } else {
            photographLayout.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getService_markup())) {
            makeupLayout.setVisibility(View.GONE);
        } else {
            makeupLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Uses the same rule over three counts. With base "20", design null and disk "0", the group
     * stays visible and only the base row shows.
     */
    public final void updatePhotoVisibility() {
        if (isEmptyValue(seriesModel.getPhoto_base_num()) && isEmptyValue(seriesModel.getPhoto_design_num())
                && isEmptyValue(seriesModel.getPhoto_disk_num())) {
            photoGroup.setVisibility(View.GONE);
        } else {
            photoGroup.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getPhoto_base_num())) {
            photoBaseLayout.setVisibility(View.GONE);
        } else {
            photoBaseLayout.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getPhoto_design_num())) {
            photoDesignLayout.setVisibility(View.GONE);
        } else {
            photoDesignLayout.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getPhoto_disk_num())) {
            photoDiskLayout.setVisibility(View.GONE);
        } else {
            photoDiskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With outdoor "2" and indoor blank, the group and the outdoor row show and the indoor row is
     * hidden; if both are empty, the whole scene section disappears.
     */
    public final void updateSceneVisibility() {
        if (isEmptyValue(seriesModel.getPhoto_outdoor()) && isEmptyValue(seriesModel.getPhoto_indoor())) {
            senceGroup.setVisibility(View.GONE);
        } else {
            senceGroup.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getPhoto_outdoor())) {
            senceOutLayout.setVisibility(View.GONE);
        } else {
            senceOutLayout.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getPhoto_indoor())) {
            senceInLayout.setVisibility(View.GONE);
        } else {
            senceInLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The free-text dress comment counts as a row beside the two dress counts, so a comment alone
     * keeps the dress group visible even when both counts are "0".
     */
    public final void updateDressVisibility() {
        if (isEmptyValue(seriesModel.getBride_dress_num()) && isEmptyValue(seriesModel.getGroom_dress_num())
                && isEmptyValue(seriesModel.getDress_comment())) {
            zaoxingGroup.setVisibility(View.GONE);
        } else {
            zaoxingGroup.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getBride_dress_num())) {
            brideLayout.setVisibility(View.GONE);
        } else {
            brideLayout.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getGroom_dress_num())) {
            groomLayout.setVisibility(View.GONE);
        } else {
            groomLayout.setVisibility(View.VISIBLE);
        }

        if (isEmptyValue(seriesModel.getDress_comment())) {
            clothLayout.setVisibility(View.GONE);
        } else {
            clothLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes each section's texts and runs that section's visibility pass right after them;
     * sections touch only their own views, so their order does not matter. Destination, hotel and
     * ticket texts are always shown.
     */
    public final void bindValues() {
        destValue.setText(seriesModel.getTravelDestAll());

        String ticket_flag = seriesModel.getTravelTicketFlag();
        String hotel_flag = seriesModel.getTravelHotelFlag();

        // A flag counts as set only when it is exactly "1" or "true"; "TRUE", "yes", null or an
        // empty flag show the travel_detail_hotel_no string instead of the comment.
        if (!TextUtils.isEmpty(hotel_flag) && (hotel_flag.equals("1") || hotel_flag.equals("true"))) {
            hotelValue.setText(seriesModel.getTravelHotelComment());
        } else {
            hotelValue.setText(getString(R.string.travel_detail_hotel_no));
        }

        // The ticket flag follows the same rule and falls back to the travel_detail_ticket_no
        // string.
        if (!TextUtils.isEmpty(ticket_flag) && (ticket_flag.equals("1") || ticket_flag.equals("true"))) {
            planeValue.setText(seriesModel.getTravelTicketComment());
        } else {
            planeValue.setText(getString(R.string.travel_detail_ticket_no));
        }

        // The dress counts go through the format string even when empty; updateDressVisibility
        // then hides the rows whose counts are empty.
        brideValue.setText(String.format(getString(R.string.travel_series_detail_format), seriesModel.getBride_dress_num()));
        groomValue.setText(String.format(getString(R.string.travel_series_detail_format), seriesModel.getGroom_dress_num()));
        clothValue.setText(seriesModel.getDress_comment());

        updateDressVisibility();

        // The photo counts use the photo format resource and rely on updatePhotoVisibility to hide
        // the rows whose counts are empty.
        photoBaseValue.setText(String.format(getString(R.string.travel_series_detail_photo_format), seriesModel.getPhoto_base_num()));
        photoDesignValue.setText(String.format(getString(R.string.travel_series_detail_photo_format), seriesModel.getPhoto_design_num()));
        photoDiskValue.setText(String.format(getString(R.string.travel_series_detail_photo_format), seriesModel.getPhoto_disk_num()));

        updatePhotoVisibility();

        // The scene values are shown unformatted.
        senceOutValue.setText(seriesModel.getPhoto_outdoor());
        senceInValue.setText(seriesModel.getPhoto_indoor());

        updateSceneVisibility();

        // The service values are shown unformatted, and updateServiceVisibility then hides the
        // empty ones.
        photographValue.setText(seriesModel.getService_photograph());
        makeupValue.setText(seriesModel.getService_markup());

        updateServiceVisibility();

        // The album text is written before updateAlbumVisibility decides whether its row shows.
        albumValue.setText(seriesModel.getAddition_album());

        updateAlbumVisibility();

    }

}
