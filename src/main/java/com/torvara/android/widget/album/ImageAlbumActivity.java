/*
 * Shows the images of one folder in a grid, with a selection limit from maxSize. The folder
 * arrives as a parcelled FileTraversal under the "data" extra. Selection state lives in the static
 * SelectPicsActivity.selectedPaths list, which the confirm label reads. This activity registers
 * itself as the adapter's change listener, so the label refreshes after changes. Leaving reports
 * back only by result code and never puts the chosen paths in the result.
 */
package com.torvara.android.widget.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ImageAdapter;

public class ImageAlbumActivity extends BaseActivity implements ImageAdapter.OnChangedListener {
    public GridView gridView;
    public ImageAdapter adapter;
    public Button sendButton;
    public TextView dirText;
    public List<String> selectedPaths;

    public int maxSize;

    public FileTraversal album;

    /**
     * Code 1 is shared with onBackPressed and the back key and differs from cancel's
     * RESULT_CANCELED (0), so the caller can tell the two exits apart.
     */
    public void back(View view) {
        setResult(1);
        finish();
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onChanged() {
        // With 3 paths selected and a limit of 9 the label becomes 确定(3/9); onCreate builds the
        // same text for the first display.
        sendButton.setText("确定" + "(" + SelectPicsActivity.selectedPaths.size() + "/" + maxSize + ")");
    }

    @Override
    public void onBackPressed() {
        setResult(1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_album);
        album = getIntent().getParcelableExtra("data");
        // Falls back to a limit of 9 when the caller sends none.
        maxSize = getIntent().getIntExtra("maxSize", 9);
        gridView = (GridView) findViewById(R.id.gv_activity_image_album);
        sendButton = (Button) findViewById(R.id.btn_send_album_activity);
        dirText = (TextView) findViewById(R.id.tv_dir_image_album_activity);

        adapter = new ImageAdapter(this, album.images, selectedPaths, this, maxSize);
        gridView.setAdapter(adapter);

        sendButton.setText("确定" + "(" + SelectPicsActivity.selectedPaths.size() + "/" + maxSize + ")");
        dirText.setText(album.dirName);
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
        setResult(2, new Intent());
        finish();
    }

    @Override
    public String initAnalyticsScreenName() {
        return "ImageAlbumActivity";
    }
}
