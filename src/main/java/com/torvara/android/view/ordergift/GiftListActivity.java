/*
 * Shows a numbered list of gift names passed in as a JSON string array under the "data" intent
 * extra. initView parses the extra and picks one of three states. A non-empty array shows the
 * list. A parsed but empty result shows the empty text while keeping the name header. A missing or
 * empty extra shows the empty text alone. The adapter reads the activity's gifts list through
 * getGifts each time rather than keeping its own copy.
 */
package com.torvara.android.view.ordergift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import java.util.List;

import unnamed.GiftListTitleListener;

public class GiftListActivity extends BaseActivity{
	public DxlTitleView titleView;
	public TextView emptyText;
	public ListView listView;
	public String jsonData;
	public List<String> gifts;
	public GiftListAdapter adapter;
	public TextView giftNameText;
	
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_gift_list);
		titleView = (DxlTitleView) findViewById(R.id.title_view);
		emptyText = (TextView) findViewById(R.id.tv_gift_list);
		listView = (ListView) findViewById(R.id.lv_gift_list);
		giftNameText = (TextView)findViewById(R.id.tv_giftlist_name);
		
		jsonData = getIntent().getStringExtra("data");
		initTitleListener();
		
		// A missing or empty extra hides both the list and the name header, unlike the empty-array
		// case below, which keeps the header visible.
		if (!TextUtils.isEmpty(jsonData)) {
			// The JSON is parsed as a list of plain strings; each element becomes one row.
			gifts = JSON.parseArray(jsonData,String.class);	
			if(gifts != null && gifts.size()>0){
				showGiftList();
			}else{
				listView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
				giftNameText.setVisibility(View.VISIBLE);
			}
			
		}else {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			giftNameText.setVisibility(View.GONE);
		}
	}
	public final void initTitleListener() {
		titleView.setOnTitleClickListener(new GiftListTitleListener(this));
	}
	
	public final void showGiftList(){
		giftNameText.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
		adapter = new GiftListAdapter();
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * 返回礼品列表
	 * @return
	 */
	public static List<String> getGifts(GiftListActivity activity) {
		return activity.gifts;
	}
	class GiftListAdapter extends BaseAdapter{
		
		public GiftListAdapter() {
		}

		@Override
		public int getCount() {
			// The row count follows the gifts list itself, which showGiftList only attaches once
			// the list is known to be non-empty.
			return getGifts(GiftListActivity.this).size();
		}

		@Override
		public Object getItem(int position) {
			return getGifts(GiftListActivity.this).get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GiftListViewHolder holder;
			String giftString;
			if(convertView == null){
				convertView = LayoutInflater.from(GiftListActivity.this).inflate(R.layout.item_simple_string, null);
				holder = new GiftListViewHolder();
				holder.textView = (TextView) convertView.findViewById(R.id.tv_simple_string);
				convertView.setTag(holder);
			}else{
				holder = (GiftListViewHolder) convertView.getTag();
			}
			giftString = getGifts(GiftListActivity.this).get(position);
			// Rows are numbered from 1. For example, position 0 with gift "A" shows "1.A".
			holder.textView.setText((position+1)+"." + giftString);
				
			return convertView;
		}
	}
	/**
	 * The holder is static and only caches the single text view found at inflate time.
	 */
	private static class GiftListViewHolder{
		public TextView textView;
	}

	@Override
	public Object initAnalyticsScreenName() {
		return GiftListActivity.class.getSimpleName();
	}
}
