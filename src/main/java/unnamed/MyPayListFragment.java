/*
 * Shows a paged list of payment records, either for one appointment passed in the fragment
 * arguments or, with no arguments, for all of the user's payments filtered by a state tab.
 * createView wires the views and listeners, registers for pay status events and calls loadData,
 * which requests the page numbered by pageNumber. Fields such as orderPayModel, totalCount and
 * pageNumber are set from separate listener and callback classes through the static accessors at
 * the end. updateList then renders orderPayModel, either replacing or extending payModels, and
 * rebuilds the list header.
 */
package unnamed;

import com.torvara.android.BaseActivity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.profile.order.OrderPayModel;
import com.torvara.android.model.profile.order.PayModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class MyPayListFragment extends BaseFragment {

	/**
	 * Kept so updateList can remove the previous header before adding a new one; without that,
	 * every loaded page would stack another header above the list.
	 */
	public View headerView;
	public AppointmentModel appointmentModel;
	public OrderPayModel orderPayModel;
	/**
	 * Rows across all loaded pages: replaced by the first page's list and appended to by later
	 * pages.
	 */
	public ArrayList<PayModel> payModels;
	public PayListAdapter payAdapter;
	/**
	 * State filter sent with each request. It is "WAIT_PAY" in the all-payments mode, matching the
	 * first tab, and stays empty when the list is scoped to one appointment.
	 */
	public String orderState = "";
	/**
	 * Empty in the all-payments mode, which also makes createHeaderView return an empty layout
	 * instead of the order header.
	 */
	public String bizId = "";
	public DxlLoadMoreListView orderList;
	public int totalCount;
	/**
	 * Starts at 0 and is sent as the page parameter, so the first request asks for page 0; each
	 * non-empty response handled by updateList raises it by one.
	 */
	public int pageNumber;
	public boolean hasMore = true;
	public DxlTitleView titleView;
	public com.torvara.android.widget.viewflow.TitleIndicator titleIndicator;
	public SwipeRefreshLayout swipeRefresh;
	public DxlLoadingLayout loadingLayout;

	/**
	 * Registered on the "pay_status_change" bus in createView and unregistered in onDestroy.
	 */
	public EventListener payStatusCallback = new PayResultCallback(
			MyPayListFragment.this);

	@Override
	public void onDestroy() {
		// The callback holds this fragment, so leaving it registered would keep delivering events
		// to a destroyed fragment.
		EventBus.get("pay_status_change").unregister(payStatusCallback);
		super.onDestroy();
	}

	/**
	 * Builds the order header with order number, name and city lines, each styled over its whole
	 * text. For hotel orders it also adds a divider and a white row with the contract total.
	 */
	public final View createHeaderView() {
		LinearLayout headerView = new LinearLayout(activity);
		headerView.setPadding(0, DisplayUtils.dpToPx(activity, 6), 0, 0);
		headerView.setOrientation(LinearLayout.VERTICAL);
		headerView.setBackgroundResource(R.drawable.order_pay_head_bg);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = DisplayUtils.dpToPx(activity, 11);
		params.leftMargin = DisplayUtils.dpToPx(activity, 27);
		// The span covers the label plus the value, e.g. a 5-character label and order number
		// "A123" give a span from 0 to 9.
		View orderNumberView = createTextView("订单编号：" +
				orderPayModel.getOrderNumber(), new int[][] { new int[] { 0,
				("订单编号：" + orderPayModel.getOrderNumber()).length(),
				R.style.text_12_640d26 } });
		headerView.addView(orderNumberView, params);

		View nameView = createTextView("姓名：" + orderPayModel.getOrderName(),
				new int[][] { new int[] { 0,
						("姓名：" + orderPayModel.getOrderName()).length(),
						R.style.text_12_640d26 } });
		headerView.addView(nameView, params);

		View cityView = createTextView("城市：" + orderPayModel.getOrderCity(),
				new int[][] { new int[] { 0,
						("城市：" + orderPayModel.getOrderCity()).length(),
						R.style.text_12_640d26 } });
		headerView.addView(cityView, params);
		if (appointmentModel.getEntityType().contains("hotel")
				|| AppointmentOrderFragment.payType.equals("hotel")) {
			LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			paramsLine.topMargin = DisplayUtils.dpToPx(activity, 17);
			View verticalLine = DividerView.createDivider(activity);
			headerView.addView(verticalLine, paramsLine);

			LinearLayout lastView = new LinearLayout(activity);
			lastView.setBackgroundColor(Color.rgb(255, 255, 255));
			lastView.setPadding(DisplayUtils.dpToPx(activity, 27), DisplayUtils.dpToPx(
					activity, 17), 0, DisplayUtils.dpToPx(activity, 17));
			// The first span [0,5) covers the 5-character label; the rest gets the highlight
			// style. With a total of 3000 the text is 13 characters long (5 label, 3 spaces, 4
			// digits, 1 currency character), giving spans [0,5) and [5,13).
			View lastTextView = createTextView(
					"合同总额:   " + orderPayModel.getTotalMoney() + "元",
					new int[][] {
							new int[] { 0, 5,
									R.style.text_16_333333 },
							new int[] {
									5,
									("合同总额:   " + orderPayModel.getTotalMoney()
											+ "元").length(),
									R.style.text_16_ff608e } });
			lastView.addView(lastTextView);
			headerView.addView(lastView);
		}
		// An empty LinearLayout is returned instead of null, so updateList can still add it and
		// later remove it as the header.
		if (TextUtils.isEmpty(AppointmentOrderFragment.payType)
				|| TextUtils.isEmpty(orderPayModel.getOrderNumber())
				|| TextUtils.isEmpty(bizId)) {
			return new LinearLayout(activity);
		} else {
			return headerView;
		}
	}

	/**
	 * The callback is set before submitRefund so that the result of this submission reaches this
	 * fragment through ActivityCallbackAdapter.
	 */
	public final void requestPayList() {
		RefundTipManager.getInstance().setCallback(
				new ActivityCallbackAdapter(MyPayListFragment.this));
		RefundTipManager.getInstance().submitRefund(activity, appointmentModel,
				appointmentModel.getOrderID(), AppointmentOrderFragment.payType);

	}

	/**
	 * Shows the load-fail layout when there is no model or list, and the no-data message when the
	 * list is empty. Otherwise it re-creates the header and advances pageNumber. The first page,
	 * or a missing adapter, replaces payModels and sets a new adapter; later pages append and
	 * notify. With a page size of 15 and totalCount 32, pages 1 and 2 leave loading open (30 <
	 * 32), and page 3 gives 45 >= 32, so onAllLoaded is called.
	 */
	public final void updateList() {
		if (orderPayModel != null && orderPayModel.getPayModels() != null) {
			if (orderPayModel.getPayModels().size() > 0
					|| (orderPayModel == null && payModels.size() > 0)) {
				orderList.setOnItemClickListener(new OrderItemClickListener2(
						MyPayListFragment.this));
				if (headerView != null) {
					orderList.removeHeaderView(headerView);
				}
				headerView = createHeaderView();
				orderList.addHeaderView(headerView);
				// Incremented before the branch below, so the first successful load yields 1 and
				// takes the replace path.
				pageNumber = pageNumber + 1;
				if (pageNumber > 1 && payAdapter != null) {
					payModels.addAll(orderPayModel.getPayModels());
					payAdapter.notifyDataSetChanged();
				} else {
					payModels = orderPayModel.getPayModels();
					payAdapter = new PayListAdapter();
					orderList.setAdapter(payAdapter);
				}
				// Either test ends paging, covering both a full page count and a row count that
				// already reaches the total.
				if (pageNumber * 15 >= totalCount
						|| payModels.size() >= totalCount) {
					orderList.onAllLoaded();
				} else {
					orderList.setIsAllLoaded(false);
				}
			} else {
				loadingLayout
						.showAppointmentNoData("目前还没有支付单");
			}
		} else {
			loadingLayout.showErrorLoadFail();
		}
	}

	public final View createTextView(String text, int[][] style) {
		TextView resultView = new TextView(activity);
		resultView.setText(buildSpannable(text, style));
		return resultView;
	}

	public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new LoadMoreListener(
			MyPayListFragment.this);

	/**
	 * Row adapter over payModels. getItem and getItemId both return the position, so callers must
	 * look the row up in payModels themselves.
	 */
	class PayListAdapter extends BaseAdapter {
		public final MyPayListFragment fragment = MyPayListFragment.this;

		@Override
		public int getCount() {
			if (payModels != null) {
				return payModels.size();
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final PayModel model = payModels.get(position);
			PayViewHolder holder = null;
			// Standard view-holder reuse: the child lookups run only for freshly inflated rows.
			if (null == convertView) {
				convertView = View.inflate(activity, R.layout.item_pay_detail,
						null);
				holder = new PayViewHolder();
				holder.payMoney = (TextView) convertView
						.findViewById(R.id.pay_money);
				holder.payState = (TextView) convertView
						.findViewById(R.id.pay_state);
				holder.payDetail = (TextView) convertView
						.findViewById(R.id.pay_detail);
				holder.cancelButton = (TextView) convertView
						.findViewById(R.id.cancel_order);
				holder.dividerLine = convertView
						.findViewById(R.id.divider_line2);
				holder.bizImage = (ImageView) convertView
						.findViewById(R.id.biz_img);
				holder.bizName = (TextView) convertView
						.findViewById(R.id.biz_name);
				holder.useBack = (TextView) convertView.findViewById(R.id.use_back);
				convertView.setTag(holder);
			} else {
				holder = (PayViewHolder) convertView.getTag();
			}
			// Only the 5-character label "实际支付：" gets the grey style; the currency sign and amount
			// keep the TextView default.
			holder.payMoney.setText(buildSpannable(
					"实际支付：￥" + model.getPayMoney(), new int[][] { new int[] {
							0, 5,  R.style.text_12_666666} }));
			// The state is rewritten on the model itself, so the new text persists in payModels
			// and is what the "待付款" check below and any later binding see. The replacements never
			// match these source values again, so rebinding leaves them unchanged.
			if ("交易关闭".equals(model.getPayState())) {
				model.setPayState("已取消");
			}
			if ("付款成功".equals(model.getPayState())) {
				model.setPayState("交易中");
			}
			if ("交易结束".equals(model.getPayState())) {
				model.setPayState("交易成功");
			}
			holder.payState.setText(model.getPayState());
			holder.bizName.setText(model.getBizName());
			// A flag of "1" shows the view with its layout text. Any other non-empty flag is shown
			// as the text itself, and an empty or null flag hides the view.
			if (!TextUtils.isEmpty(model.getCash_flag()) && "1".equals(model.getCash_flag())){
				holder.useBack.setVisibility(View.VISIBLE);
			}else if (!TextUtils.isEmpty(model.getCash_flag())){
				holder.useBack.setVisibility(View.VISIBLE);
				holder.useBack.setText(model.getCash_flag());
			}else {
				holder.useBack.setVisibility(View.GONE);
			}
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.image_load_l)
					.showImageForEmptyUri(R.drawable.image_load_l)
					.showImageOnFail(R.drawable.image_load_l)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			ImageLoader.getInstance().displayImage(model.getBizImg(),
					holder.bizImage, options);
			// Only pending payments get the detail and cancel actions. The else branch must hide
			// them, because a recycled row may still show them from an earlier pending item.
			if ("待付款".equals(model.getPayState())) {
				holder.payDetail.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.dividerLine.setVisibility(View.VISIBLE);
				holder.payDetail
						.setOnClickListener(new PayDetailClickListener(
								this, model));
				// The position is passed along so the cancel flow can identify which row to act
				// on.
				holder.cancelButton
						.setOnClickListener(new PayOrderCancelListener(
								this, model, position));
			} else {
				holder.payDetail.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.GONE);
				holder.dividerLine.setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	public DxlTitleView.TitleClickListener titleClickListener = new TitleBarListener(
			MyPayListFragment.this);

    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new MyPayRefreshListener(
            MyPayListFragment.this);



	static class PayViewHolder {
		public ImageView bizImage;
		public TextView payMoney;
		public TextView payState;
		public TextView payDetail;
        public TextView useBack;
		public TextView cancelButton;
		public TextView bizName;
		public View dividerLine;
	}

	/**
	 * Asks for confirmation before cancelling. The positive button hands the row position to
	 * ConfirmDialogListener, and the negative button has no listener.
	 */
	public final void showCancelDialog(final int position) {
		AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(
				getContext());
		builder.setMessage("是否取消该订单？");
		builder.setPositiveButton("确定取消", new ConfirmDialogListener(MyPayListFragment.this,
				position));
		builder.setNegativeButton("不，先放着", null);
		AlertDialogCompat dialog = builder.create();
		dialog.show();
		// The confirm button is the one shown in bold.
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	/**
	 * Each style row is {start, end, styleRes}, with end exclusive. The indices must lie within
	 * the text, or setSpan throws. An empty style array yields unstyled text.
	 */
	public final SpannableString buildSpannable(String text, int[][] style) {
		SpannableString spanTag = new SpannableString(text);
		for (int i = 0; i < style.length; i++) {
			TextAppearanceSpan span = new TextAppearanceSpan(activity,
					style[i][2]);
			spanTag.setSpan(span, style[i][0], style[i][1],
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanTag;
	}

	/**
	 * Inflates the layout and then takes one of two modes. With an "appointment_model" argument it
	 * shows that business's payments under a two-line title. Without one it shows all payments
	 * with state tabs. Both modes register for pay events and load the first page.
	 */
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.view_my_pay_list,
				null);
		titleView = (DxlTitleView) contentView.findViewById(R.id.title_view);
		titleIndicator = (com.torvara.android.widget.viewflow.TitleIndicator) contentView
				.findViewById(R.id.title_layout);
		orderList = (DxlLoadMoreListView) contentView
				.findViewById(R.id.order_list);
		swipeRefresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_container);
		loadingLayout = (DxlLoadingLayout) contentView.findViewById(R.id.loadingLayout);
		swipeRefresh.setOnRefreshListener(refreshListener);
		titleView.setOnTitleClickListener(titleClickListener);
		titleView.showRightButton(false);
		orderList.setOnLoadMoreListener(loadMoreListener);
		orderList.setDividerHeight(0);
		orderList.setSelector(R.color.main_bg);
		if (getArguments() != null
				&& getArguments().getSerializable("appointment_model") != null) {
			appointmentModel = (AppointmentModel) getArguments()
					.getSerializable("appointment_model");
			String bizName = appointmentModel.getBizName();
			bizId = appointmentModel.getBizID();
			// Names longer than 11 characters are cut to 11 plus "...", e.g. a 14-character name
			// becomes 14 characters again, and the first span below covers the cut name including
			// the dots.
			if (bizName.length() > 11) {
				bizName = bizName.substring(0, 11) + "...";
			}
			String nameStr = bizName + "\n支付单";
			titleIndicator.setVisibility(View.GONE);
			titleView.setTitleLines(2);
			// The second span covers the trailing 3-character "支付单" after the line break.
			titleView.setTitle(buildSpannable(nameStr, new int[][] { new int[] {
					0, bizName.length(), R.style.text_15_333333 },
					new int[] { nameStr.length() - "支付单".length(),
							nameStr.length(), R.style.text_10_999999 } }));
			// The right button is hidden only for wedding or lvpai appointments whose deposit is
			// already paid.
			if ("定金已付".equals(appointmentModel.getAppointmentState())
					&& (appointmentModel.getEntityType().equals(
					"wedding") || appointmentModel
					.getEntityType().equals("lvpai"))) {
				titleView.showRightButton(false);
			} else {
				titleView.showRightButton(true);
			}
		} else {
			String titleName = "我的支付单";
			// Clears the shared static filter so a value left by another screen doesn't narrow the
			// all-payments list.
			AppointmentOrderFragment.filterTag = "";
			appointmentModel = new AppointmentModel();
			bizId = "";
			orderState = "WAIT_PAY";
			titleView.setTitle(titleName);
			titleIndicator.setVisibility(View.VISIBLE);
			String[] arr = { "待付款", "已支付", "交易成功", "已取消", "退款" };
			titleIndicator.setmItemTxtSize(14);
			ArrayList<Integer> list = new ArrayList<Integer>();
			list.add(Color.rgb(255, 96, 142));
			list.add(Color.rgb(102, 102, 102));
			titleIndicator.setmSelectTvColor(list);
			titleIndicator.setItemTitleValue(activity, arr);
			titleIndicator
					.setOnTopIndicatorListener(indicatorListener);
		}
		// Runs on every createView, paired with the unregister in onDestroy.
		EventBus.get("pay_status_change").register(payStatusCallback);
		loadData(true, orderState);
		return contentView;
	}
	public com.torvara.android.widget.viewflow.TitleIndicator.TabListener indicatorListener= new IndicatorListener(
			this);

	/**
	 * The payment type and filter tag come from static fields on AppointmentOrderFragment rather
	 * than from this fragment.
	 */
	public final void loadData(final boolean isShowLoading, final String orderState) {
		requestPayDetails(AppointmentOrderFragment.payType, AppointmentOrderFragment.filterTag,
				isShowLoading, orderState);

	}

	public final void requestPayDetails(String feature, String filterTag,
			boolean isShowLoading, String orderState) {
		HttpRequest2 req;
		// With loading on, loadingLayout is attached to the request config. Otherwise a bare
		// config is built and no loading layout is driven.
		if (isShowLoading) {
			RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
			config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
			config.build();
			req = new HttpRequest2(config);
		} else {
			RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
			config.build();
			req = new HttpRequest2(config);
		}
		// The page is sent as the string form of pageNumber, with bizId limiting results to one
		// business when set.
		req.requestOrderPayList(new OrderPayCallback(this, activity), feature, filterTag, ""
				+ pageNumber, orderState, bizId);
	}

	@Override
	public Object getStatisticsData() {
		return "MyPayListFragment";
	}

    // Static accessors used by this screen's listener and handler classes.
    public static void setPageNumber(MyPayListFragment f, int page) {
        f.pageNumber = page;
    }

    public static String getOrderState(MyPayListFragment f) {
        return f.orderState;
    }

    public static void loadPayList(MyPayListFragment f, boolean showLoading, String orderState) {
        f.loadData(showLoading, orderState);
    }

    public static void setHasMore(MyPayListFragment f, boolean hasMore) {
        f.hasMore = hasMore;
    }

    public static boolean isHasMore(MyPayListFragment f) {
        return f.hasMore;
    }

    public static SwipeRefreshLayout getSwipeRefresh(MyPayListFragment f) {
        return f.swipeRefresh;
    }

    public static DxlLoadingLayout getLoadingLayout(MyPayListFragment f) {
        return f.loadingLayout;
    }

    public static void setOrderPayModel(MyPayListFragment f, OrderPayModel model) {
        f.orderPayModel = model;
    }

    public static OrderPayModel getOrderPayModel(MyPayListFragment f) {
        return f.orderPayModel;
    }

    public static void setTotalCount(MyPayListFragment f, int count) {
        f.totalCount = count;
    }

    public static void reloadPayList(MyPayListFragment f) {
        f.updateList();
    }

    public static void requestOrders(MyPayListFragment f) {
        f.requestPayList();
    }

    /**
     * This accessor and the next four all return the same activity field.
     */
    public static BaseActivity getDialogContext(MyPayListFragment f) {
        return f.activity;
    }

    public static BaseActivity getLoadActivity(MyPayListFragment f) {
        return f.activity;
    }

    public static BaseActivity getShareContext(MyPayListFragment f) {
        return f.activity;
    }

    public static BaseActivity getDialogActivity(MyPayListFragment f) {
        return f.activity;
    }

    public static BaseActivity getPayActivity(MyPayListFragment f) {
        return f.activity;
    }

    public static AppointmentModel getAppointmentModel(MyPayListFragment f) {
        return f.appointmentModel;
    }

    /**
     * Opens the confirmation dialog for the row at this position rather than cancelling directly.
     */
    public static void cancelOrder(MyPayListFragment f, int position) {
        f.showCancelDialog(position);
    }

    public static ArrayList<PayModel> getPayModels(MyPayListFragment f) {
        return f.payModels;
    }

    public static PayListAdapter getAdapter(MyPayListFragment f) {
        return f.payAdapter;
    }
}
