/*
 * Shows a bottom-anchored dialog listing gift packages from the launching intent's CommCardModel,
 * inside an activity given a transparent theme. readIntentData turns each WeddingActivitys entry
 * of commCard.getGifts() into a GiftItem with a name and text lines, and initDialog binds
 * GiftAdapter to that items list, shows the dialog and attaches the cancel, dismiss and
 * bottom-text listeners. While the activity lives, orderListener is registered on the
 * activity_exorder EventBus channel, and onDestroy removes it. Hotel order cards also log an
 * analytics event when the dialog opens.
 */
package com.torvara.android.view.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.widget.BounceListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.GiftDialogCancelListener;
import unnamed.GiftDialogCloseListener;
import unnamed.GiftDismissListener;
import unnamed.OrderTypes;
import unnamed.OrderTypeClickListener;

public class GiftDialogActivity extends BaseActivity {
    public BounceListView listView;
    public TextView titleView;
    public TextView bottomTextView;
    public View cancelButton;
    public Dialog dialog;
    public CommCardModel commCard;

    /**
     * Created eagerly, so the adapter sees an empty list rather than null when the intent has no
     * data extra.
     */
    public ArrayList<GiftItem> items = new ArrayList<GiftItem>();

    /**
     * Static accessors taking the activity explicitly; the adapter reads gift items through
     * getItems.
     */
    public static Dialog dialogOf(GiftDialogActivity activity) {
        return activity.dialog;
    }

    public static CommCardModel getCommCard(GiftDialogActivity activity) {
        return activity.commCard;
    }

    public static ArrayList getItems(GiftDialogActivity activity) {
        return activity.items;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Created with the activity and registered in initView; it has to stay the same instance so
     * onDestroy can unregister it.
     */
    public EventListener orderListener = new GiftDialogCloseListener(this);

    /**
     * Must follow readIntentData, since the order-type branch below reads commCard.
     */
    public final void initDialog() {
        View content = LayoutInflater
                .from(this)
                .inflate(R.layout.gift_dialog_layout, null);
        listView = (BounceListView) content.findViewById(R.id.listview);
        titleView = (TextView) content.findViewById(R.id.title);
        bottomTextView = (TextView) content.findViewById(R.id.bottom_txt);
        cancelButton = content.findViewById(R.id.btn_cancel);
        listView.setAdapter(new GiftAdapter());

        cancelButton.setOnClickListener(new GiftDialogCancelListener(this));
        dialog = new Dialog(this, R.style.TorvaraDialog_Alert);
        Window win = dialog.getWindow();
        // Position and gravity go on params, width and height on lps; after setAttributes applies
        // lps, params is passed to onWindowAttributesChanged, so the sheet sits at the bottom at
        // full width and content height.
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;

        // Without this padding the decor view would inset the MATCH_PARENT width from the screen
        // edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lps = win.getAttributes();
        lps.width = LayoutParams.MATCH_PARENT;
        lps.height = LayoutParams.WRAP_CONTENT;

        win.setAttributes(lps);
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(content);
        dialog.show();
        // The dismiss listener is attached only after the dialog is showing.
        dialog.setOnDismissListener(new GiftDismissListener(this));

        // Only hotel orders log the gift event
        if (commCard.getOrderType() == OrderTypes.OrderType.WEDDING || commCard.getOrderType() == OrderTypes.OrderType.LVPAI || commCard.getOrderType() == OrderTypes.OrderType.CELEBRATION) {
        } else if (commCard.getOrderType() == OrderTypes.OrderType.HOTEL) {
            Map<String, String> map = new HashMap<>();
            map.put("itemId", commCard.getBizId());
            AnalyticsHelper.logEventWithScore(GiftDialogActivity.this, "酒店详情", "HotelDetail_Gift", "酒店详情_礼包", map);
        }

        // The bottom text gets a click listener built from this activity.
        bottomTextView.setOnClickListener(new OrderTypeClickListener(this));

    }

    /**
     * Binds one row per gift item, rebuilding its text lines on every bind.
     */
    class GiftAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public GiftAdapter() {
            this.inflater = LayoutInflater.from(GiftDialogActivity.this);
        }

        @Override
        public int getCount() {
            return getItems(GiftDialogActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            return getItems(GiftDialogActivity.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GiftViewHolder vh = null;

            // View-holder pattern: views are looked up once per inflated row and reused through
            // the tag.
            if (convertView == null) {
                vh = new GiftViewHolder();
                convertView = inflater.inflate(R.layout.gift_dialog_item, null);
                vh.nameView = (TextView) convertView.findViewById(R.id.name);
                vh.dividerView = convertView.findViewById(R.id.divider);
                vh.messageContainer = (LinearLayout) convertView.findViewById(R.id.msg_container);
                convertView.setTag(vh);
            } else {
                vh = (GiftViewHolder) convertView.getTag();
            }

            GiftItem item = (GiftItem) getItems(GiftDialogActivity.this).get(position);
            vh.nameView.setText(item.getName());

            // Recycled rows still hold the previous item's text views, so they are removed before
            // the current lines are added.
            vh.messageContainer.removeAllViews();
            for (int i = 0; i < item.getTexts().size(); i++) {
                TextView view = new TextView(getBaseContext());
                // Adds 3sp of extra spacing between lines, converted to pixels, with a line-height
                // multiplier of 1.
                view.setLineSpacing(DisplayUtils.spToPx(getBaseContext(), 3.0F), 1);
                view.setText(item.getTexts().get(i));
                view.setTextAppearance(getBaseContext(), R.style.text_12_333333);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                vh.messageContainer.addView(view, lp);
            }

            // Only the last row hides its divider; with three items, positions 0 and 1 show it and
            // position 2 hides it, and the else branch restores visibility on recycled rows.
            if (position >= getItems(GiftDialogActivity.this).size() -1) {
                vh.dividerView.setVisibility(View.GONE);
            } else {
                vh.dividerView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class GiftViewHolder {
            public TextView nameView;
            public View dividerView;
            public LinearLayout messageContainer;
        }
    }

    /**
     * Copies only name and texts from each gift; the texts list is taken as is, not copied.
     */
    public final void readIntentData() {
        if (getIntent().hasExtra("data")) {
            commCard = (CommCardModel) getIntent().getSerializableExtra("data");
            for (WeddingActivitys wa : commCard.getGifts()) {
                GiftItem item = new GiftItem();
                item.setName(wa.getName());
                item.setTexts(wa.getTexts());
                items.add(item);
            }

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTheme(R.style.Transparent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        readIntentData();
        initDialog();
        // Registered after the dialog is shown; onDestroy unregisters the same listener before
        // calling super.
        EventBus.get("activity_exorder").register(orderListener);
    }

    @Override
    public void onDestroy() {
        EventBus.get("activity_exorder").unregister(orderListener);
        super.onDestroy();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return GiftDialogActivity.class.getSimpleName();
    }

    /**
     * Plain holder for one gift row, filled only by readIntentData.
     */
    public class GiftItem {
        public String name;
        public ArrayList<String> texts;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public ArrayList<String> getTexts() {
            return texts;
        }

        public void setTexts(ArrayList<String> texts) {
            this.texts = texts;
        }
    }
}
