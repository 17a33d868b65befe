/*
 * A filter-bar tab showing a label and an arrow that points up while the tab is open and down
 * while it is closed; it also keeps the last value passed to onChanged and shows its text.
 */
package com.torvara.android.widget.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.TextProvider;

/**
 * 筛选、排序栏视图
 */
public class GeneralTabView extends BaseTabView {

    public TextView text_view;
    public ImageView arrow_view;
    public int menuTextSize = 14;
    public TextProvider filterObj;

    public GeneralTabView(Context context,String txt) {
        super(context);
        // text_view is already set here because the super constructor called onCreateView.
        text_view.setText(txt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.widget_general_tab_view, null);
        // Keeps each tab at least 48dp tall, converted through FilterControlPanel.dp2px.
        view.setMinimumHeight(FilterControlPanel.dp2px(getContext(), 48));
        text_view = (TextView) view.findViewById(R.id.text_view);
        arrow_view = (ImageView) view.findViewById(R.id.arrow_view);
        return view;
    }

    public boolean isOn;

    @Override
    public void turnOn() {
        arrow_view.setBackgroundResource(R.drawable.general_tab_arrow_up);
        isOn = true;
    }

    @Override
    public void turnOff() {
        arrow_view.setBackgroundResource(R.drawable.general_tab_arrow_down);
        isOn = false;
    }

    @Override
    public void onChanged(TextProvider turnObj) {
        // Stores the provider for getFilterObj and replaces the label with its text.
        filterObj = turnObj;
        text_view.setText(turnObj.getText());
    }

    public TextProvider getFilterObj() {
        return filterObj;
    }

}
