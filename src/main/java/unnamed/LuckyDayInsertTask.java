/*
 * Runnable that writes a list of LuckyDay records into the tb_wedding table inside one
 * transaction, copying each day's fields into columns. If any step throws, the exception is logged
 * under the manager's tag. The transaction then ends without being marked successful, so none of
 * the rows from this batch are committed.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvara.android.model.more.LuckyDay;

import java.util.ArrayList;
import java.util.Iterator;

public class LuckyDayInsertTask implements Runnable {
    /**
     * 持有外部类引用
     * */
    public final DatabaseManager dbHelper;
    /**
     * Raw list; each element is cast to LuckyDay as it is iterated, so a non-LuckyDay element
     * throws and aborts the whole batch.
     */
    public final ArrayList days;

    public LuckyDayInsertTask(DatabaseManager dbli, ArrayList larray) {
        dbHelper = dbli;
        days = larray;
    }

    @Override
    public void run() {
        SQLiteDatabase db = DatabaseManager.getDbHelper(dbHelper).getWritableDatabase();
        try {
            db.beginTransaction();
            Iterator<LuckyDay> it = days.iterator();
            while (it.hasNext()) {
                LuckyDay day = it.next();
                //arrange date
                String date = day.getDate();
                // cur_date keeps at most the first six characters of the date: an eight-character
                // value keeps only its first six, while shorter values are stored whole.
                if (date.length() >= 6) {
                    date = date.substring(0, 6);
                } else {
                    date = day.getDate();
                }
                ContentValues cv = new ContentValues();
                cv.put("cur_date", date);
                cv.put("date", day.getDate());
                cv.put("nongli", day.getNongli());
                cv.put("yi", day.getYi());
                cv.put("ji", day.getJi());
                cv.put("chong", day.getChong());
                cv.put("wuxing", day.getWuxing());
                cv.put("pengzu", day.getPengzu());
                cv.put("cisui", day.getCisui());
                db.insert("tb_wedding", "date", cv);
            }

            // Only reached when every insert ran without throwing; endTransaction in the finally
            // block commits only if this flag was set.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.error(DatabaseManager.getLogTag(dbHelper), e.toString());
        } finally {
            db.endTransaction();
        }
    }
}
