/*
 * Shows a full-screen pager of a hotel's gallery images, an optional video page and the images of
 * each hall, with a sliding panel for hall or hotel details and favourite, reserve and schedule
 * buttons. initView binds the views, reads the shared models from ClassRegistry and the intent
 * extras, and sets up the roll view. loadImages then builds the flat page list, records which hall
 * owns each page in itemTypeMap, and stores video or VR parameters per URL in paramModelMap. After
 * that it picks the start page, fades the info area and starts a delayed background blur of the
 * current image. dispatchTouchEvent and onConfigurationChanged decide whether the sliding layout
 * may move, using orientation, photo zoom and slaveState. Helper listener classes get this
 * activity and read its state through the static accessors at the end.
 */
package com.torvara.android.view.hotel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.model.hotel.HotelService;
import com.torvara.android.model.hotel.RollParamModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlImageVideoRollView;
import com.torvara.android.widget.photoview.PhotoView;
import com.torvara.android.widget.slidingLayout.DxlSlidingLayout;
import com.torvara.android.widget.slidingLayout.FrameLayoutIgnoreSlidingUp;
import com.torvara.library.videoplay.BaseVideoPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.AnimatorFactory;
import unnamed.BitmapUtil;
import unnamed.ButtonAreaTouchListener;
import unnamed.CancelFavoriteResponseHandler;
import unnamed.ClassRegistry;
import unnamed.FavoriteLoginListener;
import unnamed.FavoriteResponseHandler2;
import unnamed.HotelDetail;
import unnamed.HotelListModel;
import unnamed.HotelSearchModel;
import unnamed.HotelServiceCache;
import unnamed.ImageCacheCleaner;
import unnamed.HotelImagePageChangeListener;
import unnamed.ImageReserveListener;
import unnamed.HotelImageRollClickListener;
import unnamed.HallSelectionCallback;
import unnamed.NetworkUtil;
import unnamed.PrefsStore;
import unnamed.ScheduleLoginListener;
import unnamed.SlaveOpenStateListener;
import unnamed.TrackingPage;
import unnamed.UserSession;

/**
 * 图片滚动视图
 */
public class HotelDetailImageActivity extends BaseOrderActivity implements
        View.OnClickListener {

    public String hotelId;
    public String fromSource = "";
    public HotelService hotelService;

    public DxlSlidingLayout slidingLayout;
    public FrameLayoutIgnoreSlidingUp masterLayout;
    public LinearLayout slaveHallInfo, slaveHotelInfo, slaveServiceInfo;

    /**
     * Page list for the roll view; initView hands this same list object to initImageRollView, and
     * loadImages clears and refills it before calling notifyDataSetChanged.
     */
    public ArrayList<String> imageUrls;
    public DxlImageVideoRollView imageRollView;

    public RelativeLayout allInfo;
    public RelativeLayout titleBar;
    public ImageView checkMark, slaveCheckMark;
    /**
     * Counts blur results that were applied; its parity picks which image view gets the next
     * bitmap in BlurTask.onPostExecute, and a null result resets it to 0.
     */
    public int blurToggle;
    public ImageView blurImage, blurImage2;
    /**
     * Latest blur task; startBlurTask cancels it before replacing it, so at most one stored task
     * is live.
     */
    public BlurTask blurTask;
    public LinearLayout infoArea, buttonArea;
    public TextView hintView;
    public TextView imageNumView, hotelRemarkView;
    public TextView titleView, heightView, areaView, shapeView, columnView,
            minPayView, minDeskView, maxDeskView, recommendDeskView,
            slaveHotelRemarkView;
    public TextView slaveTitleView, slaveHeightView, slaveAreaView,
            slaveShapeView, slaveColumnView, slaveMinPayView,
            slaveMinDeskView, slaveMaxDeskView, slaveRecommendDeskView,
            slaveHallCommentView;
    public String hallId;
    public String imageUrl;
    /**
     * URL of the image to open at; initView turns a missing extra into an empty string so the
     * equals() lookup in loadImages cannot be called on null.
     */
    public String clickImage = "";
    public final String positionKey = "position";

    /**
     * A value of 2 makes loadImages put the video page before the gallery images; any other value
     * puts it after them.
     */
    public int clickPosition;
    public RelativeLayout rlOpenFee;
    public TextView tvOpenFee;
    public RelativeLayout rlTurf;
    public TextView tvTurf;
    public RelativeLayout rlServiceFee;
    public TextView tvServiceFee;
    public RelativeLayout rlParking;
    public TextView tvParking;
    public RelativeLayout rlEntryFee;
    public TextView tvEntryFee;
    public RelativeLayout rlChurch;
    public TextView tvChurch;
    public RelativeLayout rlMarriageRoom;
    public TextView tvMarriageRoom;
    public RelativeLayout rlDressingRoom;
    public TextView tvDressingRoom;
    public HotelSearchModel roomsProvider;
    public HotelServiceCache shopProvider;
    public HotelListModel hallProvider;
    public HotelDetail hotelProvider;
    public int imageCount;

    /**
     * After loadImages this holds the halls in VR-first order, and the hall indices stored in
     * itemTypeMap refer to this order.
     */
    public ArrayList<Hall> halls = new ArrayList<Hall>();
    public boolean showHallInfo = true;

    public int slaveState; // 从面板状态，-2 时锁定滑动
    public String remarkText = "";
    public boolean isFavorite;
    /**
     * Index in imageUrls of the first entry equal to clickImage; it stays 0 when nothing matches.
     */
    public int startIndex;

    // 监听网络连接
    public ConnectivityReceiver m_ConnectivityReceiver;
    public boolean isLoaded = true;

    /**
     * Maps each page position to the index of its hall in halls, or -1 for gallery and video
     * pages. For example, 2 gallery images, a video and one hall with 2 images give -1, -1, -1, 0,
     * 0.
     */
    public SparseArray<Integer> itemTypeMap = new SparseArray<Integer>();
    /**
     * Keyed by page URL: the video page is keyed by hotelProvider.getRemark(), and each hall is
     * keyed by its first image URL.
     */
    public HashMap<String, RollParamModel> paramModelMap = new HashMap<String, RollParamModel>();

    /**
     * Set on each rotation; onKeyDown swallows every key for 1000 ms after it.
     */
    public long lastConfigChangeTime;

    public boolean isHintShowed;

    // 屏幕横竖屏标签
    public boolean isLandscape;
    /**
     * True from an ACTION_DOWN inside buttonArea's visible rect until the next ACTION_UP.
     */
    public boolean isTouchingSlave;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.CustomerTheme);
        setContentView(R.layout.hotel_detail_image_layout);
        // Registered first so a network change during setup is still seen; onDestroy unregisters
        // it.
        registerConnectivityReceiver();
        slidingLayout = (DxlSlidingLayout) findViewById(R.id.slidingLayout);
        masterLayout = (FrameLayoutIgnoreSlidingUp) slidingLayout.findViewById(R.id.master);
        titleBar = (RelativeLayout) findViewById(R.id.titlebar);
        infoArea = (LinearLayout) findViewById(R.id.info_area);
        imageRollView = (DxlImageVideoRollView) findViewById(R.id.image_roll_view);
        blurImage = (ImageView) findViewById(R.id.blur_image);
        blurImage2 = (ImageView) findViewById(R.id.blur_image2);
        allInfo = (RelativeLayout) findViewById(R.id.all_info);
        checkMark = (ImageView) findViewById(R.id.checkbox_mark);
        slaveCheckMark = (ImageView) findViewById(R.id.slave_checkbox_mark);
        buttonArea = (LinearLayout) findViewById(R.id.button_area);
        hintView = (TextView) findViewById(R.id.hint);
        imageNumView = (TextView) findViewById(R.id.image_num);
        hotelRemarkView = (TextView) findViewById(R.id.hotel_remark);
        titleView = (TextView) findViewById(R.id.title);
        heightView = (TextView) findViewById(R.id.height);
        areaView = (TextView) findViewById(R.id.area);
        shapeView = (TextView) findViewById(R.id.shape);
        columnView = (TextView) findViewById(R.id.column);
        minPayView = (TextView) findViewById(R.id.min_pay);
        minDeskView = (TextView) findViewById(R.id.min_desk);
        maxDeskView = (TextView) findViewById(R.id.max_desk);
        recommendDeskView = (TextView) findViewById(R.id.recommend_desk);
        slaveHallInfo = (LinearLayout) findViewById(R.id.slave_hall_info);
        slaveTitleView = (TextView) findViewById(R.id.slave_title);
        slaveHeightView = (TextView) findViewById(R.id.slave_height);
        slaveAreaView = (TextView) findViewById(R.id.slave_area);
        slaveShapeView = (TextView) findViewById(R.id.slave_shape);
        slaveColumnView = (TextView) findViewById(R.id.slave_column);
        slaveMinPayView = (TextView) findViewById(R.id.slave_min_pay);
        slaveMinDeskView = (TextView) findViewById(R.id.slave_min_desk);
        slaveMaxDeskView = (TextView) findViewById(R.id.slave_max_desk);
        slaveRecommendDeskView = (TextView) findViewById(R.id.slave_recommend_desk);
        slaveHallCommentView = (TextView) findViewById(R.id.slave_hall_comment);
        slaveHotelInfo = (LinearLayout) findViewById(R.id.slave_hotel_info);
        slaveHotelRemarkView = (TextView) findViewById(R.id.slave_hotel_remark);
        slaveServiceInfo = (LinearLayout) findViewById(R.id.slave_service_info);
        rlDressingRoom = (RelativeLayout) findViewById(R.id.rl_dressing_room);
        rlMarriageRoom = (RelativeLayout) findViewById(R.id.rl_marriage_room);
        rlChurch = (RelativeLayout) findViewById(R.id.rl_church);
        rlEntryFee = (RelativeLayout) findViewById(R.id.rl_entry_fee);
        rlParking = (RelativeLayout) findViewById(R.id.rl_parking);
        rlServiceFee = (RelativeLayout) findViewById(R.id.rl_service_fee);
        rlTurf = (RelativeLayout) findViewById(R.id.rl_turf);
        rlOpenFee = (RelativeLayout) findViewById(R.id.rl_open_fee);
        tvDressingRoom = (TextView) findViewById(R.id.tv_dressing_room);
        tvMarriageRoom = (TextView) findViewById(R.id.tv_marriage_room);
        tvChurch = (TextView) findViewById(R.id.tv_church);
        tvEntryFee = (TextView) findViewById(R.id.tv_entry_fee);
        tvParking = (TextView) findViewById(R.id.tv_parking);
        tvServiceFee = (TextView) findViewById(R.id.tv_service_fee);
        tvTurf = (TextView) findViewById(R.id.tv_turf);
        tvOpenFee = (TextView) findViewById(R.id.tv_open_fee);
        // Each cast assumes the registry returns that type for the given code; any other type
        // throws ClassCastException here.
        roomsProvider = (HotelSearchModel) ClassRegistry
                .forCode("24");
        shopProvider = (HotelServiceCache) ClassRegistry
                .forCode("25");
        hallProvider = (HotelListModel) ClassRegistry
                .forCode("23");
        hotelProvider = (HotelDetail) ClassRegistry.forCode("22");
        // A null or different category leaves isFavorite false.
        isFavorite = "1".equals(hotelProvider.getCategory());
        // getImages() must not return null here, or size() throws.
        imageCount = hotelProvider.getImages().size();
        isHintShowed = PrefsStore.getInstance("app_state").getBoolean("isHintShowed", false);
        // 滑动条处于关闭状态，所以禁止 sliding layout 的sliding
        slidingLayout.setInterrupt(true);
        titleBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);

        // Seeds one empty entry so initImageRollView below starts with a one-page list; loadImages
        // clears it.
        imageUrls = new ArrayList<String>();

        for (int i = 0; i < 1; i++) {
            imageUrls.add("");
        }

        setSwipeBackEnable(false);
        Bundle extras = getIntent().getExtras();
        // Without extras, the roll view is not configured and none of these listeners are set, but
        // bindRollClickListener and loadImages below still run.
        if (extras != null) {
            Hall hall = (Hall) extras.getSerializable("hall");
            imageUrl = extras.getString("imageurl");
            hotelId = extras.getString("hotel_id");
            fromSource = extras.getString("fromIn");
            remarkText = extras.getString("hotel_remark");
            clickPosition = extras.getInt("click_position");
            clickImage = extras.getString("click_image");
            if (TextUtils.isEmpty(clickImage)){
                clickImage = "";
            }

            // A hall passed in the intent replaces the imageurl extra with the hall's own image
            // and sets showHallInfo to false.
            if (hall != null) {
                hallId = hall.getHallId();
                imageUrl = hall.getImageUrl();
                showHallInfo = false;
            }

            if (isHintShowed) {
                hintView.setVisibility(View.GONE);
            }

            buttonArea.setOnTouchListener(new ButtonAreaTouchListener(this));


            // The star is changed only for a logged-in user whose hotel is already a favourite;
            // otherwise the layout's default icon stays.
            if (UserSession.isLoggedIn()) {
                if (isFavorite) {
                    setFavoriteIcon(isFavorite);
                }
            }

            slidingLayout.setOnSlaveOpenStateChangedListener(new SlaveOpenStateListener(this));
            checkMark.setOnClickListener(this);
            slaveCheckMark.setOnClickListener(this);

            imageRollView.showIndicator(false);
            imageRollView.setResizable(true);
            imageRollView.setInfinite(false);
            imageRollView.initImageRollView(imageUrls, false, ImageView.ScaleType.FIT_CENTER);
            imageRollView.getPager().setOnPageChangeListener(new HotelImagePageChangeListener(this));

        }

        // The click listener is bound before loadImages fills the pages and jumps to the start
        // index.
        bindRollClickListener();
        loadImages();

    }

    @Override
    public Object initAnalyticsScreenName() {
        // The return type is Object because callers get a StatModel when opened with fromIn "1",
        // and a plain screen name string otherwise.
        if ("1".equals(fromSource)) {
            return (new StatModel(TrackingPage.P_Hotel_Pictures));
        }
        return "HotelDetailImageActivity";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        lastConfigChangeTime = System.currentTimeMillis();

        // Landscape hides the hint, the counter, the info block and the buttons. Portrait shows
        // the counter again but leaves the hint hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            hintView.setVisibility(View.GONE);
            imageNumView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false;
            imageNumView.setVisibility(View.VISIBLE);
        }

        allInfo.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        buttonArea.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        // Sliding is allowed only in portrait while slaveState is not -2. For example, portrait
        // with slaveState 0 unlocks the panel, and landscape locks it whatever the state.
        slidingLayout.setLocked(!(!isLandscape && slaveState != -2));
        slidingLayout.setRemeasure(isLandscape);
    }

    /**
     * Logs the tap with the hotel id, then goes through the login check; FavoriteLoginListener
     * gets the result of that check.
     */
    public void toggleFavorite() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("itemId", hotelId);
        AnalyticsHelper.logEventWithScore(this, "酒店详情",
                "HotelDetail_Image_Favorite", "详情页_大图_收藏", map);

        UserSession.checkLogin(this, new FavoriteLoginListener(this));
    }

    /**
     * Builds a small blurred copy of the current page's bitmap for the background image views. It
     * waits 1.5 s first, so a swipe that starts a new task cancels this one before the expensive
     * work.
     */
    private class BlurTask extends AsyncTask<Void, Void, Bitmap> {

        public int pageIndex;

        @Override
        public Bitmap doInBackground(Void... params) {
            // The page index is saved so onPostExecute can drop the result if the user has moved
            // to another page.
            pageIndex = imageRollView.getCurrentItem();
            try {
                // cancel(true) from startBlurTask interrupts this sleep; the exception is
                // swallowed and the isCancelled check below ends the task with null.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isCancelled()) {
                return null;
            }
            Bitmap bitmap = imageRollView.getCurreBitmap();
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The bitmap is encoded to JPEG bytes and decoded again through decodeSampledBitmap
            // with 160 and 120 as the target size, so the blur works on a small image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, os);
            Bitmap compressedBitmap = BitmapUtil.decodeSampledBitmap(os.toByteArray(),
                    160, 120);
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap blurBitmap = BitmapUtil.blurBitmap(
                    HotelDetailImageActivity.this, compressedBitmap, 2);
            // The intermediate bitmap is recycled once blurBitmap has returned; only the blurred
            // result leaves the task.
            if (null != compressedBitmap && !compressedBitmap.isRecycled()) {
                compressedBitmap.recycle();
            }
            System.gc();
            return blurBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (isCancelled()) {
                return;
            }
            // A null result clears both image views and resets the parity, so the next result goes
            // to blurImage2.
            if (result == null) {
                blurToggle = 0;
                blurImage.setImageBitmap(null);
                blurImage2.setImageBitmap(null);
            } else {
                // A result for a page that is no longer shown is dropped without changing
                // blurToggle.
                if (pageIndex != imageRollView.getCurrentItem()) {
                    return;
                }

                // Only blurImage2's alpha is animated: after an even count it fades from 0 to 1
                // holding the new bitmap, and after an odd count it fades from 1 to 0 while
                // blurImage holds the new bitmap.
                if (blurToggle % 2 == 0) {
                    blurImage2.setImageBitmap(result);
                    AnimatorFactory fadeIn = AnimatorFactory.ofFloat(blurImage2, "alpha", 0, 1f);
                    fadeIn.setDuration(300);
                    fadeIn.start();
                } else {
                    blurImage.setImageBitmap(result);
                    AnimatorFactory fadeIn = AnimatorFactory.ofFloat(blurImage2, "alpha", 1f, 0);
                    fadeIn.setDuration(300);
                    fadeIn.start();
                }
                blurToggle++;
            }
        }

    }

    /**
     * The View parameter gives this the click-handler signature; it closes the sliding panel.
     */
    public void closeSlave(View v) {
        slidingLayout.close();
    }

    /**
     * The master panel and slave panel buttons share handling. Reserve goes straight to the login
     * check, and schedule logs an analytics event first. Other ids are ignored.
     */
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.appoint:
            case R.id.slave_appoint:
                UserSession.checkLogin(this, new ImageReserveListener(this));
                break;
            case R.id.check:
            case R.id.slave_check:
                Map<String, String> map = new HashMap<String, String>();
                map.put("itemId", hotelId);
                AnalyticsHelper.logEventWithScore(this, "酒店图片详情",
                        "HotelDetail_Image_Schedule", "详情页_大图_档期查询", map);

                UserSession.checkLogin(this, new ScheduleLoginListener(this));
                break;
        }
    }

    public final void loadImages() {
        // key_images and key_halls must both be present, since the loops and sortHallsByVR iterate
        // them without null checks.
        @SuppressWarnings("unchecked")
        ArrayList<String> images = (ArrayList<String>) getIntent()
                .getSerializableExtra("key_images");
        halls = (ArrayList<Hall>) getIntent().getSerializableExtra(
                "key_halls");

        // Each add to imageUrls below is paired with one itemTypeMap.put at key
        // itemTypeMap.size(), so key k describes imageUrls[k] while both grow together from empty.
        imageUrls.clear();
        imageRollView.notifyDataSetChanged();
        if (clickPosition == 2) {
            // The video page is added only when getCityCode() is the string "true". Its list entry
            // is hotelProvider.getRemark(), which is also its paramModelMap key.
            if ("true".equals(hotelProvider.getCityCode())) {
                imageUrls.add(hotelProvider.getRemark());
                itemTypeMap.put(itemTypeMap.size(), -1);
                addVideoParam();
            }
            for (String image : images) {
                imageUrls.add(image);
                itemTypeMap.put(itemTypeMap.size(), -1);
            }
        } else {
            for (String image : images) {
                imageUrls.add(image);
                itemTypeMap.put(itemTypeMap.size(), -1);
            }
            if ("true".equals(hotelProvider.getCityCode())) {
                imageUrls.add(hotelProvider.getRemark());
                itemTypeMap.put(itemTypeMap.size(), -1);
                addVideoParam();
            }
        }
        // Halls are reordered before their images are appended, and the sorted list is stored back
        // into halls so the indices in itemTypeMap line up with it. For example, gallery [a,b],
        // video v, and halls H1 without VR [c] and H2 with VR [d,e] give pages a,b,v,d,e,c with
        // types -1,-1,-1,0,0,1.
        halls = sortHallsByVR(halls);
        for (int i = 0; i < halls.size(); i++) {
            Hall hall = halls.get(i);
            List<String> hallImages = hall.getImages();
            // A hall without images adds no pages but still keeps its index.
            if (hallImages == null) {
                continue;
            }
            for (int j = 0; j < hallImages.size(); j++) {
                imageUrls.add(hallImages.get(j));
                // Only a hall's first image gets a RollParamModel, so any VR marker appears on
                // that page alone.
                if (j == 0) {
                    putVRParam(hallImages.get(j), hall);
                }
                itemTypeMap.put(itemTypeMap.size(), i);
            }
        }

        for (int k = 0; k < imageUrls.size(); k++) {
            if (clickImage.equals(imageUrls.get(k))) {
                startIndex = k;
                break;
            }
        }

        imageRollView.notifyDataSetChanged();
        SpannableString spanString = new SpannableString("1/" + imageUrls.size());
        RelativeSizeSpan span = new RelativeSizeSpan(1.25f);
        spanString.setSpan(span, 0, spanString.toString().indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageNumView.setText(spanString);
        imageNumView.setText("1/" + imageUrls.size());
        // At least one page is needed: with an empty list, get(startIndex) returns null and
        // unboxing it to int throws.
        fadeInfoArea(itemTypeMap.get(startIndex));
        startBlurTask();
        // The parameter map is handed over before playImageByItem so the start page is shown with
        // its video or VR data.
        imageRollView.setParamModelHashMap(paramModelMap);
        imageRollView.playImageByItem(startIndex);


    }

    /**
     * The video URL comes from getHallName() and the cover image from getRemark(); the model is
     * keyed by getRemark() to match the page entry that loadImages adds.
     */
    public final void addVideoParam() {
        RollParamModel rollParamModel = new RollParamModel();
        rollParamModel.setHasVideo("true");
        rollParamModel.setVideoUrl(hotelProvider.getHallName());
        rollParamModel.setVideoFaceImg(hotelProvider.getRemark());
        rollParamModel.setDrawableResId(R.drawable.icon_hotel_vr_detail);
        paramModelMap.put(hotelProvider.getRemark(), rollParamModel);
    }

    /**
     * Returns -2 for a position with no entry, -1 for gallery and video pages, and the hall index
     * otherwise.
     */
    public int getItemType(int position) {
        return itemTypeMap == null ? -2 : itemTypeMap.get(position, -2);
    }

    /**
     * Fades the info area out over 300 ms; HallSelectionCallback gets the hall index and is
     * attached as the animation listener.
     */
    public void fadeInfoArea(final int hallIndex) {

        AnimatorFactory fadeOut = AnimatorFactory.ofFloat(infoArea, "alpha", 1f, 0);
        fadeOut.setDuration(300);
        fadeOut.addListener(new HallSelectionCallback(this, hallIndex));
        fadeOut.start();

    }

    /**
     * A failure thrown while the request is being issued is caught and printed, so callers never
     * see it; the response handler gets this activity for both of its arguments.
     */
    public final void addFavorite() {
        try {
            showProgress("正在收藏...");
            new HotelApiHelper().addFavorite(new FavoriteResponseHandler2(
                    this, this), hotelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void cancelFavorite() {
        try {
            showProgress("正在取消收藏...");
            new HotelApiHelper().removeFavorite(new CancelFavoriteResponseHandler(
                    this, this), hotelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The master and slave stars are always set together so the two panels show the same state.
     */
    public void setFavoriteIcon(boolean isFavorite) {
        if (isFavorite) {
            checkMark.setImageResource(R.drawable.item_checkbox_star_checked);
            slaveCheckMark.setImageResource(R.drawable.item_checkbox_star_checked);
        } else {
            checkMark.setImageResource(R.drawable.item_checkbox_start_unchecked);
            slaveCheckMark.setImageResource(R.drawable.item_checkbox_start_unchecked);
        }
    }

    /**
     * 注册广播接收者
     */
    public final void registerConnectivityReceiver() {
        // The receiver is kept in a field so onDestroy can unregister this same instance.
        m_ConnectivityReceiver = new ConnectivityReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(m_ConnectivityReceiver, myIntentFilter);
    }

    class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {

                // getNetworkType must not return null here, because a switch on a null String
                // throws NullPointerException.
                String netState = NetworkUtil.getNetworkType(context);
                // WiFi, no connection and unknown types are ignored; any other network type asks
                // the current video player, if there is one, to show its network-change hint.
                switch (netState) {
                    case "WIFI":
                    case "NOCONNECTION":
                    case "UNKNOW":
                        break;
                    default:
                        if (imageRollView.getVideoPlayerView() != null) {
                            imageRollView.getVideoPlayerView().showNetChangeHintView();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Splits the halls into two groups and keeps the original order inside each group. For
     * example, [A(no VR), B(VR), C(no VR), D(VR)] becomes [B, D, A, C].
     */
    public final ArrayList<Hall> sortHallsByVR(List<Hall> halls) {
        ArrayList<Hall> vrHalls = new ArrayList<Hall>();
        ArrayList<Hall> imageHalls = new ArrayList<Hall>();
        for (Hall hall : halls){
            if ("true".equals(hall.getHasVR())){
                vrHalls.add(hall);
            }else {
                imageHalls.add(hall);
            }
        }
        vrHalls.addAll(imageHalls);
        return vrHalls;
    }

    /**
     * Halls without VR still get an empty model under their first URL. Unlike sortHallsByVR, this
     * calls equals on getHasVR(), so that value must not be null here.
     */
    public final void putVRParam(String url, Hall hall){
        RollParamModel rollParamModel = new RollParamModel();
        if (hall.getHasVR().equals("true")) {
            rollParamModel.setHasVideo("false");
            rollParamModel.setHasVR("true");
            rollParamModel.setVrUrl(hall.getHallVR());
            rollParamModel.setDrawableResId(R.drawable.icon_hotel_vr_detail);
        }

        paramModelMap.put(url, rollParamModel);
    }

    public void startBlurTask() {
        if (blurTask != null) {
            blurTask.cancel(true);
        }
        blurTask = new BlurTask();
        // Runs on the thread pool executor, so the blur does not wait behind other AsyncTasks on
        // the default serial executor.
        blurTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    public final void bindRollClickListener() {
        imageRollView
                .setOnImageRollViewClickListener(new HotelImageRollClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The current zoomable view may be null; in that case the zoom-based lock and
        // force-dispatch updates below are skipped.
        PhotoView pv = imageRollView.getCurrentScalableView();
        Rect inBounds = new Rect();
        buttonArea.getGlobalVisibleRect(inBounds);
        // A press inside the button area marks the gesture as touching the slave panel and sets
        // the interrupt flag on the sliding layout.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && inBounds.contains((int) ev.getX(), (int) ev.getY())) {
            isTouchingSlave = true;
            slidingLayout.setInterrupt(true);
        }
        switch (ev.getAction()) {
            // On release, the interrupt is set again if the gesture started in the button area,
            // and force dispatch is cleared for the next gesture.
            case MotionEvent.ACTION_UP:
                if (isTouchingSlave) {
                    slidingLayout.setInterrupt(true);
                }
                isTouchingSlave = false;
                masterLayout.setForceDispatch(false);
                break;
            case MotionEvent.ACTION_DOWN:
                // Force dispatch to the master layout is switched on for the whole gesture when
                // the photo is zoomed past scale 1.0 at the moment of the press.
                if (pv != null) {
                    masterLayout.setForceDispatch((pv.getScale() > 1.0));
                }
                break;
        }
        if (pv != null) {
            // The lock is recomputed on every event. For example, portrait with scale 1.0 and
            // slaveState 0 unlocks, while a zoom of 1.5 locks the panel.
            slidingLayout.setLocked(isLandscape || pv.getScale() > 1.0 || slaveState == -2);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {

        // The video is paused so playback does not continue while the activity is hidden.
        super.onPause();

        if (imageRollView != null) {
            if (imageRollView.getVideoPlayerView() != null) {
                imageRollView.getVideoPlayerView().pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Videos and the image cache are released, and the receiver is unregistered, before the
        // base class finishes destroying the activity.
        BaseVideoPlayer.releaseAllVideos();
        ImageCacheCleaner.clean();
        if (m_ConnectivityReceiver != null) {
            unregisterReceiver(m_ConnectivityReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current page index is saved under positionKey.
        outState.putInt(positionKey, imageRollView.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        // Both star icons lead to the same toggle path.
        switch (v.getId()) {
            case R.id.checkbox_mark:
            case R.id.slave_checkbox_mark:
                toggleFavorite();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed for one second after a rotation.
        if (System.currentTimeMillis() - lastConfigChangeTime < 1000) {
            return true;
        }
        // Back is first offered to the video player. If the player does not consume it, an open
        // panel is closed, and only then does the key reach the base handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (BaseVideoPlayer.backPress())
                return true;
            if (slidingLayout.isOpened) {
                slidingLayout.close();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Synthesises a back key press so the title-bar arrow follows the same path as the hardware
     * key, including the post-rotation delay.
     */
    public void backArrowClick(View v) {
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // Static accessors for HallSelectionCallback, which fills the info panels for the page shown.
    public static TextView getAreaView(HotelDetailImageActivity a) { return a.areaView; }
    public static TextView getColumnView(HotelDetailImageActivity a) { return a.columnView; }
    public static ArrayList<Hall> getHalls(HotelDetailImageActivity a) { return a.halls; }
    public static TextView getHeightView(HotelDetailImageActivity a) { return a.heightView; }
    public static TextView getHotelRemarkView(HotelDetailImageActivity a) { return a.hotelRemarkView; }
    public static HotelService getHotelService(HotelDetailImageActivity a) { return a.hotelService; }
    public static LinearLayout getInfoArea(HotelDetailImageActivity a) { return a.infoArea; }
    public static TextView getMaxDeskView(HotelDetailImageActivity a) { return a.maxDeskView; }
    public static TextView getMinDeskView(HotelDetailImageActivity a) { return a.minDeskView; }
    public static TextView getMinPayView(HotelDetailImageActivity a) { return a.minPayView; }
    public static TextView getRecommendDeskView(HotelDetailImageActivity a) { return a.recommendDeskView; }
    public static String getRemarkText(HotelDetailImageActivity a) { return a.remarkText; }
    public static TextView getSlaveAreaView(HotelDetailImageActivity a) { return a.slaveAreaView; }
    public static TextView getSlaveColumnView(HotelDetailImageActivity a) { return a.slaveColumnView; }
    public static TextView getSlaveHallCommentView(HotelDetailImageActivity a) { return a.slaveHallCommentView; }
    public static LinearLayout getSlaveHallInfo(HotelDetailImageActivity a) { return a.slaveHallInfo; }
    public static TextView getSlaveHeightView(HotelDetailImageActivity a) { return a.slaveHeightView; }
    public static LinearLayout getSlaveHotelInfo(HotelDetailImageActivity a) { return a.slaveHotelInfo; }
    public static TextView getSlaveHotelRemarkView(HotelDetailImageActivity a) { return a.slaveHotelRemarkView; }
    public static TextView getSlaveMaxDeskView(HotelDetailImageActivity a) { return a.slaveMaxDeskView; }
    public static TextView getSlaveMinDeskView(HotelDetailImageActivity a) { return a.slaveMinDeskView; }
    public static TextView getSlaveMinPayView(HotelDetailImageActivity a) { return a.slaveMinPayView; }
    public static TextView getSlaveRecommendDeskView(HotelDetailImageActivity a) { return a.slaveRecommendDeskView; }
    public static LinearLayout getSlaveServiceInfo(HotelDetailImageActivity a) { return a.slaveServiceInfo; }
    public static TextView getSlaveTitleView(HotelDetailImageActivity a) { return a.slaveTitleView; }
    public static DxlSlidingLayout getSlidingLayout(HotelDetailImageActivity a) { return a.slidingLayout; }
    public static TextView getTitleView(HotelDetailImageActivity a) { return a.titleView; }
    public static String getHotelId(HotelDetailImageActivity a) { return a.hotelId; }
    // The favourite requests report through the shared result header of code "23".
    public static HotelListModel getFavoriteController(HotelDetailImageActivity a) { return a.hallProvider; }
    public static HotelDetail getHotelProvider(HotelDetailImageActivity a) { return a.hotelProvider; }
    /**
     * Stores the flag on the activity and returns the same value so a caller can use it straight
     * away.
     */
    public static boolean setFavorite(HotelDetailImageActivity a, boolean favorite) { a.isFavorite = favorite; return favorite; }
    public static boolean isFavoriteOf(HotelDetailImageActivity a) { return a.isFavorite; }
}
