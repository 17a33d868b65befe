/*
 * Shows the text details of a travel photo series. createView inflates the layout and binds each
 * value TextView and each row or group container, then bindDetail fills the texts from the model
 * and hides what is blank. setModel must be called before the view is created: bindDetail runs
 * only from createView and does nothing when the model is null. Each section has a group container
 * and per-item rows; a row hides when its own value is blank, and a group hides when all its items
 * are. Blank means null, whitespace-only or exactly "0".
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.travel.TravelSeriesPropertysModel;

public class TravelSeriesDetailTxtFragment extends BaseFragment {
    /**
     * The View fields are row or group containers and the TextView fields hold values. All are
     * null until createView binds them, and each container is toggled by exactly one
     * update*Visibility method.
     */
    public View albumGroupLayout;
    public View albumLayout;
    public TextView albumValue;
    public View brideLayout;
    public TextView brideValue;
    public View clothLayout;
    public TextView clothValue;
    public View commentLayout;
    public TextView commentValue;
    /**
     * The destination, plane and hotel values have no container field, so they are never hidden
     * here.
     */
    public TextView destValue;
    /**
     * Supplied through setModel and read by bindDetail. The update*Visibility methods read it only
     * when called from there, and they assume it is non-null.
     */
    public TravelSeriesPropertysModel model;
    public TextView hotelValue;
    public TextView planeValue;
    public View grapGroupLayout;
    public View grapLayout;
    public TextView groomValue;
    public View groomLayout;
    public TextView makeupValue;
    public View makeupLayout;
    public TextView photoBaseValue;
    public View photoBaseLayout;
    public TextView photoDesignValue;
    public View photoDesignLayout;
    public TextView photoDiskValue;
    public View photoDiskLayout;
    public TextView photoLocationValue;
    public View photoLocationLayout;
    public TextView photographValue;
    public View photoframeLayout;
    public TextView photoframeValue;
    public View photoGroupLayout;
    public View senceGroupLayout;
    public TextView senceOutValue;
    public View senceOutLayout;
    public TextView senceInValue;
    public View senceInLayout;
    public View zaoxingGroupLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with a null parent, so its root's layout_ parameters have no
        // parent to apply to at inflation.
        View inflate = inflater.inflate(R.layout.travel_series_detail_info_layout, null);
        destValue = (TextView) inflate.findViewById(R.id.txt_dest_value);
        planeValue = (TextView) inflate.findViewById(R.id.txt_plane_value);
        hotelValue = (TextView) inflate.findViewById(R.id.txt_hotel_value);
        brideValue = (TextView) inflate.findViewById(R.id.txt_bride_value);
        groomValue = (TextView) inflate.findViewById(R.id.txt_groom_value);
        clothValue = (TextView) inflate.findViewById(R.id.txt_cloth_value);
        photoBaseValue = (TextView) inflate.findViewById(R.id.txt_photobase_value);
        photoDesignValue = (TextView) inflate.findViewById(R.id.txt_photodesign_value);
        photoDiskValue = (TextView) inflate.findViewById(R.id.txt_photodisk_value);
        photoLocationValue = (TextView) inflate.findViewById(R.id.txt_photolocation_value);
        senceOutValue = (TextView) inflate.findViewById(R.id.txt_sence_out_value);
        senceInValue = (TextView) inflate.findViewById(R.id.txt_sence_in_value);
        photographValue = (TextView) inflate.findViewById(R.id.txt_photograp_value);
        makeupValue = (TextView) inflate.findViewById(R.id.txt_makeup_value);
        albumValue = (TextView) inflate.findViewById(R.id.txt_album_value);
        photoframeValue = (TextView) inflate.findViewById(R.id.txt_photoframe_value);
        commentValue = (TextView) inflate.findViewById(R.id.txt_comment_value);
        // The containers are looked up after the value views, and every lookup must finish before
        // bindDetail, which uses both.
        zaoxingGroupLayout = inflate.findViewById(R.id.zaoxing_group_layout);
        brideLayout = inflate.findViewById(R.id.bride_layout);
        groomLayout = inflate.findViewById(R.id.groom_layout);
        clothLayout = inflate.findViewById(R.id.cloth_layout);
        photoGroupLayout = inflate.findViewById(R.id.photo_group_layout);
        photoBaseLayout = inflate.findViewById(R.id.photobase_layout);
        photoDesignLayout = inflate.findViewById(R.id.photodesign_layout);
        photoDiskLayout = inflate.findViewById(R.id.photodisk_layout);
        photoLocationLayout = inflate.findViewById(R.id.photoLocation_layout);
        senceGroupLayout = inflate.findViewById(R.id.sence_group_layout);
        senceInLayout = inflate.findViewById(R.id.sencein_layout);
        senceOutLayout = inflate.findViewById(R.id.senceout_layout);
        grapGroupLayout = inflate.findViewById(R.id.grap_group_layout);
        grapLayout = inflate.findViewById(R.id.grap_layout);
        makeupLayout = inflate.findViewById(R.id.makeup_layout);
        albumLayout = inflate.findViewById(R.id.album_layout);
        photoframeLayout = inflate.findViewById(R.id.photoframe_layout);
        commentLayout = inflate.findViewById(R.id.comment_layout);
        albumGroupLayout = inflate.findViewById(R.id.album_group_layout);
        // Binding happens here, once per view creation, so the model must already be set.
        bindDetail();
        return inflate;
    }

    /**
     * Blank means null, empty or whitespace-only after trim, or exactly "0" untrimmed. "0" and "
     * " are blank, while " 0 " and "00" are not, so those values keep their rows shown.
     */
    public final boolean isBlank(String str) {
        return str == null || str.trim().equals("") || str.equals("0");
    }

    public final void updateAdditionVisibility() {
        // The group hides only when all three addition values are blank, and each row follows its
        // own value. E.g. album "2", photoframe "0" and comment null show the group with only the
        // album row.
        if (isBlank(model.getAddition_comment()) && isBlank(model.getAddition_album()) && isBlank(model.getAddition_photoframe())) {
            albumGroupLayout.setVisibility(View.GONE);
        } else {
            albumGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getAddition_album())) {
            albumLayout.setVisibility(View.GONE);
        } else {
            albumLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getAddition_photoframe())) {
            photoframeLayout.setVisibility(View.GONE);
        } else {
            photoframeLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getAddition_comment())) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateServiceVisibility() {
        // The service section follows the same pattern: the group shows if either photography or
        // makeup is non-blank, and each row follows its own value.
        if (isBlank(model.getService_markup()) && isBlank(model.getService_photograph())) {
            grapGroupLayout.setVisibility(View.GONE);
        } else {
            grapGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getService_photograph())) {
            grapLayout.setVisibility(View.GONE);
        } else {
            grapLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getService_markup())) {
            makeupLayout.setVisibility(View.GONE);
        } else {
            makeupLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updatePhotoVisibility() {
        // The photo group hides only when all four values are blank, so a lone location keeps it
        // visible with just that row shown.
        if (isBlank(model.getPhoto_base_num()) && isBlank(model.getPhoto_design_num()) && isBlank(model.getPhoto_disk_num()) && isBlank(model.getPhoto_location())) {
            photoGroupLayout.setVisibility(View.GONE);
        } else {
            photoGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getPhoto_base_num())) {
            photoBaseLayout.setVisibility(View.GONE);
        } else {
            photoBaseLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getPhoto_design_num())) {
            photoDesignLayout.setVisibility(View.GONE);
        } else {
            photoDesignLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getPhoto_disk_num())) {
            photoDiskLayout.setVisibility(View.GONE);
        } else {
            photoDiskLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getPhoto_location())) {
            photoLocationLayout.setVisibility(View.GONE);
        } else {
            photoLocationLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSceneVisibility() {
        // The outdoor and indoor values drive both the scene group and their own rows.
        if (isBlank(model.getPhoto_outdoor()) && isBlank(model.getPhoto_indoor())) {
            senceGroupLayout.setVisibility(View.GONE);
        } else {
            senceGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getPhoto_outdoor())) {
            senceOutLayout.setVisibility(View.GONE);
        } else {
            senceOutLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getPhoto_indoor())) {
            senceInLayout.setVisibility(View.GONE);
        } else {
            senceInLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateDressVisibility() {
        // The dress group hides only when the bride count, groom count and dress comment are all
        // blank.
        if (isBlank(model.getBride_dress_num()) && isBlank(model.getGroom_dress_num()) && isBlank(model.getDress_comment())) {
            zaoxingGroupLayout.setVisibility(View.GONE);
        } else {
            zaoxingGroupLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getBride_dress_num())) {
            brideLayout.setVisibility(View.GONE);
        } else {
            brideLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getGroom_dress_num())) {
            groomLayout.setVisibility(View.GONE);
        } else {
            groomLayout.setVisibility(View.VISIBLE);
        }
        if (isBlank(model.getDress_comment())) {
            clothLayout.setVisibility(View.GONE);
        } else {
            clothLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindDetail() {
        // With a null model nothing is set or hidden, and every view keeps the state the layout
        // gave it.
        if (model != null) {
            destValue.setText(model.getTravelDestAll());
            String travelTicketFlag = model.getTravelTicketFlag();
            String travelHotelFlag = model.getTravelHotelFlag();
            // The hotel comment shows only when the flag is exactly "1" or "true". Null, empty or
            // any other value, such as "TRUE" or "0", shows the no-hotel string instead.
            if (TextUtils.isEmpty(travelHotelFlag) || (!travelHotelFlag.equals("1") && !travelHotelFlag.equals("true"))) {
                hotelValue.setText(getString(R.string.travel_detail_hotel_no));
            } else {
                hotelValue.setText(model.getTravelHotelComment());
            }
            // The ticket flag follows the same rule and picks between the ticket comment and the
            // no-ticket string.
            if (TextUtils.isEmpty(travelTicketFlag) || (!travelTicketFlag.equals("1") && !travelTicketFlag.equals("true"))) {
                planeValue.setText(getString(R.string.travel_detail_ticket_no));
            } else {
                planeValue.setText(model.getTravelTicketComment());
            }
            // Counts go into a format string resource even when blank. updateDressVisibility then
            // hides any row whose raw value is blank, so a formatted "0" never shows.
            brideValue.setText(String.format(getString(R.string.travel_series_detail_format), new Object[]{model.getBride_dress_num()}));
            groomValue.setText(String.format(getString(R.string.travel_series_detail_format), new Object[]{model.getGroom_dress_num()}));
            clothValue.setText(model.getDress_comment());
            // Each visibility update reads the model, not the TextViews, so it does not depend on
            // the texts set just before it.
            updateDressVisibility();
            // Photo counts use a separate photo format resource, while the location is set as
            // plain text.
            photoBaseValue.setText(String.format(getString(R.string.travel_series_detail_photo_format), new Object[]{model.getPhoto_base_num()}));
            photoDesignValue.setText(String.format(getString(R.string.travel_series_detail_photo_format), new Object[]{model.getPhoto_design_num()}));
            photoDiskValue.setText(String.format(getString(R.string.travel_series_detail_photo_format), new Object[]{model.getPhoto_disk_num()}));
            photoLocationValue.setText(model.getPhoto_location());
            updatePhotoVisibility();
            // The scene, service and addition texts are set as they are, with no formatting.
            senceOutValue.setText(model.getPhoto_outdoor());
            senceInValue.setText(model.getPhoto_indoor());
            updateSceneVisibility();
            photographValue.setText(model.getService_photograph());
            // The makeup text comes from getService_markup, the same getter that drives
            // makeupLayout.
            makeupValue.setText(model.getService_markup());
            updateServiceVisibility();
            albumValue.setText(model.getAddition_album());
            photoframeValue.setText(model.getAddition_photoframe());
            commentValue.setText(model.getAddition_comment());
            updateAdditionVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setModel(TravelSeriesPropertysModel travelSeriesPropertysModel) {
        this.model = travelSeriesPropertysModel;
    }

    @Override
    public Object getStatisticsData() {
        // Returns a fixed name string, not data from the model.
        return "TravelSeriesDetailTxtFragment";
    }
}
