/*
 * Shows a wedding budget breakdown: the total price in the fragment arguments is split by fixed
 * shares into one row per budget item, and each row gets a cost, a remark, button text and a link
 * prefix. createView builds the list and header, disables submit, then calls requestTagModels,
 * which fills the rows and sends a page-tag request. setTagModels stores the returned tags and
 * refreshList redraws, and that redraw runs applyTagMatches first, so tag names and links replace
 * the defaults. The submit listener leads to openSuccessPage, which passes a success fragment to
 * submitSimple.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.TagModel;
import com.torvara.android.model.more.BudgetModel;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.widget.DxlTitleView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class BudgetResultFragment extends SubmitForwardFragment {

	public TextView priceText;
	public ListView budgetList;
	public Button submitButton;

	public BudgetAdapter adapter;
	public DxlTitleView titleView;

	/**
	 * Read from an int argument but kept as a double, so the share multiplications below are done
	 * in floating point.
	 */
	public double price;
	public String[] budgetItems;
	/**
	 * One model per entry of the budget_item string array, in array order; the adapter reads this
	 * list directly for count, items and binding.
	 */
	public ArrayList<BudgetModel> budgetModels = new ArrayList<BudgetModel>();
	/**
	 * Empty until tags are stored through setTagModels; while it is empty, applyTagMatches leaves
	 * every row unchanged.
	 */
	public List<TagModel> tagModels = new ArrayList<TagModel>();


	public View.OnClickListener submitClickListener = new SubmitClickListener(this);

	public final View createHeaderView() {

		View header = LayoutInflater.from(activity).inflate(R.layout.budget_result_header, null);

		priceText = (TextView) header.findViewById(R.id.text_price);

		return header;
	}

	public final void populateBudgetItems() {
		Bundle args = getArguments();
		// Without arguments no rows are built and the submit button stays disabled.
		if (args != null) {
			// A missing price reads as 0, which makes every cost 0; a missing tables value reads
			// as 0, and the hotel per-table figure then divides by zero.
			price = args.getInt("price");
			int days = args.getInt("tables");
			priceText.setText(NumberUtils.formatNumber((int) price));
			budgetItems = getResources().getStringArray(R.array.budget_item);
			// The shares over the seven known items add up to 1.0, but each cost is rounded up
			// separately, so the shown costs can sum to slightly more than the total.
			for (String item : budgetItems) {
				BudgetModel budgetModel = new BudgetModel();
				String remark = "";
				String btnTxt = "查看优惠商户";
				String url = "";
				double percent = 0.0;

				// Hotel takes half: with price 100000 and 10 tables, the remark reads
				// 5,000元/桌＊10桌＝50,000元, because MessageFormat groups the digits of integer
				// arguments.
				if (item.equals(getString(R.string.budget_item_hotel))) {
					percent = Double.parseDouble("0.5");
					remark = MessageFormat.format("{0}元/桌＊{1}桌＝{2}元", (int) Math.ceil(price * percent / days),
							days, (int) Math.ceil(price * percent));
					url = "torvara://hy/sj/list";
					btnTxt = "查看优惠商户";
				} else if (item.equals(getString(R.string.budget_item_wedding))) {
					percent = Double.parseDouble("0.06");
					remark = "一对一服务、精修入册";
					url = "torvara://hs/sj/list";
					btnTxt = "查看优惠套餐";
				} else if (item.equals(getString(R.string.budget_item_dress))) {
					percent = Double.parseDouble("0.05");
					remark = "高端订制、套系租赁、出门纱";
					// With the prefix http, this row matches the first tag whose link starts with
					// http.
					url = "http";
				} else if (item.equals(getString(R.string.budget_item_celebration))) {
					percent = Double.parseDouble("0.17");
					remark = "司仪、化妆、摄影摄像、场地布置等";
					url = "torvara://hq/sj/list";
				} else if (item.equals(getString(R.string.budget_item_car))) {
					percent = Double.parseDouble("0.05");
					remark = "头车、跟车、豪车套餐";
					url = "torvara://hc/sj/list";
					btnTxt = "查看优惠套餐";
				} else if (item.equals(getString(R.string.budget_item_honeymoon))) {
					percent = Double.parseDouble("0.15");
					remark = "马尔代夫、巴厘岛、希腊";
					url = "torvara://my/sj/list";
					btnTxt = "查看优惠套餐";
				} else if (item.equals(getString(R.string.budget_item_other))) {
					percent = Double.parseDouble("0.02");
					remark = "请柬、喜糖、礼品";
					url = "torvara://hp/list";
				} else {
					btnTxt = "";
				}

				budgetModel.setName(item);
				// Costs round up: with price 99999, the hotel share 49999.5 becomes 50000 before
				// formatting.
				budgetModel.setCost(MessageFormat.format(getString(R.string.budget_item_cost_value),
						NumberUtils.formatNumber((int) Math.ceil(price * percent))));
				budgetModel.setBtn(btnTxt);
				budgetModel.setRemark(remark);
				budgetModel.setUrl(url);
				// Every button starts hidden; only a matching tag makes it visible.
				budgetModel.setBtnVisible(false);

				budgetModels.add(budgetModel);
			}

			// Submit is enabled only here, after rows have been built from the arguments.
			submitButton.setEnabled(true);
		}

	}

	// 请求活动
	public final void requestTagModels() {
		// Rows are built before the tag request is sent.
		populateBudgetItems();
		RequestConfig.Builder builder = new RequestConfig.Builder();
		builder.enableForceNetwork();
		builder.applyDefaults();
		new HttpRequest2(builder).requestPageTags(new BudgetCallback(this, activity), "5");

	}

	public static List<TagModel> setTagModels(BudgetResultFragment fragment, List<TagModel> list) {
		fragment.tagModels = list;
		return list;
	}

	public static BaseActivity getDialogActivity(BudgetResultFragment fragment) {
		return fragment.activity;
	}

	public static void showSuccessPage(BudgetResultFragment fragment) {
		fragment.openSuccessPage();
	}

	public static ArrayList<BudgetModel> getBudgetModels(BudgetResultFragment fragment) {
		return fragment.budgetModels;
	}

	public static BaseActivity getListActivity(BudgetResultFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getFooterActivity(BudgetResultFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getHostActivity(BudgetResultFragment fragment) {
		return fragment.activity;
	}

	public static BaseActivity getContextActivity(BudgetResultFragment fragment) {
		return fragment.activity;
	}

	public static void refreshList(BudgetResultFragment fragment) {
		fragment.refreshAdapter();
	}

	/**
	 * The list gets no adapter until this runs, and within this class only refreshList calls it.
	 * Tags are applied before the adapter is created or redrawn, and later calls reuse the same
	 * adapter.
	 */
	public final void refreshAdapter() {
		applyTagMatches();

		if (adapter == null) {
			adapter = new BudgetAdapter();
			budgetList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public final void openSuccessPage() {
		String classPath = LuckyDaysActivity.class.getCanonicalName();
		EmptySubmitSuccessFragment fragment = new EmptySubmitSuccessFragment();
		Bundle args = new Bundle();
		args.putInt("resourceId", R.drawable.ic_submit_success_2);
		args.putString("successTitle", "我们已收到您的预算清单");
		// The service hotline is appended after a line break in the description.
		args.putString("successDes", "会尽快为您制定方案，并请您留意专业婚礼顾问的\n来电回复：" + NumberUtils.getServiceHotline());
		args.putInt("enter_place", 7);
		fragment.setArguments(args);
		// The value 7 is passed both here and as the enter_place argument of the success fragment.
		submitSimple(classPath, "", "", "", "", 7, null, fragment);
	}

	/**
	 * For each row, the first tag in server order whose link starts with the row's link wins; the
	 * row takes that tag's name and full link and shows its button. Because the row's link is
	 * overwritten, a later call matches against the tag's full link instead of the original
	 * prefix.
	 */
	public final void applyTagMatches() {
		if (!tagModels.isEmpty()) {
			for (BudgetModel budgetModel : budgetModels) {
				for (TagModel tagModel : tagModels) {
					if (tagModel.getUrl().startsWith(budgetModel.getUrl())) {
						budgetModel.setName(tagModel.getName());
						budgetModel.setBtnVisible(true);
						budgetModel.setUrl(tagModel.getUrl());
						// This check reads the link just copied from the tag, so the remark is
						// kept only when that link is exactly the hotel list link. Any other
						// matched tag with a non-empty second name replaces the remark.
						if (!tagModel.getName1().isEmpty() && !budgetModel.getUrl().equals("torvara://hy/sj/list")) {
							budgetModel.setRemark(tagModel.getName1());
						}
						break;
					}
				}
			}
		}
	}


	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.budget_result_layout, null);

		budgetList = (ListView) root.findViewById(R.id.budget_list);
		titleView = (DxlTitleView) root.findViewById(R.id.titleView);
		titleView.setOnTitleClickListener(new TitleBarListener4(this));
		budgetList.addHeaderView(createHeaderView());

		submitButton = (Button) root.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(submitClickListener);
		// Submit stays disabled until populateBudgetItems has built rows from the arguments.
		submitButton.setEnabled(false);

		requestTagModels();

		return root;
	}


	@Override
	public String getStatisticsData() {
		return "BudgetResultFragment";
	}



	//-------------------------------------------------------------
	//Inner Classes
	class BudgetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return BudgetResultFragment.getBudgetModels(BudgetResultFragment.this).size();
		}

		@Override
		public Object getItem(int index) {
			return BudgetResultFragment.getBudgetModels(BudgetResultFragment.this).get(index);
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			BudgetViewHolder holder = null;

			// A recycled row view already carries its holder as a tag, so lookups are done only
			// for new views.
			if (convertView == null) {
				holder = new BudgetViewHolder();
				convertView = LayoutInflater.from(BudgetResultFragment.getListActivity(BudgetResultFragment.this)).inflate(R.layout.budget_result_list_item, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.budget_name);
				holder.costText = (TextView) convertView.findViewById(R.id.cost_value);
				holder.remarkText = (TextView) convertView.findViewById(R.id.cost_remart);
				holder.buttonText = (TextView) convertView.findViewById(R.id.cost_button);
				holder.bottomLine = convertView.findViewById(R.id.bottom_line);

				convertView.setTag(holder);
			}

			holder = (BudgetViewHolder) convertView.getTag();
			BudgetModel budgetModel = BudgetResultFragment.getBudgetModels(BudgetResultFragment.this).get(index);
			holder.nameText.setText(budgetModel.getName());
			holder.costText.setText(budgetModel.getCost());
			holder.remarkText.setText(budgetModel.getRemark());
			holder.buttonText.setText(budgetModel.getBtn());

			// The last row hides its bottom divider; INVISIBLE keeps the row height the same as
			// the other rows.
			if (index >= BudgetResultFragment.getBudgetModels(BudgetResultFragment.this).size() - 1) {
				holder.bottomLine.setVisibility(View.INVISIBLE);
			} else {
				holder.bottomLine.setVisibility(View.VISIBLE);
			}

			if (budgetModel.isBtnVisible()) {
				holder.buttonText.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the row layout the same whether or not the
				// button shows.
				holder.buttonText.setVisibility(View.INVISIBLE);
			}

			// A new listener is set on every bind, so a recycled row always acts on the model at
			// its current position.
			holder.buttonText.setOnClickListener(new BudgetClickListener(this, budgetModel));

			return convertView;
		}

		class BudgetViewHolder {
			public TextView nameText;
			public TextView costText;
			public TextView remarkText;
			public TextView buttonText;
			public View bottomLine;
		}

	}

}
