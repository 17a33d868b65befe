/*
 * Shows a paged list of appointment orders for one pay type, taken from the "pay_type_key"
 * argument or left as "hotel" when that argument is empty. createView finds the list, loading and
 * swipe-refresh views, binds the load-more and refresh listeners and starts the first request. The
 * request handler and listeners reach back into the fragment through the static accessors at the
 * end: they set pageNo and totalCount and call onPageLoaded, which decides whether more pages
 * remain and then either replaces the rows or appends to them. Each row's three text buttons carry
 * their AppointmentModel as a view tag keyed by the button's own id, and one shared click listener
 * reads it.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.profile.order.AppointmentOrderModel;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 预约订单列表，展示参数 pay_type_key 指定类型的预约订单，默认为酒店类型。
 */
public class AppointmentListFragment extends BaseFragment
{
    private DxlLoadMoreListView listView;
    private DxlLoadingLayout loadingLayout;
    private SwipeRefreshLayout refreshLayout;

    //标示第几页
    private int pageNo;
    /**
     * Total order count set through setTotalCount; onPageLoaded compares it with loaded pages
     * times 15 to decide when the list is complete.
     */
    private int totalCount;
    /**
     * Read by onPageLoaded; a null model or a null appointment list there is treated as a failed
     * load.
     */
    public AppointmentOrderModel orderModel;
    /**
     * Rows backing the adapter: the first page's list object is taken over as is, and later pages
     * are appended to it.
     */
    public ArrayList<AppointmentModel> appointments;
    private AppointmentAdapter adapter;

    /**
     * Replaced in createView by a non-empty argument; also sent with each request, returned as
     * statistics data and stamped on a model before payment.
     */
    public String payType = "hotel";

    /**
     * These listeners are built during field initialisation and each holds this fragment so it can
     * call back into it.
     */
    private DxlLoadMoreListView.LoadMoreListener loadMoreListener = new AppointmentLoadMoreListener( this );

    android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new CollectRefreshListener( this );

    private AdapterView.OnItemClickListener itemClickListener = new AppointmentItemClickListener( this );

    private DebouncedClickListener clickListener = new AppointmentOrderClickListener( this );

    /**
     * Must run after createView has found the views, since listView and refreshLayout are still
     * null before that.
     */
    private final void bindListeners(){
        listView.setOnLoadMoreListener( loadMoreListener );
        refreshLayout.setOnRefreshListener( refreshListener );
    }

    @Override
    public Object getStatisticsData(){
        return payType;
    }

    @Override
    public View createView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){
        View view = inflater.inflate( R.layout.listview_appointment_layout, null );

        listView = (DxlLoadMoreListView) view.findViewById( R.id.container_list );
        loadingLayout = (DxlLoadingLayout) view.findViewById( R.id.loadingLayout );
        refreshLayout = (SwipeRefreshLayout) view.findViewById( R.id.swipe_container );

        listView.setDividerHeight( 0 );

        listView.setSelector( R.color.main_bg );

        // 2. Get Arguments, hotels for the default.
        if( !TextUtils.isEmpty( getArguments().getString( "pay_type_key" ) ) ){
            payType = getArguments().getString( "pay_type_key" );
        }

        bindListeners();

        // The first load passes force true so the loading layout shows progress while the first
        // page arrives.
        loadAppointments( payType, true );

        return view;
    }

    /**
     * Both branches force a network request; they differ only in whether loadingLayout is attached
     * to show progress, so force false gives a load without that loading state.
     */
    private void loadAppointments( String s, boolean force ){
        // 2. 获取Http服务。
        HttpRequest2 httpRequest2 = null;
        if( force ){
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.enableForceNetwork();
            builder.addLoadingLayouts( new DxlBaseLoadingLayout[]{ loadingLayout } );
            builder.build();
            httpRequest2 = new HttpRequest2( builder );
        }else{
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.enableForceNetwork();
            builder.build();
            httpRequest2 = new HttpRequest2( builder );
        }

        // pageNo is sent as a decimal string, e.g. 0 becomes "0"; the handler is given this
        // fragment so it can report the result back.
        httpRequest2.requestAppointments( new AppointmentListHandler( this, this ), s, "" + pageNo );
    }

	/**
	 * Sets a progress-toast callback on the shared RefundTipManager before submitting, stamps the
	 * model with this list's pay type and clears its price; the type passed to submitRefund is
	 * AppointmentOrderFragment.payType, not this fragment's field.
	 */
	private void startPayment( AppointmentModel appointmentModel ){
    	RefundTipManager.getInstance().setCallback( new ProgressToastCallback2( this ) );
        appointmentModel.setEntityType( payType );
        appointmentModel.setAppointmentPrice( "" );

		RefundTipManager.getInstance().submitRefund( activity, appointmentModel, appointmentModel.getOrderID(), AppointmentOrderFragment.payType );
	}

    /**
     * i is the zero-based page index; after i += 1 it becomes the count of pages loaded. With
     * totalCount 40: index 0 gives 15 < 40, more remain; index 1 gives 30; index 2 gives 45 >= 40,
     * so onAllLoaded is called.
     */
    private void onPageLoaded(int i){
        if( null != orderModel && null != orderModel.getAppointmentModels() ){
            // An empty page still counts as loaded when earlier rows exist; only an empty result
            // with no rows at all shows the no-data message.
            if( orderModel.getAppointmentModels().size() > 0 || ( null != appointments
                                                                  && appointments.size() > 0 ) ){
                i += 1;
                // 每页15条。
                if( i * 15 >= totalCount ){
                    listView.onAllLoaded();
                }else{
                    listView.setIsAllLoaded( false );
                }

                // Appends only past the first page with an adapter present; loading index 0 again
                // builds a new adapter over the new list, dropping the old rows.
                if( i > 1 && null != adapter ){
                    appointments.addAll( orderModel.getAppointmentModels() );
                    adapter.notifyDataSetChanged();
                }else{
                    appointments = orderModel.getAppointmentModels();
                    adapter = new AppointmentAdapter();
                    listView.setAdapter( adapter );
                    listView.setOnItemClickListener( itemClickListener );
                }
            }else{
                loadingLayout.showAppointmentNoData( "目前还没有预约过商家" );
            }
        }else{
            loadingLayout.showErrorLoadFail();
        }
    }

    /**
     * Reads the fragment's appointments field directly, so the rows always follow whatever list
     * that field holds at draw time.
     */
    class AppointmentAdapter extends BaseAdapter{

        @Override
        public int getCount(){
            // A null list reports zero rows, so the adapter is safe to attach before any data.
            return null == appointments ? 0 : appointments.size();
        }

        /**
         * Returns the position itself rather than the model; row data has to be taken from
         * appointments by index.
         */
        @Override
        public Object getItem( int position ){

            return position;
        }

        @Override
        public long getItemId( int position ){

            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ){
            final AppointmentModel model = appointments.get( position );
            ViewHolder viewHolder = null;
            // Rows are recycled: a new row inflates the layout and stores a ViewHolder in its tag,
            // and a reused row takes the holder back, skipping the findViewById calls.
            if( null == convertView ){
                convertView = View.inflate( activity, R.layout.item_appointment_order, null );
                viewHolder = new ViewHolder();

                viewHolder.dateView = (TextView) convertView.findViewById( R.id.appointment_date );
                viewHolder.bizImageView = (ImageView) convertView.findViewById( R.id.appointment_img );
                viewHolder.stateView = (TextView) convertView.findViewById( R.id.appointment_state );
                viewHolder.bizNameView = (TextView) convertView.findViewById( R.id.appointment_biz_name );
                viewHolder.priceView = (TextView) convertView.findViewById( R.id.appointment_price );
                viewHolder.readingOrderView = (TextView) convertView.findViewById( R.id.reading_order );
                viewHolder.payMoneyView = (TextView) convertView.findViewById( R.id.pay_money );
                viewHolder.rowView = convertView.findViewById( R.id.rl_appointment_order );
                viewHolder.commentView = (TextView) convertView.findViewById( R.id.comment );

                convertView.setTag( viewHolder );
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Date and city are shown on one line, separated by four spaces.
            viewHolder.dateView.setText( model.getAppointmentDate() + "    " + model.getCity() );

            ImageLoader.getInstance().displayImage( model.getBizImg(), viewHolder.bizImageView );

            viewHolder.stateView.setText( model.getAppointmentState() );

            viewHolder.bizNameView.setText( model.getBizName() );

            //查看支付单
            viewHolder.readingOrderView.setText( "查看支付单" );

            viewHolder.readingOrderView.setVisibility( View.VISIBLE );
            // The model is stored under the view's own id as tag key; the shared click listener
            // must read it back with that same id to find the row's order.
            viewHolder.readingOrderView.setTag( viewHolder.readingOrderView.getId(), model );
            viewHolder.readingOrderView.setOnClickListener( clickListener );

            //发起付款
            viewHolder.payMoneyView.setText( "发起付款" );
            viewHolder.payMoneyView.setVisibility( View.VISIBLE );
            viewHolder.payMoneyView.setTag( viewHolder.payMoneyView.getId(), model );
            viewHolder.payMoneyView.setOnClickListener( clickListener );

            //评价获积分
            viewHolder.commentView.setText( "评价获积分" );
            viewHolder.commentView.setTag( viewHolder.commentView.getId(), model );
            viewHolder.commentView.setOnClickListener( clickListener );

            return convertView;

        }

        /**
         * Caches the child views of one row so that getView can rebind a recycled row without
         * searching the layout again.
         */
        class ViewHolder{
            ImageView bizImageView;

            TextView dateView;
            TextView stateView;
            TextView bizNameView;
            TextView priceView;
            TextView readingOrderView;
            TextView payMoneyView;
            TextView commentView;

            View rowView;
        }
    }


    // Static accessors for the listeners and the request handler of this list.
    public static int setPageNo( AppointmentListFragment f, int pageNo ){ f.pageNo = pageNo; return pageNo; }
    public static int getPageNo( AppointmentListFragment f ){ return f.pageNo; }
    public static int setTotalCount( AppointmentListFragment f, int totalCount ){ f.totalCount = totalCount; return totalCount; }
    public static String getPayTypeOf( AppointmentListFragment f ){ return f.payType; }
    public static void loadAppointmentsFor( AppointmentListFragment f, String type, boolean force ){ f.loadAppointments( type, force ); }
    public static void startPaymentFor( AppointmentListFragment f, AppointmentModel model ){ f.startPayment( model ); }
    /**
     * Runs onPageLoaded for the given zero-based page index; totalCount and orderModel should be
     * set first, since onPageLoaded reads both.
     */
    public static void pageLoaded( AppointmentListFragment f, int page ){ f.onPageLoaded( page ); }
    public static SwipeRefreshLayout getRefreshLayout( AppointmentListFragment f ){ return f.refreshLayout; }
    public static DxlLoadMoreListView getListView( AppointmentListFragment f ){ return f.listView; }
    /**
     * The seven activity getters below all return the same host activity field.
     */
    public static com.torvara.android.BaseActivity getRefreshActivity( AppointmentListFragment f ){ return f.activity; }
    public static com.torvara.android.BaseActivity getErrorActivity( AppointmentListFragment f ){ return f.activity; }
    public static com.torvara.android.BaseActivity getLoadActivity( AppointmentListFragment f ){ return f.activity; }
    public static com.torvara.android.BaseActivity getDialogActivity( AppointmentListFragment f ){ return f.activity; }
    public static com.torvara.android.BaseActivity getViewActivity( AppointmentListFragment f ){ return f.activity; }
    public static com.torvara.android.BaseActivity getPayActivity( AppointmentListFragment f ){ return f.activity; }
    public static com.torvara.android.BaseActivity getShareActivity( AppointmentListFragment f ){ return f.activity; }
}
