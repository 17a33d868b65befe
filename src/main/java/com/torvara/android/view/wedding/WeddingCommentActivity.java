/*
 * Collects a user review of a business: three detail ratings, an overall rating, text, photos and,
 * for hotels, a hall tag. initView reads the extras, where review_type picks the labels and
 * decides whether the hall tag row appears, and then wires the listeners. submitComment checks the
 * ratings and text length and then calls submitIfUploaded. That method calls postComment only when
 * photoView.checkUploadState() returns 0. postComment sends every rating, the text, hasPhotoFlag,
 * the city, the business name and the comma-joined values of uploadedPhotos through
 * BizDetailRequest. The back key asks for confirmation instead of leaving at once.
 */
package com.torvara.android.view.wedding;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlRatingBar;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.album.PhotoHorizontalView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHolder;
import unnamed.AlertDialogCompat;
import unnamed.AppConfig;
import unnamed.AnalyticsHelper;
import unnamed.BizDetailRequest;
import unnamed.CommentFocusListener;
import unnamed.DisplayUtils;
import unnamed.HallTagClickListener;
import unnamed.HotelInfoHandler;
import unnamed.HotelInfoRequest;
import unnamed.ImageUploader2;
import unnamed.ImageUploader3;
import unnamed.RatingChangeListener;
import unnamed.RequestConfig;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCommentCancelListener;
import unnamed.WeddingCommentHandler;
import unnamed.WeddingCommentLayoutListener;
import unnamed.WeddingCommentPhotoListener;
import unnamed.WeddingCommentTitleListener;
import unnamed.WeddingCommentTouchListener;

/**
 * 婚纱摄影发表点评页面
 */
public class WeddingCommentActivity extends BaseActivity {
    public String  entityId;
    public RatingBar totalRatingBar;// 综合评价

    public TextView  ratingHint1;
    public TextView  ratingHint2;
    public TextView  ratingHint3;
    public DxlRatingBar  photoRatingBar;
    public DxlRatingBar  serviceRatingBar;
    public DxlRatingBar  styleRatingBar;

    public EditText contentEdit; // 文字点评
    public String   bizName;
    public PhotoHorizontalView photoView;
    public DxlTitleView titleView;
    /**
     * Shared with code outside the class through getUploadHelper.
     */
    public ImageUploader2 uploadHelper = new ImageUploader2();

    public LinearLayout mainLayout;
    public ScrollView   scrollView;
    public RelativeLayout contentLayout;

    public View scrollAnchorView;

    /**
     * Only the values are sent; joinUploadedPhotos concatenates them and submitIfUploaded derives
     * hasPhotoFlag from the map's size.
     */
    public HashMap<String, String> uploadedPhotos = new HashMap<>();
    /**
     * "1" when uploadedPhotos has entries at submit time, otherwise "0"; it is recomputed before
     * each post.
     */
    public String hasPhotoFlag = "0";

    /**
     * Filled by initHallViews in the same order as hallNames; selectHallTag walks this list to
     * keep at most one tag selected.
     */
    public ArrayList<TextView> hallViews = new ArrayList<>();
    public ArrayList<String>   hallNames;
    public LinearLayout hallNameLayout;

    /**
     * Sent as the last submitReview argument; it stays empty unless other code assigns it.
     */
    public String extraInfo = "";
    public String reviewType = "2"; //1-酒店，2-婚纱摄影，3-婚庆
    public String serviceType;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new WeddingCommentLayoutListener(this);

    /**
     * Messages are handled by an ImageUploader3 callback bound to this activity.
     */
    public Handler mHandler = new Handler(new ImageUploader3(this));

    /**
     * Static helpers expose fields and private steps to code that holds only an activity
     * reference.
     */
    public static DxlRatingBar getPhotoRatingBar(WeddingCommentActivity activity) {
        return activity.photoRatingBar;
    }

    public static DxlRatingBar getServiceRatingBar(WeddingCommentActivity activity) {
        return activity.serviceRatingBar;
    }

    public static View getScrollAnchorView(WeddingCommentActivity activity) {
        return activity.scrollAnchorView;
    }

    public static ScrollView getScrollView(WeddingCommentActivity activity) {
        return activity.scrollView;
    }

    public static LinearLayout getMainLayout(WeddingCommentActivity activity) {
        return activity.mainLayout;
    }

    public static EditText getContentEdit(WeddingCommentActivity activity) {
        return activity.contentEdit;
    }

    public static PhotoHorizontalView getPhotoView(WeddingCommentActivity activity) {
        return activity.photoView;
    }

    public static void invokeLoadHotelInfo(WeddingCommentActivity activity) {
        activity.loadHotelInfo();
    }

    public static DxlRatingBar getStyleRatingBar(WeddingCommentActivity activity) {
        return activity.styleRatingBar;
    }

    public static HashMap getUploadedPhotos(WeddingCommentActivity activity) {
        return activity.uploadedPhotos;
    }

    public static ImageUploader2 getUploadHelper(WeddingCommentActivity activity) {
        return activity.uploadHelper;
    }

    public static Handler getHandler(WeddingCommentActivity activity) {
        return activity.mHandler;
    }

    public static void invokeSubmitComment(WeddingCommentActivity activity) {
        activity.submitComment();
    }

    public static RelativeLayout getContentLayout(WeddingCommentActivity activity) {
        return activity.contentLayout;
    }

    public static void invokeSelectHallTag(WeddingCommentActivity activity, View view) {
        activity.selectHallTag(view);
    }

    public static String invokeBuildHallJson(WeddingCommentActivity activity, String hall) {
        return activity.buildHallJson(hall);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        setContentView(R.layout.wedding_comment_layout);
        initDynamicPermissionsHelp();

        totalRatingBar = (RatingBar) findViewById(R.id.total_ratingbar);
        ratingHint1 = (TextView) findViewById(R.id.rating_hint1);
        ratingHint2 = (TextView) findViewById(R.id.rating_hint2);
        ratingHint3 = (TextView) findViewById(R.id.rating_hint3);

        photoRatingBar = (DxlRatingBar) findViewById(R.id.detail_ratingbar1);
        serviceRatingBar = (DxlRatingBar) findViewById(R.id.detail_ratingbar2);
        styleRatingBar = (DxlRatingBar) findViewById(R.id.detail_ratingbar3);
        photoView = (PhotoHorizontalView) findViewById(R.id.hsv_image);
        // Called only after initDynamicPermissionsHelp, so the photo view is given the helper
        // field after that call has run.
        photoView.setDynamicPermissionsHelp(mDynamicPermissionsHelp);

        titleView = (DxlTitleView) findViewById(R.id.titleView);

        contentEdit = (EditText) findViewById(R.id.content);

        mainLayout = (LinearLayout) findViewById(R.id.main_layout);

        scrollView = (ScrollView)findViewById(R.id.scrollView);

        contentLayout = (RelativeLayout)findViewById(R.id.content_layout);

        scrollAnchorView = findViewById(R.id.viewScrowH);

        hallNameLayout = (LinearLayout)findViewById(R.id.hall_name_layout);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entityId = bundle.getString("entity_id");
            bizName = bundle.getString("bizname");
            // The two-argument getString falls back to the default when the key is absent or null,
            // so reviewType and serviceType are never null after this block.
            reviewType = bundle.getString("review_type","2");
            hallNames = bundle.getStringArrayList("hall_name");
            serviceType = bundle.getString("service_type","0");
            titleView.setTitle(bizName);
            // Type "3" and type "1" relabel the three detail ratings; any other type keeps the
            // labels defined in the layout.
            if(reviewType.equals("3")){
                ratingHint1.setText("方案");
                ratingHint2.setText("布置");
                ratingHint3.setText("服务");
            }else if(reviewType.equals("1")){
                ratingHint1.setText("大厅");
                ratingHint2.setText("菜品");
                ratingHint3.setText("服务");
            }
            // The hall row appears only for type "1" with at least one hall name; every other case
            // hides hall_layout.
            if("1".equals(reviewType)){
                if(hallNames != null && hallNames.size() > 0){
                    showHallLayout();
                } else {
                    findViewById(R.id.hall_layout).setVisibility(View.GONE);
                }
            }else{
                findViewById(R.id.hall_layout).setVisibility(View.GONE);
            }
        }


        totalRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);

        initListeners();
    }

    public final void initListeners(){
        photoView.setOnUploadListener(new WeddingCommentPhotoListener(this));
        titleView.setOnTitleClickListener(new WeddingCommentTitleListener(this));
        contentEdit.setOnFocusChangeListener(new CommentFocusListener(this));
        scrollView.setOnTouchListener(new WeddingCommentTouchListener(this));
    }

    /**
     * 选择图片后获得的图片信息回调接口
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the photo view, which handles the picked-image results.
        photoView.onActivityResult(requestCode, resultCode, data);
    }

    // 提交点评
    public final void submitComment(){
        // The checks run in order and only the first failure is shown. A rating of 0 means that
        // bar has not been set.
        if (totalRatingBar.getRating() == 0) {
            showToast("您还未填写综合评价！");
        } else if (photoRatingBar.getRating() == 0) {
            showToast("您还未给摄影打分！");
        } else if (serviceRatingBar.getRating() == 0) {
            showToast("您还未给服务打分！");
        } else if (styleRatingBar.getRating() == 0) {
            showToast("您还未给造型打分！");
        } else if (contentEdit.getText().toString().trim().length() < 20) {
            showToast("您的点评输入不足20个字！");
        } else if(contentEdit.getText().toString().trim().length() > 1000){
            showToast("您的点评输入已超过1000字！");
        } else {
            submitIfUploaded();
        }
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Type "3" and type "1" map to their own pages; "2", an empty value or any other value
        // falls through to the photography page.
        if (!TextUtils.isEmpty(reviewType)){
            if ("3".equals(reviewType)){
                return new StatModel(TrackingPage.P_HunQing_Submit);
            }else if ("1".equals(reviewType)){
                return new StatModel(TrackingPage.P_Hotel_Submit);
            }
        }

        return new StatModel(TrackingPage.P_SheYing_Submit);
    }

    /**
     * 拦截键盘按下的消息
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity is not closed by the default handling; leaving is
        // left to the positive button's listener.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AlertDialogCompat.Builder ab = new AlertDialogCompat.Builder(WeddingCommentActivity.this);
            ab.setMessage("确定放弃此次评价吗？");
            ab.setNegativeButton("取消", null);
            ab.setPositiveButton("确定", new WeddingCommentCancelListener(this));
            AlertDialogCompat dialog = ab.create();
            dialog.show();
            // The button is only available after show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void postComment(){
        AnalyticsHelper.logEvent(this, "婚纱摄影商家底板页", "HotelDetail_Comment_OK",
                "酒店详情_婚宴点评_发表");
        RequestConfig.Builder builder = new RequestConfig.Builder();
        // The loading listener is an ActivityHolder built on this activity with an empty string
        // and false.
        builder.setLoadingListener(new ActivityHolder(this, "", false));
        builder.enableForceNetwork();
        builder.build();
        BizDetailRequest request = new BizDetailRequest(builder);
        // Ratings are sent as float strings, for example a rating of 4 becomes "4.0"; the text is
        // sent untrimmed, although the length check used the trimmed text.
        request.submitReview(new WeddingCommentHandler(this, this),
                UserSession.getUserId(),
                reviewType,
                entityId,
                String.valueOf(totalRatingBar.getRating()),
                String.valueOf(photoRatingBar.getRating()),
                String.valueOf(serviceRatingBar.getRating()),
                String.valueOf(styleRatingBar.getRating()),
                contentEdit.getText().toString(),
                hasPhotoFlag,
                AppConfig.getCity().getShortName(),
                bizName,
                joinUploadedPhotos(),extraInfo);
    }

    public final int dip2px(int dip){
        // Converts with this activity's display metrics; for example, the tag margins below are 15
        // dp on the right and 5 dp on top and bottom.
        return DisplayUtils.dip2px(this, dip);
    }

    public final void initHallViews(){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        int mLeft = 0;
        int mRight = dip2px(15);
        int mTop = dip2px(5);
        int mBottom = dip2px(5);
        layoutParams.setMargins(mLeft,mTop,mRight,mBottom);

        TextView textView;
        // Each call appends one tag per name to both the layout and hallViews, so calling it twice
        // would duplicate the row.
        for (String country : hallNames) {
            textView = new TextView(this);
            textView.setText(country);
            textView.setTextSize(14.0f);
            textView.setGravity(Gravity.CENTER);

            int padding = dip2px(12);
            textView.setPadding(padding ,0, padding, 0);

            textView.setTextColor(Color.rgb(153,153,153));
            textView.setBackgroundResource(R.drawable.shape_item_bg_up);
            // Selection state is kept as a Boolean tag stored under the view's own id, and it
            // starts unselected.
            textView.setTag(textView.getId(), false);
            textView.setOnClickListener(new HallTagClickListener(this, textView));
            hallNameLayout.addView(textView,layoutParams);
            hallViews.add(textView);
        }
    }

    public final void selectHallTag(View btn) {
        TextView textView;
        // Toggles the tapped tag, clears all others and resets every style. Tapping A selects A,
        // tapping A again clears it, and tapping B after A moves the selection to B.
        for (int i = 0; i < hallViews.size(); i++) {
            textView = hallViews.get(i);
            if (btn.equals(textView)) {
                textView.setTag(textView.getId(),!(Boolean)textView.getTag(textView.getId()));
            }else{
                textView.setTag(textView.getId(),false);
            }
            textView.setBackgroundResource(R.drawable.shape_item_bg_up);
            textView.setTextColor(Color.rgb(153,153,153));
        }
        // Only the tapped view can be highlighted, and only when the toggle has just turned it on.
        if((Boolean)btn.getTag(btn.getId())){
            btn.setBackgroundResource(R.drawable.shape_common_back_button_border);
            ((TextView)btn).setTextColor(Color.rgb(255,96,142));
        }
    }
    public final void showHallLayout(){
        // The cast requires hall_name_layout's parent to be a HorizontalScrollView; that parent is
        // made visible before the tags are added.
        HorizontalScrollView parent = (HorizontalScrollView)hallNameLayout.getParent();
        parent.setVisibility(View.VISIBLE);
        initHallViews();
    }

    public final String buildHallJson(String hall){
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a null hall, so null yields "{}"; a JSONException also falls back to
            // "{}".
            jsonObject.putOpt("hall",hall);
        } catch (JSONException e) {
            e.printStackTrace();
            return "{}";
        }
        return jsonObject.toString();
    }

    public final String joinUploadedPhotos(){
        // Each value is followed by a comma, so values "a" and "b" give "a,b," in HashMap
        // iteration order, and an empty map gives "".
        StringBuffer sb = new StringBuffer();
        for (String item:uploadedPhotos.values()){
            sb.append(item);
            sb.append(",");
        }

        return sb.toString();
    }

    public final void loadHotelInfo(){
        HotelInfoRequest request = new HotelInfoRequest();
        // Uses entityId and serviceType from the extras; the handler gets this activity as context
        // and as owner.
        request.request(new HotelInfoHandler(this, this),entityId, serviceType);
    }

    public final void submitIfUploaded() {
        // A result of 0 lets the post go ahead; any other result makes this call do nothing, with
        // no message.
        int count = photoView.checkUploadState();
        if (count == 0) {
            hasPhotoFlag = uploadedPhotos.size() > 0 ? "1" : "0";
            postComment();
        }
    }
}
