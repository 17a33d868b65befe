/*
 * Runnable that writes every image model in the list to the tb_image table in one transaction,
 * replacing an existing row when a key conflicts.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ImageListSaveTask implements Runnable {

    public final DatabaseManager owner;
    public final ArrayList<ImageModel> listRef;

    public ImageListSaveTask(DatabaseManager owner, ArrayList<ImageModel> listRef) {
        this.owner = owner;
        this.listRef = listRef;
    }

    @Override
    public void run() {
        SQLiteDatabase db = DatabaseManager.getDbHelper(owner).getWritableDatabase();
        try {
            db.beginTransaction();
            for (ImageModel model : listRef) {
                ContentValues values = new ContentValues();
                values.put("sort", model.getIndex());
                values.put("sign", model.getImageSign());
                values.put("original_path", model.getImageOriginalPath());
                values.put("upload_path", model.getImageUploadPath());
                values.put("status", model.getStatus().toString());
                values.put("progress", model.getProgress());
                values.put("album_id", model.getAlbum_id());
                // replaceOrThrow throws on failure instead of returning -1, so the catch below
                // abandons the whole batch.
                db.replaceOrThrow("tb_image", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back: if the third of five
            // rows fails, none of the five rows are kept.
            db.endTransaction();
        }
    }

}
