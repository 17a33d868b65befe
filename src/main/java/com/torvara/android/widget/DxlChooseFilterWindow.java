/*
 * A filter panel that inflates the chosedialog layout into itself and shows choices in a grid with
 * confirm and cancel buttons. The chained setters store the column count, preselected records and
 * mode flags, and must be called before init, because init reads numColumns and choiceRecords when
 * it builds the adapter and grid. The four-argument init may cut the list down to one row and
 * reveal a show-all control before handing over to the three-argument init, which wires the
 * buttons, grid and item clicks. The callback interfaces at the end are stored through the setters
 * and exposed through the getters.
 */
package com.torvara.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;

import java.util.List;

import unnamed.ChooseFilterAdapter;
import unnamed.ChooseFilterItemClickListener;
import unnamed.FilterCancelClickListener;
import unnamed.FilterConfirmClickListener;
import unnamed.ShowAllItemClickListener;

public class DxlChooseFilterWindow extends LinearLayout {

    public OnCancelClickListener onCancelClickListener;
    public OnConfirmClickListener onConfirmClickListener;
    public OnFilterItemClickListener onFilterItemClickListener;
    public OnWindowClosedListener onWindowClosedListener;

    public ChooseFilterAdapter adapter;
    public View dialogView;
    public boolean isClearAll = false;
    public boolean bIsSingle;
    public String[] choiceRecords;
    public int numColumns;
    public boolean isMultiple;
    public String[] multipleValue;

    public List<String> allItems;
    public List<String> currentItems;

    public DxlChooseFilterWindow(Context context) {
        this(context, null);
    }

    public DxlChooseFilterWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);

    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the inflated layout's own root layout params are dropped, and addView
        // then gives it this LinearLayout's default params.
        dialogView = inflater.inflate(R.layout.chosedialog, null);
        // Paints the panel behind the dialog view in a fixed color.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f0f0f0")));
        addView(dialogView);
    }

    public OnCancelClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public OnFilterItemClickListener getOnFilterItemClickListener() {
        return onFilterItemClickListener;
    }

    public OnWindowClosedListener getOnWindowClosedListener() {
        return onWindowClosedListener;
    }

    /**
     * The chained setters only store values; none of them touches the views already inflated.
     */
    public DxlChooseFilterWindow showSingleLine() {
        this.bIsSingle = true;
        return this;
    }

    public DxlChooseFilterWindow setNumColumns(int num) {
        this.numColumns = num;
        return this;
    }

    public DxlChooseFilterWindow setChoiceRecords(String[] records) {
        this.choiceRecords = records;
        return this;
    }

    public DxlChooseFilterWindow setIsClearAll(boolean isClearAll) {
        this.isClearAll = isClearAll;
        return this;
    }

    public DxlChooseFilterWindow setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
        return this;
    }

    /**
     * Shows one row at first only when showAllItems is true, a positive column count was set and
     * the list is longer than one row; for example 4 columns and 10 items show the first 4 and
     * reveal show_all_item. A column count of 0 always shows the whole list.
     */
    public void init(Activity context, List<String> list, OnChoiceSelectedListener l, boolean showAllItems) {
        allItems = list;
        if (showAllItems && numColumns > 0 && list.size() > numColumns) {
            View moreLayout = dialogView.findViewById(R.id.show_all_item);
            moreLayout.setVisibility(View.VISIBLE);

            moreLayout.setOnClickListener(new ShowAllItemClickListener(this));
            // subList is a view backed by allItems, not a copy, so later changes to allItems's
            // size break it.
            currentItems = allItems.subList(0, numColumns);
        } else {
            currentItems = allItems;
        }

        init(context, currentItems, l);
    }

    /**
     * Each call wires new click listeners and a new adapter over the given list, replacing what an
     * earlier call set up.
     */
    public void init(Activity context, List<String> list, OnChoiceSelectedListener l) {
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_chose_ok);
        confirmButton.setOnClickListener(new FilterConfirmClickListener(this,l,confirmButton));
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_chose_cancle);
        cancelButton.setOnClickListener(new FilterCancelClickListener(this,cancelButton));

        DxlGridView gridview = (DxlGridView) dialogView.findViewById(R.id.chose_grid);
        // Receives numColumns as given, including 0 when setNumColumns was never called.
        gridview.setNumColumns(numColumns);
        gridview.setEnableMove(false);
        adapter = new ChooseFilterAdapter(list, context, choiceRecords);

        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new ChooseFilterItemClickListener(this));
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }

    public void setOnWindowClosedListener(OnWindowClosedListener onWindowClosedListener) {
        this.onWindowClosedListener = onWindowClosedListener;
    }

    /**
     * Shows or hides the part of the layout with id dialog_opera.
     */
    public void showHeaderBtnView(boolean show) {
        dialogView.findViewById(R.id.dialog_opera).setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public interface OnChoiceSelectedListener {
        /**
         * Gets the chosen entries as strings, not int indices, despite the parameter name.
         */
        void onChoiceSelected(String[] positions);
    }

    public interface OnFilterItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View view);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }

    public interface OnWindowClosedListener {
        void onWindowClosed(View view);
    }
}
