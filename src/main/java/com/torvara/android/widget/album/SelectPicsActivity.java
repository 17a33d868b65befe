/*
 * Lets the user pick images from the device gallery and returns the chosen file paths to the
 * caller. onCreate reads the card models, the jump flag, any preselected paths and a size limit
 * (default 9) from the intent, then requests storage permission through SelectPicsCallback.
 * showFolders queries MediaStore through scanFolders and groups image paths by parent directory
 * name. It then either opens ImageAllActivity with every image merged, or fills the list with one
 * row per folder. onActivityResult passes a cancel back up; on result code 2 it returns
 * selectedPaths and can also open RenderPageEditActivity with those files attached to the page's
 * image slots.
 */
package com.torvara.android.widget.album;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardImgUploadModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.view.invitations.RenderPageEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.FolderAdapter;
import unnamed.FolderItemClickListener;
import unnamed.AlbumItemClickListener;
import unnamed.SelectPicsCallback;

/**
 * 相册图片选择
 */
public class SelectPicsActivity extends BaseActivity {
    /**
     * Static, so every instance shares one list and other classes can read it without an instance.
     * onCreate replaces it with the caller's "selectedImages" list, or an empty list when that
     * extra is absent. Both the ImageAllActivity hand-off and the returned result read it.
     */
    public static List<String> selectedPaths;
    public boolean jumpToClazz;
    public boolean selectAll;
    public int maxSize;
    public ListView picListView;
    public FolderAdapter adapter;
    /**
     * Reset to false whenever onActivityResult runs.
     */
    public boolean pendingResult = false;

    public CardPageModel cardPageModel;
    public CardListModel cardListModel;
    public boolean listMode;
    /**
     * Set by showFolders from scanFolders, holding one entry per distinct parent directory name.
     */
    public List<FileTraversal> folders;

    public static int getMaxSize(SelectPicsActivity act) {
        return act.maxSize;
    }

    public static void refreshFolders(SelectPicsActivity act) {
        act.showFolders();
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void showFolders() {
        folders = scanFolders(this);
        List<HashMap<String, String>> mapList = new ArrayList<HashMap<String, String>>();
        if (folders != null) {
            for (int i = 0; i < folders.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("filecount", "" + folders.get(i).images.size());
                // get(0) always finds a path here, because scanFolders creates a folder only for a
                // name taken from at least one path.
                map.put("imgpath", (folders.get(i).images.get(0) == null ? null
                        : folders.get(i).images.get(0)));
                map.put("filename", folders.get(i).dirName);
                mapList.add(map);
            }

        }

        // The "all" extra overrides the field only when present; without it the current value,
        // false by default, is kept.
        if (getIntent().hasExtra("all")) {
            selectAll = getIntent().getBooleanExtra("all", false);
        }
        if (selectAll) {
            // Merges every folder's images into one folder titled grid_img_title, keeping folder
            // order. It passes that folder, maxSize and the current selection to ImageAllActivity,
            // and the folder list is never shown.
            FileTraversal folder = new FileTraversal();
            folder.dirName = getString(R.string.grid_img_title);

            for (FileTraversal f : folders) {
                folder.images.addAll(f.images);
            }

            Intent intent = new Intent(this, ImageAllActivity.class);
            intent.putExtra("maxSize", maxSize);
            intent.putExtra("data", folder);
            intent.putStringArrayListExtra("selectedImages", (ArrayList<String>) selectedPaths);
            startActivityForResult(intent, 0);
            return;
        }

        // 确定列表还是显示文件夹
        if (getIntent().hasExtra("list")) {
            listMode = getIntent().getBooleanExtra("list", false);
        }
        // Both modes bind the same adapter over the same rows; only the item click listener
        // differs.
        if (listMode) {
            adapter = new FolderAdapter(this, mapList);
            picListView.setAdapter(adapter);
            picListView.setOnItemClickListener(new AlbumItemClickListener(this));
            return;
        }
        adapter = new FolderAdapter(this, mapList);
        picListView.setAdapter(adapter);
        picListView.setOnItemClickListener(new FolderItemClickListener(this));
    }


    public final void checkPermissions() {
        mDynamicPermissionsHelp.requestStoragePermission(new SelectPicsCallback(this));
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pendingResult = false;
        // A cancel from the child activity cancels this activity too.
        if (resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (resultCode == 2) {
            Intent result = new Intent();
            result.putStringArrayListExtra("data", (ArrayList<String>) selectedPaths);
            setResult(RESULT_OK, result);
            if (jumpToClazz) {
                Intent intent = new Intent(this, RenderPageEditActivity.class);
                List<CardImgModel> imgModels = cardPageModel.getImgModels();
                for (int i = 0; i < imgModels.size(); i++) {
                    CardImgUploadModel imgModel = new CardImgUploadModel();
                    String uri = Uri.fromFile(new File(selectedPaths.get(i))).toString();
                    imgModel.setUrl(uri);
                    imgModels.get(i).setOrgImg(imgModel);
                }
                intent.putExtra("param_cardlist_model", cardListModel);
                intent.putExtra(RenderPageEditActivity.PAGE_MODEL_KEY, cardPageModel);
                intent.putExtra(RenderPageEditActivity.OPEN_FLAG_KEY, 2);
                jumpActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pics);
        picListView = (ListView) findViewById(R.id.lv_select_pics_activity);
        initDynamicPermissionsHelp();

        cardListModel = (CardListModel) getIntent().getSerializableExtra("param_cardlist_model");
        cardPageModel = (CardPageModel) getIntent().getSerializableExtra(RenderPageEditActivity.PAGE_MODEL_KEY);
        jumpToClazz = getIntent().getBooleanExtra("isJumpToClazz", false);

        selectedPaths = getIntent().getStringArrayListExtra("selectedImages");
        // Defaults to 9 when the caller sends no "maxSize".
        maxSize = getIntent().getIntExtra("maxSize", 9);

        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }
        // onCreate does no scanning itself; it only sends the storage request to
        // mDynamicPermissionsHelp, wrapping this activity in a SelectPicsCallback.
        checkPermissions();
    }

    /**
     * 获取所有图片，并按所在文件夹分组。
     */
    public List<FileTraversal> scanFolders(Context context) {
        // Example: /sdcard/DCIM/a.jpg, /sdcard/Pics/b.jpg and /sdcard/DCIM/c.jpg give names DCIM,
        // Pics, DCIM. The TreeSet reduces these to the sorted set {DCIM, Pics}, which yields DCIM
        // [a, c] and Pics [b].
        List<FileTraversal> folders = new ArrayList<FileTraversal>();
        List<String> path = queryImagePaths(context);
        List<String> folder = new ArrayList<String>();
        if (path != null) {
            // 结果集去重,结果可能为["01","02","01"]
            Set<String> set = new TreeSet<String>();
            // 建立文件夹列表
            for (int i = 0; i < path.size(); i++) {
                folder.add(getFolderName(path.get(i)));

            }
            // 结果集去重,结果可能为["01","02"]
            for (int i = 0; i < folder.size(); i++) {
                set.add(folder.get(i));

            }
            String[] dirs = set.toArray(new String[0]);
            // 将去重后的路径建立文件夹数据结构
            for (int i = 0; i < dirs.length; i++) {
                FileTraversal f = new FileTraversal();
                f.dirName = dirs[i];
                folders.add(f);
            }
            // 将所有的路径放到对应的文件夹中
            for (int i = 0; i < folders.size(); i++) {
                for (int k = 0; k < path.size(); k++) {
                    // Matching is by the last directory name only, so /a/img/x.jpg and
                    // /b/img/y.jpg end up in the same "img" folder. Each folder rescans every
                    // path, so the cost is folders times paths.
                    if (folders.get(i).dirName.equals(getFolderName(path.get(k)))) {
                        folders.get(i).images.add(path.get(k));
                    }
                }
            }
        }
        return folders;
    }

    // 返回一个List<String>形式的路径集
    public ArrayList<String> queryImagePaths(Context context) {
        // The intent is never started; it only carries EXTERNAL_CONTENT_URI as its data, which is
        // read back as the query URI.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Uri originalUri = i.getData();
        ArrayList<String> list = new ArrayList<String>();
        // The DATA column holds each image's file path. With no selection and no sort order, every
        // row is returned in the provider's default order.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(originalUri, projection, null, null, null);
        while (cursor.moveToNext()) {
            list.add(new File(cursor.getString(0)).getAbsolutePath());
        }
        cursor.close();
        return list;
    }

    // 将路径转换换成文件夹名,如:/sdcard/image/1.jpg->image
    public String getFolderName(String s) {
        // "/sdcard/image/1.jpg" splits into ["", "sdcard", "image", "1.jpg"]; length 4 gives index
        // 2, which is "image".
        String[] s1 = s.split("/");
        if (s1 != null) {
            s = s1[s1.length - 2];
        } else {
            s = null;
        }
        return s;
    }


    @Override
    public String initAnalyticsScreenName() {
        return "SelectPicsActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
