/*
 * Shows a compact footer-style status row with a spinner, a text line and a reload image,
 * switching which of them appear for loading, success and failure. init inflates the footer layout
 * and keeps references to the three views, which every state method then toggles. On failure the
 * whole layout becomes clickable, and each tap calls the inherited reload callback if one is set.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class DxlLoadingTinyLayout extends DxlBaseLoadingLayout implements View.OnClickListener {
    public ImageView reload_path;// 上拉加载更多的图片
    public ProgressBar mLoadProgress; // 加载的进度条
    public TextView mLoadText; // 加载的文本框

    public DxlLoadingTinyLayout(Context context) {
        super(context);
        init(context);
    }

    public DxlLoadingTinyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public DxlLoadingTinyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as parent but not attaching gives the row layout params generated by
        // this container before addView adds it.
        LinearLayout fl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, this, false);
        // 进度条
        mLoadProgress = (ProgressBar) fl.findViewById(R.id.pull_to_load_progress);
        // 文本文本框
        mLoadText = (TextView) fl.findViewById(R.id.pull_to_load_text);
        // 图片
        reload_path = (ImageView) fl.findViewById(R.id.reload_path);

        this.addView(fl);
    }

    @Override
    public void showProgress() {
        // INVISIBLE rather than GONE keeps each view's space, so the row keeps the same height
        // across loading, success and failure.
        reload_path.setVisibility(View.INVISIBLE);
        // The loading text reads "Loading..." while the spinner runs.
        mLoadText.setText("正在加载...");
        mLoadText.setVisibility(View.VISIBLE);
        mLoadProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancleProgress() {
        reload_path.setVisibility(View.INVISIBLE);
        mLoadText.setVisibility(View.INVISIBLE);
        mLoadProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadFail() {
        reload_path.setVisibility(View.VISIBLE);
        // The failure text asks the user to tap to retry loading, which matches the click listener
        // set below.
        mLoadText.setText("网络连接失败，点我加载试试!");
        mLoadText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        mLoadText.setVisibility(View.VISIBLE);
        mLoadProgress.setVisibility(View.INVISIBLE);

        // The listener is set only here, so taps before the first failure do nothing.
        this.setOnClickListener(this);
    }

    @Override
    public void loadSuccess() {
        reload_path.setVisibility(View.INVISIBLE);
        mLoadText.setVisibility(View.INVISIBLE);
        mLoadProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (null != reLoadClickListener) {
            reLoadClickListener.reload();
        }
    }

}
