/*
 * Shows a centered survey dialog that offers five fixed options in a grid, inside an activity
 * given a transparent theme. initView fills options through loadOptions before initDialog binds
 * SurveyAdapter, which reads options and the shared selected list on each bind to style every cell
 * as picked or unpicked. Each cell gets a SurveyOptionClickListener for its option, and the
 * confirm button, cancel button and dialog dismissal each get their own listener. closeSurvey
 * cancels the dialog, calls cleanCacheBean, finishes the activity and sets the exit animation.
 */
package com.torvara.android.view.card;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.SurveyConfirmClickListener;
import unnamed.SurveyDismissListener;
import unnamed.SurveyDismissListener2;
import unnamed.SurveyOptionClickListener;

public class SurveyDialogActivity extends BaseActivity {
    public GridView gridView;
    public TextView titleView;
    public TextView okButton;
    public View cancelButton;
    public Dialog dialog;

    public ArrayList<String> options;
    /**
     * Options currently picked; the adapter only checks membership, and matching is by string
     * equality.
     */
    public ArrayList<String> selected = new ArrayList<String>();

    public static Dialog getDialog(SurveyDialogActivity activity) {
        return activity.dialog;
    }

    /**
     * Static entry that forwards to closeSurvey on the given activity.
     */
    public static void dismissSurvey(SurveyDialogActivity activity) {
        activity.closeSurvey();
    }

    public static ArrayList getSelected(SurveyDialogActivity activity) {
        return activity.selected;
    }

    /**
     * Cancels the dialog before finishing; overridePendingTransition follows finish so the mask
     * animations replace the default exit transition.
     */
    public final void closeSurvey() {
        dialog.cancel();
        cleanCacheBean("", "");
        finish();
        overridePendingTransition(R.anim.dialog_mask_in, R.anim.dialog_mask_out);
    }

    public static ArrayList getOptions(SurveyDialogActivity activity) {
        return activity.options;
    }

    /**
     * Needs options filled first, because the grid asks the adapter for its count from that list.
     */
    public final void initDialog() {
        View content = LayoutInflater
                .from(this)
                .inflate(R.layout.alert_survey_dialog_view, null);
        gridView = (GridView) content.findViewById(R.id.grid_view);
        titleView = (TextView) content.findViewById(R.id.title);
        okButton = (TextView) content.findViewById(R.id.okBtn);
        cancelButton = content.findViewById(R.id.btn_cancel);
        gridView.setAdapter(new SurveyAdapter());

        cancelButton.setOnClickListener(new SurveyDismissListener(this));
        dialog = new Dialog(this, R.style.TorvaraDialog_Alert2);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Only gravity is set on params; the 45dp side padding on the decor view keeps the
        // centered, content-sized dialog clear of the screen edges.
        params.gravity = Gravity.CENTER;

        int x = DisplayUtils.dpToPx(this, 45);
        win.getDecorView().setPadding(x, 0, x, 0);
        WindowManager.LayoutParams lps = win.getAttributes();
        lps.width = LayoutParams.WRAP_CONTENT;
        lps.height = LayoutParams.WRAP_CONTENT;

        win.setAttributes(lps);
        dialog.onWindowAttributesChanged(params);
        // Touches outside do not cancel this dialog, unlike the coupon and gift dialogs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(content);
        dialog.show();
        dialog.setOnDismissListener(new SurveyDismissListener2(this));

        okButton.setOnClickListener(new SurveyConfirmClickListener(this));
    }

    /**
     * Builds a fresh list on each call, replacing any earlier one; the five options appear in the
     * grid in this order.
     */
    public final void loadOptions() {
        options = new ArrayList<String>();
        options.add("婚宴");
        options.add("婚纱照");
        options.add("婚礼策划");
        options.add("婚车");
        options.add("蜜月游");
    }

    public class SurveyAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public final SurveyDialogActivity outer = SurveyDialogActivity.this;

        public SurveyAdapter() {
            this.inflater = LayoutInflater.from(SurveyDialogActivity.this);
        }

        @Override
        public int getCount() {
            return getOptions(SurveyDialogActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            return getOptions(SurveyDialogActivity.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Styling is set in both branches because recycled cells may carry the other state's
         * background, color and typeface.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SurveyViewHolder vh = null;

            if (convertView == null) {
                vh = new SurveyViewHolder();
                convertView = inflater.inflate(R.layout.survey_dialog_item, null);
                vh.titleView = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(vh);
            } else {
                vh = (SurveyViewHolder) convertView.getTag();
            }

            String option = (String) getOptions(SurveyDialogActivity.this).get(position);

            vh.titleView.setText(option);
            // A new listener per bind ties the cell to the option it now shows.
            vh.titleView.setOnClickListener(new SurveyOptionClickListener(this, option));
            // Picked options get the dashed background, the button color and bold text; the others
            // get a white background, black text and the normal typeface.
            if (getSelected(SurveyDialogActivity.this).contains(option)) {
                vh.titleView.setBackgroundResource(R.drawable.sns_thread_show_author_dash);
                vh.titleView.setTextColor(getResources().getColor(R.color.common_button_v2));
                vh.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                vh.titleView.setBackgroundResource(R.drawable.shape_hotel_btn_ffffff);
                vh.titleView.setTextColor(getResources().getColor(R.color.black));
                vh.titleView.setTypeface(Typeface.DEFAULT);
            }

            return convertView;
        }

        class SurveyViewHolder {
            public TextView titleView;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTheme(R.style.Transparent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // loadOptions must come before initDialog so the adapter has a list to read.
        loadOptions();
        initDialog();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return SurveyDialogActivity.class.getSimpleName();
    }
}
