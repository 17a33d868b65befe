/*
 * Shows the detail screen of an overseas wedding package. createView looks up the views and calls
 * loadData, which requests the detail by requestTag with loadingLayout attached and hands the
 * result to OverseasWeddingHandler2; once the wedding model is set, bindData fills the image roll,
 * title, phone, prices, flights, content sections and coupon bar. Package choice is shared state:
 * selectedPrice is the package shown on screen, and lastPrice is reset to it each time the package
 * dialog opens. The static accessors at the end give the separate listener and handler classes
 * access to these fields and methods.
 */
package unnamed;

import com.torvara.android.BaseActivity;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.overseaswedding.OverseasWeddingModel;
import com.torvara.android.model.overseaswedding.WeddingContentModel;
import com.torvara.android.model.overseaswedding.WeddingImageModel;
import com.torvara.android.model.overseaswedding.WeddingPriceModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingImageActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverseasWeddingDetailFragment extends BaseFragment {
    public DxlTopControllerView topController;
    public DxlInfoBar visaBar, priceBar, appointmentBar, selectPackageBar, phoneBar, couponBar;
    public LinearLayout infoContainer, packageContainer;
    /**
     * Passed as the request tag by loadData. Since createView calls loadData, setRequestTag has to
     * run before the view is created to take effect.
     */
    public String requestTag = "";
    public TextView titleText, packagePriceText, packageNameText;
    public List<WeddingPriceModel> priceModels;
    /**
     * selectedPrice changes only in showPrice. lastPrice is set from selectedPrice whenever the
     * package dialog opens, and it can also be replaced through setLastPrice.
     */
    public WeddingPriceModel selectedPrice, lastPrice;
    public DxlImageRollView imageRollView;
    public OverseasWeddingModel wedding;
    public DxlLoadingLayout loadingLayout;
    public Dialog packageDialog;
    public FrameLayout flightLayout;
    public OverseasWeddingFlightFragment flightAdapter;
    public boolean packageSelected;
    public Button selectOkButton;
    public View orderButton, orderLayout, consultantView, payButton;
    public Bitmap background;


    /**
     * Each listener object is created once per fragment and shared: clickListener alone is set on
     * nine views in bindListeners, and priceClickListener on every clickable package row.
     */
    public DebouncedClickListener priceClickListener = new WeddingPriceClickListener(this);
    public DebouncedClickListener clickListener = new OverseasPackageClickListener(this);
    public DebouncedClickListener imageClickListener = new ImagePreviewClickListener(this);
    public DxlTopControllerView.OnTitleControllerListener titleListener = new TitleControllerListener(this);


    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * Maps the level parsed from a content icon to a hollow circle: 0 gives yellow, 1 gives blue,
     * and any other value gives green.
     */
    public final Drawable getIconDrawable(String icon) {
        int level = NumberUtils.parseIndex(icon);
        switch (level) {
            case 0:
                return getResources().getDrawable(R.drawable.shape_hollow_yellow_circle);
            case 1:
                return getResources().getDrawable(R.drawable.shape_hollow_blue_circle);
            default:
                return getResources().getDrawable(R.drawable.shape_hollow_green_circle);
        }
    }

    /**
     * A number containing '#' shows as an empty menu item. The dial string keeps the number, with
     * each '#' replaced by Uri.encode's %23, because a raw '#' would start a URI fragment.
     */
    public final void showCallDialog() {
        String phoneNumStr = wedding.getPhone().contains("#") == true ? "" : wedding.getPhone();
        String phoneStr = wedding.getPhone().replaceAll("#", Uri.encode("#"));
        String[] items = {phoneNumStr};
        ActionSheetDialog.showMenuDialog(activity, "", items, "",
                new CallPhoneListener(this, phoneStr),
                new int[]{R.style.text_18_ff6e6e, R.style.text_18_666666, R.style.text_18_666666,
                        R.style.text_18_666666});
    }


    /**
     * Joins the city names with commas and no trailing comma, e.g. [A, B, C] gives "A,B,C". A null
     * model, a null list or an empty list gives an empty string. Other classes reach it through
     * getCityNames.
     */
    public final String joinCities() {
        StringBuffer cities = new StringBuffer();
        if (wedding != null && wedding.getCities() != null && wedding.getCities().size() > 0) {
            for (int i = 0; i < wedding.getCities().size(); i++) {
                cities.append(wedding.getCities().get(i));
                if (i < (wedding.getCities().size() - 1)){
                    cities.append(",");
                }
            }
        }
        return cities.toString();
    }

    /**
     * Same loop as joinCities, but the separator is empty, so [A, B] gives "AB". bindData uses
     * this form for the caption over the image roll.
     */
    public final String joinCitiesPlain() {
        StringBuffer cities = new StringBuffer();
        if (wedding != null && wedding.getCities() != null && wedding.getCities().size() > 0) {
            for (int i = 0; i < wedding.getCities().size(); i++) {
                cities.append(wedding.getCities().get(i));
                if (i < (wedding.getCities().size() - 1)){
                    cities.append("");
                }
            }
        }
        return cities.toString();
    }

    /**
     * Needs a non-null flight list. The flight fragment is created on the first call and reused
     * afterwards; the current model is set on it again before it is shown in fl_flight_layout.
     */
    public final void bindFlights() {
        if (wedding.getFlightModels().size() > 0) {
            flightLayout.setVisibility(View.VISIBLE);
            if (flightAdapter == null) {
                flightAdapter = new OverseasWeddingFlightFragment();
            }
            flightAdapter.setWeddingModel(wedding);
            FragmentNavigator.showFragment(activity, flightAdapter, R.id.fl_flight_layout);
        } else {
            flightLayout.setVisibility(View.GONE);
        }

    }

    /**
     * ContentAdapter serves only as a row factory here. Each row comes from getView with a null
     * convertView, so every section inflates its own layout, and the rows are appended after a
     * divider. Needs a non-null content list.
     */
    public final void bindContents() {
        ContentAdapter contentAdapter = new ContentAdapter(wedding.getContentModels());
        if (wedding.getContentModels().size() > 0) {
            infoContainer.setVisibility(View.VISIBLE);
            removeAllChildView();
            infoContainer.addView(DividerView.createDivider(activity));
            for (int i = 0; i < contentAdapter.getCount(); i++) {
                infoContainer.addView(contentAdapter.getView(i, null, null));
            }
        } else {
            infoContainer.setVisibility(View.GONE);
        }

    }


    /**
     * The first package becomes the selected one. With an empty list, showPrice(null) returns at
     * once, so the price views and selectedPrice keep their earlier values.
     */
    public final void bindPrices() {
        priceModels = wedding.getPriceModels();
        showPrice(priceModels.isEmpty() ? null : priceModels.get(0));
        // The picker bar is made visible only for two or more packages. This method never hides
        // it, so with one package the bar keeps whatever visibility the layout or an earlier bind
        // gave it.
        if (priceModels.size() > 1) {
            selectPackageBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Requests the wedding detail, showing the loading layout meanwhile.
     */
    public final void loadData() {
        // loadingLayout must already be looked up; createView does this before it calls loadData.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.build();

        OverseasWeddingRequest loader = new OverseasWeddingRequest(config);
        loader.load(new OverseasWeddingHandler2(this, activity), requestTag);
    }

    /**
     * Requires wedding to be set, with non-null price, flight, content and coupon lists and a
     * non-null phone; the image list may be null. Listeners are bound before any data is shown.
     */
    public final void bindData() {
        bindListeners();
        ArrayList<String> urlsList = getImageUrlsList(wedding.getImageModels());
        imageRollView.initImageRollView(urlsList, true);

        View titleView = View.inflate(activity, R.layout.honeymoon_flight_city_layout, null);
        TextView rollViewTitle = (TextView) titleView.findViewById(R.id.flight_city_text);
        rollViewTitle.setText(joinCitiesPlain() + "");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM pins the inflated caption strip to the lower edge of the image roll, at
        // full width.
        params.gravity = Gravity.BOTTOM;
        imageRollView.addViewForFrameLayout(titleView, params);

        titleText.setText(wedding.getName());
        // Same rule as showCallDialog: a number containing '#' is shown as empty text.
        phoneBar.setTitleName(wedding.getPhone().contains("#") == true ? "" :wedding.getPhone());
        bindPrices();
        bindFlights();
        bindContents();
        // The order bar is made visible only here, after the wedding data has been bound.
        orderLayout.setVisibility(View.VISIBLE);
        // Only the first coupon's name is displayed. With no coupons the bar keeps its previous
        // visibility.
        if(!wedding.getCouponModels().isEmpty()) {
            couponBar.setVisibility(View.VISIBLE);
            couponBar.setTitleName(wedding.getCouponModels().get(0).getCouponName());
        }
    }

    /**
     * The click setters replace any earlier listener, but addOnScrollChangedListener adds one, so
     * every bindData call registers one more ImageRollScrollListener.
     */
    public final void bindListeners() {
        imageRollView.getViewTreeObserver().addOnScrollChangedListener(
                new ImageRollScrollListener(this));
        imageRollView
                .setOnImageRollViewClickListener(new HoneymoonPictureClickListener(this));
        payButton.setOnClickListener(clickListener);
        selectPackageBar.setOnClickListener(clickListener);
        consultantView.setOnClickListener(clickListener);
        phoneBar.setOnClickListener(clickListener);
        orderButton.setOnClickListener(clickListener);
        visaBar.setOnClickListener(clickListener);
        priceBar.setOnClickListener(clickListener);
        appointmentBar.setOnClickListener(clickListener);
        couponBar.setOnClickListener(clickListener);

    }



    /**
     * Opens the common share sheet; ItemTagClickListener, given this fragment, handles the chosen
     * item.
     */
    public final void showShareSheet() {
        ShareManager.getInstance().showBasicShareSheet(activity,new ItemTagClickListener(this));
    }


    /**
     * Needs bindPrices to have set priceModels. The dialog is built once, at its first opening,
     * with one row per price model in list order, so row i stands for priceModels.get(i). Later
     * changes to priceModels do not rebuild the rows.
     */
    public final void showPackageDialog() {
        if (packageDialog == null) {
            View mDialog = View.inflate(activity,
                    R.layout.honeymoon_select_package_layout, null);
            packageContainer = (LinearLayout) mDialog.findViewById(R.id.package_container);
            int i = 0;
            while (i < priceModels.size()) {
                packageContainer.addView(createPriceView(priceModels.get(i), i == 0));
                i++;
            }
            selectOkButton = (Button) mDialog.findViewById(R.id.select_package_ok_btn);
            selectOkButton.setOnClickListener(new DismissClickListener4(this));
            packageDialog = new Dialog(activity, R.style.TorvaraDialog_Alert);
            packageDialog.setContentView(mDialog);
        }
        // Each opening marks the applied package; a row tapped last time without "确定" is dropped.
        for (int i = 0; i < packageContainer.getChildCount(); i++) {
            packageContainer.getChildAt(i).findViewById(R.id.checkbox_img).setBackgroundResource(
                    priceModels.get(i) == selectedPrice ? R.drawable.icon_selected : R.drawable.icon_select);
        }
        // Snapshot of the package applied when the dialog opens. The listeners read and replace it
        // through getLastPrice and setLastPrice.
        lastPrice = selectedPrice;
        packageDialog.show();
        final Window dialogWindow = packageDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
    }

    /**
     * Loads the first image URL (with the 1200x742 suffix) and passes the serial number and URL to
     * ShareImageListener2. With no images nothing is loaded and no listener is created.
     */
    public final void loadBanner(String serialNumber) {

        List<String> bannerList = getImageUrlsList(wedding.getImageModels());
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        String url = bannerList.get(0);
        ImageLoader.getInstance().loadImage(url, BaseFragment.defaultImageOptions, new ShareImageListener2(this, serialNumber, url));
    }


    /**
     * Inflates without a parent, then looks up every view before loadData runs at the end, because
     * the request and the later bindData use these fields.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overseas_wedding_detail, null);

        initPermissionHelper();

        topController = ((DxlTopControllerView) view.findViewById(R.id.title_view));
        topController.setNormalRight01ViewResId(-1);
        topController.notifyViewBackground();
        topController.setOnTitleControllerListener(titleListener);

        visaBar = (DxlInfoBar) view.findViewById(R.id.ib_visa);
        priceBar = (DxlInfoBar) view.findViewById(R.id.ib_price);
        appointmentBar = (DxlInfoBar) view.findViewById(R.id.ib_appointment);
        infoContainer = (LinearLayout) view.findViewById(R.id.lv_honey_moon_info);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);
        imageRollView = (DxlImageRollView) view.findViewById(R.id.image_roll_view);
        titleText = (TextView) view.findViewById(R.id.title_text);
        packagePriceText = (TextView) view.findViewById(R.id.display_package_price);
        packageNameText = (TextView) view.findViewById(R.id.display_package_name);
        flightLayout = (FrameLayout) view.findViewById(R.id.fl_flight_layout);
        selectPackageBar = (DxlInfoBar) view.findViewById(R.id.select_package_bar);
        phoneBar = (DxlInfoBar) view.findViewById(R.id.phone_num_bar);
        orderButton = view.findViewById(R.id.order_btn);
        orderLayout = view.findViewById(R.id.order_layout);
        consultantView = view.findViewById(R.id.online_consultant);
        payButton = view.findViewById(R.id.pay_btn);
        couponBar = (DxlInfoBar) view.findViewById(R.id.coupon);

        loadData();
        return view;
    }


    /**
     * Never returns null: a null list gives an empty one. Each path gets the 1200x742 size suffix,
     * so the URLs keep the model list's order and count.
     */
    public final ArrayList<String> getImageUrlsList(List<WeddingImageModel> imageModels) {
        ArrayList<String> list = new ArrayList<>();
        if (imageModels != null) {
            for (WeddingImageModel imageModel : imageModels) {
                list.add(ImageUrlUtils.withImageSuffix(imageModel.getPath(), ImageUrlUtils.ImageSize2.APP_1200_742));
            }
        }
        return list;

    }

    /**
     * Ignores null and leaves the previous selection on screen. Otherwise the package becomes
     * selectedPrice and fills the price text, the name text and the picker bar title.
     */
    public final void showPrice(WeddingPriceModel priceModel) {
        if (priceModel == null) {
            return;
        }
        selectedPrice = priceModel;
        packagePriceText.setText(priceModel.getDisplayPrice() + "");
        packageNameText.setText(priceModel.getName());
        selectPackageBar.setTitleName(priceModel.getName() + "");
    }

    /**
     * Does nothing for a null or empty list. The viewer gets the suffixed URLs, the start index
     * and the models themselves, and the cast needs the list's runtime class to be Serializable,
     * such as ArrayList.
     */
    public final void openImageViewer(List<WeddingImageModel> imgModels, int index) {
        if (imgModels == null || imgModels.size() <= 0) {
            return;
        }
        ArrayList<String> imgList = getImageUrlsList(imgModels);
        Intent intent = new Intent(activity, OverseasWeddingImageActivity.class);
        intent.putStringArrayListExtra("urls", imgList);
        intent.putExtra("startIndex", index);

        Bundle bundle = new Bundle();
        bundle.putSerializable("imgModel", (Serializable)imgModels);

        intent.putExtras(bundle);
        jumpActivity(intent);
    }

    /**
     * Builds one row of the package dialog, showing the package's name and display price.
     */
    public final View createPriceView(WeddingPriceModel priceModel, boolean isFirst) {
        View view = View.inflate(activity, R.layout.item_honey_moon_price,
                null);

        TextView nameText = (TextView) view.findViewById(R.id.name);
        nameText.setText(priceModel.getName());
        TextView priceText = (TextView) view.findViewById(R.id.price);
        priceText.setText(priceModel.getDisplayPrice() + "");

        // The model is stored under the row's own id as key, so a reader must use that same key to
        // get it back.
        view.setTag(view.getId(), priceModel);
        // A row is clickable only when its package has a display price and the wedding offers more
        // than one package.
        if (priceModel != null && priceModel.getDisplayPrice() != null
                && wedding.getPriceModels().size() > 1) {
            view.setOnClickListener(priceClickListener);
        }

        return view;
    }

    /**
     * Caches a content row's child views. getView stores it as the row's tag, so a reused row can
     * skip the lookups.
     */
    class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView imageCountView;
        public DxlImageLayout image1;
        public DxlImageLayout image2;
        public DxlImageLayout image3;
        public View imagesLayout;
        public View imagesTextLayout;
        public View imagesMoreLayout;

    }

    /**
     * Image names in list order, parallel to getImageUrlsList for the same list. A null list gives
     * an empty result.
     */
    public final ArrayList<String> getContentNames(List<WeddingImageModel> imgModels) {
        ArrayList<String> names = new ArrayList<>();
        if (imgModels != null) {
            for (WeddingImageModel imgModel : imgModels) {
                names.add(imgModel.getName());
            }
        }
        return names;
    }




    /**
     * Turns content models into section rows. colors holds three semi-transparent tints (alpha 230
     * of 255), chosen by the section's icon level as the background of the image-count badge.
     */
    class ContentAdapter extends BaseAdapter {
        public int[] colors;
        public List<WeddingContentModel> contents;

        public ContentAdapter(List<WeddingContentModel> contents) {
            this.contents = contents;
            colors = new int[3];
            colors[0] = Color.argb(230, 254, 194, 57);
            colors[1] = Color.argb(230, 77, 201, 247);
            colors[2] = Color.argb(230, 71, 207, 175);
        }

        @Override
        public int getCount() {
            return contents.size();
        }

        /**
         * Returns the position itself, not the content model.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final WeddingContentModel content = contents.get(position);

            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(activity, R.layout.item_honey_moon_info, null);
                vh.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                vh.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                vh.imageCountView = (TextView) convertView.findViewById(R.id.tv_img_count);
                vh.imagesLayout = convertView.findViewById(R.id.rl_images);
                vh.imagesTextLayout = convertView.findViewById(R.id.rl_images_txt);
                vh.imagesMoreLayout = convertView.findViewById(R.id.rl_images_more);
                vh.image1 = (DxlImageLayout) convertView.findViewById(R.id.iv_image1);
                vh.image2 = (DxlImageLayout) convertView.findViewById(R.id.iv_image2);
                vh.image3 = (DxlImageLayout) convertView.findViewById(R.id.iv_image3);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.titleView.setText(content.getName());
            Drawable drawable = getIconDrawable(content.getIcon());
            vh.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            vh.contentView.setText(content.getContent());

            // Image slots by count: 1 shows only image1; 2 adds image2 and the more layout; 3 adds
            // image3 and the text layout; 4 or more also shows the count badge with the total.
            // With no images the whole image area is hidden.
            if (content.getImageModels() != null
                    && content.getImageModels().size() > 0) {
                vh.imageCountView.setVisibility(View.GONE);
                switch (content.getImageModels().size()) {
                    case 1:
                        vh.imageCountView.setVisibility(View.GONE);
                        vh.image2.setVisibility(View.GONE);
                        vh.image3.setVisibility(View.GONE);
                        vh.imagesTextLayout.setVisibility(View.GONE);
                        vh.imagesMoreLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        vh.imageCountView.setVisibility(View.GONE);
                        vh.image3.setVisibility(View.GONE);
                        vh.imagesTextLayout.setVisibility(View.GONE);
                        vh.image2.setVisibility(View.VISIBLE);
                        vh.imagesMoreLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        vh.imageCountView.setVisibility(View.GONE);
                        vh.image2.setVisibility(View.VISIBLE);
                        vh.image3.setVisibility(View.VISIBLE);
                        vh.imagesTextLayout.setVisibility(View.VISIBLE);
                        vh.imagesMoreLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        vh.imageCountView.setVisibility(View.VISIBLE);
                        vh.image2.setVisibility(View.VISIBLE);
                        vh.image3.setVisibility(View.VISIBLE);
                        vh.imagesTextLayout.setVisibility(View.VISIBLE);
                        vh.imagesMoreLayout.setVisibility(View.VISIBLE);
                        vh.imageCountView.setText(content.getImageModels().size() + "");
                        // Levels above 2 use the last color, e.g. level 5 gives colors[2].
                        vh.imageCountView.setBackgroundColor(colors[(NumberUtils.parseIndex(content.getIcon())> 2 ? 2 :
                                NumberUtils.parseIndex(content.getIcon()))]);
                        break;
                }
                vh.imagesLayout.setVisibility(View.VISIBLE);

                int i = 0;
                // Only three image views exist. A count above 5 is capped at 3, and for 4 or 5 the
                // loop indices 3 and 4 match no case, so at most the first three images load. E.g.
                // 7 images give resSize 3: images 0 to 2 are shown and the badge reads 7.
                int resSize = content.getImageModels().size() > 5 ? 3 : content.getImageModels().size();
                while (i < resSize) {
                    switch (i) {
                        case 0:
                            vh.image1.setOnClickListener(imageClickListener);
                            // Each image view is tagged with the whole section under its own id,
                            // so imageClickListener receives the section rather than a single
                            // image.
                            vh.image1.setTag(vh.image1.getId(), content);
                            vh.image1.displayImage(ImageUrlUtils.withImageSuffix(content.getImageModels()
                                    .get(i).getPath(), ImageUrlUtils.ImageSize2.APP_600_371));
                            break;
                        case 1:
                            vh.image2.setOnClickListener(imageClickListener);
                            vh.image2.setTag(vh.image2.getId(), content);
                            vh.image2.displayImage(ImageUrlUtils.withImageSuffix(content.getImageModels()
                                    .get(i).getPath(), ImageUrlUtils.ImageSize2.APP_600_371));
                            break;
                        case 2:
                            vh.image3.setOnClickListener(imageClickListener);
                            vh.image3.setTag(vh.image3.getId(), content);
                            vh.image3.displayImage(ImageUrlUtils.withImageSuffix(content.getImageModels()
                                    .get(i).getPath(), ImageUrlUtils.ImageSize2.APP_600_371));
                            break;
                    }
                    i++;
                }

            } else {
                vh.imagesLayout.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

    @Override
    public Object getStatisticsData() {
        return "OverseasWeddingDetailFragment";
    }

    // Static accessors used by this screen's listener and handler classes.
    public static OverseasWeddingModel getWedding(OverseasWeddingDetailFragment f) {
        return f.wedding;
    }

    public static void setWedding(OverseasWeddingDetailFragment f, OverseasWeddingModel wedding) {
        f.wedding = wedding;
    }

    public static void setPackageSelected(OverseasWeddingDetailFragment f, boolean selected) {
        f.packageSelected = selected;
    }

    /**
     * runBindData needs wedding to be set first, e.g. by setWedding.
     */
    public static void runBindData(OverseasWeddingDetailFragment f) {
        f.bindData();
    }

    public static void runShowPackageDialog(OverseasWeddingDetailFragment f) {
        f.showPackageDialog();
    }

    public static void runShowCallDialog(OverseasWeddingDetailFragment f) {
        f.showCallDialog();
    }

    public static DxlLoadingLayout getLoadingLayout(OverseasWeddingDetailFragment f) {
        return f.loadingLayout;
    }

    public static DxlTopControllerView getTopController(OverseasWeddingDetailFragment f) {
        return f.topController;
    }

    public static DxlImageRollView getImageRollView(OverseasWeddingDetailFragment f) {
        return f.imageRollView;
    }

    public static LinearLayout getPackageContainer(OverseasWeddingDetailFragment f) {
        return f.packageContainer;
    }

    public static Dialog getPackageDialog(OverseasWeddingDetailFragment f) {
        return f.packageDialog;
    }

    public static WeddingPriceModel getSelectedPrice(OverseasWeddingDetailFragment f) {
        return f.selectedPrice;
    }

    public static WeddingPriceModel getLastPrice(OverseasWeddingDetailFragment f) {
        return f.lastPrice;
    }

    public static void setLastPrice(OverseasWeddingDetailFragment f, WeddingPriceModel price) {
        f.lastPrice = price;
    }

    public static void showPrice(OverseasWeddingDetailFragment f, WeddingPriceModel price) {
        f.showPrice(price);
    }

    /**
     * Returns the comma-joined form, not the caption text without separators.
     */
    public static String getCityNames(OverseasWeddingDetailFragment f) {
        return f.joinCities();
    }

    public static Bitmap getBackground(OverseasWeddingDetailFragment f) {
        return f.background;
    }

    public static void setBackground(OverseasWeddingDetailFragment f, Bitmap background) {
        f.background = background;
    }

    public static void loadBannerFor(OverseasWeddingDetailFragment f, String serialNumber) {
        f.loadBanner(serialNumber);
    }

    public static void openImageViewer(OverseasWeddingDetailFragment f, List<WeddingImageModel> images, int index) {
        f.openImageViewer(images, index);
    }

    public static ArrayList<String> getImageUrls(OverseasWeddingDetailFragment f, List<WeddingImageModel> images) {
        return f.getImageUrlsList(images);
    }

    public static ArrayList<String> getContentNames(OverseasWeddingDetailFragment f, List<WeddingImageModel> images) {
        return f.getContentNames(images);
    }

    /**
     * Every accessor from here to the end returns the same activity field; they differ only in
     * name.
     */
    public static BaseActivity getHostActivity(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getPriceLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getPriceContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getVisaLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getVisaContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getAppointmentLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getAppointmentContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getCouponContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getCallLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getScheduleLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getScheduleContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getPayLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getConsultLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getConsultContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getTravelsLogContext(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityA(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityB(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityD(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityF(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityG(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityH(OverseasWeddingDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity hostActivityX(OverseasWeddingDetailFragment f) {
        return f.activity;
    }
}
