/*
 * Bulk-inserts a list of City objects into the tb_city table as a Runnable, so it can run off the
 * calling thread, wrapping every insert in one transaction so the list is stored all together or
 * not at all.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvara.android.model.more.City;

import java.util.ArrayList;
import java.util.Iterator;

public class CityInserter implements Runnable {
    public final DatabaseManager dbHelper;
    public final ArrayList cities;

    public CityInserter(DatabaseManager dbHelper, ArrayList cities) {
        this.dbHelper = dbHelper;
        this.cities = cities;
    }

    @Override
    public void run() {
        SQLiteDatabase db = DatabaseManager.getDbHelper(this.dbHelper).getWritableDatabase();
        try {
            // Any exception inside the loop, including a ClassCastException from a non-City
            // element in the raw list, skips setTransactionSuccessful, so endTransaction rolls
            // back every row inserted so far.
            db.beginTransaction();
            Iterator it = this.cities.iterator();
            while (it.hasNext()) {
                City city = (City) it.next();
                ContentValues values = new ContentValues();
                values.put("cityId", city.getId());
                values.put("nameCn", city.getNameCn());
                values.put("nameEn", city.getNameEn());
                values.put("firstLetter", city.getFirstLetter());
                values.put("pinyin", city.getPinyin());
                // The suoxie column is always written as an empty string instead of coming from
                // the city.
                values.put("suoxie", "");
                values.put("isHot", city.getIsHot());
                values.put("latitude", city.getLatitude());
                values.put("longitude", city.getLongitude());
                values.put("area", city.getArea());
                values.put("shortName", city.getShortName());
                // 4 = SQLiteDatabase.CONFLICT_IGNORE
                db.insertWithOnConflict("tb_city", "_id", values, 4);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The error is only printed, not rethrown, so the caller cannot tell that nothing was
            // stored.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
