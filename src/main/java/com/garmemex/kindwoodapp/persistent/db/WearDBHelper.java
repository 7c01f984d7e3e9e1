/*
 * Caches server data for a mosque app in a local SQLCipher-encrypted SQLite database, with one
 * table per data kind: masjid services, Ramadan schedule, events, monthly prayer timings, Friday
 * prayer timings and notifications, plus a user_info table that no method here reads or writes.
 * Each kind has an insert method that flattens API wrapper objects into ContentValues, a getter
 * that turns query rows back into those wrappers by column position, and a delete that empties the
 * table. All of them share one cached writable handle, which stays null until setWriteabelDatabase
 * runs. A shared static instance, reached through getInstance, is built when the class loads.
 */
package com.garmemex.kindwoodapp.persistent.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Icon;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Image;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;
import com.garmemex.kindwoodapp.notifications.https.daos.NotificationsDao;
import com.garmemex.kindwoodapp.notifications.https.wrappers.Datum;
import com.garmemex.kindwoodapp.notifications.https.wrappers.NotificationsSuccess;
import com.garmemex.kindwoodapp.persistent.prefs.IcaWearPreferences;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class WearDBHelper extends SQLiteOpenHelper {
	/**
	 * Schema version handed to SQLiteOpenHelper; onCreate runs for a new file, and onUpgrade runs
	 * only when this number exceeds the version stored in an existing file.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * File name of the database; both constructors pass it, so every instance opens the same file.
	 */
	private final static String DATABASE_NAME = "ica_premium_general_db";
	/**
	 * Key passed to getWritableDatabase in setWriteabelDatabase; SQLCipher uses it to encrypt the
	 * file, so an existing file opens only with the same value.
	 */
	private static final String DATABASE_PASSWORD = "YOUR_DATABASE_PASSWORD";
	IcaWearPreferences icaPreferences = new IcaWearPreferences();
	/**
	 * Built during class initialization through the no-argument constructor, so ContextService
	 * must already hold a Context when this class is first loaded.
	 */
	public static final WearDBHelper dbhelper = new WearDBHelper();
	/**
	 * Handle cached by setWriteabelDatabase and returned by getOptimizedWritableDatabase; every
	 * insert, get and delete method reads it, and it is null until that call.
	 */
	private SQLiteDatabase writableDatabase;
	
	
	/**
	 * Takes its Context from the ContextService singleton instead of a parameter; the static
	 * dbhelper is created this way.
	 */
	public WearDBHelper() {
		super(ContextService.getInstance().getContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Same file name and version as the no-argument constructor, but with a caller-supplied
	 * Context; an instance made here has its own cached handle, separate from dbhelper's.
	 */
	public WearDBHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Returns the static instance created at class load; repeated calls return that same object.
	 */
	public static WearDBHelper getInstance() {
		return dbhelper;
	}

	// always call this where you require optimized database
	public void setWriteabelDatabase() {
		// Opens or creates the encrypted file with DATABASE_PASSWORD, which triggers onCreate the
		// first time, and keeps the handle so the data methods reuse it instead of reopening. It
		// must run on an instance before any of that instance's data methods, since they all
		// dereference this field.
		writableDatabase = getWritableDatabase(DATABASE_PASSWORD);
	}

	/**
	 * Plain accessor with no lazy opening: it returns null if setWriteabelDatabase has not been
	 * called on this instance, and the caller's first query, insert or delete then throws
	 * NullPointerException.
	 */
	public SQLiteDatabase getOptimizedWritableDatabase() {
		return writableDatabase;
	}

	/**
	 * Builds all seven tables when the file is first created. Each table starts with an
	 * autoincrement _id at column 0, so the getters below start reading at index 1, and the column
	 * order written here is the order those getters assume.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + "user_info" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "token" + " TEXT," + "id" + " BIGINT,"
				+ "masjidId" + " BIGINT," + "name" + " TEXT,"
				+ "username" + " TEXT," + "email" + " TEXT,"
				+ "profile_image" + " TEXT," + "user_type"
				+ " BIGINT," + "phone_number" + " TEXT," + "address" + " TEXT,"
				+ "created_at" + " TEXT," + "updated_at" + " TEXT,"
				+ "profile_image_local" + " TEXT" + ")");
		// Column order id, masjid_id, title, description, enabled, icon, image, created_at,
		// updated_at matches indices 1 to 9 in getMasjidServices.
		db.execSQL("CREATE TABLE " + "tbl_masjid_services" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "id" + " BIGINT," + "masjid_id" + " BIGINT,"
				+ "title" + " TEXT," + "description" + " TEXT,"
				+ "enabled" + " BIGINT," + "icon" + " TEXT,"
				+ "image" + " TEXT," + "created_at" + " TEXT,"
				+ "updated_at" + " TEXT" + ")");
		// from_pagination, to_pagination, total and per_page hold page-level values that
		// insertNotifications copies into every row of a page.
		db.execSQL("CREATE TABLE " + "tbl_notifications" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "id" + " BIGINT," + "masjid_id" + " BIGINT,"
				+ "title" + " TEXT," + "created_by" + " BIGINT,"
				+ "description" + " TEXT," + "url" + " TEXT,"
				+ "type" + " BIGINT," + "created_at" + " TEXT,"
				+ "delivered" + " TEXT," + "send_type" + " TEXT,"
				+ "country" + " TEXT," + "from_pagination" + " BIGINT,"
				+ "to_pagination" + " BIGINT," + "total" + " BIGINT,"
				+ "per_page" + " BIGINT," + "updated_at" + " TEXT"
				+ ")");
		// tahajjud_time sits before tahajjud_imam here, and getRamadanScheduleData reads them at
		// indices 10 and 11 in that order.
		db.execSQL("CREATE TABLE " + "tbl_ramadan_schedule" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "id" + " BIGINT," + "masjid_id" + " BIGINT,"
				+ "date" + " TEXT," + "sahr_time" + " TEXT,"
				+ "iftar_time" + " TEXT," + "taraweeh_time" + " TEXT,"
				+ "taraweeh_juzz_from" + " TEXT," + "taraweeh_juzz_to"
				+ " TEXT," + "imam" + " TEXT," + "tahajjud_time" + " TEXT,"
				+ "tahajjud_imam" + " TEXT," + "created_at" + " TEXT,"
				+ "updated_at" + " TEXT" + ")");
		// Eighteen columns in all, counting _id; getPrayerTimingsData reads indices 1 to 17 in
		// exactly this order.
		db.execSQL("CREATE TABLE " + "tbl_prayer_monthly" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "id" + " BIGINT," + "masjid_id" + " BIGINT,"
				+ "prayer_date" + " TEXT," + "prayer_fajr_a" + " TEXT,"
				+ "prayer_fajr_i" + " TEXT," + "prayer_sunrise" + " TEXT,"
				+ "prayer_dahur_a" + " TEXT," + "prayer_dahur_i" + " TEXT,"
				+ "prayer_asar_a" + " TEXT," + "prayer_asar_i" + " TEXT,"
				+ "prayer_magrib_a" + " TEXT," + "prayer_magrib_i" + " TEXT,"
				+ "prayer_sunset" + " TEXT," + "prayer_isha_a" + " TEXT,"
				+ "prayer_isha_i" + " TEXT," + "created_at" + " TEXT,"
				+ "updated_at" + " TEXT" + ")");
		// Twelve columns counting _id; getFridayPrayerTimingsData reads indices 1 to 11 in this
		// order.
		db.execSQL("CREATE TABLE " + "tbl_friday_prayer_timings" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "id" + " BIGINT," + "masjid_id" + " BIGINT,"
				+ "prayer_date" + " TEXT," + "iqama_time_1" + " TEXT,"
				+ "adhan_time1" + " TEXT," + "iqama_time2" + " TEXT,"
				+ "adhan_time2" + " TEXT," + "iqama_time3" + " TEXT,"
				+ "adhan_time3" + " TEXT," + "created_at" + " TEXT,"
				+ "updated_at" + " TEXT" + ")");
		// subscribers_count is appended last, at index 16, and holds a number rather than the
		// subscriber list itself.
		db.execSQL("CREATE TABLE " + "tbl_events" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "id" + " BIGINT," + "masjid_id" + " BIGINT,"
				+ "created_by" + " BIGINT," + "image" + " TEXT,"
				+ "title" + " TEXT," + "description" + " TEXT,"
				+ "seats" + " BIGINT," + "is_reservable" + " BIGINT,"
				+ "is_reminded" + " BIGINT," + "event_type" + " BIGINT,"
				+ "organize_by" + " TEXT," + "from_date" + " TEXT,"
				+ "to_date" + " TEXT," + "created_at" + " TEXT,"
				+ "updated_at" + " TEXT" + "," + "subscribers_count"
				+ " BIGINT" + ")");

	}

	/**
	 * Runs only when DATABASE_VERSION exceeds the version in an existing file; with an empty body,
	 * raising the version alone leaves the existing tables and their columns as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	//////////////////////// Masjid Services/////////////////////////////////
	public void insertMasjidServices(List<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success> successes) {
		// One ContentValues is reused for every row; each key is overwritten on each pass, except
		// icon and image, which are handled below.
		ContentValues values = new ContentValues();
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();

		for (int i = 0; i < successes.size(); i++) {

			// Null numbers are stored as 0 and null strings as an empty string, so a read-back row
			// cannot tell a missing value from a real 0 or empty text.
			values.put("id", successes.get(i).getId() == null ? 0 : successes.get(i).getId());
			values.put("masjid_id", successes.get(i).getMasjidId() == null ? 0 : successes.get(i).getMasjidId());
			values.put("title", successes.get(i).getTitle() == null ? "" : successes.get(i).getTitle());
			values.put("description", successes.get(i).getDescription() == null ? "" : successes.get(i).getDescription());
			values.put("enabled", successes.get(i).getEnabled() == null ? 0 : successes.get(i).getEnabled());
			// Clearing icon and image first keeps a service with no Icon or Image from inheriting
			// the previous row's URL through the reused ContentValues; with the keys absent, those
			// columns are left NULL.
			values.remove("icon");
			values.remove("image");

			if (successes.get(i).getIcon() != null)
				values.put("icon", successes.get(i).getIcon().getUrl() == null ? "" : successes.get(i).getIcon().getUrl());

			if (successes.get(i).getImage() != null)
				values.put("image", successes.get(i).getImage().getUrl() == null ? "" : successes.get(i).getImage().getUrl());

			values.put("created_at", successes.get(i).getCreatedAt() == null ? "" : successes.get(i).getCreatedAt());
			values.put("updated_at", successes.get(i).getUpdatedAt() == null ? "" : successes.get(i).getUpdatedAt());

			// Each service becomes its own row. No column but _id is unique, so inserting the same
			// list twice stores it twice, and deleteMasjidServices clears the table. insert
			// returns the new row id, or -1 on failure, and that value is only logged.
			long returnCount = optimalDB.insert("tbl_masjid_services", null, values);
			Log.d("dbInsertion", "services values inserted successfully " + returnCount);
		}

	}

	/**
	 * fields, selection and selectionArgs go straight to query. Values are read by position, so
	 * fields must be null or list every column in table order; any other projection shifts the
	 * indices and misreads columns or throws.
	 */
	public List<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success> getMasjidServices(String[] fields, String selection, String[] selectionArgs) {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		List<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success> list = new ArrayList<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success>();
		Cursor cursor = null;
		// No ordering clause is given, so the list follows whatever order SQLite returns the rows
		// in.
		cursor = optimalDB.query("tbl_masjid_services", fields, selection, selectionArgs, null, null, null);
		// On a fresh cursor, moveToNext lands on the first row; it returns false for an empty
		// result, so the loop is skipped and an empty list is returned.
		if (cursor.moveToNext()) {
			do {
				com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success success = new com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success();
				Icon icon = new Icon();
				Image image = new Image();

				// Index 0 is _id and is skipped; for a row with id 12 and masjid_id 3, getInt(1)
				// and getInt(2) give 12 and 3.
				success.setId(cursor.getInt(1));
				success.setMasjidId(cursor.getInt(2));
				success.setTitle(cursor.getString(3));
				success.setDescription(cursor.getString(4));
				success.setEnabled(cursor.getInt(5));
				// A new Icon and Image are attached to every result even when the stored URL is
				// empty or NULL, so callers always get the wrappers but may find a null URL
				// inside.
				icon.setUrl(cursor.getString(6));
				image.setUrl(cursor.getString(7));
				success.setCreatedAt(cursor.getString(8));
				success.setUpdatedAt(cursor.getString(9));
				success.setIcon(icon);
				success.setImage(image);

				list.add(success);
			}while (cursor.moveToNext());
		}
		
			// Closed only after every row has been copied into model objects, so the returned list
			// does not depend on the cursor.
			if(!cursor.isClosed()){
				cursor.close();
			}

		return list;
	}

	public void deleteMasjidServices() {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		// A null where clause removes every row; the returned count is only logged.
		int returnCount = optimalDB.delete("tbl_masjid_services", null, null);
		Log.d("Masjid srvcs dbDeleted", "rows deleted " + returnCount);
	}

	// Masjid services end/////////

	/////////////////// RAMADAN SCHEDULE//////
	public void insertRamadanSchedule(List<RamadanScheduleSuccess> successes) {
		// Same reused-ContentValues pattern as insertMasjidServices, but every key is written on
		// each pass, so no value from an earlier row can carry over.
		ContentValues values = new ContentValues();
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();

		for (int i = 0; i < successes.size(); i++) {

			values.put("id", successes.get(i).getId() == null ? 0 : successes.get(i).getId());
			values.put("masjid_id", successes.get(i).getMasjidId() == null ? 0 : successes.get(i).getMasjidId());
			values.put("date", successes.get(i).getDate() == null ? "" : successes.get(i).getDate());
			values.put("sahr_time", successes.get(i).getSahrTime() == null ? "" : successes.get(i).getSahrTime());
			values.put("iftar_time", successes.get(i).getIftarTime() == null ? "" : successes.get(i).getIftarTime());
			values.put("taraweeh_time", successes.get(i).getTaraweehTime() == null ? "" : successes.get(i).getTaraweehTime());
			values.put("taraweeh_juzz_from", successes.get(i).getTaraweehJuzzFrom() == null ? "" : successes.get(i).getTaraweehJuzzFrom());
			values.put("taraweeh_juzz_to", successes.get(i).getTaraweehJuzzTo() == null ? "" : successes.get(i).getTaraweehJuzzTo());
			values.put("imam", successes.get(i).getImam() == null ? "" : successes.get(i).getImam());
			values.put("created_at", successes.get(i).getCreatedAt() == null ? "" : successes.get(i).getCreatedAt());
			values.put("updated_at", successes.get(i).getUpdatedAt() == null ? "" : successes.get(i).getUpdatedAt());
			// ContentValues matches columns by name, so putting tahajjud_imam before tahajjud_time
			// has no effect on where each value lands.
			values.put("tahajjud_imam", successes.get(i).getTahajjudImam() == null ? "" : successes.get(i).getTahajjudImam());
			values.put("tahajjud_time", successes.get(i).getTahajudTime() == null ? "" : successes.get(i).getTahajudTime());

			long returnCount = optimalDB.insert("tbl_ramadan_schedule", null, values);
			Log.d("dbInsertion", "ramadan Schedule  values inserted successfully " + returnCount);
		}

	}

	/**
	 * The table name comes from the caller, but the fixed indices below line up only with
	 * tbl_ramadan_schedule and all its columns selected. Rows are wrapped in a RamadanScheduleDao
	 * whose list is empty, not null, when nothing matches.
	 */
	public RamadanScheduleDao getRamadanScheduleData(String table, String[] fields, String selection, String[] selectionArgs) {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		RamadanScheduleDao ramadanSchedule = new RamadanScheduleDao();
        List<RamadanScheduleSuccess> list = new ArrayList<RamadanScheduleSuccess>();
        Cursor cursor = null;
		cursor = optimalDB.query(table, fields, selection, selectionArgs, null, null, null);
        if (cursor.moveToNext()) {
			do {
                RamadanScheduleSuccess ramadanScheduleSucces = new RamadanScheduleSuccess();

                ramadanScheduleSucces.setId(cursor.getInt(1));
                ramadanScheduleSucces.setMasjidId(cursor.getInt(2));
                ramadanScheduleSucces.setDate(cursor.getString(3));
                ramadanScheduleSucces.setSahrTime(cursor.getString(4));
				ramadanScheduleSucces.setIftarTime(cursor.getString(5));
				ramadanScheduleSucces.setTaraweehTime(cursor.getString(6));
                ramadanScheduleSucces.setTaraweehJuzzFrom(cursor.getString(7));
                ramadanScheduleSucces.setTaraweehJuzzTo(cursor.getString(8));
                ramadanScheduleSucces.setImam(cursor.getString(9));
				// Index 10 is tahajjud_time and 11 is tahajjud_imam, following the column order in
				// onCreate rather than the order keys are put during insert.
				ramadanScheduleSucces.setTahajudTime(cursor.getString(10));
                ramadanScheduleSucces.setTahajjudImam(cursor.getString(11));
                ramadanScheduleSucces.setCreatedAt(cursor.getString(12));
                ramadanScheduleSucces.setUpdatedAt(cursor.getString(13));

                list.add(ramadanScheduleSucces);
            }while (cursor.moveToNext());
		}
        // Set after the loop, so the Dao always carries a list, even an empty one.
        ramadanSchedule.setSuccess(list);
		if(!cursor.isClosed()){
				cursor.close();
			}
		return ramadanSchedule;
	}

	/**
	 * Empties tbl_ramadan_schedule completely and logs the removed row count.
	 */
	public void deleteRamadanScheduleData() {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		int returnCount = optimalDB.delete("tbl_ramadan_schedule", null, null);
		Log.d("Ramadan sch. dbDeleted", "ramadan schedule" + "rows deleted " + returnCount);
	}

	///////// event list//////
	public void insertEvents(List<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success> successes) {
		// The ContentValues is reused again; image is the only key that can be skipped, so it is
		// removed first, for the same reason as in insertMasjidServices.
		ContentValues values = new ContentValues();
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();

		for (int i = 0; i < successes.size(); i++) {

			values.put("id", successes.get(i).getId() == null ? 0 : successes.get(i).getId());
			values.put("masjid_id", successes.get(i).getMasjidId() == null ? 0 : successes.get(i).getMasjidId());
			values.put("created_by", successes.get(i).getCreatedBy() == null ? 0 : successes.get(i).getCreatedBy());
			values.remove("image");
			if (successes.get(i).getImage() != null)
				values.put("image", successes.get(i).getImage().getUrl() == null ? "" : successes.get(i).getImage().getUrl());

			values.put("title", successes.get(i).getTitle() == null ? "" : successes.get(i).getTitle());
			values.put("description", successes.get(i).getDescription() == null ? "" : successes.get(i).getDescription());
			values.put("seats", successes.get(i).getSeats() == null ? 0 : successes.get(i).getSeats());
			values.put("is_reservable", successes.get(i).getIsReservable() == null ? 0 : successes.get(i).getIsReservable());
			values.put("is_reminded", successes.get(i).getIsReminded() == null ? 0 : successes.get(i).getIsReminded());
			values.put("event_type", successes.get(i).getEventType() == null ? 0 : successes.get(i).getEventType());
			values.put("organize_by", successes.get(i).getOrganizeBy() == null ? "" : successes.get(i).getOrganizeBy());
			values.put("from_date", successes.get(i).getFromDate() == null ? "" : successes.get(i).getFromDate());
			values.put("to_date", successes.get(i).getToDate() == null ? "" : successes.get(i).getToDate());
			values.put("created_at", successes.get(i).getCreatedAt() == null ? "" : successes.get(i).getCreatedAt());
			values.put("updated_at", successes.get(i).getUpdatedAt() == null ? "" : successes.get(i).getUpdatedAt());
			// Stores how many subscribers there are, not the subscribers: a null list gives 0, a
			// list of 3 gives 3, and an empty list fails the size test and also gives 0.
			values.put("subscribers_count", successes.get(i).getSubscribers() == null ? 0 : successes.get(i).getSubscribers().size() > 0 ? successes.get(i).getSubscribers().size() : 0);

			// One row per event, with no deduplication by id; the row id, or -1 on failure, is
			// only logged.
			long returnCount = optimalDB.insert("tbl_events", null, values);
			Log.d("dbInsertion", "event values inserted successfully " + returnCount);
		}

	}

	/**
	 * Reads tbl_events by position like getMasjidServices, so fields must be null or the full
	 * column list in table order.
	 */
	public List<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success> getEvents(String[] fields, String selection, String[] selectionArgs) {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		List<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success> list = new ArrayList<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success>();
		Cursor cursor = null;
		cursor = optimalDB.query("tbl_events", fields, selection, selectionArgs, null, null, null);
		if (cursor.moveToNext()) {
			do {
				com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success eventSucces = new com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success();
				com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Image image = new com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Image();

				eventSucces.setId(cursor.getInt(1));
				eventSucces.setMasjidId(cursor.getInt(2));
				eventSucces.setCreatedBy(cursor.getInt(3));

				// Index 4 is the image column; its URL goes into a new Image that is attached to
				// every event below, even when the stored URL is empty or NULL.
				image.setUrl(cursor.getString(4));
				eventSucces.setTitle(cursor.getString(5));
				eventSucces.setDescription(cursor.getString(6));
				eventSucces.setSeats(cursor.getInt(7));
				eventSucces.setIsReservable(cursor.getInt(8));
				eventSucces.setIsReminded(cursor.getInt(9));
				eventSucces.setEventType(cursor.getInt(10));
				eventSucces.setOrganizeBy(cursor.getString(11));
				eventSucces.setFromDate(cursor.getString(12));
				eventSucces.setToDate(cursor.getString(13));
				eventSucces.setCreatedAt(cursor.getString(14));
				eventSucces.setUpdatedAt(cursor.getString(15));
				// Restores only the stored count through setSubscribersCount; no subscriber list
				// is set on the returned event.
				eventSucces.setSubscribersCount(cursor.getInt(16));
				eventSucces.setImage(image);
				list.add(eventSucces);
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed()){
				cursor.close();
		}


		return list;
	}

	/**
	 * Removes every stored event and logs how many rows were deleted.
	 */
	public void deleteEvents() {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		int returnCount = optimalDB.delete("tbl_events", null, null);
		Log.d("Events dbDeleted", "rows deleted " + returnCount);
	}

	//events list end//////

	//////////PRAYER TIMINGS MONTLY////
	public void insertPrayerTimings(List<PrayerTimingsSuccess> successes) {
		// Each PrayerTimingsSuccess becomes one row of tbl_prayer_monthly; every key is written on
		// each pass, so nothing carries over between rows.
		ContentValues values = new ContentValues();
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();

		for (int i = 0; i < successes.size(); i++) {

			values.put("id", successes.get(i).getId() == null ? 0 : successes.get(i).getId());
			values.put("masjid_id", successes.get(i).getMasjidId() == null ? 0 : successes.get(i).getMasjidId());
			// The model's getDate value is stored under prayer_date, and getPrayerTimingsData
			// reads it back from index 3 into setDate.
			values.put("prayer_date", successes.get(i).getDate() == null ? "" : successes.get(i).getDate());
			values.put("prayer_fajr_a", successes.get(i).getFajrA() == null ? "" : successes.get(i).getFajrA());
			values.put("prayer_fajr_i", successes.get(i).getFajrI() == null ? "" : successes.get(i).getFajrI());
			values.put("prayer_sunrise", successes.get(i).getSunrise() == null ? "" : successes.get(i).getSunrise());
			values.put("prayer_dahur_a", successes.get(i).getDahurA() == null ? "" : successes.get(i).getDahurA());
			values.put("prayer_dahur_i", successes.get(i).getDahurI() == null ? "" : successes.get(i).getDahurI());
			values.put("prayer_asar_a", successes.get(i).getAsarA() == null ? "" : successes.get(i).getAsarA());
			values.put("prayer_asar_i", successes.get(i).getAsarI() == null ? "" : successes.get(i).getAsarI());
			values.put("prayer_magrib_a", successes.get(i).getMagribA() == null ? "" : successes.get(i).getMagribA());
			values.put("prayer_magrib_i", successes.get(i).getMagribI() == null ? "" : successes.get(i).getMagribI());
			values.put("prayer_sunset", successes.get(i).getSunset() == null ? "" : successes.get(i).getSunset());
			values.put("prayer_isha_a", successes.get(i).getIshaA() == null ? "" : successes.get(i).getIshaA());
			values.put("prayer_isha_i", successes.get(i).getIshaI() == null ? "" : successes.get(i).getIshaI());
			values.put("created_at", successes.get(i).getCreatedAt() == null ? "" : successes.get(i).getCreatedAt());
			values.put("updated_at", successes.get(i).getUpdatedAt() == null ? "" : successes.get(i).getUpdatedAt());


			// Neither id nor date is unique, so inserting the same month again duplicates its rows
			// unless deletePrayerTimingsData runs first.
			long returnCount = optimalDB.insert("tbl_prayer_monthly", null, values);
			Log.d("dbInsertion", "prayer timings  values inserted successfully " + returnCount);
		}

	}

	/**
	 * The table comes from the caller, but indices 1 to 17 assume tbl_prayer_monthly's layout with
	 * all columns selected. Results are wrapped in a PrayerTimingsDao, with an empty list when no
	 * row matches.
	 */
	public PrayerTimingsDao getPrayerTimingsData(String table, String[] fields, String selection, String[] selectionArgs) {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		PrayerTimingsDao prayerTimingsDao = new PrayerTimingsDao();
        List<PrayerTimingsSuccess> list = new ArrayList<PrayerTimingsSuccess>();
        Cursor cursor = null;
		cursor = optimalDB.query(table, fields, selection, selectionArgs, null, null, null);
        if (cursor.moveToNext()) {
			do {
                PrayerTimingsSuccess prayerSuccess = new PrayerTimingsSuccess();

                prayerSuccess.setId(cursor.getInt(1));
                prayerSuccess.setMasjidId(cursor.getInt(2));
                prayerSuccess.setDate(cursor.getString(3));
                prayerSuccess.setFajrA(cursor.getString(4));
				prayerSuccess.setFajrI(cursor.getString(5));
				prayerSuccess.setSunrise(cursor.getString(6));
                prayerSuccess.setDahurA(cursor.getString(7));
                prayerSuccess.setDahurI(cursor.getString(8));
                prayerSuccess.setAsarA(cursor.getString(9));
				prayerSuccess.setAsarI(cursor.getString(10));
				prayerSuccess.setMagribA(cursor.getString(11));
                prayerSuccess.setMagribI(cursor.getString(12));
                prayerSuccess.setSunset(cursor.getString(13));
                prayerSuccess.setIshaA(cursor.getString(14));
				prayerSuccess.setIshaI(cursor.getString(15));
				prayerSuccess.setCreatedAt(cursor.getString(16));
                prayerSuccess.setUpdatedAt(cursor.getString(17));

				list.add(prayerSuccess);
            }while (cursor.moveToNext());
		}
        // Attached after the loop, so the Dao holds a list even when the cursor was empty.
        prayerTimingsDao.setSuccess(list);
		if(!cursor.isClosed()){
				cursor.close();
		}
		return prayerTimingsDao;
	}

	/**
	 * Clears the whole monthly table; the count is only logged.
	 */
	public void deletePrayerTimingsData() {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		int returnCount = optimalDB.delete("tbl_prayer_monthly", null, null);
		Log.d("prayer tim. dbDeleted", "montly prayer timings " + "rows deleted " + returnCount);
	}

	///////FRIDAY PRAYER/////


	public void insertFridayPrayerTimings(FridayPrayerTimingsSuccess success) {
		// Takes a single FridayPrayerTimingsSuccess rather than a list, so each call attempts
		// exactly one insert.
		ContentValues values = new ContentValues();
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();

			// Null numbers become 0 and null strings become an empty string, as in the other
			// insert methods.
			values.put("id", success.getId() == null ? 0 : success.getId());
			values.put("masjid_id", success.getMasjidId() == null ? 0 : success.getMasjidId());
			values.put("prayer_date", success.getDate() == null ? "" : success.getDate());

			values.put("iqama_time_1", success.getIqamaTime1() == null ? "" : success.getIqamaTime1());
			values.put("adhan_time1", success.getAdhanTime1() == null ? "" : success.getAdhanTime1());
			values.put("iqama_time2", success.getIqamaTime2() == null ? "" : success.getIqamaTime2());
			values.put("adhan_time2", success.getAdhanTime2() == null ? "" : success.getAdhanTime2());
			values.put("iqama_time3", success.getIqamaTime3() == null ? "" : success.getIqamaTime3());
			values.put("adhan_time3", success.getAdhanTime3() == null ? "" : success.getAdhanTime3());
			values.put("created_at", success.getCreatedAt() == null ? "" : success.getCreatedAt());
			values.put("updated_at", success.getUpdatedAt() == null ? "" : success.getUpdatedAt());


			// Existing Friday rows are kept, so repeated calls add more rows unless
			// deleteFridayPrayerTimingsData runs first.
			long returnCount = optimalDB.insert("tbl_friday_prayer_timings", null, values);
			Log.d("dbInsertion", "Jummmah timings " + " values inserted successfully "+ returnCount);


	}

	/**
	 * Reads by position, so table and fields must match tbl_friday_prayer_timings with all columns
	 * in order.
	 */
	public FridayPrayerTimingsDao getFridayPrayerTimingsData(String table, String[] fields, String selection, String[] selectionArgs) {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		FridayPrayerTimingsDao prayerTimingsDao = new FridayPrayerTimingsDao();
        // Created once, before the loop, and every row writes into this same object, so with
        // several matching rows the result carries the values of the last row read.
        FridayPrayerTimingsSuccess fridaySuccess = new FridayPrayerTimingsSuccess();
		Cursor cursor = null;
		cursor = optimalDB.query(table, fields, selection, selectionArgs, null, null, null);
        if (cursor.moveToNext()) {
			do {
                fridaySuccess.setId(cursor.getInt(1));
                fridaySuccess.setMasjidId(cursor.getInt(2));
                fridaySuccess.setDate(cursor.getString(3));
                fridaySuccess.setIqamaTime1(cursor.getString(4));
                fridaySuccess.setAdhanTime1(cursor.getString(5));
                fridaySuccess.setIqamaTime2(cursor.getString(6));
                fridaySuccess.setAdhanTime2(cursor.getString(7));
                fridaySuccess.setIqamaTime3(cursor.getString(8));
                fridaySuccess.setAdhanTime3(cursor.getString(9));
                fridaySuccess.setCreatedAt(cursor.getString(10));
				fridaySuccess.setUpdatedAt(cursor.getString(11));

            }while (cursor.moveToNext());
		}
        // Attached even when the query returned nothing; the object then keeps whatever values a
        // new FridayPrayerTimingsSuccess starts with.
        prayerTimingsDao.setSuccess(fridaySuccess);
		if(!cursor.isClosed()){
				cursor.close();
		}
		return prayerTimingsDao;
	}
					
		// end friday prayer 
	public void deleteFridayPrayerTimingsData() {
		// Empties tbl_friday_prayer_timings and logs the number of rows deleted.
		final SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
        int  returnCount = optimalDB.delete("tbl_friday_prayer_timings",null, null);
        Log.d("friday prayer dbDeleted", "friday "+" rows deleted " + returnCount);
	}

	//////// NOTIFICATIONS///////
	public void insertNotifications(NotificationsSuccess successes) {
		// Takes one page wrapper: the per-notification fields come from its data list, while from,
		// to, total and per-page come from the wrapper itself.
		ContentValues values = new ContentValues();
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();

		// getData is called again on each access; a null data list throws NullPointerException
		// here, before any row is written.
		for (int i = 0; i < successes.getData().size(); i++) {

			values.put("id", successes.getData().get(i).getId() == null ? 0 : successes.getData().get(i).getId());
			values.put("masjid_id", successes.getData().get(i).getMasjidId() == null ? 0 : successes.getData().get(i).getMasjidId());
			values.put("title", successes.getData().get(i).getTitle() == null ? "" : successes.getData().get(i).getTitle());
			values.put("created_by", successes.getData().get(i).getCreatedBy() == null ? 0 : successes.getData().get(i).getCreatedBy());
			values.put("description", successes.getData().get(i).getDescription() == null ? "" : successes.getData().get(i).getDescription());
			values.put("url", successes.getData().get(i).getUrl() == null ? "" : successes.getData().get(i).getUrl());
			values.put("type", successes.getData().get(i).getType() == null ? 0 : successes.getData().get(i).getType());
			values.put("created_at", successes.getData().get(i).getCreatedAt() == null ? "" : successes.getData().get(i).getCreatedAt());
			values.put("delivered", successes.getData().get(i).getDelivered() == null ? "" : successes.getData().get(i).getDelivered());
			values.put("send_type", successes.getData().get(i).getSendType() == null ? "" : successes.getData().get(i).getSendType());
			values.put("country", successes.getData().get(i).getCountry() == null ? "" : successes.getData().get(i).getCountry());
			// The same page values go into every row: for a page with from 1, to 15 and total 40,
			// all 15 rows store 1, 15 and 40.
			values.put("from_pagination", successes.getFrom() == null ? 0 : successes.getFrom());
			values.put("to_pagination", successes.getTo() == null ? 0 : successes.getTo());
            values.put("total", successes.getTotal() == null ? 0 : successes.getTotal());
            values.put("per_page", successes.getPerPage() == null ? 0 : successes.getPerPage());
            values.put("updated_at", successes.getData().get(i).getUpdatedAt() == null ? "" : successes.getData().get(i).getUpdatedAt());


			// One row per Datum, with no check for an id already stored; the row id, or -1 on
			// failure, is only logged.
			long returnCount = optimalDB.insert("tbl_notifications", null, values);
			Log.d("dbInsertion", "notifications values inserted successfully " + returnCount);
		}

	}

	// getting the notifications//

	public List<NotificationsDao> getNotificationsData(String table, String[] fields, String selection, String[] selectionArgs) {
		// The table is the caller's, but indices 1 to 16 assume tbl_notifications with all columns
		// selected. The result is a list holding exactly one NotificationsDao, whose
		// NotificationsSuccess carries every matching row as a Datum, so an empty table still
		// yields a list of size one.
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
        List<NotificationsDao> notifications = new ArrayList<NotificationsDao>();
        NotificationsDao notificationsDao = new NotificationsDao();
        NotificationsSuccess notificationsSuccess = new NotificationsSuccess();
        notificationsDao.setSuccess(notificationsSuccess);
        Cursor cursor = null;
		cursor = optimalDB.query(table, fields, selection, selectionArgs, null, null, null);
		List<Datum> success = new ArrayList<Datum>();
        if (cursor.moveToNext()) {
			do {
                Datum datum = new Datum();

                datum.setId(cursor.getInt(1));
                datum.setId(cursor.getInt(1));
                datum.setMasjidId(cursor.getInt(2));
                datum.setTitle(cursor.getString(3));
                datum.setCreatedBy(cursor.getInt(4));
                datum.setDescription(cursor.getString(5));
                datum.setUrl(cursor.getString(6));
                datum.setType(cursor.getInt(7));
                datum.setCreatedAt(cursor.getString(8));
                datum.setDelivered(cursor.getString(9));
                datum.setSendType(cursor.getString(10));
                datum.setCountry(cursor.getString(11));
                // The page fields stored on each row are restored onto each Datum, not onto the
                // NotificationsSuccess wrapper.
                datum.setFrom(cursor.getInt(12));
                datum.setTo(cursor.getInt(13));
                datum.setTotal(cursor.getInt(14));
                datum.setPerPage(cursor.getInt(15));
                datum.setUpdatedAt(cursor.getString(16));

				success.add(datum);

            }while (cursor.moveToNext());
		}
        // The data list is set after the loop, so it is empty rather than null when nothing
        // matched.
        notificationsSuccess.setData(success);
        notificationsDao.setSuccess(notificationsSuccess);
        notifications.add(notificationsDao);
		if(!cursor.isClosed()){
				cursor.close();
				}
		return notifications;
	}

	// deleting notifications

	public void deleteNotificationsData() {
		SQLiteDatabase optimalDB = getOptimizedWritableDatabase();
		// Removes every notification row, whichever page it came from, and logs the count.
		int returnCount = optimalDB.delete("tbl_notifications", null, null);
		Log.d("Notification dbDeleted", "rows deleted " + returnCount);
	}

}
