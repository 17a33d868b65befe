/*
 * Shows a list of reward cards passed in the fragment arguments under "reward_list_key".
 * createView reads the list, falls back to an empty one with a no-data message, and only then
 * installs the adapter. The adapter binds each row through a ViewHolder kept in the view's tag. It
 * picks the apply button, status color and background from the status code first and then from the
 * status name. A single RewardApplyCallback serves every apply button and finds its card through a
 * tag keyed by the button id.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.RewardCardsModel;
import com.torvara.android.model.more.City;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardCouponsListFragment
        extends BaseFragment {

    public ListView listView;
    /**
     * Set by createView and not null afterwards; the adapter reads this field on every call
     * instead of keeping a copy.
     */
    public List<RewardCardsModel.RewardCard> rewardList;
    public DxlLoadingLayout loadingLayout;
    
    /**
     * Default listener, replaceable through setListener and read through listenerOf.
     */
    public OnSuccessListener listener = new TaskSuccessAdapter(this);

    // Static accessors used by the helper classes of this screen
    public static BaseActivity activityOf(RewardCouponsListFragment fragment) {
        return fragment.activity;
    }

    /**
     * Returns the same activity field as activityOf and contextActivityOf.
     */
    public static BaseActivity hostActivityOf(RewardCouponsListFragment fragment) {
        return fragment.activity;
    }

    public static OnSuccessListener listenerOf(RewardCouponsListFragment fragment) {
        return fragment.listener;
    }

    /**
     * Raw List, so callers cast each element to RewardCard.
     */
    public static List rewardListOf(RewardCouponsListFragment fragment) {
        return fragment.rewardList;
    }

    public static BaseActivity contextActivityOf(RewardCouponsListFragment fragment) {
        return fragment.activity;
    }

    /**
     * Inner class, so it reads the fragment's current rewardList through the static accessors.
     */
    class RewardCardAdapter
            extends BaseAdapter {

        public final RewardCouponsListFragment fragment = RewardCouponsListFragment.this;
        /**
         * One callback instance for all rows; it tells cards apart by the tag set on the apply
         * button during binding.
         */
        public BaseClickListener callback = new RewardApplyCallback(this);

        @Override
        public int getCount() {
            // Needs rewardList to be non-null, which holds because the adapter is only created at
            // the end of createView.
            return rewardListOf(RewardCouponsListFragment.this).size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the card; callers get data from rewardList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            final RewardCardsModel.RewardCard item = (RewardCardsModel.RewardCard) rewardListOf(RewardCouponsListFragment.this).get(index);
            ViewHolder viewHolder;
            // A recycled row reuses the holder stored in its tag; a new row is inflated without a
            // parent and its views are looked up once.
            if (view != null) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                viewHolder = new ViewHolder();
                view = View.inflate(contextActivityOf(RewardCouponsListFragment.this), R.layout.item_reward_card_view, null);
                viewHolder.titleView = (TextView) view.findViewById(R.id.tv_reward_title);
                viewHolder.serviceCityView = (TextView) view.findViewById(R.id.tv_reward_service_city);
                viewHolder.cityView = (TextView) view.findViewById(R.id.tv_reward_city);
                viewHolder.dateView = (TextView) view.findViewById(R.id.tv_reward_date);
                viewHolder.limitView = (TextView) view.findViewById(R.id.tv_reward_limit);
                viewHolder.statusView = (TextView) view.findViewById(R.id.tv_reward_status);
                viewHolder.applyView = (TextView) view.findViewById(R.id.tv_apply_reward);

                viewHolder.rulesView = (TextView) view.findViewById(R.id.tv_reward_rules);
                viewHolder.rulesLayout = view.findViewById(R.id.rl_reward_rules);

                viewHolder.expandIcon = (ImageView) view.findViewById(R.id.iv_rules_expand);
                viewHolder.backgroundLayout = view.findViewById(R.id.rl_reward_gb);
                view.setTag(viewHolder);

            }
            // Overwritten below with the joined city names when the card has city infos.
            viewHolder.cityView.setText(item.getRewardCity());
            viewHolder.dateView.setText(item.getRewardDate() + "到期");
            viewHolder.titleView.setText(item.getRewardTitle());
            viewHolder.rulesView.setText("使用规则：" + item.getRewardRules());
            viewHolder.statusView.setText(item.getRewardStatusName());
            // Any "%" in the limit is dropped.
            viewHolder.limitView.setText(NumberUtils.replace(item.getRewardLimit(), "%", ""));
            // Refreshed on every bind because recycled buttons would otherwise carry a previous
            // card.
            viewHolder.applyView.setTag(viewHolder.applyView.getId(), item);

            // Without city infos the city line keeps getRewardCity() and the service-city line is
            // not set.
            if (item.getCityInfos() != null) {

                ArrayList<City> city = item.getCityInfos();

                // Joins every name with "、" and drops the trailing separator: names A and B give
                // "使用城市：A、B"; an empty list gives "使用城市：".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < city.size(); i++) {
                    sb.append(city.get(i).getNameCn() + "、");
                }
                if (sb.toString().endsWith("、")) {
                    viewHolder.cityView.setText("使用城市：" + sb.substring(0, sb
                            .length() - 1));
                } else {
                    viewHolder.cityView.setText("使用城市：" + sb);
                }

                // Names at most two cities: with A, B and C the text is "仅限A、B(3个城市)可用", and with
                // only A it is "仅限A可用". With an empty list the last character of "仅限" is removed,
                // giving "仅可用".
                StringBuilder sbCity = new StringBuilder();
                sbCity.append("仅限");
                if (city.size() < 2) {
                    for (int j = 0; j < city.size(); j++) {
                        sbCity.append(city.get(j).getNameCn() + "、");
                    }
                    sbCity.replace(sbCity.length() - 1, sbCity.length(), "");
                } else {
                    for (int k = 0; k < 2; k++) {
                        sbCity.append(city.get(k).getNameCn() + "、");
                    }
                    sbCity.replace(sbCity.length() - 1, sbCity.length(), "");
                    // The count in brackets is the total number of cities, not the remainder.
                    sbCity.append("(" + city.size() + "个城市)");
                }
                viewHolder.serviceCityView.setText(sbCity.append("可用").toString());
            }

            // This branch tests the status code ("1" or "2"); the branches after it compare
            // getRewardStatusName() with fixed texts, and a card that matches none falls to the
            // final else.
            if ("2".equals(item.getRewardStatus()) || "1".equals(item.getRewardStatus())) {
                viewHolder.applyView.setText("申请返利");
                viewHolder.applyView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setTextColor(Color.rgb(0x68, 0xbf, 0x74));
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_coupons_use);
                viewHolder.applyView.setBackgroundResource(R.drawable.shape_reward_circle_btn);
                if ("1".equals(item.getRewardStatus()) || "2".equals(item.getRewardStatus())) {
                    viewHolder.applyView.setClickable(true);
                    viewHolder.applyView.setOnClickListener(callback);
                }
            } else if ("未通过".equals(item.getRewardStatusName())) {
                // A rejected card offers a retry through the same shared callback.
                viewHolder.applyView.setText("重新申请");
                viewHolder.applyView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setTextColor(Color.rgb(0x68, 0xbf, 0x74));
                viewHolder.applyView.setOnClickListener(callback);
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_coupons_use);
            } else if ("审核中".equals(item.getRewardStatusName())) {
                // Cards under review, used or expired hide the apply button and differ only in
                // status color and background.
                viewHolder.applyView.setVisibility(View.GONE);
                viewHolder.statusView.setTextColor(Color.rgb(0xf9, 0xbd, 0x48));
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_coupons_use);
            } else if ("已使用".equals(item.getRewardStatusName())) {
                viewHolder.applyView.setVisibility(View.GONE);
                viewHolder.statusView.setTextColor(Color.rgb(0xcc, 0xcc, 0xcc));
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_coupons_disable);
            } else if ("已过期".equals(item.getRewardStatusName())) {
                viewHolder.applyView.setVisibility(View.GONE);
                viewHolder.statusView.setTextColor(Color.rgb(0xcc, 0xcc, 0xcc));
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_coupons_disable);
            } else {
                // Unknown statuses hide both the apply button and the status text.
                viewHolder.applyView.setVisibility(View.GONE);
                viewHolder.statusView.setVisibility(View.GONE);
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.icon_coupons_use);
            }

            // 展开使用规则
            LinearLayout iconLayout = (LinearLayout) viewHolder.expandIcon.getParent();
            // A new listener is created on each bind and given this row's holder. The parent of
            // expandIcon must be a LinearLayout or the cast above throws.
            iconLayout.setOnClickListener(new CardExpandClickListener(this, viewHolder));
            return view;
        }
    }

    /**
     * One instance per inflated row, stored as that row's tag.
     */
    static class ViewHolder {
        /**
         * 标题
         */
        public TextView titleView;
        /**
         * 城市
         */
        public TextView cityView;
        /**
         * 仅限城市可用
         */
        public TextView serviceCityView;
        /**
         * 日期
         */
        public TextView dateView;
        /**
         * 金额标准
         */
        public TextView limitView;
        /**
         * 状态
         */
        public TextView statusView;
        /**
         * 申请返利、重新申请
         */
        public TextView applyView;
        /**
         * 卡券使用规则
         */
        public TextView rulesView;
        /**
         * Not touched in getView; it reaches the expand listener through the holder.
         */
        public View rulesLayout;
        public View backgroundLayout;
        /**
         * 展开使用规则
         */
        public ImageView expandIcon;
    }

    /**
     * Each call installs a new adapter, replacing any earlier one.
     */
    public final void initAdapter() {
        RewardCardAdapter rewardCardAdapter = new RewardCardAdapter();
        listView.setAdapter(rewardCardAdapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_my_reward_cards_layout, null);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.dl_loading_layout);
        listView = (ListView) view.findViewById(R.id.lv_reward_card);
        // Hides the progress indicator at once, since the data comes from the arguments and no
        // loading happens here.
        loadingLayout.cancleProgress();

        if (getArguments() != null) {
            // Unchecked cast of the serialized argument; a missing key gives null and is replaced
            // by an empty list.
            rewardList = (List<RewardCardsModel.RewardCard>) getArguments().getSerializable(
                    "reward_list_key");
            if (rewardList == null) {
                rewardList = new ArrayList<RewardCardsModel.RewardCard>();
            }
            // The adapter is still installed for an empty list, so the list view simply has no
            // rows under the no-data message.
            if (rewardList.size() == 0) {
                loadingLayout.showAppointmentNoData("暂无数据");
            }
        } else {
            rewardList = new ArrayList<RewardCardsModel.RewardCard>();
            loadingLayout.showAppointmentNoData("暂无数据");
        }
        // Runs only after rewardList has a non-null value.
        initAdapter();

        return view;
    }

    @Override
    public Object getStatisticsData() {
        // Fixed name used as this fragment's statistics data.
        return "mRewardCouponsListFragment";
    }

    /**
     * listenerOf returns whatever listener was set most recently.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    interface OnSuccessListener {
        void onSuccess();
    }

}
