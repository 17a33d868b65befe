/*
 * Shows search categories in a four-column grid, with a loading view and an error view stacked
 * over it in the same frame. Construction adds the three children and starts loadData, which shows
 * only the loading view and asks HotelInfoRequest for the list through SearchTypeLoadCallback.
 * initTypeView shows only the grid and attaches an adapter for the given list. The view holder
 * styles each cell and binds one SearchIconBean to it.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.SearchIconBean;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.HotelInfoRequest;
import unnamed.RequestCallback3;
import unnamed.SearchTypeAdapter;
import unnamed.SearchTypeClickListener;
import unnamed.SearchTypeItemClickListener;
import unnamed.SearchTypeLoadCallback;

public class DxlSearchTypeView extends FrameLayout {

    public View load_error;
    public View loading_view;
    public RecyclerView rcv_type_view;
    public OnItemTypeClickListener onItemTypeClickListener;

    public interface OnItemTypeClickListener {
        void onItemTypeClick(int type);
    }

    public DxlSearchTypeView(Context context) {
        super(context);
        init();
    }

    public DxlSearchTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        load_error = View.inflate(getContext(), R.layout.view_search_type_error, null);
        loading_view = View.inflate(getContext(), R.layout.view_search_loading, null);
        rcv_type_view = new RecyclerView(getContext());
        rcv_type_view.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        addView(rcv_type_view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(load_error, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last, the loading view sits above the other two children.
        addView(loading_view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        load_error.findViewById(R.id.ll_load_error).setOnClickListener(new SearchTypeClickListener(this));

        loadData();
    }

    public final void initTypeView(List searchIconBeanList) {
        loading_view.setVisibility(INVISIBLE);
        load_error.setVisibility(INVISIBLE);
        rcv_type_view.setVisibility(VISIBLE);
        // A new adapter is created on each call, replacing any earlier list.
        rcv_type_view.setAdapter(new SearchTypeAdapter(this, searchIconBeanList));
    }

    public final void loadData() {
        rcv_type_view.setVisibility(INVISIBLE);
        load_error.setVisibility(INVISIBLE);
        loading_view.setVisibility(VISIBLE);

        HotelInfoRequest hotelInfoRequest = new HotelInfoRequest();

        // The hosting Context is cast to RequestCallback3, so creating this view from a context
        // that does not implement it throws ClassCastException.
        hotelInfoRequest.requestSearchTypes(new SearchTypeLoadCallback(this, (RequestCallback3) getContext()));
    }

    public void setOnItemTypeClickListener(OnItemTypeClickListener onItemTypeClickListener) {
        this.onItemTypeClickListener = onItemTypeClickListener;
    }


    public class SearchTypeViewHolder extends RecyclerView.ViewHolder {
        public final DxlHomeImgTxt imgTxt;
        /**
         * Field initializers run before the constructor body, so both sizes are ready for the
         * margin calls; for example, 44dp is 88 pixels at a density of 2.
         */
        public final int iconSize = DisplayUtils.dpToPx(getContext(), 44);
        public final int iconMargin = DisplayUtils.dpToPx(getContext(), 22);

        public DxlSearchTypeView searchTypeView() {
            return DxlSearchTypeView.this;
        }

        public SearchTypeViewHolder(View view) {
            super(view);
            // Each item view must be a DxlHomeImgTxt, or this cast throws.
            imgTxt = (DxlHomeImgTxt) view;
            imgTxt.setTxtGravity(Gravity.CENTER_HORIZONTAL);
            imgTxt.setImgMargin(iconMargin, DisplayUtils.dpToPx(getContext(), 14), iconMargin, DisplayUtils.dpToPx(getContext(),5));
            imgTxt.setTxtMargin(0, DisplayUtils.dpToPx(getContext(), 3), 0, 0);
            imgTxt.initImgLayoutParams(iconSize, iconSize);
            imgTxt.initTxtLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgTxt.initLayoutOrientation(6);
        }

        public void bind(Object val) {
            // Items that are not a SearchIconBean are skipped, so a recycled cell keeps whatever
            // it showed before.
            if (val instanceof SearchIconBean) {
                final SearchIconBean bean = (SearchIconBean) val;
                // The style span covers the whole name.
                SpannableString spannableString = new SpannableString(bean.name);
                spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.text_12_000000),
                        0, bean.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                imgTxt.setTxtValue(spannableString);
                imgTxt.displayImg(bean.ico, R.drawable.icon_search_placeholder);
                // A new listener holding this holder and the bean is attached on every bind.
                imgTxt.setOnClickListener(new SearchTypeItemClickListener(this, bean));
            }
        }

    }
}
