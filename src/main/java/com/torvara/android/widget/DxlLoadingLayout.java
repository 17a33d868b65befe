/*
 * Shows loading progress, then either hides itself on success or covers the content with full-size
 * mask views for failure and various empty-result states. init inflates one base layout holding
 * the progress area, and showProgress makes it visible and raises it. Each show* method hides the
 * progress area and stacks a mask on top. Masks added through addMaskView carry a tag starting
 * with the shared prefix, which is how cancleProgress later finds and removes them. Only the mask
 * tagged with the response-error tag turns a click into the inherited reload callback.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import unnamed.DebouncedClickListener;

public class DxlLoadingLayout extends DxlBaseLoadingLayout implements View.OnClickListener {

    public View mProgressLayout;
    public View mBaseLayout;
    public LayoutInflater infalter;

    /**
     * Both error tags below are built from this prefix, giving "error1" for no-data masks and
     * "error2" for the network-failure mask, so a single prefix check in cancleProgress matches
     * either kind.
     */
    public static String TAG_ERROR_prefix = "error";
    public static final String TAG_ERROR_nodata = TAG_ERROR_prefix + "1";
    public static final String TAG_ERROR_respones = TAG_ERROR_prefix + "2";

    public DxlLoadingLayout(Context context) {
        super(context);
        init();
    }

    public DxlLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        infalter = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the layout's own root params are dropped and replaced by
        // the full-size centered params passed to addView below.
        mBaseLayout = infalter.inflate(R.layout.widget_loading_layout, null);
        mProgressLayout = mBaseLayout.findViewById(R.id.progress_layout);
        measure(0, 0);

        addView(mBaseLayout, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    /**
     * Adds the mask full-size and centered, raises it above the base layout and earlier masks, and
     * tags it so cancleProgress can remove it. Setting this as its click listener makes the mask
     * clickable, so taps on it do not fall through to views beneath.
     */
    private View addMaskView(View view, String tag) {
        this.addView(view, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        view.bringToFront();
        view.setTag(tag);
        view.setOnClickListener(this);
        return view;
    }

    private View addMaskView(int layout, String tag) {
        View mask = infalter.inflate(layout, null);
        return addMaskView(mask, tag);
    }

    @Override
    public void cancleProgress() {
        // Hides both the progress area and the whole base layout; masks added later are left to
        // the loop below.
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
            mBaseLayout.setVisibility(View.GONE);
        }
        // remove every error/no-data mask that was added on top
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Walking from the last child down keeps the indices of unvisited children valid after
            // removeView shifts later ones. The base layout is skipped, and any child whose tag
            // starts with the prefix is removed, so both "error1" and "error2" masks go.
            View v = getChildAt(i);
            if (v != mBaseLayout && v != null && v.getTag() != null) {
                // Any tagged child other than the base layout is expected to carry a String tag
                // here.
                String tag = (String) v.getTag();
                if (tag.startsWith(TAG_ERROR_prefix)) {
                    removeView(v);
                }
            }
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void loadFail() {
        // Clearing earlier masks first means repeated failures leave exactly one network-error
        // mask on screen.
        cancleProgress();
        showErrorLoadFail();
    }

    @Override
    public void loadSuccess() {
        cancleProgress();
    }

    @Override
    public void showProgress() {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.VISIBLE);
            mBaseLayout.setVisibility(View.VISIBLE);
            // Raising the base layout puts the progress above any masks still attached, without
            // removing them.
            mBaseLayout.bringToFront();
        }
    }

    public void showNoDataCustomView(View view) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }
        this.addView(view, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.bringToFront();
        // The listener makes this view clickable so taps stop at it, and onClick takes no action
        // for it because its tag does not match the response-error tag.
        view.setOnClickListener(this);
    }

    public void showErrorNoData() {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }
        addMaskView(R.layout.error_no_search_result, TAG_ERROR_nodata);
    }

    public void showNoDataView(int img, String title, String msg) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_general_no_data_layout,
                TAG_ERROR_nodata);
        ((ImageView) mask.findViewById(R.id.image)).setImageResource(img);
        ((TextView) mask.findViewById(R.id.title)).setText(title);
        ((TextView) mask.findViewById(R.id.subtitle)).setText(msg);
    }

    public void showNoDataView(int img, String title, String msg, View addView) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_general_no_data_layout,
                TAG_ERROR_nodata);
        ((ImageView) mask.findViewById(R.id.image)).setImageResource(img);
        ((TextView) mask.findViewById(R.id.title)).setText(title);
        ((TextView) mask.findViewById(R.id.subtitle)).setText(msg);

        // The content container is made visible and the caller's view is appended to it inside the
        // mask.
        mask.findViewById(R.id.content).setVisibility(View.VISIBLE);
        ((LinearLayout) mask.findViewById(R.id.content)).addView(addView);

    }

    public void showNoDataMessage(String msg) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_no_data_layout, TAG_ERROR_nodata);
        ((TextView) mask.findViewById(R.id.text)).setText(msg);
    }

    public void showNoCollectResult() {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }
        addMaskView(R.layout.error_no_collect_result, TAG_ERROR_nodata);
    }

    public void showSnsNoSearchResult() {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }
        addMaskView(R.layout.error_sns_no_search_result, TAG_ERROR_nodata);
    }

    public void showAppointmentNoData(String msg) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_appointment_no_data_layout,
                TAG_ERROR_nodata);
        ((TextView) mask.findViewById(R.id.text)).setText(msg);
    }

    public void showSnsNoData(String msg) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_sns_no_data_layout,
                TAG_ERROR_nodata);
        ((TextView) mask.findViewById(R.id.text)).setText(msg);
    }

    public void showCashBackNoData(String msg) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_sns_no_data_layout,
                TAG_ERROR_nodata);
        ((TextView) mask.findViewById(R.id.text)).setText(msg);
    }


    public void showNoMessageResult(String msg) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        View mask = addMaskView(R.layout.error_no_message_result,
                TAG_ERROR_nodata);
        ((TextView) mask.findViewById(R.id.error_text)).setText(msg);
    }

    public void showNoPhotoData(String msg) {
        // Inflated here first so the image, message and hidden second text line can be set before
        // addMaskView attaches and tags the view.
        View view = infalter.inflate(R.layout.error_no_search_result, null);
        ((ImageView) view.findViewById(R.id.error_image))
                .setImageResource(R.drawable.error_photo);
        ((TextView) view.findViewById(R.id.error_text)).setText(msg);
        ((TextView) view.findViewById(R.id.error_text2)).setVisibility(View.GONE);

        addMaskView(view, TAG_ERROR_nodata);

    }

    public void showErrorLoadFail() {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        // Only this mask gets the response-error tag, which is what makes onClick call reload for
        // it.
        addMaskView(R.layout.error_no_network_result, TAG_ERROR_respones);

    }

    @Override
    public void onClick(View v) {
        // No-data masks also route clicks here but fall through; the reload callback is the
        // inherited listener and may be unset.
        if (TAG_ERROR_respones.equals(v.getTag())) {
            if (null != reLoadClickListener)
                reLoadClickListener.reload();
        }
    }

    public void showSearchNoDataView(CharSequence hotelName, int resource,
                                     DebouncedClickListener clickListener) {
        if (null != mProgressLayout) {
            mProgressLayout.setVisibility(View.GONE);
        }

        // Reuses an activity layout as the mask, hiding its title view and filling the image and
        // name. The consult button takes the caller's listener, separate from this class's
        // onClick.
        View mask = addMaskView(R.layout.activity_customer_service_consult,
                TAG_ERROR_nodata);
        mask.findViewById(R.id.titleView).setVisibility(View.GONE);
        ((ImageView) mask.findViewById(R.id.imageview))
                .setImageResource(resource);
        ((TextView) mask.findViewById(R.id.tv_hotelconsult)).setText(hotelName);

        // 咨询按钮
        mask.findViewById(R.id.btn_consult).setOnClickListener(clickListener);
    }


}
