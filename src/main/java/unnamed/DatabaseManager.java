/*
 * Singleton SQLite store for cities, search keys, key/value settings, city activity flags, image
 * rows, a single invitation and lucky days, all kept in one database opened through the inner
 * DatabaseHelper. Reads and most single-row writes run on the calling thread. Bulk and image
 * writes are wrapped in Runnables and posted to dbHandler, which runs them one at a time, in
 * posting order, on the dbThread started in the constructor. A read made right after such a call
 * may therefore not see the new rows yet. Most methods catch exceptions and fall back to an empty
 * list, an empty object, "" or null. The helper's onCreate and onUpgrade only log the database
 * path and create no tables.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.torvara.android.BaseApplication;
import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.LuckyDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DatabaseManager extends BaseManager {
	/**
	 * Stays null when the application context was null at construction; every later database call
	 * then throws from a null dereference, and most methods catch and log that.
	 */
	public DatabaseHelper dbHelper;
	/**
	 * Background thread whose looper runs every Runnable posted through dbHandler, one after
	 * another.
	 */
	public HandlerThread dbThread;
	public Handler dbHandler;
	public static Context appContext;
	/**
	 * Tag passed to Logger2 by several methods and returned by getLogTag for the inner helper.
	 */
	public String logTag = "DbLocation";
	public static DatabaseManager instance;
	/**
	 * Written into the versionTag column of each city row that saveCities inserts.
	 */
	public String dbVersion = "2.7.0";

	/**
	 * Synchronized so that concurrent first calls create a single manager, and so start a single
	 * background thread.
	 */
	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	/**
	 * The thread must be started before getLooper is called, because getLooper returns a looper
	 * only for a started thread; the Handler is bound to that looper.
	 */
	public DatabaseManager() {
		DatabaseManager.appContext = BaseApplication.getContext();
		if (null != appContext) {
			dbHelper = new DatabaseHelper(appContext);
		}
		dbThread = new HandlerThread("dbHanlderThread");
		dbThread.start();
		dbHandler = new Handler(dbThread.getLooper());
	}

	/**
	 * Returns at once; the insert runs later on dbThread. It holds the DatabaseHelper.class lock,
	 * which only saveLuckyDays also takes. CONFLICT_IGNORE skips any city whose row clashes on a
	 * unique key, so a row already stored is kept unchanged.
	 */
	public void saveCities(final ArrayList<City> cities) {
		// 放入数据库
		final Runnable cityInserter = new Runnable() {

			@Override
			public void run() {
				synchronized (DatabaseHelper.class) {
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					// One ContentValues is reused for every city and cleared each time, so no
					// value from the previous city carries over.
					ContentValues item = new ContentValues();
					for (City city : cities) {
						item.clear();
						item.put("cityId", city.getId());
						item.put("area", city.getArea());
						item.put("nameCn", city.getNameCn());
						item.put("nameEn", city.getNameEn());
						item.put("firstLetter", city.getFirstLetter());
						item.put("pinyin", city.getPinyin());
						// suoxie and shortName both receive getShortName, and isHot is always
						// stored as "0" whatever the City holds.
						item.put("suoxie", city.getShortName());
						item.put("isHot", "0");
						item.put("latitude", city.getLatitude());
						item.put("longitude", city.getLongitude());
						item.put("shortName", city.getShortName());
						item.put("versionTag", dbVersion);
						db.insertWithOnConflict("tb_city", "_id", item, SQLiteDatabase.CONFLICT_IGNORE);
					}
				}
			}
		};

		dbHandler.post(cityInserter);
	}

	/**
	 * Runs on the caller's thread and deletes every tb_search row whose module equals the
	 * argument; ClearCacheListener passes "alltype".
	 */
	public void clearSearchByModule(String module) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.delete("tb_search", "module = ?", new String[] { module });
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * An empty where clause makes delete remove every row of tb_cache; tb_search is then emptied
	 * through clearTable. If the first delete throws, tb_search is left as it was.
	 */
	public void clearCache() {
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			db.delete("tb_cache", "", null);
			clearTable("tb_search");
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger2.debug(logTag, ex.toString());
		}

	}

	/**
	 * replaceOrThrow issues INSERT OR REPLACE, so a row clashing on a unique key is replaced. The
	 * time is epoch milliseconds as text, which getSearchKeys sorts on to list the newest keys
	 * first.
	 */
	public void saveSearchKey(String key, String module) {
		// 放入数据库
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues item = new ContentValues();
			item.put("key", key);
			item.put("module", module);
			item.put("time", String.valueOf(System.currentTimeMillis()));
			db.replaceOrThrow("tb_search", "_id", item);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * The database is opened outside the try, so a failure to open it reaches the caller; only a
	 * failure of the replace itself is caught and printed.
	 */
	public void saveSetting(String key, String value) {
		// 放入数据库
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues item = new ContentValues();
		item.put("option_value", value);
		item.put("option_key", key);
		try {
			db.replaceOrThrow("tb_setting", "_id", item);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/** Another name of {@link #saveSetting}. */
	public void put(String key, String value) {
		saveSetting(key, value);
	}

	/** Another name of {@link #saveSetting}. */
	public void save(String key, String value) {
		saveSetting(key, value);
	}

	/** Another name of {@link #getSetting}. */
	public String getValue(String key) {
		return getSetting(key);
	}

	/**
	 * Returns "" when there is no row, when the query fails, or when the key is absent.
	 * String.valueOf turns a null key into the literal "null", which is then looked up like any
	 * other key. Only the first matching row is read.
	 */
	public String getSetting(String key) {
		String retValue = "";
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query("tb_setting", new String[] { "option_value" }, "option_key=?", new String[] { String.valueOf(key) }, null, null, null);
			if (null != cursor && cursor.getCount() > 0) {
				if (cursor.moveToNext()) {
					retValue = cursor.getString(0);
				}
			}
		} catch (Exception ex) {
			Logger2.debug(logTag, ex.toString());
		} finally {
			// 关闭cursor
			if (cursor != null) {
				cursor.close();
			}
		}
		return retValue;
	}

	/**
	 * Runs synchronously. CONFLICT_IGNORE keeps an existing clashing row, so here a repeated save
	 * leaves the old status in place, whereas saveCityActivityAsync replaces it.
	 */
	public void saveCityActivity(String city, String activityId, String status) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues item = new ContentValues();
			item.put("city", city);
			item.put("activityId", activityId);
			item.put("status", status);
			db.insertWithOnConflict("tb_cityActivity", "_id", item, SQLiteDatabase.CONFLICT_IGNORE);
		} catch (Exception ex) {
			Logger2.error("dBHelper", ex.toString());
		}
	}

	/**
	 * The synchronized modifier only covers posting the Runnable; the insert itself runs later on
	 * dbThread.
	 */
	public synchronized void saveCityActivityAsync(final String city, final String activityId, final String status) {

		Runnable statsInserter = new Runnable() {

			@Override
			public void run() {
				try {
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues item = new ContentValues();
					item.put("city", city);
					item.put("activityId", activityId);
					item.put("status", status);
					// CONFLICT_REPLACE deletes a clashing row before inserting, so the status
					// passed here overwrites the stored one.
					db.insertWithOnConflict("tb_cityActivity", "_id", item, SQLiteDatabase.CONFLICT_REPLACE);
				} catch (Exception ex) {
					Logger2.error("dBHelper", ex.toString());
				}
			}
		};

		dbHandler.post(statsInserter);
	}

	/**
	 * Inserts the whole list only when getImages returns null, that is, when tb_image has no rows.
	 * If any image row exists, nothing is saved. If getImages throws, for example on an unknown
	 * stored status, the catch below swallows the exception and nothing is inserted.
	 */
	public void saveImages(final ArrayList<ImageModel> images) {

		Runnable imagesSaver = new Runnable() {

			@Override
			public void run() {
				try {
					if (getImages() == null) {
						SQLiteDatabase db = dbHelper.getWritableDatabase();
						ContentValues item = new ContentValues();
						for (ImageModel image : images) {
							item.clear();
							item.put("album_id", image.getAlbum_id());
							item.put("sort", image.getIndex());
							item.put("upload_path", image.getImageUploadPath());
							item.put("original_path", image.getImageOriginalPath());
							// The enum name is stored because getImages rebuilds the status with
							// DownloadStatus.valueOf.
							item.put("status", image.getStatus().name());
							db.insertWithOnConflict("tb_image", "_id", item, SQLiteDatabase.CONFLICT_REPLACE);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};

		dbHandler.post(imagesSaver);
	}

	/**
	 * Posts an insert whose status is always WAITINGDELETE; the image's own status is ignored.
	 */
	public void insertImage(final ImageModel image) {

		Runnable imageSaver = new Runnable() {

			@Override
			public void run() {
				try {

					DownloadStatus deleteStatus = DownloadStatus.WAITINGDELETE;
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues item = new ContentValues();
					item.put("album_id", image.getAlbum_id());
					item.put("sort", image.getIndex());
					item.put("upload_path", image.getImageUploadPath());
					item.put("original_path", image.getImageOriginalPath());
					item.put("status", deleteStatus.name());
					db.insertWithOnConflict("tb_image", "_id", item, SQLiteDatabase.CONFLICT_REPLACE);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};

		dbHandler.post(imageSaver);
	}

	/**
	 * No id is put, so INSERT OR REPLACE overwrites an existing row only when these values clash
	 * on a unique key; otherwise a new row is added.
	 */
	public void updateImage(final ImageModel image) {

		Runnable imageSaver = new Runnable() {

			@Override
			public void run() {
				try {

					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues item = new ContentValues();
					item.put("album_id", image.getAlbum_id());
					item.put("sort", image.getIndex());
					item.put("upload_path", image.getImageUploadPath());
					item.put("original_path", image.getImageOriginalPath());
					item.put("status", image.getStatus().toString());

					db.insertWithOnConflict("tb_image", "_id", item, SQLiteDatabase.CONFLICT_REPLACE);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};

		dbHandler.post(imageSaver);
	}

	/**
	 * Returns at most the ten newest keys for the module, newest first. The list is empty when
	 * there are no rows or the query fails, and the cursor is closed only when the loop finishes
	 * without an exception.
	 */
	public ArrayList<String> getSearchKeys(String module) {
		ArrayList<String> keys = new ArrayList<String>();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from tb_search s where module = ? order by s.time desc limit 10", new String[] { String.valueOf(module) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String key = cursor.getString(cursor.getColumnIndex("key"));
					cursor.getString(cursor.getColumnIndex("time"));
					keys.add(key);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return keys;
	}

	/**
	 * Reads every city ordered by shortName ascending. isHot comes back as the stored text, which
	 * saveCities always writes as "0".
	 */
	public ArrayList<City> getAllCities() {
		ArrayList<City> cities = new ArrayList<City>();
		// 获取所有城市
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from tb_city c order by c.shortName asc", null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String cityId = cursor.getString(cursor.getColumnIndex("cityId"));
					String cityNameCn = cursor.getString(cursor.getColumnIndex("nameCn"));
					String cityNameEn = cursor.getString(cursor.getColumnIndex("nameEn"));
					String firstLetter = cursor.getString(cursor.getColumnIndex("firstLetter"));
					String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
					String isHot = cursor.getString(cursor.getColumnIndex("isHot"));
					String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
					String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
					String area = cursor.getString(cursor.getColumnIndex("area"));
					String shortName = cursor.getString(cursor.getColumnIndex("shortName"));

					City city = new City();
					city.setId(cityId);
					city.setArea(area);
					city.setHot(isHot);
					city.setFirstLetter(firstLetter);
					city.setLatitude(latitude);
					city.setLongitude(longitude);
					city.setNameCn(cityNameCn);
					city.setNameEn(cityNameEn);
					city.setPinyin(pinyin);
					city.setShortName(shortName);
					cities.add(city);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return cities;
	}

	/**
	 * Never returns null. An empty id, a missing row or a failed query all yield a fresh, unfilled
	 * City, and only the first matching row is read.
	 */
	public City getCityById(String id) {
		City city = new City();
		try {
			if (!TextUtils.isEmpty(id)) {
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				String sql = "select * from tb_city c where cityId = ?";
				Cursor cursor = db.rawQuery(sql, new String[] { id });
				if (cursor != null) {
					if (cursor.moveToNext()) {
						String cityId = cursor.getString(cursor.getColumnIndex("cityId"));
						String cityNameCn = cursor.getString(cursor.getColumnIndex("nameCn"));
						String cityNameEn = cursor.getString(cursor.getColumnIndex("nameEn"));
						String firstLetter = cursor.getString(cursor.getColumnIndex("firstLetter"));
						String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
						String isHot = cursor.getString(cursor.getColumnIndex("isHot"));
						String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						String area = cursor.getString(cursor.getColumnIndex("area"));
						String shortName = cursor.getString(cursor.getColumnIndex("shortName"));
						city.setId(cityId);
						city.setArea(area);
						city.setHot(isHot);
						city.setFirstLetter(firstLetter);
						city.setLatitude(latitude);
						city.setLongitude(longitude);
						city.setNameCn(cityNameCn);
						city.setNameEn(cityNameEn);
						city.setPinyin(pinyin);
						city.setShortName(shortName);
					}
					cursor.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return city;
	}

	/**
	 * Substring match on nameCn. For example, "Shang" matches any name containing "Shang", and a %
	 * or _ inside cityName acts as a LIKE wildcard. A null name becomes "%null%". Returns the
	 * first row in query order, or null when nothing matches or the query fails.
	 */
	public City getCityByName(String cityName) {
		ArrayList<City> cities = new ArrayList<City>();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String sql = "select * from tb_city where nameCn like ?";
			Cursor cursor = db.rawQuery(sql, new String[] { "%" + cityName + "%" });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String cityId = cursor.getString(cursor.getColumnIndex("cityId"));
					String cityNameCn = cursor.getString(cursor.getColumnIndex("nameCn"));
					String cityNameEn = cursor.getString(cursor.getColumnIndex("nameEn"));
					String firstLetter = cursor.getString(cursor.getColumnIndex("firstLetter"));
					String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
					String isHot = cursor.getString(cursor.getColumnIndex("isHot"));
					String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
					String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
					String area = cursor.getString(cursor.getColumnIndex("area"));
					String shortName = cursor.getString(cursor.getColumnIndex("shortName"));

					City city = new City();
					city.setId(cityId);
					city.setArea(area);
					city.setHot(isHot);
					city.setFirstLetter(firstLetter);
					city.setLatitude(latitude);
					city.setLongitude(longitude);
					city.setNameCn(cityNameCn);
					city.setNameEn(cityNameEn);
					city.setPinyin(pinyin);
					city.setShortName(shortName);
					cities.add(city);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (cities.size() > 0) {
			return cities.get(0);
		}

		return null;
	}

	/**
	 * Distinct first letters in ascending order, for example ["A", "B", "C"] when cities start
	 * with those letters.
	 */
	public ArrayList<String> getFirstLetters() {
		ArrayList<String> fls = new ArrayList<String>();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select distinct(firstLetter) from tb_city c order by c.firstLetter asc", null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String firstLetter = cursor.getString(cursor.getColumnIndex("firstLetter"));
					fls.add(firstLetter);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return fls;
	}

	/**
	 * Synchronized on the manager and without a try, so query or parsing exceptions reach the
	 * caller. DownloadStatus.valueOf throws for a status string that is not a constant name.
	 * Returns null, not an empty list, when the table is empty, and saveImages relies on that
	 * null.
	 */
	public synchronized ArrayList<ImageModel> getImages() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("tb_image", null, "", null, null, null, "id", null);

		if (null != cursor && cursor.getCount() > 0) {
			ArrayList<ImageModel> contents = new ArrayList<ImageModel>();
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String album_id = cursor.getString(cursor.getColumnIndex("album_id"));
				String original_path = cursor.getString(cursor.getColumnIndex("original_path"));
				String upload_path = cursor.getString(cursor.getColumnIndex("upload_path"));
				String sign = cursor.getString(cursor.getColumnIndex("sign"));
				String status = cursor.getString(cursor.getColumnIndex("status"));
				String sort = cursor.getString(cursor.getColumnIndex("sort"));

				ImageModel content = new ImageModel();
				content.setId(id);
				content.setAlbum_id(album_id);
				content.setImageOriginalPath(original_path);
				content.setImageSign(sign);
				content.setImageUploadPath(upload_path);
				content.setStatus(DownloadStatus.valueOf(status));
				content.setIndex(sort);
				contents.add(content);
			}
			cursor.close();
			return contents;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Reads only the row with id 1. When that row is absent or the query fails, it returns a new,
	 * unfilled InvitationInfo; saveInvitation treats an id of 0 as meaning no stored row.
	 */
	public InvitationInfo getInvitation() {
		InvitationInfo invitation = new InvitationInfo();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			cursor = db.rawQuery("select * from tb_invitation where id = 1", null);
			if (cursor != null && cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String groom_name = cursor.getString(cursor.getColumnIndex("groom_name"));
				String bride_name = cursor.getString(cursor.getColumnIndex("bride_name"));
				String hotel_name = cursor.getString(cursor.getColumnIndex("hotel_name"));
				String hotel_address = cursor.getString(cursor.getColumnIndex("hotel_address"));
				String image_url = cursor.getString(cursor.getColumnIndex("image_url"));
				String template_id = cursor.getString(cursor.getColumnIndex("template_id"));
				String cover_location = cursor.getString(cursor.getColumnIndex("cover_location"));
				String map_img = cursor.getString(cursor.getColumnIndex("map_img"));
				String wedding_time = cursor.getString(cursor.getColumnIndex("wedding_time"));
				String cover_img = cursor.getString(cursor.getColumnIndex("cover_img"));
				String map_img_url = cursor.getString(cursor.getColumnIndex("map_img_url"));

				invitation.setId(id);
				invitation.setHotel_address(hotel_address);
				invitation.setCover_location(cover_location);
				invitation.setGroom_name(groom_name);
				invitation.setBride_name(bride_name);
				invitation.setHotel_name(hotel_name);
				invitation.setWedding_time(wedding_time);
				invitation.setTemplate_id(template_id);
				invitation.setMap_img(map_img);
				invitation.setImage_url(image_url);
				invitation.setCover_img(cover_img);
				invitation.setMap_img_url(map_img_url);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The cursor is closed in finally, so it is also released when reading a column
			// throws.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
				cursor = null;
			}
		}

		return invitation;
	}

	/**
	 * Check-then-write under the manager lock, so two concurrent saves cannot both see id 0 and
	 * both insert. getInvitation and updateInvitation are called from inside the lock, which Java
	 * allows because monitors are re-entrant. Any exception, including one thrown by
	 * updateInvitation, is caught here and printed.
	 */
	public synchronized void saveInvitation(InvitationInfo invitation) {
		try {
			// 先查找ID是否存在
			if (getInvitation().getId() == 0) {
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				ContentValues item = new ContentValues();
				item.put("groom_name", invitation.getGroom_name());
				item.put("bride_name", invitation.getBride_name());
				item.put("hotel_name", invitation.getHotel_name());
				item.put("hotel_address", invitation.getHotel_address());
				item.put("image_url", invitation.getImage_url());
				item.put("template_id", invitation.getTemplate_id());
				item.put("wedding_time", invitation.getWedding_time());
				item.put("map_img", invitation.getMap_img());
				item.put("cover_location", invitation.getCover_location());
				item.put("cover_img", invitation.getCover_img());
				item.put("map_img_url", invitation.getMap_img_url());
				db.insert("tb_invitation", null, item);
			} else {
				updateInvitation(invitation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * An incoming field equal to "" keeps the stored value. For example, stored hotel_name "A"
	 * with incoming "" writes "A" back, so a field cannot be cleared to "" through this method. A
	 * null field makes equals throw a NullPointerException before the update, and that exception
	 * reaches the caller.
	 */
	public synchronized void updateInvitation(InvitationInfo invitation) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues item = new ContentValues();
		InvitationInfo preInvi = getInvitation();
		if (invitation != null) {
			item.put("groom_name", invitation.getGroom_name().equals("") ? preInvi.getGroom_name() : invitation.getGroom_name());
			item.put("bride_name", invitation.getBride_name().equals("") ? preInvi.getBride_name() : invitation.getBride_name());
			item.put("hotel_name", invitation.getHotel_name().equals("") ? preInvi.getHotel_name() : invitation.getHotel_name());
			item.put("hotel_address", invitation.getHotel_address().equals("") ? preInvi.getHotel_address() : invitation.getHotel_address());
			item.put("image_url", invitation.getImage_url().equals("") ? preInvi.getImage_url() : invitation.getImage_url());
			item.put("wedding_time", invitation.getWedding_time().equals("") ? preInvi.getWedding_time() : invitation.getWedding_time());
			item.put("cover_location", invitation.getCover_location().equals("") ? preInvi.getCover_location() : invitation.getCover_location());
			item.put("map_img", invitation.getMap_img().equals("") ? preInvi.getMap_img() : invitation.getMap_img());
			item.put("template_id", invitation.getTemplate_id().equals("") ? preInvi.getTemplate_id() : invitation.getTemplate_id());
			item.put("cover_img", invitation.getCover_img().equals("") ? preInvi.getCover_img() : invitation.getCover_img());
			item.put("map_img_url", invitation.getMap_img_url().equals("") ? preInvi.getMap_img_url() : invitation.getMap_img_url());
			try {
				// Only the row with id 1 is updated, which is the same row that getInvitation
				// reads.
				db.update("tb_invitation", item, "id = 1", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns ids of the city's activities whose status is 1; disableCityActivity sets status to
	 * "0" so they drop out of this list.
	 */
	public ArrayList<String> getCityActivityIds(String city) {
		ArrayList<String> activityIds = new ArrayList<String>();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from tb_cityActivity where city = ? and status = 1", new String[] { String.valueOf(city) });

			if (cursor != null) {
				while (cursor.moveToNext()) {
					String activityId = cursor.getString(cursor.getColumnIndex("activityId"));
					activityIds.add(activityId);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			Logger2.error("dBHelper", ex.toString());
		}

		return activityIds;
	}

	/**
	 * Updates every row carrying this activityId, in all cities. Opening the database happens
	 * outside the try, so a failure there reaches the caller.
	 */
	public void disableCityActivity(String activityId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues item = new ContentValues();
		item.put("status", "0");
		try {
			db.update("tb_cityActivity", item, "activityId=?", new String[] { String.valueOf(activityId) });
		} catch (Exception ex) {
			Logger2.error(logTag, ex.toString());
		}
	}

	/** An event the user opened no longer counts as new: same as {@link #disableCityActivity}. */
	public void resetActivityStatus(String activityId) {
		disableCityActivity(activityId);
	}

	/**
	 * Posted to dbThread under the same DatabaseHelper.class lock as saveCities. A date with fewer
	 * than six characters once dashes are removed makes substring throw inside the Runnable.
	 */
	public void saveLuckyDays(final ArrayList<LuckyDay> luckyDays) {
		// 放入数据库
		Runnable luckyDayInserter = new Runnable() {

			@Override
			public void run() {
				synchronized (DatabaseHelper.class) {
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues item = new ContentValues();
					for (LuckyDay luckyDay : luckyDays) {
						item.clear();
						item.put("date", luckyDay.getDate());
						// The month key the month and range queries compare, e.g. "2015-05-01"
						// becomes "201505".
						item.put("cur_date", luckyDay.getDate().replaceAll("-", "").substring(0, 6));
						item.put("nongli", luckyDay.getNongli());
						item.put("yi", luckyDay.getYi());
						item.put("ji", luckyDay.getJi());
						item.put("chong", luckyDay.getChong());
						item.put("wuxing", luckyDay.getWuxing());
						item.put("pengzu", luckyDay.getPengzu());
						item.put("cisui", luckyDay.getCisui());
						// CONFLICT_IGNORE leaves an already stored clashing row untouched.
						db.insertWithOnConflict("tb_wedding", "_id", item, SQLiteDatabase.CONFLICT_IGNORE);
					}
				}
			}
		};

		dbHandler.post(luckyDayInserter);
	}

	/**
	 * True when a row exists for the compact date key.
	 */
	public boolean hasWeddingDate(String date) {
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();
			// cur_date holds the yyyyMM key written by saveLuckyDays, so "201505" matches while a
			// full date such as "20150501" never does. Any failure yields false.
			Cursor cursor = db.rawQuery("select * from tb_wedding where cur_date = ?", new String[] { String.valueOf(date) });
			if (cursor != null) {
				boolean found = cursor.getCount() > 0;
				cursor.close();
				if (found)
					return true;
			}
		} catch (Exception ex) {
			Logger2.error(logTag, ex.toString());
		}

		return false;
	}

	/**
	 * Returns an empty LuckyDay when no row matches or the query fails. If several rows share the
	 * date, the loop keeps the last one read.
	 */
	public LuckyDay getLuckyDay(Date date) {
		LuckyDay luckyDay = new LuckyDay();
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			String sDate = DateParser.format(cal, 6);

			// The stored date may carry dashes ("2015-05-01"); sDate is "20150501".
			Cursor cursor = db.rawQuery("select * from tb_wedding where replace(date, '-', '') = ?", new String[] { String.valueOf(sDate) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String day = cursor.getString(cursor.getColumnIndex("date"));
					String nongli = cursor.getString(cursor.getColumnIndex("nongli"));
					String yi = cursor.getString(cursor.getColumnIndex("yi"));
					String ji = cursor.getString(cursor.getColumnIndex("ji"));
					String chong = cursor.getString(cursor.getColumnIndex("chong"));
					String wuxing = cursor.getString(cursor.getColumnIndex("wuxing"));
					String pengzu = cursor.getString(cursor.getColumnIndex("pengzu"));
					String cisui = cursor.getString(cursor.getColumnIndex("cisui"));
					luckyDay = new LuckyDay(day, nongli, yi, ji, chong, wuxing, pengzu, cisui);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			Logger2.error(logTag, ex.toString());
		}

		return luckyDay;
	}

	/**
	 * Matches one month key (yyyyMM) exactly and keeps only days whose yi text contains 嫁娶; null
	 * when the query fails.
	 */
	public ArrayList<LuckyDay> getLuckyDays(String yue) {
		// Starts as null and becomes an empty list once the query returns a cursor, so "no
		// matching days" and "query failed" can be told apart.
		ArrayList<LuckyDay> luckyDays = null;
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from tb_wedding where cur_date = ? and yi like '%嫁娶%'", new String[] { String.valueOf(yue) });
			if (cursor != null) {
				luckyDays = new ArrayList<LuckyDay>();
				while (cursor.moveToNext()) {
					String day = cursor.getString(cursor.getColumnIndex("date"));
					String nongli = cursor.getString(cursor.getColumnIndex("nongli"));
					String yi = cursor.getString(cursor.getColumnIndex("yi"));
					String ji = cursor.getString(cursor.getColumnIndex("ji"));
					String chong = cursor.getString(cursor.getColumnIndex("chong"));
					String wuxing = cursor.getString(cursor.getColumnIndex("wuxing"));
					String pengzu = cursor.getString(cursor.getColumnIndex("pengzu"));
					String cisui = cursor.getString(cursor.getColumnIndex("cisui"));
					LuckyDay ld = new LuckyDay(day, nongli, yi, ji, chong, wuxing, pengzu, cisui);
					luckyDays.add(ld);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			Logger2.error(logTag, ex.toString());
		}

		return luckyDays;
	}

	/**
	 * Inclusive range of month keys (yyyyMM, compared as text).
	 */
	public ArrayList<LuckyDay> getLuckyDaysInRange(String startday, String endday) {
		ArrayList<LuckyDay> luckyDays = null;
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from tb_wedding where cur_date >= ? and cur_date <= ? and yi like '%嫁娶%'", new String[] { String.valueOf(startday), String.valueOf(endday) });
			if (cursor != null) {
				luckyDays = new ArrayList<LuckyDay>();
				while (cursor.moveToNext()) {
					// Only the date is filled in; every other LuckyDay field is set to "".
					String day = cursor.getString(cursor.getColumnIndex("date"));
					String nongli = "";
					String yi = "";
					String ji = "";
					String chong = "";
					String wuxing = "";
					String pengzu = "";
					String cisui = "";
					LuckyDay ld = new LuckyDay(day, nongli, yi, ji, chong, wuxing, pengzu, cisui);
					luckyDays.add(ld);
				}
				cursor.close();
			}
		} catch (Exception ex) {
			Logger2.error(logTag, ex.toString());
		}

		return luckyDays;
	}

	public static DatabaseHelper getDbHelper(DatabaseManager dbManager) {
		return dbManager.dbHelper;
	}

	/**
	 * Deletes every row of the named table. The name is placed directly into the SQL text because
	 * SQLite binds ? only for values, not for table names. Opening the database happens outside
	 * the try.
	 */
	public void clearTable(String table) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "delete  from " + table;
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			Logger2.error(logTag, e.toString());
		}
	}

	/**
	 * Opens torvara.db at schema version 1. It is an inner class so that onCreate can reach the
	 * owning manager's log tag. Because onUpgrade just calls onCreate, a version change only logs
	 * the path and alters no table.
	 */
	public class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, "torvara.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Logger2.debug(getLogTag(DatabaseManager.this), db.getPath().toString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			onCreate(db);
		}
	}

	public static String getLogTag(DatabaseManager dbManager) {
		return dbManager.logTag;
	}
}
