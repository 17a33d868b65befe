/*
 * Shows a payment barcode and price for a trade whose number, barcode string and price arrive as
 * Intent extras. The barcode string is drawn as a CODE_128 image into both a portrait and a
 * landscape layout, and only the layout matching the current orientation is made visible. Tapping
 * the portrait barcode requests landscape, and tapping the landscape layout requests portrait.
 * Between onResume and onStop, refreshTask is posted on handler after refreshDelay milliseconds,
 * and stopRefresh removes it. The back key opens a confirmation dialog instead of leaving
 * directly.
 */
package com.torvara.android.view.pay;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.controller.BusinessHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import unnamed.DismissDialogListener;
import unnamed.DisplayUtils;
import unnamed.HttpRequest2;
import unnamed.PayResultHandler6;
import unnamed.PosPayCloseListener;
import unnamed.PosPayPollingTask;
import unnamed.PosPayTitleListener;

public class PosPayActivity extends BaseActivity implements View.OnClickListener {

    public View verticalLayout;
    public DxlTitleView titleView;
    public ImageView barcodeImage;
    public ImageView horizontalBarcodeImage;
    public TextView barcodeText;
    public TextView priceText;
    public TextView horizontalBarcodeText;
    public View horizontalLayout;
    public String tradeNo;
    public String barcode;
    public String price;
    /**
     * Delay in milliseconds before refreshTask runs after each onResume.
     */
    public final int refreshDelay = 2000;

    public HttpRequest2 helper = new HttpRequest2();

    public Runnable refreshTask = new PosPayPollingTask(this);

    public BusinessHandler handler = new PayResultHandler6(this, this);

    /**
     * Removes any pending post of refreshTask from handler. onStop calls it so the task does not
     * run while the activity is stopped.
     */
    public final void stopRefresh() {
        handler.removeCallbacks(refreshTask);
    }

    public final void bindListeners() {
        titleView.setOnTitleClickListener(new PosPayTitleListener(this));

        horizontalLayout.setOnClickListener(this);
    }

    /**
     * Reuses a generic two-button dialog layout, hides its message view and gives the title 30dp
     * top and bottom margins, converted to pixels. The left button gets PosPayCloseListener and
     * the right gets DismissDialogListener, each holding the dialog.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.hc_call_phone_dialog_layout, null);
        dialog.setContentView(layout);
        TextView title = (TextView) layout.findViewById(R.id.title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(this, 30.0F);
        layoutParams.bottomMargin = DisplayUtils.dip2px(this, 30.0F);
        title.setText("是否结束支付?");
        layout.findViewById(R.id.message).setVisibility(View.GONE);

        Button leftBtn = (Button) layout.findViewById(R.id.leftBtn);
        Button rightBtn = (Button) layout.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(new PosPayCloseListener(this, dialog));
        rightBtn.setOnClickListener(new DismissDialogListener(this, dialog));

        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_pos_pay);

        verticalLayout = findViewById(R.id.vertical_layout);
        titleView = (DxlTitleView) findViewById(R.id.title_view);
        barcodeImage = (ImageView) findViewById(R.id.barcode_image);
        horizontalBarcodeImage = (ImageView) findViewById(R.id.horizontal_barcode_image);
        barcodeText = (TextView) findViewById(R.id.barcode_text);
        priceText = (TextView) findViewById(R.id.price_text);
        horizontalBarcodeText = (TextView) findViewById(R.id.horizontal_barcode_text);
        horizontalLayout = findViewById(R.id.horizontal_layout);

        // Any of these extras may be null when the caller did not set it.
        tradeNo = getIntent().getStringExtra("key_trade_no");
        barcode = getIntent().getStringExtra("key_barcode");
        price = getIntent().getStringExtra("key_price");

        // Only one layout is switched to visible here, chosen from the orientation at creation
        // time.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            horizontalLayout.setVisibility(View.VISIBLE);
        } else {
            verticalLayout.setVisibility(View.VISIBLE);
        }

        // Any exception from encoding or drawing is caught below. In that case the images stay
        // empty, the texts are left unset and brightness is not raised, but bindListeners still
        // runs.
        try {
            Bitmap bitmap = createBarcodeBitmap(barcode);
            // One drawable instance is shared as the background of both barcode views.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            barcodeImage.setBackgroundDrawable(drawable);
            horizontalBarcodeImage.setBackgroundDrawable(drawable);
            // Only the portrait image gets a click listener here. The landscape layout's listener
            // is set in bindListeners.
            barcodeImage.setOnClickListener(this);
            barcodeText.setText(barcode);
            horizontalBarcodeText.setText(barcode);
            priceText.setText("¥" + price);

            // Forces full screen brightness for this window only.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.barcode_image) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.horizontal_layout) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the superclass never sees it and the activity
        // is not finished by it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(refreshTask, refreshDelay);
    }

    @Override
    public void onStop() {
        stopRefresh();
        super.onStop();
    }

    /**
     * Encodes content as CODE_128 with a requested size of 500x200. Width and height are read back
     * from the matrix rather than assumed. The int array starts at zero, which is fully
     * transparent in ARGB_8888, and only set bits are painted opaque black, so the view background
     * shows through the gaps. For example, a set bit at x=3, y=2 is written to index 2*width+3.
     */
    public Bitmap createBarcodeBitmap(String content) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.CODE_128, 500, 200);

        int width = bitMatrix.getWidth();// 获取位图的宽
        int height = bitMatrix.getHeight();// 获取位图的高

        int[] pixels = new int[width * height];// 用于存放条形码的像素

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);// 创建位图对象并设置其宽高参数

        bit.setPixels(pixels, 0, width, 0, 0, width, height);

        return bit;
    }

    @Override
    public Object initAnalyticsScreenName() {
        // Fixed screen name returned for analytics.
        return "PosPayActivity";
    }
}
