/*
 * Writes one statistics row with city, device id and params into tb_stats, using the writable
 * database from DatabaseManager's helper. Any failure is printed, not rethrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

//** DataBase statistics
public class StatsInsertTask implements Runnable {
    public final DatabaseManager dbHelper;
    public final String city;
    public final String uuid;
    public final String params;

    public StatsInsertTask(DatabaseManager manager, String localCity, String deviceUniqueID, String params) {
        this.dbHelper = manager;
        city = localCity;
        uuid = deviceUniqueID;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            SQLiteDatabase database = DatabaseManager.getDbHelper(dbHelper).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.putNull("id");
            contentValues.put("city", city);
            contentValues.put("uuid", uuid);
            contentValues.put("params", params);
            // With CONFLICT_ABORT, a row that breaks a constraint is not inserted and the call
            // returns -1.
            database.insertWithOnConflict("tb_stats", "uuid", contentValues, SQLiteDatabase.CONFLICT_ABORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
