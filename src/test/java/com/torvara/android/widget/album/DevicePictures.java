package com.torvara.android.widget.album;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's pictures as the media store lists them (a few small JPEG files in two folders), and
 * the system's part of a screen started for a result: handing the result back to the caller.
 */
public final class DevicePictures {

    private DevicePictures() {
    }

    /** Puts {@code count} pictures in DCIM/Camera and one in Pictures/Wedding; returns their paths. */
    public static List<String> install(int count) throws IOException {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        final List<String> paths = new ArrayList<String>();
        for (int i = 0; i <= count; i++) {
            File dir = new File(root, i < count ? "DCIM/Camera" : "Pictures/Wedding");
            dir.mkdirs();
            File file = new File(dir, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 40 * i % 255, 120));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            paths.add(file.getAbsolutePath());
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }
            public String getType(Uri uri) { return "image/jpeg"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return paths;
    }

    /** Hands {@code child}'s result (it has finished) back to {@code parent}, as the system does. */
    public static void returnResult(Activity parent, Activity child) {
        assertTrue(child + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.run(300);
    }

    /** Taps the row showing {@code text} on the menu sheet that is up (ActionSheetDialog). */
    public static void tapSheetRow(String text) {
        AppHost.run(300);
        AdapterView<?> sheet = (AdapterView<?>) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.torvara.android.hoteldaquan.R.id.content_list);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (AppHost.visibleTexts(sheet.getChildAt(i)).contains(text)) {
                sheet.performItemClick(sheet.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text + " on the sheet");
    }

    /**
     * In the open picker: taps the folder named {@code folder}, ticks the first {@code count}
     * pictures and sends them; returns the picker once it has answered its caller.
     */
    public static SelectPicsActivity choose(SelectPicsActivity picker, String folder, int count) {
        final AdapterView<?> folders = (AdapterView<?>) picker.findViewById(com.torvara.android.hoteldaquan.R.id.lv_select_pics_activity);
        assertTrue("folders", AppHost.runUntil(() -> folders.getAdapter() != null && folders.getChildCount() > 0, 5000));
        int position = -1;
        for (int i = 0; i < picker.folders.size(); i++) {
            if (folder.equals(picker.folders.get(i).dirName)) {
                position = i;
            }
        }
        folders.performItemClick(folders.getChildAt(position), position, position);
        Activity album = AppHost.next(picker, 3000);
        AdapterView<?> grid = (AdapterView<?>) album.findViewById(com.torvara.android.hoteldaquan.R.id.gv_activity_image_album);
        AppHost.run(300);
        for (int i = 0; i < count; i++) {
            grid.getChildAt(i).findViewById(com.torvara.android.hoteldaquan.R.id.iv_image_item_image_album).performClick();
        }
        album.findViewById(com.torvara.android.hoteldaquan.R.id.btn_send_album_activity).performClick();
        returnResult(picker, album);
        return picker;
    }
}
