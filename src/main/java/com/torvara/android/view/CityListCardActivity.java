/*
 * Lets the user pick a city from the list carried by a CardDetail passed in the intent, shown as
 * an expandable list grouped by letter with a tappable letter bar. initView reads the detail,
 * fills and expands the list, and only then builds the index bar from the same city list, which
 * buildIndexLetters sorts in place after the adapter has received it. Taps go to helper listeners
 * built with this activity, and static accessors expose its fields to holders of an instance.
 */
package com.torvara.android.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CardDetail;
import com.torvara.android.model.more.City;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.CardCityItemClickListener;
import unnamed.CardIndexTouchListener;
import unnamed.CityIndexAdapter;
import unnamed.CityListGroupClickListener;
import unnamed.DisplayUtils;

/**
 * 卡册预约城市选择
 */
public class CityListCardActivity extends BaseActivity {
    /**
     * Read from the "cardDetail" extra; the intent must carry it, since initView calls
     * getCityInfos on it right away.
     */
    public CardDetail cardDetail;

    //索引linearlayout
    public LinearLayout indexLayout;
    //用于显示数据的ExpandableListView
    public ExpandableListView cityListView;
    //索引字母的高度
    public int indexHeight;
    public ArrayList<String> indexLetters;

    public View.OnTouchListener indexTouchListener = new CardIndexTouchListener(this);

    public final void buildIndexBar(ArrayList<City> dataCity) {
        indexLetters = buildIndexLetters(dataCity);
        if (indexLetters == null || indexLetters.isEmpty()) {
            return;
        }
        // 清除原有的索引
        indexLayout.removeAllViews();
        int w = 0, h = 0;
        indexLayout.measure(w, h);
        indexHeight = (int) (DisplayUtils.getScreenHeight() - DisplayUtils.getStatusBarHeight() - getResources().getDimension(
                R.dimen.title_view_height));
        // 计算每个索引的高度
        int textHeight;
        // With fewer than 16 letters each still gets a sixteenth of indexHeight and the bar
        // shrinks to fit, e.g. 1600 px and 10 letters gives 100 px each; with 20 letters each gets
        // 1600/20 = 80 px.
        if (indexLetters.size() < 16) {
            textHeight = indexHeight / 16;
            // The cast requires the bar's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) indexLayout.getLayoutParams();
            mParams.width = DisplayUtils.dipToPx(this, 40);
            mParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            indexLayout.setLayoutParams(mParams);
        } else {
            textHeight = indexHeight / indexLetters.size();
        }

        // 为每个索引创建LinearLayout的子View
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1);
        textParam.height = textHeight;
        for (int i = 0, size = indexLetters.size(); i < size; i++) {

            TextView t = new TextView(this);
            // 将索引字符串填充到TextView中。
            t.setText(indexLetters.get(i));
            // 设置居中显示
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#1094fc"));
            t.setTextSize(getResources().getDimension(R.dimen.text_size_city_list_index));
            // 将TextView填充到索引LinearLayout中。
            t.setLayoutParams(textParam);
            indexLayout.addView(t);
        }
        indexLayout.setOnTouchListener(indexTouchListener);
    }

    // 对集合进行排序，建立索引
    public final ArrayList<String> buildIndexLetters(ArrayList<City> cityInfos) {
        final ArrayList<String> indexLetters = new ArrayList<String>();
        Collections.sort(cityInfos);
        // Walks neighbouring pairs: the first letter seeds the list, and a letter is added
        // whenever it is greater than the one before, e.g. B, B, C gives B then C. With fewer than
        // two cities the loop never runs, so the result is empty and no bar is drawn.
        for (int i = 0, j = i + 1; j < cityInfos.size(); i++, j++) {
            City city1 = cityInfos.get(i);
            City city2 = cityInfos.get(j);
            String letter1 = city1.getShortName().substring(0, 1).toUpperCase();
            String letter2 = city2.getShortName().substring(0, 1).toUpperCase();
            if (indexLetters.isEmpty()) {
                indexLetters.add(letter1);
            }
            if (letter2.compareTo(letter1) > 0) {
                indexLetters.add(letter2);
            }

        }
        return indexLetters;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "mCityListCardActivity";
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.city_select_activity);

        indexLayout = (LinearLayout) findViewById(R.id.list_view_index);
        cityListView = (ExpandableListView) findViewById(R.id.city_listview);
        cardDetail = (CardDetail) getIntent().getSerializableExtra("cardDetail");
        ArrayList<City> dataCity = cardDetail.getCityInfos();

        CityIndexAdapter mCityAdapter = new CityIndexAdapter(dataCity, this);
        mCityAdapter.setClickListener(new CardCityItemClickListener(this));
        cityListView.setOnGroupClickListener(new CityListGroupClickListener(this));

        cityListView.setAdapter(mCityAdapter);
        // Every group is then expanded so all cities are visible at once.
        mCityAdapter.notifyDataSetChanged();
        for (int i = 0; i < mCityAdapter.getGroupCount(); i++) {
            cityListView.expandGroup(i);
        }

        // Built last, once the list is showing; it sorts dataCity in place while building the
        // letters.
        buildIndexBar(dataCity);

    }

    /**
     * Static accessors that read or set this activity's fields for code holding an instance.
     */
    public static ArrayList getIndexLetters(CityListCardActivity instance) {
        return instance.indexLetters;
    }

    public static LinearLayout getIndexLayout(CityListCardActivity instance) {
        return instance.indexLayout;
    }

    public static int getIndexHeight(CityListCardActivity instance) {
        return instance.indexHeight;
    }

    public static ExpandableListView getCityListView(CityListCardActivity instance) {
        return instance.cityListView;
    }

    public static CardDetail getCardDetail(CityListCardActivity instance) {
        return instance.cardDetail;
    }

    public static int setIndexHeight(CityListCardActivity instance,int indexHeight) {
        instance.indexHeight = indexHeight;
        return indexHeight;
    }

}
