/*
 * Builds and drives a travel product detail screen. createView looks up the views, takes the
 * shared detail model from ClassRegistry and starts loading; bindView then fills the page from
 * that model: an image roller with a departure-city strip, the title, the phone bar, the default
 * package, the flight fragment, the content rows and the first coupon. The chosen package is kept
 * in selectedPackage, which applyPackage sets and submitOrder reads. bindView must run only once
 * detailModel holds data and after createView has found the views, because it reads both. Listener
 * and callback classes reach the fragment's state through the static accessors at the end.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.honeymoon.ItemContentModel;
import com.torvara.android.model.honeymoon.ItemImageModel;
import com.torvara.android.model.honeymoon.ItemPriceModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.honeymoon.HoneyMoonImageActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Detail page fragment for honeymoon travel products.
 */
public class HoneymoonDetailFragment extends BaseFragment {
    /**
     * Assigned in createView and read by nearly every other method, so none of them may run before
     * createView.
     */
    public HoneymoonDetail detailModel;
    public String pageId = "";
    public Dialog packageDialog;
    public LinearLayout packageContainer;
    public Button packageOkButton;
    public DxlTopControllerView titleBarView;
    public DxlInfoBar visaBar;
    public DxlInfoBar appointmentBar;
    public DxlInfoBar priceBar;
    public LinearLayout infoContainer;
    public DxlLoadingLayout loadingLayout;
    public DxlImageRollView imageRollView;
    public TextView titleText;
    public TextView displayPriceText;
    public TextView displayNameText;
    public FrameLayout flightLayout;
    public DxlInfoBar selectPackageBar;
    public HoneyMoonFlightFragment flightFragment;
    public View onlineConsultantView;
    public DxlInfoBar phoneNumBar;
    public DxlInfoBar couponBar;
    public ItemPriceModel pendingPackage;
    /**
     * Set only by applyPackage. It stays null when the model has no prices, and submitOrder and
     * showPackageDialog read it without a null check.
     */
    public ItemPriceModel selectedPackage;
    /**
     * Points at the model's own price list, so indexes here match the rows in the package dialog.
     */
    public List<ItemPriceModel> packageList;
    public View orderLayout;
    public View orderButton;
    public View payButton;
    /**
     * Cleared each time the package dialog opens; setSelectionPending lets outside listener
     * classes set it.
     */
    public boolean selectionPending;
    public Bitmap coverBitmap;
    /**
     * One instance of each listener is shared by every view it is attached to; the handlers tell
     * the views apart by the view or its tag.
     */
    public DebouncedClickListener priceClickListener = new PriceClickListener(this);
    public DebouncedClickListener barClickListener = new BarClickListener(this);
    public DebouncedClickListener imageClickListener = new HoneymoonImageClickListener(this);
    public DxlTopControllerView.OnTitleControllerListener titleControllerListener = new TitleControllerListener(this);

    /**
     * Picks the hollow circle drawable for an icon code:
     * 0 - yellow, 1 - blue, otherwise green.
     *
     * @param iconId icon code of the content item
     * @return corresponding circle drawable
     */
    public final Drawable getStatusDrawable(String iconId) {
        // Any parsed value other than 0 or 1 falls to the green circle.
        switch (NumberUtils.parseInt(iconId)) {
            case 0:
                return getResources().getDrawable(R.drawable.shape_hollow_yellow_circle);
            case 1:
                return getResources().getDrawable(R.drawable.shape_hollow_blue_circle);
            default:
                return getResources().getDrawable(R.drawable.shape_hollow_green_circle);
        }
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public Object getStatisticsData() {
        // Tags the statistics record with this screen's page constant and the current pageId, so
        // setPageId must be called before stats are taken.
        return new StatModel(TrackingPage.P_MiYue_Detail, pageId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched on every createView, so the fragment always shows whatever model the registry
        // returns for this code.
        detailModel = (HoneymoonDetail) ClassRegistry.forCode("b1");
        View rootView = inflater.inflate(R.layout.view_honey_moon_detail, null);
        initPermissionHelper();
        titleBarView = (DxlTopControllerView) rootView.findViewById(R.id.title_view);
        titleBarView.setNormalRight01ViewResId(-1);
        titleBarView.notifyViewBackground();
        titleBarView.setOnTitleControllerListener(titleControllerListener);
        visaBar = (DxlInfoBar) rootView.findViewById(R.id.ib_visa);
        priceBar = (DxlInfoBar) rootView.findViewById(R.id.ib_price);
        appointmentBar = (DxlInfoBar) rootView.findViewById(R.id.ib_appointment);
        infoContainer = (LinearLayout) rootView.findViewById(R.id.lv_honey_moon_info);
        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        imageRollView = (DxlImageRollView) rootView.findViewById(R.id.image_roll_view);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        displayPriceText = (TextView) rootView.findViewById(R.id.display_package_price);
        displayNameText = (TextView) rootView.findViewById(R.id.display_package_name);
        flightLayout = (FrameLayout) rootView.findViewById(R.id.fl_flight_layout);
        selectPackageBar = (DxlInfoBar) rootView.findViewById(R.id.select_package_bar);
        phoneNumBar = (DxlInfoBar) rootView.findViewById(R.id.phone_num_bar);
        orderButton = rootView.findViewById(R.id.order_btn);
        orderLayout = rootView.findViewById(R.id.order_layout);
        onlineConsultantView = rootView.findViewById(R.id.online_consultant);
        payButton = rootView.findViewById(R.id.pay_btn);
        couponBar = (DxlInfoBar) rootView.findViewById(R.id.coupon);
        // Called last so that loadingLayout, which the request config needs, has already been
        // found.
        loadDetail();
        return rootView;
    }

    public final void loadDetail() {
        RequestConfig config = new RequestConfig();
        // Registers this screen's loading layout with the request config.
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.build();
        DetailLoader loader = new DetailLoader(config);
        // pageId selects which product is fetched; the callback gets both this fragment and its
        // activity.
        loader.loadDetail(new DetailLoadCallback(this, activity), pageId);
    }

    /**
     * Populates the content info section.
     */
    public final void populateInfoItems() {
        // The adapter is used only as a row factory here; no ListView is attached.
        final InfoAdapter adapter = new InfoAdapter(detailModel.getContents());
        if (detailModel.getContents().size() > 0) {
            infoContainer.setVisibility(View.VISIBLE);
            // Runs before the divider and rows are added, then the divider goes first, followed by
            // one row per content item in list order.
            removeAllChildView();
            infoContainer.addView(DividerView.createDivider(activity));
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing a null convertView makes getView inflate a fresh row every time, so no
                // row is reused.
                infoContainer.addView(adapter.getView(i, null, null));
            }
        } else {
            infoContainer.setVisibility(View.GONE);
        }
    }

    public final void bindView() {
        bindListeners();
        // The cast needs the keyword list to be an ArrayList at run time; any other List type
        // throws ClassCastException.
        imageRollView.initImageRollView((ArrayList<String>) detailModel.getKeywords(), true);
        View cityOverlay = View.inflate(activity, R.layout.honeymoon_flight_city_layout, null);
        TextView cityText = (TextView) cityOverlay.findViewById(R.id.flight_city_text);
        // The city text is followed by "出发"; a city of "Shanghai" shows as "Shanghai出发".
        cityText.setText(detailModel.getCity() + "出发");
        // The departure-city strip spans the width at the foot of the image roller.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        imageRollView.addViewForFrameLayout(cityOverlay, lp);
        titleText.setText(detailModel.getTitle());
        // Any "#" in the address leaves the bar title empty; otherwise the address is shown as it
        // is.
        phoneNumBar.setTitleName(detailModel.getAddress().contains("#") ? "" : detailModel.getAddress());
        updatePackageList();
        updateFlightLayout();
        populateInfoItems();
        orderLayout.setVisibility(View.VISIBLE);
        // Only the first coupon's name is shown; with no coupons the bar keeps the visibility set
        // in the layout.
        if (!detailModel.getCoupons().isEmpty()) {
            couponBar.setVisibility(View.VISIBLE);
            couponBar.setTitleName(detailModel.getCoupons().get(0).getCouponName());
        }
    }

    public final void bindListeners() {
        imageRollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        imageRollView.setOnImageRollViewClickListener(new HoneymoonRollClickListener(this));
        // The shared bar listener must tell these nine views apart by the view it receives.
        payButton.setOnClickListener(barClickListener);
        selectPackageBar.setOnClickListener(barClickListener);
        onlineConsultantView.setOnClickListener(barClickListener);
        phoneNumBar.setOnClickListener(barClickListener);
        orderButton.setOnClickListener(barClickListener);
        visaBar.setOnClickListener(barClickListener);
        priceBar.setOnClickListener(barClickListener);
        appointmentBar.setOnClickListener(barClickListener);
        couponBar.setOnClickListener(barClickListener);
    }

    public final void checkLogin() {
        // Opens the basic share sheet; TagSelectListener handles what the user picks.
        ShareManager.getInstance().showBasicShareSheet(activity, new TagSelectListener(this));
    }

    public final void callCustomerService() {
        // The menu has a single entry: "联系客服" when the address holds a "#", otherwise the address
        // itself.
        String displayName = detailModel.getAddress().contains("#") ? "联系客服" : detailModel.getAddress();
        // Each "#" becomes its URI-encoded form "%23" so that it survives in a tel: URI, e.g.
        // "4000#12" becomes "4000%2312".
        String dialNumber = detailModel.getAddress().replaceAll("#", Uri.encode("#"));
        ActionSheetDialog.showMenuDialog(activity, "", new String[]{displayName}, "", new DialClickListener(this, dialNumber), new int[]{R.style.text_18_ff6e6e, R.style.text_18_666666, R.style.text_18_666666, R.style.text_18_666666});
    }

    public final void submitOrder() {
        RequestConfig config = new RequestConfig();
        // Forces a network request for the order.
        config.enableForceNetwork();
        config.build();
        HttpRequest2 client = new HttpRequest2(config);
        String orderJson = "";
        // Shown before the request is built.
        showWaitDialog("");
        JSONObject params = new JSONObject();
        try {
            params.put("_name", detailModel.getTitle());
            // If selectedPackage is null, the NullPointerException is caught below and orderJson
            // stays "".
            params.put("_skuname", selectedPackage.getName());
            params.put("_skudisplayprice", selectedPackage.getDisplayPrice());
            params.put("_traveldate", "");
            orderJson = params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Sent from finally, so the request goes out even when a put throws, carrying whatever
            // orderJson holds at that point.
            client.request(new OrderCallback(this, activity), 22, "9", orderJson);
        }
    }

    /**
     * Shows or hides the flight info layout.
     */
    public final void updateFlightLayout() {
        if (detailModel.getFlights().size() > 0) {
            flightLayout.setVisibility(View.VISIBLE);
            // The fragment is created once and reused each time this method runs.
            if (flightFragment == null) {
                flightFragment = new HoneyMoonFlightFragment();
            }
            // The flight fragment is placed into the same container that was just made visible.
            FragmentNavigator.showFragment(activity, flightFragment, R.id.fl_flight_layout);
        } else {
            flightLayout.setVisibility(View.GONE);
        }
    }

    public final void updatePackageList() {
        packageList = detailModel.getPrices();
        // The first price is the default selection; an empty price list selects none.
        ItemPriceModel defaultPackage = packageList.isEmpty() ? null : packageList.get(0);
        applyPackage(defaultPackage);
        // The chooser bar appears only when there is more than one price; otherwise it keeps the
        // visibility set in the layout.
        if (packageList.size() > 1) {
            selectPackageBar.setVisibility(View.VISIBLE);
        }
    }

    public final void applyPackage(ItemPriceModel pkg) {
        // A null package leaves the previous selection and labels unchanged.
        if (pkg == null) {
            return;
        }
        selectedPackage = pkg;
        // A display price of "5999" shows as "¥5999/人".
        displayPriceText.setText("¥" + pkg.getDisplayPrice() + "/人");
        displayNameText.setText(pkg.getName());
        selectPackageBar.setTitleName("已选: " + pkg.getName());
    }

    public final void showPackageDialog() {
        if (packageDialog == null) {
            View dialogView = View.inflate(activity, R.layout.honeymoon_select_package_layout, null);
            packageContainer = (LinearLayout) dialogView.findViewById(R.id.package_container);
            for (int i = 0; i < packageList.size(); i++) {
                // Rows are built only when the dialog is first created, so later changes to
                // packageList do not reach an open or reused dialog.
                packageContainer.addView(createPriceView(packageList.get(i), i == 0));
            }
            packageOkButton = (Button) dialogView.findViewById(R.id.select_package_ok_btn);
            packageOkButton.setOnClickListener(new PackageOkClickListener(this));
            // Built once and then reused by later calls.
            packageDialog = new Dialog(activity, R.style.TorvaraDialog_Alert);
            packageDialog.setContentView(dialogView);
        }
        // Each opening marks the applied package; a row tapped last time without "确定" is dropped.
        for (int i = 0; i < packageContainer.getChildCount(); i++) {
            ((ImageView) packageContainer.getChildAt(i).findViewById(R.id.checkbox_img)).setBackgroundResource(
                    i == packageList.indexOf(selectedPackage) ? R.drawable.icon_selected : R.drawable.icon_select);
        }
        // Marks that no new row tap is waiting to be confirmed.
        selectionPending = false;
        packageDialog.show();
        // The width is applied after show(), which stretches the dialog to the full screen width.
        WindowManager.LayoutParams params = packageDialog.getWindow().getAttributes();
        params.width = DisplayUtils.getScreenWidth();
        packageDialog.getWindow().setAttributes(params);
    }

    public final View createPriceView(ItemPriceModel price, boolean selected) {
        View priceView = View.inflate(activity, R.layout.item_honey_moon_price, null);
        TextView nameText = (TextView) priceView.findViewById(R.id.name);
        nameText.setText(price.getName());
        TextView priceText = (TextView) priceView.findViewById(R.id.price);
        priceText.setText("¥" + price.getDisplayPrice() + "/人");
        // The model is stored under the view's own id, so readers must use the same key to get it
        // back.
        priceView.setTag(priceView.getId(), price);
        // Rows become tappable only when they have a display price and the product has more than
        // one price; with one price the row is display-only.
        if (price != null && price.getDisplayPrice() != null && detailModel.getPrices().size() > 1) {
            priceView.setOnClickListener(priceClickListener);
        }
        return priceView;
    }

    public final void openImageViewer(ArrayList<String> imageUrls, List<ItemImageModel> imageList, int startIndex) {
        Intent intent = new Intent(activity, HoneyMoonImageActivity.class);
        intent.putStringArrayListExtra("urls", imageUrls);
        intent.putExtra("startIndex", startIndex);
        Bundle bundle = new Bundle();
        // The cast needs the image list to be Serializable at run time, for example an ArrayList.
        bundle.putSerializable("imgModel", (Serializable) imageList);
        intent.putExtras(bundle);
        jumpActivity(intent);
    }

    public final void loadCover(String checkInDate) {
        // With no keyword URLs nothing is loaded and the listener is never called.
        if (detailModel.getKeywords() == null || detailModel.getKeywords().isEmpty()) {
            return;
        }
        // The first keyword URL serves as the cover image.
        final String coverUrl = detailModel.getKeywords().get(0);
        DisplayImageOptions options = defaultImageOptions;
        // The listener receives the check-in date and the URL so it can carry them on once the
        // image has loaded.
        ImageLoader.getInstance().loadImage(coverUrl, options, new ShareImageLoadingListener(this, checkInDate, coverUrl));
    }

    class InfoAdapter extends BaseAdapter {
        public List<ItemContentModel> items;
        public int[] argbColors = new int[3];

        public InfoAdapter(List<ItemContentModel> items) {
            this.items = items;
            // Alpha 230 of 255 gives about 90% opacity. The three tints are indexed by the item's
            // icon code, as in getStatusDrawable.
            argbColors[0] = Color.argb(230, 254, 194, 57);
            argbColors[1] = Color.argb(230, 77, 201, 247);
            argbColors[2] = Color.argb(230, 71, 207, 175);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the content model.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemContentModel item = items.get(position);
            // A new holder is made on every call but is replaced by the stored one whenever a
            // recycled view is passed in.
            InfoItemHolder holder = new InfoItemHolder();
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_honey_moon_info, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.imgCountView = (TextView) convertView.findViewById(R.id.tv_img_count);
                holder.imagesContainer = convertView.findViewById(R.id.rl_images);
                holder.imagesTextContainer = convertView.findViewById(R.id.rl_images_txt);
                holder.imagesMoreContainer = convertView.findViewById(R.id.rl_images_more);
                holder.image1 = (DxlImageLayout) convertView.findViewById(R.id.iv_image1);
                holder.image2 = (DxlImageLayout) convertView.findViewById(R.id.iv_image2);
                holder.image3 = (DxlImageLayout) convertView.findViewById(R.id.iv_image3);
                convertView.setTag(holder);
            } else {
                holder = (InfoItemHolder) convertView.getTag();
            }
            holder.titleView.setText(item.getName());
            Drawable statusDrawable = getStatusDrawable(item.getIcon());
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);
            holder.contentView.setText(item.getContent());
            // A null or empty URL list hides the whole image area.
            if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
                holder.imgCountView.setVisibility(View.GONE);
                // The number of URLs decides which extra thumbnails and containers are visible;
                // image1 is never hidden here.
                switch (item.getImgUrls().size()) {
                    // With one image, only image1 remains beside the text.
                    case 1:
                        holder.imgCountView.setVisibility(View.GONE);
                        holder.image2.setVisibility(View.GONE);
                        holder.image3.setVisibility(View.GONE);
                        holder.imagesTextContainer.setVisibility(View.GONE);
                        holder.imagesMoreContainer.setVisibility(View.GONE);
                        break;
                    // With two images, image2 and the "more" container show but the text container
                    // stays hidden.
                    case 2:
                        holder.imgCountView.setVisibility(View.GONE);
                        holder.image3.setVisibility(View.GONE);
                        holder.imagesTextContainer.setVisibility(View.GONE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.imagesMoreContainer.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.imgCountView.setVisibility(View.GONE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.imagesTextContainer.setVisibility(View.VISIBLE);
                        holder.imagesMoreContainer.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // With four or more images a count label is shown, e.g. "共7张" for seven
                        // URLs.
                        holder.imgCountView.setVisibility(View.VISIBLE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.imagesTextContainer.setVisibility(View.VISIBLE);
                        holder.imagesMoreContainer.setVisibility(View.VISIBLE);
                        holder.imgCountView.setText("共" + item.getImgUrls().size() + "张");
                        // Icon codes above 2 use the last tint; icon "5" uses index 2, while "1"
                        // uses index 1.
                        holder.imgCountView.setBackgroundColor(argbColors[NumberUtils.parseInt(item.getIcon()) > 2 ? 2 : NumberUtils.parseInt(item.getIcon())]);
                        break;
                }
                holder.imagesContainer.setVisibility(View.VISIBLE);
                // at most three thumbnails are shown
                int count = item.getImgUrls().size() > 5 ? 3 : item.getImgUrls().size();
                for (int i = 0; i < count; i++) {
                    switch (i) {
                        case 0:
                            // Every thumbnail shares one click listener and carries the whole
                            // content item, stored under the thumbnail's own id.
                            holder.image1.setOnClickListener(imageClickListener);
                            holder.image1.setTag(holder.image1.getId(), item);
                            holder.image1.displayImage(item.getImgUrls().get(i));
                            break;
                        case 1:
                            holder.image2.setOnClickListener(imageClickListener);
                            holder.image2.setTag(holder.image2.getId(), item);
                            holder.image2.displayImage(item.getImgUrls().get(i));
                            break;
                        case 2:
                            holder.image3.setOnClickListener(imageClickListener);
                            holder.image3.setTag(holder.image3.getId(), item);
                            holder.image3.displayImage(item.getImgUrls().get(i));
                            break;
                    }
                }
            } else {
                // Only the image area is hidden; the title and content still show.
                holder.imagesContainer.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    class InfoItemHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView imgCountView;
        public View imagesContainer;
        public View imagesTextContainer;
        public View imagesMoreContainer;
        public DxlImageLayout image1;
        public DxlImageLayout image2;
        public DxlImageLayout image3;

        public InfoItemHolder() {
        }
    }

    // Static accessors used by this screen's listener and handler classes.
    public static DxlLoadingLayout getLoadingLayout(HoneymoonDetailFragment f) {
        return f.loadingLayout;
    }

    public static HoneymoonDetail getDetailModel(HoneymoonDetailFragment f) {
        return f.detailModel;
    }

    /**
     * Lets listener classes mark that a package row was tapped but not yet confirmed.
     */
    public static void setSelectionPending(HoneymoonDetailFragment f, boolean pending) {
        f.selectionPending = pending;
    }

    /**
     * Entry point for outside callers to fill the page once detailModel holds data.
     */
    public static void dispatchBindView(HoneymoonDetailFragment f) {
        f.bindView();
    }
}
