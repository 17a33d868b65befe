/*
 * Deletes the image's row, matched by its sign, from tb_image on whichever thread runs it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DeleteImageRunnable implements Runnable {
    public final DatabaseManager manager;
    public final ImageModel image;

    public DeleteImageRunnable(DatabaseManager manager, ImageModel image) {
        this.manager = manager;
        this.image = image;
    }

    @Override
    public void run() {
        SQLiteDatabase db = DatabaseManager.getDbHelper(manager).getWritableDatabase();
        try {
            db.delete("tb_image", "sign = ?", new String[]{image.getImageSign()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
