/*
 * Lets the user pick images from every folder on the device in one grid, or take a new photo with
 * the camera. On creation it queries the media store for image paths and groups them into folder
 * albums. It then joins those albums into a single list for the adapter, which shares the
 * selectedPaths list seeded from the "selectedImages" extra. Picks go back as an ArrayList of
 * paths under "data", and a captured photo as a File under "files", both with RESULT_OK; back and
 * cancel return RESULT_CANCELED.
 */
package com.torvara.android.widget.album;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.ImageAllAdapter;
import unnamed.ImageAllBackClickListener;
import unnamed.PermissionConfig;

public class ImageAllActivity extends BaseActivity implements ImageAllAdapter.OnChangedListener {
    public GridView gridView;
    public ImageAllAdapter adapter;
    public Button sendButton;
    public TextView selectedNumText, totalNumText;
    public ImageView backLayout;
    public AlphaAnimation showAnimation;
    public AlphaAnimation hideAnimation;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the result handler can still
     * return it if the activity is recreated while the camera app is in front.
     */
    public File cameraFile;//相机文件
    public List<FileTraversal> albums;
    public FileTraversal allAlbum;
    public List<String> selectedPaths;

    public int maxSize;

    @Override
    public void onChanged(int position) {

        // Position 0 or below starts the camera instead of changing the selection; other positions
        // only refresh the send button and the count.
        if (position < 1) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Named by the current time in milliseconds at the root of external storage and
            // created empty before launch; a creation failure is only printed, and the camera
            // still starts.
            cameraFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
            if (!cameraFile.exists()) {
                try {
                    cameraFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionConfig.getInstance().getUriForFile(cameraFile));
            // Request code 0 is what onActivityResult matches to return this file.
            startActivityForResult(intent, 0);
        } else {
            // Same fade rule as at start-up: only the hidden-to-non-empty and shown-to-empty
            // transitions animate.
            if (!sendButton.isShown() && (selectedPaths.size() > 0)) {
                sendButton.startAnimation(showAnimation);
                sendButton.setVisibility(View.VISIBLE);
            } else if (sendButton.isShown() && (selectedPaths.size() == 0)) {
                sendButton.startAnimation(hideAnimation);
                sendButton.setVisibility(View.GONE);
            }

            selectedNumText.setText("" + selectedPaths.size());
        }
    }

    public void back(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void initAnimations() {
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);
        showAnimation.setFillAfter(true);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(200);
        hideAnimation.setFillAfter(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise non-OK capture is ignored, leaving the picker open.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 0:
                Intent intent = new Intent();
                Bundle data2 = new Bundle();
                // The captured file is returned as a Serializable File under "files", not as a
                // path string, and this activity ends.
                data2.putSerializable("files", cameraFile);
                intent.putExtras(data2);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cameraFile", cameraFile);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
        }
        setContentView(R.layout.activity_image_album_all);
        albums = loadAlbums(this);
        // The same list object is given to the adapter, read for the count and returned by send;
        // it falls back to an empty ArrayList when the extra is absent.
        selectedPaths = getIntent().getStringArrayListExtra("selectedImages");
        maxSize = getIntent().getIntExtra("maxSize", 9);
        if (null == selectedPaths) {
            selectedPaths = new ArrayList<String>();
        }
        allAlbum = new FileTraversal();
        allAlbum.dirName = getString(R.string.grid_img_title);
        // Albums come out in TreeSet-sorted folder-name order, so the combined grid lists folders
        // in that order, each folder's images in media-store order.
        for (FileTraversal item : albums) {
            allAlbum.images.addAll(item.images);
        }
        gridView = (GridView) findViewById(R.id.gv_activity_image_album);
        sendButton = (Button) findViewById(R.id.btn_send_album_activity);
        backLayout = (ImageView) findViewById(R.id.back_layout);
        selectedNumText = (TextView) findViewById(R.id.selected_num);
        totalNumText = (TextView) findViewById(R.id.total_num);

        adapter = new ImageAllAdapter(this, allAlbum.images, selectedPaths, this, maxSize);
        gridView.setAdapter(adapter);
        //消除点击背景
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        initAnimations();
        if (!sendButton.isShown() && (selectedPaths.size() > 0)) {
            sendButton.startAnimation(showAnimation);
            sendButton.setVisibility(View.VISIBLE);
        }
        backLayout.setOnClickListener(new ImageAllBackClickListener(this));

        selectedNumText.setText("" + selectedPaths.size());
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
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void send(View view) {
        Intent intent = new Intent();
        // The cast holds because onCreate fills selectedPaths only from getStringArrayListExtra or
        // a new ArrayList.
        intent.putStringArrayListExtra("data", (ArrayList<String>) selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds albums in three passes: take each path's parent folder name, deduplicate and sort the
     * names with a TreeSet, then scan every path once per folder to fill it. Grouping is by name
     * only, so /a/x/1.jpg and /b/x/2.jpg both land in one album named x. The cost is folders times
     * paths comparisons.
     */
    public List<FileTraversal> loadAlbums(Context context) {
        List<FileTraversal> albums = new ArrayList<FileTraversal>();
        List<String> allPaths = queryImagePaths(context);
        List<String> folders = new ArrayList<String>();
        if (allPaths != null) {

            // 将所有的文件夹添加到folders中
            Set<String> folderSet = new TreeSet<String>();
            for (int i = 0; i < allPaths.size(); i++) {
                folders.add(parentFolderName(allPaths.get(i)));
            }

            for (int i = 0; i < folders.size(); i++) {
                folderSet.add(folders.get(i));
            }

            String[] list = folderSet.toArray(new String[0]);

            for (int i = 0; i < list.length; i++) {
                String folderName = list[i];
                FileTraversal fileTraversal = new FileTraversal();
                fileTraversal.dirName = folderName;
                albums.add(fileTraversal);
            }

            // 将所有的对应文件夹存放到fileTraversal
            for (int i = 0; i < albums.size(); i++) {
                for (int j = 0; j < allPaths.size(); j++) {
                    if (albums.get(i).dirName.equals(parentFolderName(allPaths.get(j)))) {
                        albums.get(i).images.add(allPaths.get(j));
                    }
                }
            }

        }
        return albums;
    }

    /**
     * 获取所有图片集
     *
     * @param context
     */
    public ArrayList<String> queryImagePaths(Context context) {
        // The pick intent only serves to carry the external images content URI, which is read back
        // as the query target.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Uri originalUri = intent.getData();
        ArrayList<String> lis = new ArrayList<String>();
        String[] proj = {MediaStore.Images.Media.DATA};
        // 获得图片 cursor 游标
        Cursor cursor = context.getContentResolver().query(originalUri, proj, null, null, null);
        // Each row holds just the DATA column, a file path, made absolute before it is collected.
        while (cursor.moveToNext()) {
            // 获得图片的路径
            String path = cursor.getString(0);
            lis.add(new File(path).getAbsolutePath());
        }
        cursor.close();
        return lis;
    }

    /**
     * Returns the second-to-last segment, so /storage/emulated/0/DCIM/Camera/a.jpg gives Camera;
     * requires at least one slash in the path.
     */
    public String parentFolderName(String filePath) {
        String[] split = filePath.split("/");
        if (split != null) {
            return split[split.length - 2];
        } else {
            return null;
        }
    }

    @Override
    public String initAnalyticsScreenName() {
        return "ImageAlbumActivity";
    }
}
