/*
 * Presents one folder's images in a photo-picker grid and shows how many of the allowed maxSize
 * are chosen. The folder arrives as a parcelled FileTraversal under "data". The selection itself
 * is the static SelectPicsActivity.selectedPaths list. The adapter is given this activity as its
 * select listener, and each callback refreshes the count and fades the send button in or out.
 * Results go back by code only: 1 for back, RESULT_CANCELED for cancel and 2 for a completed send.
 */
package com.torvara.android.widget.album;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.PhotoPickerAdapter;
import unnamed.TrackingPage;

public class ImageAlbumListActivity extends BaseActivity implements PhotoPickerAdapter.PhotoSelectListener {
    public GridView gridView;
    public PhotoPickerAdapter adapter;
    public List<String> selectedPaths;
    public Button sendButton;
    public TextView dirText, selectedNumText, totalNumText;
    public AlphaAnimation showAnimation;
    public AlphaAnimation hideAnimation;

    public int maxSize;

    public FileTraversal album;

    public void back(View view) {
        setResult(1);
        finish();
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSelectChanged() {
        // Only two transitions animate: a hidden button with a non-empty selection fades in, and a
        // shown button with an empty one fades out. A visible button with more picks, or a hidden
        // one with none, keeps its state, so the fade is not replayed on every tap.
        if (!sendButton.isShown() && (SelectPicsActivity.selectedPaths.size() > 0)) {
            sendButton.startAnimation(showAnimation);
            sendButton.setVisibility(View.VISIBLE);
        } else if (sendButton.isShown() && (SelectPicsActivity.selectedPaths.size() == 0)){
            sendButton.startAnimation(hideAnimation);
            sendButton.setVisibility(View.GONE);
        }

        selectedNumText.setText("" + SelectPicsActivity.selectedPaths.size());
    }

    /**
     * Both fades run 200 ms, and setFillAfter keeps the end alpha applied; onCreate calls this
     * before the first show so the animations exist when a callback arrives.
     */
    public final void initAnimations() {
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);
        showAnimation.setFillAfter(true);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(200);
        hideAnimation.setFillAfter(true);
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_XiTie_XuanZeZhaoPin);
    }

    @Override
    public void onBackPressed() {
        setResult(1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_album_all);
        album = getIntent().getParcelableExtra("data");
        maxSize = getIntent().getIntExtra("maxSize", 9);
        gridView = (GridView) findViewById(R.id.gv_activity_image_album);
        sendButton = (Button) findViewById(R.id.btn_send_album_activity);
        dirText = (TextView) findViewById(R.id.tv_dir_image_album_activity);
        selectedNumText = (TextView) findViewById(R.id.selected_num);
        totalNumText = (TextView) findViewById(R.id.total_num);
        // The total is the limit itself, not the number of images in the folder.
        totalNumText.setText("" + maxSize);

        adapter = new PhotoPickerAdapter(this, album.images, selectedPaths, this, maxSize);
        gridView.setAdapter(adapter);
        //消除点击背景
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        initAnimations();
        // Fades the button in at start only if the shared selection already holds paths, using the
        // same test as onSelectChanged.
        if (!sendButton.isShown() && (SelectPicsActivity.selectedPaths.size() > 0)) {
            sendButton.startAnimation(showAnimation);
            sendButton.setVisibility(View.VISIBLE);
        }

        dirText.setText(album.dirName);
        selectedNumText.setText("" + SelectPicsActivity.selectedPaths.size());
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void send(View view) {
        // Sending needs exactly maxSize photos: with a limit of 9, a selection of 8 shows the
        // toast and the screen stays open.
        if (SelectPicsActivity.selectedPaths.size() == maxSize) {
            setResult(2, new Intent());
            finish();
        } else {
            showToast("请选择合适数量的照片！");
        }
    }
}
