/*
 * Keeps an offline copy of the app's server data in one SQLCipher-encrypted SQLite database,
 * reached through a shared helper instance. setWriteabelDatabase must run before anything else: it
 * builds the passphrase from a string resource, opens the database (creating every table on its
 * first open) and caches the handle. Every data method then fetches that handle through
 * getOptimizedWritableDatabase. Most features get three methods: an insert that flattens network
 * model objects into ContentValues with null fields replaced by 0 or an empty string, a reader
 * that rebuilds model objects from cursor columns by fixed position, and a delete that empties the
 * table. Nested objects such as images, video covers and users are spread over extra columns,
 * while classified categories and cards keep part or all of their data as Gson JSON text.
 */
package com.garmemex.kindwoodapp.persistent.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AnswerBy;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.AskBy;
import com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.QuestionCategory;
import com.garmemex.kindwoodapp.auth.http.model.daos.UserDao;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Data;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.ProfileImage;
import com.garmemex.kindwoodapp.auth.http.model.wrappers.login.Success;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.daos.MasjidDao;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.BigImage;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Imam;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Logo;
import com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.AllClassifiedCategoriesWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.Media;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.OtherProperties;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedCategories.SuccessItem;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.ClassifiedMobileCardsWrapper;
import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile.MobileCard;
import com.garmemex.kindwoodapp.home.http.model.daos.NotificationsDao;
import com.garmemex.kindwoodapp.home.http.model.daos.SliderImagesDao;
import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.Datum;
import com.garmemex.kindwoodapp.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.garmemex.kindwoodapp.livestreaming.https.model.daos.LiveStreamingDao;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.Cover;
import com.garmemex.kindwoodapp.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Icon;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Image;
import com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Attachment;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Local;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Super;
import com.garmemex.kindwoodapp.quotes.https.model.LearnIslamDao;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Audio;
import com.garmemex.kindwoodapp.quotes.https.model.wrappers.Dua;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarUser;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteConstraintException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Extends the SQLCipher SQLiteOpenHelper, so opening needs a passphrase and the file on disk is
 * encrypted with it. Table creation happens in onCreate. Every table operation below goes through
 * the one cached writableDatabase handle instead of opening the database per call.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Built when the class is first loaded, through the no-argument constructor, so ContextService
     * must already hold a Context at that moment or class initialisation fails. getInstance hands
     * out this same object, so the cached handle set by setWriteabelDatabase is shared by every
     * caller that goes through it.
     */
    public static final DBHelper dbhelper = new DBHelper();
    IcaPreferences icaPreferences = new IcaPreferences();

    /**
     * Takes its Context from ContextService instead of a parameter, which is what lets the static
     * instance be created with no caller input.
     */
    public DBHelper() {
        super(ContextService.getInstance().getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Opens the same file name and version as the shared instance, but a helper built here has its
     * own writableDatabase field, which stays null until setWriteabelDatabase is called on this
     * object as well.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the single static helper without opening anything; setWriteabelDatabase still has to
     * have run once on it before any insert, read or delete method is used.
     */
    public static DBHelper getInstance() {
        return dbhelper;
    }

    /**
     * File name given to SQLiteOpenHelper by both constructors; changing it makes the helper
     * create a new empty database file instead of opening the existing one.
     */
    private static final String DATABASE_NAME = "garmemex_general_db_new";
    /**
     * Cached handle returned by getOptimizedWritableDatabase and used by every data method. It is
     * null until setWriteabelDatabase assigns it, and any data method called before that fails
     * with a NullPointerException on its first database call.
     */
    private SQLiteDatabase writableDatabase;
    private static final String DATABASE_PASSWORD = "test";
    /**
     * Schema version given to SQLiteOpenHelper; raising it sends an existing database through
     * onUpgrade rather than onCreate, so new or changed tables would not be created.
     */
    private static final int DATABASE_VERSION = 1;


    /**
     * Opens the encrypted database with the derived passphrase and caches the handle; on the very
     * first open the file is created and onCreate builds every table. Opening an existing file
     * needs the same passphrase it was created with, or the open fails. Calling this again
     * replaces the cached handle with whatever getWritableDatabase returns.
     */
    public void setWriteabelDatabase() {
        writableDatabase = getWritableDatabase(getDBPass(DATABASE_PASSWORD));
    }

    // The key is assembled from fixed slices of a string resource; the argument is not used.
    private String getDBPass(String password) {
        String p1, p2, p3;

        // The resource text must be at least 54 characters long because the longest slice ends at
        // index 54; a shorter string makes substring throw StringIndexOutOfBoundsException and the
        // database is never opened.
        String loremIpsum = ContextService.getInstance().getContext().getString(R.string.lorem_ipsum);
        p1 = getFirstPhrase(loremIpsum);
        p2 = getSecondPhrase(loremIpsum);
        p3 = getThirdPhrase(loremIpsum);

        // The three slices are joined in order with nothing between them: 5 + 12 + 32 characters
        // give a 49-character passphrase. The same resource text always yields the same
        // passphrase, which an existing database file needs in order to open.
        return p1 + p2 + p3;
    }


    private String getThirdPhrase(String string) {
        // Takes indexes 22 to 53 inclusive, 32 characters; indexes 19 to 21 fall between this
        // slice and the previous one and are not used.
        return string.substring(22, 54);
    }

    private String getSecondPhrase(String string) {
        // Takes indexes 7 to 18 inclusive, 12 characters; indexes 5 and 6 are skipped.
        return string.substring(7, 19);
    }

    private String getFirstPhrase(String string) {
        // Takes indexes 0 to 4, the first five characters.
        return string.substring(0, 5);
    }

    /**
     * Returns the cached handle without opening or checking anything, so it is cheap to call once
     * per operation, but it returns null until setWriteabelDatabase has run.
     */
    public SQLiteDatabase getOptimizedWritableDatabase() {
        return this.writableDatabase;
    }

    /**
     * Readers map rows by position, so this column order is part of the contract: getUserInfo
     * expects the autoincrement _id at index 0, token at 1 and profile_image_local at 14. Adding
     * or moving a column shifts every later index the reader uses.
     */
    private static final String CREATE_TABLE_USER_INFO = "CREATE TABLE user_info(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "token TEXT," +
            "id BIGINT," +
            "masjidId BIGINT," +
            "name TEXT," +
            "username TEXT," +
            "email TEXT," +
            "profile_image TEXT," +
            "profile_id BIGINT," +
            "user_type BIGINT," +
            "phone_number TEXT," +
            "address TEXT," +
            "created_at TEXT," +
            "updated_at TEXT," +
            "profile_image_local TEXT" +
            ")";

    /**
     * insertSliderImages fills the media columns from the one medium picked for the device type.
     * type always receives an empty string, and updated_at receives the slide's own URL, which
     * getSliderImages reads back from index 9 into setUrl.
     */
    private static final String CREATE_TABLE_IMAGE_SLIDER = "CREATE TABLE home_slider_images(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "id BIGINT," +
            "masjid_id BIGINT," +
            "filename TEXT," +
            "mime TEXT," +
            "original_filename TEXT," +
            "url TEXT," +
            "type TEXT," +
            "created_at TEXT," +
            "updated_at TEXT)";

    /**
     * icon and image hold only the URLs of the nested media objects. getMasjidServices depends on
     * this exact order, with title at index 3 and updated_at at index 9.
     */
    private static final String CREATE_TABLE_MASJID_SERVICES = "CREATE TABLE tbl_masjid_services(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "title TEXT,"+
            "description TEXT,"+
            "enabled BIGINT,"+
            "icon TEXT,"+
            "image TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";

    /**
     * Holds the selected masjid. insertMasjid fills updated_at with the big image's MIME type, and
     * getMasjidInfo reads index 18 back into BigImage.setMime, so this column carries that MIME
     * type and not a timestamp.
     */
    private static final String CREATE_TABLE_MASJID = "CREATE TABLE tbl_masjid("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_code TEXT,"+
            "notification_topic TEXT,"+
            "name TEXT,"+
            "description TEXT,"+
            "address TEXT,"+
            "zip TEXT,"+
            "coordinates TEXT,"+
            "contact_name TEXT,"+
            "phone_1 TEXT,"+
            "phone_2 TEXT,"+
            "logo TEXT,"+
            "big_image TEXT,"+
            "website TEXT,"+
            "email TEXT,"+
            "status BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "city TEXT,"+
            "country TEXT,"+
            "state TEXT)";

    /**
     * masjid_code is a numeric column here and receives the imam's masjid id, which getMasjidImams
     * reads back with getInt at index 2.
     */
    private static final String CREATE_TABLE_MASJID_IMAMS = "CREATE TABLE tbl_masjid_imam("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_code BIGINT,"+
            "name TEXT,"+
            "title TEXT,"+
            "description TEXT,"+
            "phone TEXT,"+
            "address TEXT,"+
            "email TEXT,"+
            "attachment_id BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "image TEXT)";


    /**
     * from_pagination, to_pagination, total and per_page come from the response envelope, not from
     * each notification, so every row written by one insertNotifications call repeats the same
     * four values.
     */
    private static final String CREATE_TABLE_NOTIFICATIONS = "CREATE TABLE tbl_notifications("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "title TEXT,"+
            "created_by BIGINT,"+
            "description TEXT,"+
            "url TEXT,"+
            "type BIGINT,"+
            "created_at TEXT,"+
            "delivered TEXT,"+
            "send_type TEXT,"+
            "country TEXT,"+
            "from_pagination BIGINT,"+
            "to_pagination BIGINT,"+
            "total BIGINT,"+
            "per_page BIGINT,"+
            "updated_at TEXT)";

    /**
     * tahajjud_time comes before tahajjud_imam; getRamadanScheduleData reads them at indexes 10
     * and 11 in that order, so swapping them here would swap the values on read.
     */
    private static final String CREATE_TABLE_RAMADAN_SCHEDULE = "CREATE TABLE tbl_ramadan_schedule("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "date TEXT,"+
            "sahr_time TEXT,"+
            "iftar_time TEXT,"+
            "taraweeh_time TEXT,"+
            "taraweeh_juzz_from TEXT,"+
            "taraweeh_juzz_to TEXT,"+
            "imam TEXT,"+
            "tahajjud_time TEXT,"+
            "tahajjud_imam TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";

    /**
     * Holds both kinds of promotion: is_super is 0 for local entries and 1 for super entries, and
     * getAllPromotions uses it to split rows back into groups. The masjid column is spelled
     * masijid_id, and inserts must use that exact spelling.
     */
    private static final String CREATE_TABLE_PROMOTIONS = "CREATE TABLE tbl_promotions("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "title TEXT,"+
            "description TEXT,"+
            "url TEXT,"+
            "image_url TEXT,"+
            "background_color TEXT,"+
            "font_color TEXT,"+
            "is_enabled BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "col_order BIGINT,"+
            "masijid_id BIGINT,"+
            "is_super BIGINT,"+
            "column_file_name TEXT)";

    /**
     * One row per day; each prayer has an _a and an _i column, read back at fixed positions 4 to
     * 15 by getPrayerTimingsData.
     */
    private static final String CREATE_TABLE_PRAYER_MONTHLY = "CREATE TABLE tbl_prayer_monthly("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "prayer_date TEXT,"+
            "prayer_fajr_a TEXT,"+
            "prayer_fajr_i TEXT,"+
            "prayer_sunrise TEXT,"+
            "prayer_dahur_a TEXT,"+
            "prayer_dahur_i TEXT,"+
            "prayer_asar_a TEXT,"+
            "prayer_asar_i TEXT,"+
            "prayer_magrib_a TEXT,"+
            "prayer_magrib_i TEXT,"+
            "prayer_sunset TEXT,"+
            "prayer_isha_a TEXT,"+
            "prayer_isha_i TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";

    /**
     * Each slot lists its iqama column before its adhan column; getFridayPrayerTimingsData follows
     * this order, reading iqama times at 4, 6 and 8 and adhan times at 5, 7 and 9.
     */
    private static final String CREATE_TABLE_PRAYER_JUMMAH_TIMINGS = "CREATE TABLE tbl_friday_prayer_timings("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "prayer_date TEXT,"+
            "iqama_time_1 TEXT,"+
            "adhan_time1 TEXT,"+
            "iqama_time2 TEXT,"+
            "adhan_time2 TEXT,"+
            "iqama_time3 TEXT,"+
            "adhan_time3 TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";

    /**
     * The trailing is_favourite column at index 22 is the only column the favourites table lacks;
     * insertLearnIslamColletion always writes 0 into it.
     */
    private static final String CREATE_TABLE_LEARN_ISLAM_COLLECTION = "CREATE TABLE tbl_learn_islam_collection("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "hash TEXT,"+
            "type_id BIGINT,"+
            "category_map_id BIGINT,"+
            "col_order BIGINT,"+
            "title TEXT,"+
            "quran_arabic TEXT,"+
            "quran_translation TEXT,"+
            "arabic TEXT,"+
            "roman TEXT,"+
            "translation TEXT,"+
            "hadith TEXT,"+
            "fazail TEXT,"+
            "description TEXT,"+
            "waqiah TEXT,"+
            "reference TEXT,"+
            "audio TEXT,"+
            "image TEXT,"+
            "enabled BIGINT,"+
            "date TEXT,"+
            "category TEXT,"+
            "is_favourite INTEGER)";

    /**
     * Same columns as tbl_learn_islam_collection without is_favourite, so both readers share
     * indexes 1 to 21. There is no unique constraint, so the same item can be stored more than
     * once.
     */
    private static final String CREATE_TABLE_LEARN_ISLAM_FAVOURITE_COLLECTION = "CREATE TABLE tbl_learn_islam_favourite_collection("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "hash TEXT,"+
            "type_id BIGINT,"+
            "category_map_id BIGINT,"+
            "col_order BIGINT,"+
            "title TEXT,"+
            "quran_arabic TEXT,"+
            "quran_translation TEXT,"+
            "arabic TEXT,"+
            "roman TEXT,"+
            "translation TEXT,"+
            "hadith TEXT,"+
            "fazail TEXT,"+
            "description TEXT,"+
            "waqiah TEXT,"+
            "reference TEXT,"+
            "audio TEXT,"+
            "image TEXT,"+
            "enabled BIGINT,"+
            "date TEXT,"+
            "category TEXT)";


    /**
     * subscribers_count holds a number, not the subscriber list: insertEvents writes the list's
     * size and updateSubscriberCount overwrites it.
     */
    private static final String CREATE_TABLE_EVENTS = "CREATE TABLE tbl_events("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "created_by BIGINT,"+
            "image TEXT,"+
            "title TEXT,"+
            "description TEXT,"+
            "seats BIGINT,"+
            "is_reservable BIGINT,"+
            "is_reminded BIGINT,"+
            "event_type BIGINT,"+
            "organize_by TEXT,"+
            "from_date TEXT,"+
            "to_date TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "subscribers_count BIGINT)";

    /**
     * Same layout as tbl_masjid_services, so getVolunteerServices reads the same positions as
     * getMasjidServices.
     */
    private static final String CREATE_TBL_VOLUNTEER_SERVICES = "CREATE TABLE tbl_volunteer_services("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "title TEXT,"+
            "description TEXT,"+
            "enabled BIGINT,"+
            "icon TEXT,"+
            "image TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";

    /**
     * Each video and its nested cover share one row: video fields sit at indexes 1 to 12 and cover
     * fields at 13 to 22, which getLiveStreamingData reassembles into a Cover object.
     */
    private static final String CREATE_TBL_LIVE_STREMING_VIDEOS = "CREATE TABLE tbl_live_streaming_videos("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "masjid_id BIGINT,"+
            "title TEXT,"+
            "author TEXT,"+
            "video_length TEXT,"+
            "cover_image BIGINT,"+
            "video_url TEXT,"+
            "video_id TEXT,"+
            "is_enabled BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "deleted_at TEXT,"+
            "cover_id BIGINT,"+
            "cover_masjid_id BIGINT,"+
            "cover_filename TEXT,"+
            "cover_mime TEXT,"+
            "cover_original_filename TEXT,"+
            "cover_url TEXT,"+
            "cover_type TEXT,"+
            "cover_created_at TEXT,"+
            "cover_updated_at TEXT,"+
            "cover_deleted_at TEXT)";


    /**
     * The server id goes into col_id, not _id; insertQuestionCategories never supplies _id, and
     * getQuestionCategories reads col_id at index 1 as the category id.
     */
    private static final String CREATE_TABLE_QUESTION_CATEGORIES = "CREATE TABLE tbl_question_categories("+
            "_id BIGINT PRIMARY KEY,"+
            "col_id INTEGER,"+
            "masjid_id BIGINT,"+
            "name TEXT,"+
            "enabled BIGINT,"+
            "col_order BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "questions_count BIGINT)";

    /**
     * Has no _id column, so the server id sits at index 0 and getQuestions reads from index 0
     * upward. The UNIQUE constraint on id makes a question that is already stored fail to insert
     * instead of creating a duplicate.
     */
    private static final String CREATE_TABLE_QUESTIONS = "CREATE TABLE tbl_questions("+
            "id BIGINT UNIQUE,"+
            "masjid_id BIGINT,"+
            "category_id BIGINT,"+
            "category_name TEXT,"+
            "ask_by_id BIGINT,"+
            "ask_by_name TEXT,"+
            "answer_by_id BIGINT,"+
            "answer_by_name TEXT,"+
            "question TEXT,"+
            "answer TEXT,"+
            "is_faq BIGINT,"+
            "is_private BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";

    /**
     * Each booking row also carries its user's fields. user_profile_image is never written by
     * insertSaherOIftarDaysData, and getSeharOIftarDaysData skips its index 18.
     */
    private static final String CREATE_TABLE_SAHER_O_IFTAR_DAYS = "CREATE TABLE tbl_sehar_o_iftar_days("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "sehro_iftar_id BIGINT,"+
            "masjid_id BIGINT,"+
            "iftar_user_id BIGINT,"+
            "sehr_or_iftar BIGINT,"+
            "from_time TEXT,"+
            "to_time TEXT,"+
            "column_date TEXT,"+
            "message TEXT,"+
            "approved BIGINT,"+
            "created_at TEXT,"+
            "updated_at TEXT,"+
            "_deleted_at TEXT,"+
            "user_id BIGINT,"+
            "user_masjid_id BIGINT,"+
            "name TEXT,"+
            "user_name TEXT,"+
            "user_email TEXT,"+
            "user_profile_image TEXT,"+
            "user_type BIGINT,"+
            "user_phone_number TEXT,"+
            "user_address TEXT,"+
            "user_two_factor_enabled BIGINT,"+
            "user_created_at TEXT,"+
            "user_updated_at TEXT)";


    /**
     * Has no key or unique constraint, so every insertTasbeehCount call adds a row;
     * getTasbeehCount therefore reads MAX(count) per id instead of one stored value.
     */
    private static final String CREATE_TABLE_TASBEEH_ZIKAR = "CREATE TABLE tbl_azkar_count("+
            "id BIGINT,"+
            "count BIGINT)";


    /**
     * amaal_id receives the entry's ahkam value and is read back at index 3 into setAhkam.
     */
    private static final String CREATE_TABLE_AMAAL = "CREATE TABLE tbl_monthly_amaal("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "id BIGINT,"+
            "category BIGINT,"+
            "amaal_id BIGINT,"+
            "month BIGINT,"+
            "title TEXT,"+
            "description TEXT,"+
            "ref TEXT,"+
            "created_at TEXT,"+
            "updated_at TEXT)";


    /**
     * One row per classified category: category_id is the primary key and json holds the whole
     * serialized cards wrapper, so a replace with the same category_id swaps the row.
     */
    private static final String TABLE_CLASSIFIED_CARDS = "CREATE TABLE tbl_classified_cards("
            + "category_id INTEGER PRIMARY KEY, "
            + "json TEXT NOT NULL);";

    /**
     * id is the server's category id used directly as primary key, so inserting an id that is
     * already stored fails. mobile_cards holds the category's card list as Gson JSON text.
     */
    private static final String TABLE_CLASSIFIED_CATEGORIES = "CREATE TABLE classified_categories("
            + "id INTEGER PRIMARY KEY,"
            + "name TEXT,"
            + "description TEXT,"
            + "template INTEGER,"
            + "masjid_id INTEGER,"
            + "status INTEGER,"
            + "icon_url TEXT,"
            + "mobile_cards TEXT)";

    /**
     * A gallery item with several media is stored as several rows, one per medium, each repeating
     * col_id, title, description, status, order and image count; getGalleryData can collapse them
     * again with a GROUP BY column.
     */
    private static final String CREATE_TABLE_GALLERY = "CREATE TABLE tbl_gallery("+
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "col_id BIGINT,"+
            "col_title TEXT,"+
            "col_description TEXT,"+
            "col_status BIGINT,"+
            "col_order BIGINT,"+
            "col_images_count BIGINT,"+
            "col_media_model_id BIGINT,"+
            "col_media_collection_name TEXT,"+
            "col_media_url TEXT)";




    /**
     * SQLiteOpenHelper runs this only when the database file does not exist yet, which here
     * happens on the first setWriteabelDatabase call. The tables are created in the order listed,
     * and a statement that throws stops every table after it from being created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The guest-login preference is cleared before the tables exist, so a newly created
        // database never starts with guest login on.
        new IcaPreferences().setGuestLogin(false);
        db.execSQL(CREATE_TABLE_USER_INFO);
        db.execSQL(CREATE_TABLE_IMAGE_SLIDER);
        db.execSQL(CREATE_TABLE_MASJID_SERVICES);
        db.execSQL(CREATE_TABLE_MASJID);
        db.execSQL(CREATE_TABLE_MASJID_IMAMS);
        db.execSQL(CREATE_TABLE_NOTIFICATIONS);
        db.execSQL(CREATE_TABLE_RAMADAN_SCHEDULE);
        db.execSQL(CREATE_TABLE_PROMOTIONS);
        db.execSQL(CREATE_TABLE_PRAYER_MONTHLY);
        db.execSQL(CREATE_TABLE_PRAYER_JUMMAH_TIMINGS);
        db.execSQL(CREATE_TABLE_LEARN_ISLAM_COLLECTION);
        db.execSQL(CREATE_TABLE_LEARN_ISLAM_FAVOURITE_COLLECTION);
        db.execSQL(CREATE_TABLE_EVENTS);
        db.execSQL(CREATE_TBL_VOLUNTEER_SERVICES);
        db.execSQL(CREATE_TBL_LIVE_STREMING_VIDEOS);
        db.execSQL(CREATE_TABLE_QUESTION_CATEGORIES);
        db.execSQL(CREATE_TABLE_QUESTIONS);
        db.execSQL(CREATE_TABLE_SAHER_O_IFTAR_DAYS);
        db.execSQL(CREATE_TABLE_TASBEEH_ZIKAR);
        db.execSQL(CREATE_TABLE_AMAAL);
        db.execSQL(TABLE_CLASSIFIED_CARDS);
        db.execSQL(TABLE_CLASSIFIED_CATEGORIES);
        db.execSQL(CREATE_TABLE_GALLERY);

    }

    /**
     * Empty, so raising DATABASE_VERSION leaves existing tables as they are; edits to the CREATE
     * strings only reach databases that are created from scratch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // User profile

    public void insertUserInfo(UserDao userDao){
        // Flattens the login response into one user_info row. getSuccess() and getData() must be
        // non-null because both are dereferenced for nearly every field. Null strings become ""
        // and null numbers 0, so getUserInfo never reads a null from these columns. The insert
        // appends, so a second call without deleteUser leaves two user rows, and getUserInfo then
        // returns both.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("token", userDao.getSuccess().getToken()==null? "": userDao.getSuccess().getToken());
        cv.put("id", userDao.getSuccess().getData().getId()==null? 0: userDao.getSuccess().getData().getId());
        cv.put("masjidId", userDao.getSuccess().getData().getMasjidId()==null? 0: userDao.getSuccess().getData().getMasjidId());
        cv.put("name", userDao.getSuccess().getData().getName()==null? "": userDao.getSuccess().getData().getName());
        cv.put("username", userDao.getSuccess().getData().getUsername()==null? "": userDao.getSuccess().getData().getUsername());
        cv.put("email", userDao.getSuccess().getData().getEmail()==null? "": userDao.getSuccess().getData().getEmail());
        // A missing profile image is stored as an empty URL and id 0 instead of NULL, so
        // getUserInfo can always rebuild a ProfileImage from the same two columns.
        if(userDao.getSuccess().getData().getProfileImage()!=null){
            cv.put("profile_image", userDao.getSuccess().getData().getProfileImage().getUrl()==null? "": userDao.getSuccess().getData().getProfileImage().getUrl());
            cv.put("profile_id", userDao.getSuccess().getData().getProfileImage().getId()==null? 0: userDao.getSuccess().getData().getProfileImage().getId());
        }else{
            cv.put("profile_image", "");
            cv.put("profile_id", 0);
        }

        cv.put("user_type", userDao.getSuccess().getData().getUserType()==null? 0: userDao.getSuccess().getData().getUserType());
        cv.put("phone_number", userDao.getSuccess().getData().getPhoneNumber()==null? "": userDao.getSuccess().getData().getPhoneNumber());
        cv.put("address", userDao.getSuccess().getData().getAddress()==null || userDao.getSuccess().getData().getAddress()==null? "": userDao.getSuccess().getData().getAddress());
        cv.put("created_at", userDao.getSuccess().getData().getCreatedAt()==null? "": userDao.getSuccess().getData().getCreatedAt());
        cv.put("updated_at", userDao.getSuccess().getData().getUpdatedAt()==null? "": userDao.getSuccess().getData().getUpdatedAt());
        cv.put("profile_image_local", userDao.getSuccess().getData().getProfilePictureLocal()!=null? userDao.getSuccess().getData().getProfilePictureLocal(): "");
        // insert returns the new row id, or -1 when the row could not be written; the value is
        // only logged and the caller is not told.
        long result = db.insert("user_info", null, cv);
        Log.d("dbInsertion", "vaues inserted successfully "+result);
    }


    /**
     * Queries the given table and rebuilds one UserDao per row by fixed position, so column must
     * be null (all columns) or list user_info's columns in schema order; any other projection
     * shifts every index. Returns an empty list when nothing matches.
     */
    public List<UserDao> getUserInfo(String tableNanme, String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<UserDao> daoList = new ArrayList<>();

        Cursor cursor = db.query(tableNanme, column, selection, value, null, null, null);
        // moveToNext on a new cursor steps onto the first row, so this check plus the do-while
        // visits every row exactly once and skips the body for an empty result.
        if(cursor.moveToNext()){
            do {
                UserDao dao = new UserDao();
                Success success= new Success();
                Data data = new Data();
                ProfileImage profileImage = new ProfileImage();

                success.setToken(cursor.getString(1));
                data.setId(cursor.getInt(2));
                data.setMasjidId(cursor.getInt(3));
                data.setName(cursor.getString(4));
                data.setUsername(cursor.getString(5));
                data.setEmail(cursor.getString(6));
                profileImage.setUrl(cursor.getString(7));
                profileImage.setId(cursor.getInt(8));
                data.setUserType(cursor.getInt(9));
                data.setPhoneNumber(cursor.getString(10));
                data.setAddress(cursor.getString(11));
                data.setCreatedAt(cursor.getString(12));
                data.setUpdatedAt(cursor.getString(13));
                data.setProfilePictureLocal(cursor.getString(14));

                // Success, Data and ProfileImage are linked by reference, so attaching them after
                // the setters gives the same objects as attaching them before.
                dao.setSuccess(success);
                success.setData(data);
                data.setProfileImage(profileImage);
                daoList.add(dao);

            }while (cursor.moveToNext());
        }
        // The cursor is closed before returning; the returned objects hold the read values and do
        // not depend on the cursor.
        if(!cursor.isClosed()){
            cursor.close();
        }
        return daoList;
    }

    /**
     * Unboxes the masjid id into an int, so it must not be null. The update has no where clause,
     * so it changes masjidId on every row in user_info.
     */
    public void updateUserMasjidId(UserDao userDao){
        int masjidId = userDao.getSuccess().getData().getMasjidId();
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("masjidId", masjidId);
        int rows = db.update("user_info", cv, null, null);
        Log.d("dbUpdate ", "rows updated : "+rows);
    }

    public void deleteUser(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        // A null where clause deletes every user row; the count returned is only logged.
        int rowDeleted = db.delete("user_info", null, null);
        Log.d("UserInfo dbDeleted", "rows deleted "+rowDeleted);
    }

// Updated profile

    public void updateUserProfile(UserDao userDao){
        // Writes only name, phone number and address, and the update has no where clause, so every
        // row in user_info is changed. A null value is stored as NULL here, unlike insertUserInfo,
        // which stores "" for null strings.
        String userName = userDao.getSuccess().getData().getName();
        String phoneNumber = userDao.getSuccess().getData().getPhoneNumber();
        String address = userDao.getSuccess().getData().getAddress();

        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", userName);
        cv.put("phone_number", phoneNumber);
        cv.put("address", address);
        int rows = db.update("user_info", cv, null, null);
        Log.d("dbUpdate ", "rows updated : "+rows);
    }


    /**
     * getProfileImage() must be non-null because its URL and id are read without a check. Both the
     * server URL and the local file path are written together, so later reads of indexes 7 and 14
     * both reflect the new picture.
     */
    public void updateUserProfileImage(UserDao userDao){
        String image = userDao.getSuccess().getData().getProfileImage().getUrl();
        String imagePath = userDao.getSuccess().getData().getProfilePictureLocal();

        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("profile_image", image);
        cv.put("profile_image_local", imagePath);
        cv.put("profile_id", userDao.getSuccess().getData().getProfileImage().getId());
        int rows = db.update("user_info", cv, null, null);
        Log.d("dbUpdate ", "rows updated : "+rows);
    }

    // Slider images

    public void insertSliderImages(List<com.garmemex.kindwoodapp.home.http.model.wrappers.Success> successList){
        // Inserts one row per slide, each with its own ContentValues, so no field of one slide
        // carries into the next. Which media entry is stored depends on the device: tablets take
        // the entry in the "tablet" collection, other devices the "mobile" one.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();

        for (int i = 0; i<successList.size(); i++){
            ContentValues cv1 = new ContentValues();
            cv1.put("id", successList.get(i).getId()==null ? 0 : successList.get(i).getId());
            cv1.put("masjid_id", successList.get(i).getMasjidId()==null ? 0 : successList.get(i).getMasjidId());
            // A slide with null or empty media still gets a row, with every media column set to
            // "".
            if(successList.get(i).getMedia() !=null && successList.get(i).getMedia().size()>0) {

                // The isTablet boolean resource decides which collection name to match.
                // getCollectionName() must be non-null on every medium, since equals is called on
                // it.
                if(ContextService.getInstance().getContext().getResources().getBoolean(R.bool.isTablet)){
                    for(Medium medium: successList.get(i).getMedia()){
                        // Each matching medium overwrites the values of an earlier one, so with
                        // two "tablet" entries the last is stored. With no matching entry the
                        // media columns are never put and end up NULL.
                        if(medium.getCollectionName().equals("tablet")) {
                            cv1.put("filename", medium.getName() == null ? "" : medium.getName());
                            cv1.put("mime", medium.getMimeType() == null ? "" : medium.getMimeType());
                            cv1.put("original_filename", medium.getFileName() == null ? "" : medium.getFileName());
                            cv1.put("url", medium.getUrl() == null ? "" : medium.getUrl());
                            cv1.put("type", "");
                        }
                    }
                }else{
                    for(Medium medium: successList.get(i).getMedia()){
                        if(medium.getCollectionName().equals("mobile")){
                            cv1.put("filename", medium.getName()==null? "": medium.getName());
                            cv1.put("mime", medium.getMimeType()==null? "": medium.getMimeType());
                            cv1.put("original_filename", medium.getFileName()==null? "": medium.getFileName());
                            cv1.put("url", medium.getUrl()==null? "": medium.getUrl());
                            cv1.put("type", "");
                        }
                    }
                }


            }else{
                cv1.put("filename", "");
                cv1.put("mime", "");
                cv1.put("original_filename", "");
                cv1.put("url", "");
                cv1.put("type", "");
            }
            cv1.put("created_at", successList.get(i).getCreatedAt()==null? "":successList.get(i).getCreatedAt());
            // The slide's URL is stored in updated_at and read back from index 9 into setUrl by
            // getSliderImages.
            cv1.put("updated_at",successList.get(i).getUrl());

            long res = db.insert("home_slider_images", null, cv1);
            Log.d("dbInsertion", "images values inserted successfully "+res);

        }

    }

    /**
     * Always returns a list with exactly one SliderImagesDao, whose success list holds every
     * matching row and is empty when none match. Values are read by position, so columns must be
     * null or follow the schema order.
     */
    public List<SliderImagesDao> getSliderImages(String tableName, String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();

        List<SliderImagesDao> daoList = new ArrayList<>();
        List<com.garmemex.kindwoodapp.home.http.model.wrappers.Success> successList = new ArrayList<>();
        Cursor cursor = db.query(tableName, columns, selection, values, null, null, null);
        SliderImagesDao sliderImagesDao = new SliderImagesDao();
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.home.http.model.wrappers.Success success = new com.garmemex.kindwoodapp.home.http.model.wrappers.Success();
                List<Medium> mediumList = new ArrayList<>();
                // Each slide is rebuilt with a single Medium, matching the one medium per slide
                // that insertSliderImages stored.
                Medium medium = new Medium();

                success.setId(cursor.getInt(1));
                success.setMasjidId(cursor.getInt(2));
                medium.setName(cursor.getString(3));
                medium.setMimeType(cursor.getString(4));
                medium.setFileName(cursor.getString(5));
                medium.setUrl(cursor.getString(6));

                // Index 7, the type column, is skipped because insertSliderImages only ever writes
                // "" there.
                success.setCreatedAt(cursor.getString(8));
                success.setUrl(cursor.getString(9));

                mediumList.add(medium);
                success.setMedia(mediumList);
                successList.add(success);

            }while (cursor.moveToNext());
        }
        sliderImagesDao.setSuccess(successList);
        daoList.add(sliderImagesDao);
        if(!cursor.isClosed()){
            cursor.close();
        }
        return daoList;
    }

    public void deleteSliderImagesData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rowsDeleted = db.delete("home_slider_images", null, null);
        Log.d("Slider Data dbDeleted", "rows deleted "+rowsDeleted);
    }


    // Notifications

    public void insertNotifications(NotificationsSuccess notificationsSuccess){
        // Writes one row per notification in getData(), which must be non-null. The ContentValues
        // is reused without clearing, which is sound here because every key is put again on each
        // pass, so no value from an earlier notification survives into the next row.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for(int i=0; i< notificationsSuccess.getData().size(); i++) {
            cv.put("id", notificationsSuccess.getData().get(i).getId()==null? 0: notificationsSuccess.getData().get(i).getId());
            cv.put("masjid_id", notificationsSuccess.getData().get(i).getMasjidId()==null? 0: notificationsSuccess.getData().get(i).getMasjidId());
            cv.put("title", notificationsSuccess.getData().get(i).getTitle()==null? "": notificationsSuccess.getData().get(i).getTitle());
            cv.put("created_by", notificationsSuccess.getData().get(i).getCreatedBy()==null? 0: notificationsSuccess.getData().get(i).getCreatedBy());
            cv.put("description", notificationsSuccess.getData().get(i).getDescription()==null? "": notificationsSuccess.getData().get(i).getDescription());
            cv.put("url", notificationsSuccess.getData().get(i).getUrl()==null? "": notificationsSuccess.getData().get(i).getUrl());
            cv.put("type", notificationsSuccess.getData().get(i).getType()==null? 0: notificationsSuccess.getData().get(i).getType());
            cv.put("created_at", notificationsSuccess.getData().get(i).getCreatedAt()==null? "": notificationsSuccess.getData().get(i).getCreatedAt());
            cv.put("delivered", notificationsSuccess.getData().get(i).getDelivered()==null? "": notificationsSuccess.getData().get(i).getDelivered());
            cv.put("send_type", notificationsSuccess.getData().get(i).getSendType()==null? "": notificationsSuccess.getData().get(i).getSendType());
            cv.put("country", notificationsSuccess.getData().get(i).getCountry()==null? "": notificationsSuccess.getData().get(i).getCountry());
            // The envelope's paging values are identical for every notification in this call; with
            // ten notifications, all ten rows hold the same from, to, total and per-page numbers.
            cv.put("from_pagination", notificationsSuccess.getFrom()==null? 0: notificationsSuccess.getFrom());
            cv.put("to_pagination", notificationsSuccess.getTo()==null? 0: notificationsSuccess.getTo());
            cv.put("total", notificationsSuccess.getTotal()==null? 0: notificationsSuccess.getTotal());
            cv.put("per_page", notificationsSuccess.getPerPage()==null? 0: notificationsSuccess.getPerPage());
            cv.put("updated_at", notificationsSuccess.getData().get(i).getUpdatedAt()==null? "": notificationsSuccess.getData().get(i).getUpdatedAt());
            long res = db.insert("tbl_notifications", null, cv);
            Log.d("dbInsertion", "notifications values inserted successfully "+res);
        }
    }


    /**
     * Always returns a one-element list whose single dao wraps every matching row as a Datum, with
     * an empty data list when nothing matches. Values are read by position, so columns must be
     * null or follow the schema order.
     */
    public List<NotificationsDao> getNotificationsData(String tableName, String[] columns, String selection, String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<NotificationsDao> daoList = new ArrayList<>();
        NotificationsDao dao = new NotificationsDao();
        NotificationsSuccess successObj = new NotificationsSuccess();
        dao.setSuccess(successObj);
        Cursor cursor = db.query(tableName, columns, selection, selectionArgs, null, null, null);
        List<Datum> successList = new ArrayList<>();
        if(cursor.moveToNext()){
            do {
                Datum success = new Datum();

                success.setId(cursor.getInt(1));
                success.setId(cursor.getInt(1));
                success.setMasjidId(cursor.getInt(2));
                success.setTitle(cursor.getString(3));
                success.setCreatedBy(cursor.getInt(4));
                success.setDescription(cursor.getString(5));
                success.setUrl(cursor.getString(6));
                success.setType(cursor.getInt(7));
                success.setCreatedAt(cursor.getString(8));
                success.setDelivered(cursor.getString(9));
                success.setSendType(cursor.getString(10));
                success.setCountry(cursor.getString(11));
                // The paging values are restored onto each Datum, not onto the envelope object,
                // because every row carries its own copy of them.
                success.setFrom(cursor.getInt(12));
                success.setTo(cursor.getInt(13));
                success.setTotal(cursor.getInt(14));
                success.setPerPage(cursor.getInt(15));
                success.setUpdatedAt(cursor.getString(16));
                successList.add(success);

            }while (cursor.moveToNext());
        }
        successObj.setData(successList);
        dao.setSuccess(successObj);
        daoList.add(dao);
        if(!cursor.isClosed()){
            cursor.close();
        }
        return daoList;
    }

    /**
     * A null where clause removes every stored notification; the count is only logged.
     */
    public void deleteNotificationsData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rowsDeleted = db.delete("tbl_notifications", null, null);
        Log.d("Notification dbDeleted", "rows deleted "+rowsDeleted);
    }

    // Masjid services

    public void insertMasjidServices(List<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success> successList){
        // One row per service. cv.clear() at the start of each pass is needed because icon and
        // image are only put when present; without it a service with no icon would inherit the
        // previous service's icon URL.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for(int i=0; i< successList.size(); i++){
            cv.clear();
            cv.put("id", successList.get(i).getId()==null? 0 : successList.get(i).getId());
            cv.put("masjid_id", successList.get(i).getMasjidId()==null? 0 : successList.get(i).getMasjidId());
            cv.put("title", successList.get(i).getTitle()==null? "" : successList.get(i).getTitle());
            cv.put("description", successList.get(i).getDescription()==null? "" : successList.get(i).getDescription());
            cv.put("enabled", successList.get(i).getEnabled()==null? 0 : successList.get(i).getEnabled());
            // When icon or image is null the column is simply left out and stored as NULL;
            // getMasjidServices still builds Icon and Image objects, just with a null URL.
            if(successList.get(i).getIcon() !=null) {
                cv.put("icon", successList.get(i).getIcon().getUrl()==null? "" : successList.get(i).getIcon().getUrl());
            }
            if(successList.get(i).getImage() !=null){
                cv.put("image", successList.get(i).getImage().getUrl()==null? "" : successList.get(i).getImage().getUrl());
            }
            cv.put("created_at", successList.get(i).getCreatedAt()==null? "" : successList.get(i).getCreatedAt());
            cv.put("updated_at", successList.get(i).getUpdatedAt()==null? "" : successList.get(i).getUpdatedAt());
            long res = db.insert("tbl_masjid_services", null, cv);
            Log.d("dbInsertion", "services values inserted successfully "+res);
        }
    }

    /**
     * Always reads tbl_masjid_services and returns one Success per row, with Icon and Image always
     * attached even when their URL is NULL; the list is empty when no rows match. Values are read
     * by position, so columns must be null or in schema order.
     */
    public List<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success> getMasjidServices(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success> daoList = new ArrayList<>();
        Cursor cursor = db.query("tbl_masjid_services", columns, selection, values, null, null, null);
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success dao = new com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success();
                Icon icon = new Icon();
                Image image = new Image();
                dao.setId(cursor.getInt(1));
                dao.setMasjidId(cursor.getInt(2));
                dao.setTitle(cursor.getString(3));
                dao.setDescription(cursor.getString(4));
                dao.setEnabled(cursor.getInt(5));
                icon.setUrl(cursor.getString(6));
                image.setUrl(cursor.getString(7));
                dao.setCreatedAt(cursor.getString(8));
                dao.setUpdatedAt(cursor.getString(9));
                dao.setIcon(icon);
                dao.setImage(image);
                daoList.add(dao);

            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return daoList;
    }

    /**
     * A null where clause empties the services table; the count is only logged.
     */
    public void deleteMasjidServices(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_masjid_services", null, null);
        Log.d("Masjid srvcs dbDeleted", "rows deleted "+rows);
    }


    // Masjid info

    public MasjidDao getMasjidInfo(String[] columns, String selection, String[] values){
        // Every matching row overwrites the dao's success, so with several rows the last one
        // returned by the query wins, and with none the dao comes back with no success set. Values
        // are read by position, so columns must be null or in schema order.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        MasjidDao dao = new MasjidDao();
        Cursor cursor = db.query("tbl_masjid", columns, selection, values, null, null, null);
        if(cursor.moveToNext()){
            do {
                MasjidDto object = new MasjidDto();
                Logo logo = new Logo();
                BigImage bigImage = new BigImage();
                object.setId(cursor.getInt(1));
                object.setMasjidCode(cursor.getString(2));
                object.setNotificationTopic(cursor.getString(3));
                object.setName(cursor.getString(4));
                object.setDescription(cursor.getString(5));
                object.setAddress(cursor.getString(6));
                object.setZip(cursor.getString(7));
                object.setCoordinates(cursor.getString(8));
                object.setContactName(cursor.getString(9));
                object.setPhone1(cursor.getString(10));
                object.setPhone2(cursor.getString(11));
                logo.setUrl(cursor.getString(12));
                bigImage.setUrl(cursor.getString(13));
                object.setWebsite(cursor.getString(14));
                object.setEmail(cursor.getString(15));
                object.setStatus(cursor.getInt(16));
                object.setCreatedAt(cursor.getString(17));
                // Index 18 is updated_at, which insertMasjid fills with the big image's MIME type,
                // so it is restored onto the big image rather than as a timestamp.
                bigImage.setMime(cursor.getString(18));
                object.setCity(cursor.getString(19));
                object.setCountry(cursor.getString(20));
                object.setState(cursor.getString(21));
                object.setLogo(logo);
                object.setBigImage(bigImage);
                dao.setSuccess(object);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return dao;
    }

    /**
     * Stores one masjid row built from getSuccess(). The notification topic must be non-null,
     * because replace is called on it before any null check. Inserting again without deleteMasjid
     * adds a second row, and getMasjidInfo then reports whichever row its query returns last.
     */
    public void insertMasjid(MasjidDao masjidDao){

        // Strip spaces from the notification topic before storing it
        MasjidDto topicDto = masjidDao.getSuccess();
        // Every space is removed, not just leading or trailing ones: "north side area" is stored
        // as "northsidearea".
        topicDto.setNotificationTopic(masjidDao.getSuccess().getNotificationTopic().replace(" ", ""));
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        MasjidDto dto = masjidDao.getSuccess();
                cv.put("id", dto.getId()==null? 0: dto.getId());
                cv.put("masjid_code", dto.getMasjidCode()==null? "": dto.getMasjidCode());
                cv.put("notification_topic", dto.getNotificationTopic()==null? "": dto.getNotificationTopic());
                cv.put("name", dto.getName()==null? "": dto.getName());
                cv.put("description", dto.getDescription()==null? "": dto.getDescription());
                cv.put("address", dto.getAddress()==null? "": dto.getAddress());
                cv.put("zip", dto.getZip()==null? "": dto.getZip());
                cv.put("coordinates", dto.getCoordinates()==null? "": dto.getCoordinates());
                cv.put("contact_name", dto.getContactName()==null? "": dto.getContactName());

                cv.put("phone_1", dto.getPhone1()==null? "": dto.getPhone1());
                cv.put("phone_2", dto.getPhone2()==null? "": dto.getPhone2());
                // A null logo is stored as "" so the logo column is never NULL.
                if(dto.getLogo()!=null){
                    cv.put("logo", dto.getLogo().getUrl()==null? "": dto.getLogo().getUrl());
                }else{
                    cv.put("logo","");
                }
                // The big image supplies two columns, its URL to big_image and its MIME type to
                // updated_at; without a big image both receive "".
                if(dto.getBigImage()!=null){
                    cv.put("big_image", dto.getBigImage().getUrl()==null? "": dto.getBigImage().getUrl());
                    cv.put("updated_at", dto.getBigImage().getMime()==null? "": dto.getBigImage().getMime());
                }else{
                    cv.put("big_image","");
                    cv.put("updated_at","");
                }
                cv.put("website", dto.getWebsite()==null? "": dto.getWebsite());
                cv.put("email", dto.getEmail()==null? "": dto.getEmail());
                cv.put("status", dto.getStatus()==null? 0: dto.getStatus());
                cv.put("created_at", dto.getCreatedAt()==null? "": dto.getCreatedAt());
                cv.put("city", dto.getCity()==null? "": dto.getCity());
                cv.put("country", dto.getCountry()==null? "": dto.getCountry());
                cv.put("state", dto.getState()==null? "": dto.getState());
        long res = db.insert("tbl_masjid", null, cv);
        Log.d("dbInsertion", "vaues inserted successfully "+res);
    }

    /**
     * A null where clause removes every stored masjid row; the count is only logged.
     */
    public void deleteMasjid(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_masjid", null, null);
        Log.d("Masjid dbDeleted", "rows deleted "+rows);
    }

    // Masjid imams

    public void insertMasjidImams(List<Imam> successList){
        // One row per imam. cv.clear() each pass matters because image is only put when present,
        // so without it an imam with no image would keep the previous imam's image URL. The imam's
        // masjid id is written into masjid_code.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for(int i=0; i< successList.size(); i++){
            cv.clear();
            cv.put("id", successList.get(i).getId()==null? 0 : successList.get(i).getId());
            cv.put("masjid_code", successList.get(i).getMasjidId()==null? 0 : successList.get(i).getMasjidId());
            cv.put("name", successList.get(i).getName()==null? "" : successList.get(i).getName());
            cv.put("title", successList.get(i).getTitle()==null? "" : successList.get(i).getTitle());
            cv.put("description", successList.get(i).getDescription()==null? "" : successList.get(i).getDescription());
            cv.put("phone", successList.get(i).getPhone()==null? "" : successList.get(i).getPhone());
            cv.put("address", successList.get(i).getAddress()==null? "" : successList.get(i).getAddress());
            cv.put("email", successList.get(i).getEmail()==null? "" : successList.get(i).getEmail());
            cv.put("attachment_id", successList.get(i).getAttachmentId()==null? 0 : successList.get(i).getAttachmentId());
            cv.put("created_at", successList.get(i).getCreatedAt()==null? "" : successList.get(i).getCreatedAt());
            cv.put("updated_at", successList.get(i).getUpdatedAt()==null? "" : successList.get(i).getUpdatedAt());
            if(successList.get(i).getImage() !=null) {
                cv.put("image", successList.get(i).getImage().getUrl()==null? "" : successList.get(i).getImage().getUrl());
            }
            long res = db.insert("tbl_masjid_imam", null, cv);
            Log.d("dbInsertion", "services values inserted successfully "+res);
        }
    }

    /**
     * Returns one Imam per row with an Image always attached, even when its URL is NULL; the list
     * is empty when nothing matches. Values are read by position, so columns must be null or in
     * schema order.
     */
    public List<Imam> getMasjidImams(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<Imam> daoList = new ArrayList<>();
        Cursor cursor = db.query("tbl_masjid_imam", columns, selection, values, null, null, null);
        if(cursor.moveToNext()){
            do {
                Imam dao = new Imam();
                com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Image image = new com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail.Image();
                dao.setId(cursor.getInt(1));
                dao.setMasjidId(cursor.getInt(2));
                dao.setName(cursor.getString(3));
                dao.setTitle(cursor.getString(4));
                dao.setDescription(cursor.getString(5));
                dao.setPhone(cursor.getString(6));
                dao.setAddress(cursor.getString(7));
                dao.setEmail(cursor.getString(8));
                dao.setAttachmentId(cursor.getInt(9));
                dao.setCreatedAt(cursor.getString(10));
                dao.setUpdatedAt(cursor.getString(11));
                image.setUrl(cursor.getString(12));
                dao.setImage(image);
                daoList.add(dao);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return daoList;
    }

    /**
     * A null where clause removes every imam row; the count is only logged.
     */
    public void deleteMasjidImams(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_masjid_imam", null, null);
        Log.d("masjid imams dbDeleted", "rows deleted "+rows);
    }

    // Promotions

    public void insertAllPromotions(List<com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success> successList){
        // Flattens promotion groups into tbl_promotions. For each entry the local list takes
        // precedence: when getLocal() is non-null its items are stored with is_super 0 and the
        // same entry's super list is not read at all. Only entries whose local list is null
        // contribute super rows, stored with is_super 1.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        long res;
        for(int i=0; i<successList.size(); i++){
            if(successList.get(i).getLocal()!= null){
                for(int j=0; j<successList.get(i).getLocal().size(); j++){
                    Local local = successList.get(i).getLocal().get(j);
                    // Cleared per promotion because image_url and column_file_name can be left
                    // unset, when media exist but none is in "App_promo"; without clearing they
                    // would keep the previous promotion's values.
                    cv.clear();
                    cv.put("id", local.getId()==null? 0 : local.getId());
                    cv.put( "title", local.getTitle()==null? "" : local.getTitle());
                    cv.put("description", local.getDescription()==null? "" : local.getDescription());
                    cv.put("url", local.getUrl()==null? "" : local.getUrl());
                    // The image comes from the attachment when there is one, otherwise from the
                    // first medium in the "App_promo" collection, otherwise "". If media exist but
                    // none matches, image_url is not put and is stored as NULL.
                    // getCollectionName() must be non-null on each medium that is checked.
                    if(local.getAttachment() !=null) {
                        cv.put("image_url", local.getAttachment().getUrl()==null? "" : local.getAttachment().getUrl());
                    }else if(local.getMedia()!=null && local.getMedia().size()>0){
                        for(Medium medium : local.getMedia()){
                            if(medium.getCollectionName().equals("App_promo")){
                                cv.put("image_url", medium.getUrl()==null? "" : medium.getUrl());
                                break;
                            }
                        }
                    }else{
                        cv.put("image_url", "");
                    }
                    cv.put("background_color", local.getBackgroundColor()==null? "" : local.getBackgroundColor());
                    cv.put("font_color", local.getFontColor()==null? "" : local.getFontColor());
                    cv.put("is_enabled", local.getIsEnabled()==null? 0 : local.getIsEnabled());
                    cv.put("created_at", local.getCreatedAt()==null? "" : local.getCreatedAt());
                    cv.put("updated_at", local.getUpdatedAt()==null? "" : local.getUpdatedAt());
                    cv.put("col_order", local.getOrder()==null? 0 : local.getOrder());
                    cv.put("masijid_id", local.getMasjidId()==null? 0 : local.getMasjidId());
                    cv.put("is_super", 0);
                    // The file name uses the same order of choice as the image URL, attachment
                    // first and then the first "App_promo" medium, so both columns describe the
                    // same source.
                    if(local.getAttachment() !=null) {
                        cv.put("column_file_name", local.getAttachment().getFilename()==null? "" : local.getAttachment().getFilename());
                    }else if(local.getMedia()!=null && local.getMedia().size()>0){
                        for(Medium medium : local.getMedia()){
                            if(medium.getCollectionName().equals("App_promo")){
                                cv.put("column_file_name", medium.getFileName()==null? "" : medium.getFileName());
                                break;
                            }
                        }
                    }else{
                        cv.put("column_file_name", "");
                    }
                     res = db.insert("tbl_promotions", null, cv);
                    Log.d("dbInsertion", "promotion local inserted successfully "+res);
                }
            }else if(successList.get(i).getSuper()!=null){
                // Super entries are mapped exactly like local ones, with the same
                // attachment-then-media choice for image and file name; only the is_super flag
                // differs.
                for(int j=0; j<successList.get(i).getSuper().size(); j++){
                    Super supDto = successList.get(i).getSuper().get(j);
                    cv.clear();
                    cv.put("id", supDto.getId()==null? 0 : supDto.getId());
                    cv.put( "title", supDto.getTitle()==null? "" : supDto.getTitle());
                    cv.put("description", supDto.getDescription()==null? "" : supDto.getDescription());
                    cv.put("url", supDto.getUrl()==null? "" : supDto.getUrl());
                    if(supDto.getAttachment() !=null) {
                        cv.put("image_url", supDto.getAttachment().getUrl()==null? "" : supDto.getAttachment().getUrl());
                    }else if(supDto.getMedia()!=null && supDto.getMedia().size()>0){
                        for(Medium medium : supDto.getMedia()){
                            if(medium.getCollectionName().equals("App_promo")){
                                cv.put("image_url", medium.getUrl()==null? "" : medium.getUrl());
                                break;
                            }
                        }
                    }else{
                        cv.put("image_url", "");
                    }

                    cv.put("background_color", supDto.getBackgroundColor()==null? "" : supDto.getBackgroundColor());
                    cv.put("font_color", supDto.getFontColor()==null? "" : supDto.getFontColor());
                    cv.put("is_enabled", supDto.getIsEnabled()==null? 0 : supDto.getIsEnabled());
                    cv.put("created_at", supDto.getCreatedAt()==null? "" : supDto.getCreatedAt());
                    cv.put("updated_at", supDto.getUpdatedAt()==null? "" : supDto.getUpdatedAt());
                    cv.put("col_order", supDto.getOrder()==null? 0 : supDto.getOrder());
                    cv.put("masijid_id", supDto.getMasjidId()==null? 0 : supDto.getMasjidId());
                    cv.put("is_super", 1);
                    if(supDto.getAttachment() !=null) {
                        cv.put("column_file_name", supDto.getAttachment().getFilename()==null? "" : supDto.getAttachment().getFilename());
                    }else if(supDto.getMedia()!=null && supDto.getMedia().size()>0){
                        for(Medium medium : supDto.getMedia()){
                            if(medium.getCollectionName().equals("App_promo")){
                                cv.put("column_file_name", medium.getFileName()==null? "" : medium.getFileName());
                                break;
                            }
                        }
                    }else{
                        cv.put("column_file_name", "");
                    }
                    res = db.insert("tbl_promotions", null, cv);
                    Log.d("dbInsertion", "promotion super inserted successfully "+res);
                }
            }
        }
    }

    /**
     * Reads every row as a Local with an Attachment holding the image URL and file name, keeps the
     * is_super flag through setSuper, then passes the flat list to wrapToParentEnt to rebuild the
     * grouped shape. Returns an empty list when nothing matches. Values are read by position, so
     * columns must be null or in schema order.
     */
    public List<com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success> getAllPromotions(String[] columns, String selection, String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        Cursor cursor = db.query("tbl_promotions", columns, selection, selectionArgs, null, null, null);
        List<Local> localList = new ArrayList<>();

        if(cursor.moveToNext()){
            do {
                Local localObj = new Local();
                Attachment attachment = new Attachment();
                localObj.setId(cursor.getInt(1));
                localObj.setTitle(cursor.getString(2));
                localObj.setDescription(cursor.getString(3));
                localObj.setUrl(cursor.getString(4));
                attachment.setUrl(cursor.getString(5));
                localObj.setBackgroundColor(cursor.getString(6));
                localObj.setFontColor(cursor.getString(7));
                localObj.setIsEnabled(cursor.getInt(8));
                localObj.setCreatedAt(cursor.getString(9));
                localObj.setUpdatedAt(cursor.getString(10));
                localObj.setOrder(cursor.getInt(11));
                localObj.setMasjidId(cursor.getInt(12));
                localObj.setSuper(cursor.getInt(13));
                attachment.setFilename(cursor.getString(14));
                localObj.setAttachment(attachment);
                localList.add(localObj);
            }while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }
        return wrapToParentEnt(localList);
    }

    // Groups consecutive rows with the same super flag into one Success entry.
    private List<com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success> wrapToParentEnt(List<Local> localList) {
        // Groups are cut wherever the super flag changes between neighbouring rows, in query
        // order. Example: flags 0, 0, 1, 0 on rows a, b, c, d give three entries, locals [a, b],
        // supers [c] and locals [d], each with an empty list for the other kind. An empty input
        // returns an empty list.
        List<com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success> successList = new ArrayList<>();
        com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success successObj = new com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success();
        List<Local> lList = new ArrayList<>();
        List<Super> sList = new ArrayList<>();
        boolean isNew = false;

        for(int i = 0; i<localList.size();i++){
            // The first row only resets the lists and never closes a group, so every row before
            // the first flag change goes into the initial Success object.
            if(i==0){
                lList = new ArrayList<>();
                sList = new ArrayList<>();
            }else if(localList.get(i).isSuper()!=localList.get(i-1).isSuper()){
                isNew = true;
            }

            // The open group is closed before the current row is added, so the row that caused the
            // change starts the next group.
            if(isNew){
                successObj.setSuper(sList);
                successObj.setLocal(lList);
                isNew = false;
                lList = new ArrayList<>();
                sList = new ArrayList<>();
                successList.add(successObj);
                successObj = new com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success();
            }

            if(localList.get(i).isSuper() == 0){
                lList.add(localList.get(i));
            }else{
                sList.add(getSuperObj(localList.get(i)));
            }

            // The last row closes the open group; without this step the final run of rows would
            // never reach the result.
            if(i==localList.size()-1){
                successObj.setSuper(sList);
                successObj.setLocal(lList);
                successList.add(successObj);
            }
        }

        return successList;
    }

    /**
     * Copies a Local into a Super field by field with a fresh Attachment. getAttachment() must be
     * non-null, which holds for every Local built by getAllPromotions.
     */
    private Super getSuperObj(Local local) {
        Super aSuper = new Super();
        aSuper.setId(local.getId());
        aSuper.setTitle(local.getTitle());
        aSuper.setDescription(local.getDescription());
        aSuper.setUrl(local.getUrl());
        Attachment attachment = new Attachment();
        attachment.setUrl(local.getAttachment().getUrl());
        attachment.setFilename(local.getAttachment().getFilename());
        aSuper.setAttachment(attachment);
        aSuper.setBackgroundColor(local.getBackgroundColor());
        aSuper.setFontColor(local.getFontColor());
        aSuper.setIsEnabled(local.getIsEnabled());
        aSuper.setCreatedAt(local.getCreatedAt());
        aSuper.setUpdatedAt(local.getUpdatedAt());
        aSuper.setOrder(local.getOrder());
        aSuper.setMasjidId(local.getMasjidId());
        aSuper.setLocalImagePath(local.getLocalImagePath());
        return aSuper;
    }

    /**
     * A null where clause removes both local and super promotions; the count is only logged.
     */
    public void deletePromotions(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_promotions", null, null);
        Log.d("Promotions dbDeleted", "rows deleted "+rows);
    }

    /**
     * One row per schedule entry. The ContentValues is reused without clearing, which is sound
     * because every key is put again on each pass.
     */
    public void insertRamadanSchedule(List<RamadanScheduleSuccess> rmSchedule) {
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();

        for (int i = 0; i<rmSchedule.size(); i++){
            cv.put("id", rmSchedule.get(i).getId()==null? 0 : rmSchedule.get(i).getId());
            cv.put("masjid_id", rmSchedule.get(i).getMasjidId()==null? 0 : rmSchedule.get(i).getMasjidId());
            cv.put("date", rmSchedule.get(i).getDate()==null? "" : rmSchedule.get(i).getDate());
            cv.put("sahr_time", rmSchedule.get(i).getSahrTime()==null? "" : rmSchedule.get(i).getSahrTime());
            cv.put("iftar_time", rmSchedule.get(i).getIftarTime()==null? "" : rmSchedule.get(i).getIftarTime());
            cv.put("taraweeh_time", rmSchedule.get(i).getTaraweehTime()==null? "" : rmSchedule.get(i).getTaraweehTime());
            cv.put("taraweeh_juzz_from", rmSchedule.get(i).getTaraweehJuzzFrom()==null? "" : rmSchedule.get(i).getTaraweehJuzzFrom());
            cv.put("taraweeh_juzz_to", rmSchedule.get(i).getTaraweehJuzzTo()==null? "" : rmSchedule.get(i).getTaraweehJuzzTo());
            cv.put("imam", rmSchedule.get(i).getImam()==null? "" : rmSchedule.get(i).getImam());
            cv.put("created_at", rmSchedule.get(i).getCreatedAt()==null? "" : rmSchedule.get(i).getCreatedAt());
            cv.put("updated_at", rmSchedule.get(i).getUpdatedAt()==null? "" : rmSchedule.get(i).getUpdatedAt());
            cv.put("tahajjud_imam", rmSchedule.get(i).getTahajjudImam()==null? "" : rmSchedule.get(i).getTahajjudImam());
            cv.put("tahajjud_time", rmSchedule.get(i).getTahajudTime()==null? "" : rmSchedule.get(i).getTahajudTime());


            long res = db.insert("tbl_ramadan_schedule", null, cv);
            Log.d("dbInsertion", "ramadan Schedule  values inserted successfully "+res);

        }

    }


    /**
     * Reads by position from the table name passed in, so that table must have
     * tbl_ramadan_schedule's column order and column must be null or in schema order. Returns a
     * dao whose list is empty when nothing matches.
     */
    public RamadanScheduleDao getRamadanScheduleData(String tableName, String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        RamadanScheduleDao dao = new RamadanScheduleDao();
        List<RamadanScheduleSuccess> scheduleList = new ArrayList<>();
        Cursor cursor = db.query(tableName, column, selection, value, null, null, null);
        if(cursor.moveToNext()){
            do {
                RamadanScheduleSuccess schedule = new RamadanScheduleSuccess();

                schedule.setId(cursor.getInt(1));
                schedule.setMasjidId(cursor.getInt(2));
                schedule.setDate(cursor.getString(3));
                schedule.setSahrTime(cursor.getString(4));
                schedule.setIftarTime(cursor.getString(5));
                schedule.setTaraweehTime(cursor.getString(6));
                schedule.setTaraweehJuzzFrom(cursor.getString(7));
                schedule.setTaraweehJuzzTo(cursor.getString(8));
                schedule.setImam(cursor.getString(9));
                schedule.setTahajudTime(cursor.getString(10));
                schedule.setTahajjudImam(cursor.getString(11));
                schedule.setCreatedAt(cursor.getString(12));
                schedule.setUpdatedAt(cursor.getString(13));
                scheduleList.add(schedule);
            }while (cursor.moveToNext());
        }
        dao.setSuccess(scheduleList);
        if(!cursor.isClosed()){
            cursor.close();
        }
        return dao;
    }

    /**
     * A null where clause removes the whole Ramadan schedule; the count is only logged.
     */
    public void deleteRamadanScheduleData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rowsDeleted = db.delete("tbl_ramadan_schedule", null, null);
        Log.d("Ramadan sch. dbDeleted", "ramadan schedulerows deleted "+rowsDeleted);
    }

    // Prayer timings

    public void insertPrayerTimings(List<PrayerTimingsSuccess> prayerTimingsList) {
        // One row per day in the list. The ContentValues is reused without clearing, which is
        // sound because all seventeen keys are put again on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();

        for (int i = 0; i<prayerTimingsList.size(); i++){
            cv.put("id", prayerTimingsList.get(i).getId()==null? 0 : prayerTimingsList.get(i).getId());
            cv.put("masjid_id", prayerTimingsList.get(i).getMasjidId()==null? 0 : prayerTimingsList.get(i).getMasjidId());
            cv.put("prayer_date", prayerTimingsList.get(i).getDate()==null? "" : prayerTimingsList.get(i).getDate());
            cv.put("prayer_fajr_a", prayerTimingsList.get(i).getFajrA()==null? "" : prayerTimingsList.get(i).getFajrA());
            cv.put("prayer_fajr_i", prayerTimingsList.get(i).getFajrI()==null? "" : prayerTimingsList.get(i).getFajrI());
            cv.put("prayer_sunrise", prayerTimingsList.get(i).getSunrise()==null? "" : prayerTimingsList.get(i).getSunrise());
            cv.put("prayer_dahur_a", prayerTimingsList.get(i).getDahurA()==null? "" : prayerTimingsList.get(i).getDahurA());
            cv.put("prayer_dahur_i", prayerTimingsList.get(i).getDahurI()==null? "" : prayerTimingsList.get(i).getDahurI());
            cv.put("prayer_asar_a", prayerTimingsList.get(i).getAsarA()==null? "" : prayerTimingsList.get(i).getAsarA());
            cv.put("prayer_asar_i", prayerTimingsList.get(i).getAsarI()==null? "" : prayerTimingsList.get(i).getAsarI());
            cv.put("prayer_magrib_a", prayerTimingsList.get(i).getMagribA()==null? "" : prayerTimingsList.get(i).getMagribA());
            cv.put("prayer_magrib_i", prayerTimingsList.get(i).getMagribI()==null? "" : prayerTimingsList.get(i).getMagribI());
            cv.put("prayer_sunset", prayerTimingsList.get(i).getSunset()==null? "" : prayerTimingsList.get(i).getSunset());
            cv.put("prayer_isha_a", prayerTimingsList.get(i).getIshaA()==null? "" : prayerTimingsList.get(i).getIshaA());
            cv.put("prayer_isha_i", prayerTimingsList.get(i).getIshaI()==null? "" : prayerTimingsList.get(i).getIshaI());
            cv.put("created_at", prayerTimingsList.get(i).getCreatedAt()==null? "" : prayerTimingsList.get(i).getCreatedAt());
            cv.put("updated_at", prayerTimingsList.get(i).getUpdatedAt()==null? "" : prayerTimingsList.get(i).getUpdatedAt());
            long res = db.insert("tbl_prayer_monthly", null, cv);
            Log.d("dbInsertion", "prayer timings  values inserted successfully "+res);

        }

    }


    /**
     * Reads by position from the table name passed in, so that table must follow
     * tbl_prayer_monthly's column order and column must be null or in schema order. Returns a dao
     * with an empty list when nothing matches.
     */
    public PrayerTimingsDao getPrayerTimingsData(String tableName, String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        PrayerTimingsDao dao = new PrayerTimingsDao();
        List<PrayerTimingsSuccess> scheduleList = new ArrayList<>();
        Cursor cursor = db.query(tableName, column, selection, value, null, null, null);
        if(cursor.moveToNext()){
            do {
                PrayerTimingsSuccess schedule = new PrayerTimingsSuccess();

                schedule.setId(cursor.getInt(1));
                schedule.setMasjidId(cursor.getInt(2));
                schedule.setDate(cursor.getString(3));
                schedule.setFajrA(cursor.getString(4));
                schedule.setFajrI(cursor.getString(5));
                schedule.setSunrise(cursor.getString(6));
                schedule.setDahurA(cursor.getString(7));
                schedule.setDahurI(cursor.getString(8));
                schedule.setAsarA(cursor.getString(9));
                schedule.setAsarI(cursor.getString(10));
                schedule.setMagribA(cursor.getString(11));
                schedule.setMagribI(cursor.getString(12));
                schedule.setSunset(cursor.getString(13));
                schedule.setIshaA(cursor.getString(14));
                schedule.setIshaI(cursor.getString(15));
                schedule.setCreatedAt(cursor.getString(16));
                schedule.setUpdatedAt(cursor.getString(17));
                scheduleList.add(schedule);
            }while (cursor.moveToNext());
        }
        dao.setSuccess(scheduleList);
        if(!cursor.isClosed()){
            cursor.close();
        }
        return dao;
    }

    /**
     * A null where clause removes every stored day of prayer timings; the count is only logged.
     */
    public void deletePrayerTimingsData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rowsDeleted = db.delete("tbl_prayer_monthly", null, null);
        Log.d("prayer tim. dbDeleted", "montly prayer timings rows deleted "+rowsDeleted);
    }

    // Friday prayer timings

    public void insertFridayPrayerTimings(FridayPrayerTimingsSuccess timingsSuccess){
        // Inserts one row for the given timings and does not replace an earlier one, so repeated
        // calls without deleteFridayPrayerTimingsData leave several rows.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", timingsSuccess.getId()==null ? 0 : timingsSuccess.getId());
        cv.put("masjid_id", timingsSuccess.getMasjidId()==null ? 0 : timingsSuccess.getMasjidId());
        cv.put("prayer_date", timingsSuccess.getDate()==null ? "" : timingsSuccess.getDate());
        cv.put("adhan_time1", timingsSuccess.getAdhanTime1()==null ? "" : timingsSuccess.getAdhanTime1());
        cv.put("adhan_time2", timingsSuccess.getAdhanTime2()==null ? "" : timingsSuccess.getAdhanTime2());
        cv.put("adhan_time3", timingsSuccess.getAdhanTime3()==null ? "" : timingsSuccess.getAdhanTime3());
        cv.put("iqama_time_1", timingsSuccess.getIqamaTime1()==null ? "" : timingsSuccess.getIqamaTime1());
        cv.put("iqama_time2", timingsSuccess.getIqamaTime2()==null ? "" : timingsSuccess.getIqamaTime2());
        cv.put("iqama_time3", timingsSuccess.getIqamaTime3()==null ? "" : timingsSuccess.getIqamaTime3());
        cv.put("created_at", timingsSuccess.getCreatedAt()==null ? "" : timingsSuccess.getCreatedAt());
        cv.put("updated_at", timingsSuccess.getUpdatedAt()==null ? "" : timingsSuccess.getUpdatedAt());
        long res = db.insert("tbl_friday_prayer_timings", null, cv);
        Log.d("dbInsertion", "Jummmah timings  values inserted successfully "+res);
    }

    /**
     * A single Success object is filled by every row in turn, so the dao holds the values of the
     * last row returned; when nothing matches it holds an empty FridayPrayerTimingsSuccess rather
     * than null.
     */
    public FridayPrayerTimingsDao getFridayPrayerTimingsData(String tableName, String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        FridayPrayerTimingsDao dao = new FridayPrayerTimingsDao();
        FridayPrayerTimingsSuccess success = new FridayPrayerTimingsSuccess();
        Cursor cursor = db.query(tableName, column, selection, value, null, null, null);
        if(cursor.moveToNext()){
            do {
                success.setId(cursor.getInt(1));
                success.setMasjidId(cursor.getInt(2));
                success.setDate(cursor.getString(3));
                success.setIqamaTime1(cursor.getString(4));
                success.setAdhanTime1(cursor.getString(5));
                success.setIqamaTime2(cursor.getString(6));
                success.setAdhanTime2(cursor.getString(7));
                success.setIqamaTime3(cursor.getString(8));
                success.setAdhanTime3(cursor.getString(9));
                success.setCreatedAt(cursor.getString(10));
                success.setUpdatedAt(cursor.getString(11));
            }while (cursor.moveToNext());
        }
        dao.setSuccess(success);
        if(!cursor.isClosed()){
            cursor.close();
        }
        return dao;
    }

    /**
     * A null where clause removes every Friday timings row; the count is only logged.
     */
    public void deleteFridayPrayerTimingsData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_friday_prayer_timings", null, null);
        Log.d("friday prayer dbDeleted", "friday  rows deleted "+rows);
    }

    // Learn Islam

    public void insertLearnIslamColletion(LearnIslamDao dao){
        // Stores only the items in the response's quote list; dao.getSuccess() must be non-null,
        // and a null or empty quote list stores nothing. Each item keeps its own type_id, which
        // getLearnIslamCollection later uses to sort it. The ContentValues is reused, which is
        // sound because every key is put on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        List<Dua> quotes = dao.getSuccess().getQuote();
        if(quotes!=null && quotes.size()>0) {
            for (int j = 0; j < quotes.size(); j++) {
                Dua object = quotes.get(j);
                cv.put("id", object.getId() == null ? 0 : object.getId());
                cv.put("hash", object.getHash() == null ? "" : object.getHash());
                cv.put("type_id", object.getTypeId() == null ? 0 : object.getTypeId());
                cv.put("category_map_id", object.getCategoryMapId() == null ? 0 : object.getCategoryMapId());
                cv.put("col_order", object.getOrder() == null ? 0 : object.getOrder());
                cv.put("title", object.getTitle() == null ? "" : object.getTitle());
                cv.put("quran_arabic", object.getQuranArabic() == null ? "" : object.getQuranArabic());
                cv.put("quran_translation", object.getQuranTranslation() == null ? "" : object.getQuranTranslation());
                cv.put("arabic", object.getArabic() == null ? "" : object.getArabic());
                cv.put("roman", object.getRoman() == null ? "" : object.getRoman());
                cv.put("translation", object.getTranslation() == null ? "" : object.getTranslation());
                cv.put("hadith", object.getHadith() == null ? "" : object.getHadith());
                cv.put("fazail", object.getFazail() == null ? "" : object.getFazail());
                cv.put("description", object.getDescription() == null ? "" : object.getDescription());
                cv.put("waqiah", object.getWaqiah() == null ? "" : object.getWaqiah());
                cv.put("reference", object.getReference() == null ? "" : object.getReference());
                // Missing audio or image is stored as "" rather than NULL, so readers always get a
                // URL string.
                if (object.getAudio() != null) {
                    cv.put("audio", object.getAudio().getUrl() == null ? "" : object.getAudio().getUrl());
                } else {
                    cv.put("audio", "");
                }
                if (object.getImage() != null) {
                    cv.put("image", object.getImage().getUrl() == null ? "" : object.getImage().getUrl());
                } else {
                    cv.put("image", "");
                }
                cv.put("enabled", object.getEnabled() == null ? 0 : object.getEnabled());
                cv.put("date", object.getDate() == null ? "" : object.getDate());
                cv.put("category", object.getCategory() == null ? "" : object.getCategory());
                // New items always start as not favourite; no method here writes another value
                // into this column.
                cv.put("is_favourite", 0);

                long res = db.insert("tbl_learn_islam_collection", null, cv);
                Log.d("dbInsertion", "Quote values inserted successfully " + res);
            }
        }
    }

    /**
     * Sorts each row into one of three lists by type_id: 1 goes to dua, 2 to sunnah, 3 to quote. A
     * row with any other type_id, such as 4, is read but dropped from the result. Always returns a
     * dao with all three lists set, each empty when nothing matches.
     */
    public LearnIslamDao getLearnIslamCollection(String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        Cursor cursor = db.query("tbl_learn_islam_collection", column, selection, value, null, null, null);
        LearnIslamDao dao = new LearnIslamDao();
        com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success success = new com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success();
        List<Dua> typeId1List = new ArrayList<>();
        List<Dua> typeId2List = new ArrayList<>();
        List<Dua> typeId3List = new ArrayList<>();
        if(cursor.moveToNext()){
            do {
                Dua object = new Dua();
                com.garmemex.kindwoodapp.quotes.https.model.wrappers.Image image = new com.garmemex.kindwoodapp.quotes.https.model.wrappers.Image();
                Audio audio = new Audio();
                object.setId(cursor.getInt(1));
                object.setHash(cursor.getString(2));
                object.setTypeId(cursor.getInt(3));
                object.setCategoryMapId(cursor.getInt(4));
                object.setOrder(cursor.getInt(5));
                object.setTitle(cursor.getString(6));
                object.setQuranArabic(cursor.getString(7));
                object.setQuranTranslation(cursor.getString(8));
                object.setArabic(cursor.getString(9));
                object.setRoman(cursor.getString(10));
                object.setTranslation(cursor.getString(11));
                object.setHadith(cursor.getString(12));
                object.setFazail(cursor.getString(13));
                object.setDescription(cursor.getString(14));
                object.setWaqiah(cursor.getString(15));
                object.setReference(cursor.getString(16));
                audio.setUrl(cursor.getString(17));
                image.setUrl(cursor.getString(18));
                object.setEnabled(cursor.getInt(19));
                object.setDate(cursor.getString(20));
                object.setCategory(cursor.getString(21));
                // is_favourite at index 22 exists only in this table; getFavourites stops at index
                // 21.
                object.setIsFavourite(cursor.getInt(22));

                object.setAudio(audio);
                object.setImage(image);

                if(object.getTypeId() == 1){
                    typeId1List.add(object);
                }else if(object.getTypeId() == 2){
                    typeId2List.add(object);
                }else if(object.getTypeId() == 3){
                    typeId3List.add(object);
                }
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        success.setDua(typeId1List);
        success.setSunnah(typeId2List);
        success.setQuote(typeId3List);
        dao.setSuccess(success);
        return dao;
    }

    /**
     * A null where clause removes the whole collection, favourites table untouched; the count is
     * only logged.
     */
    public void deleteLearnIslamCollection(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rowsDeleted = db.delete("tbl_learn_islam_collection", null, null);
        Log.d("learn islam dbDeleted", "Learn Islam rows deleted "+rowsDeleted);
    }

    // Favourite

    public void insertFavourite(Dua object){
        // Copies one Dua into the favourites table with the same null defaults as
        // insertLearnIslamColletion. There is no duplicate check, so saving the same item twice
        // gives two rows, which deleteFavourite then removes together.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", object.getId()==null? 0: object.getId());
        cv.put("hash", object.getHash()==null? "": object.getHash());
        cv.put("type_id", object.getTypeId()==null? 0: object.getTypeId());
        cv.put("category_map_id", object.getCategoryMapId()==null? 0: object.getCategoryMapId());
        cv.put("col_order", object.getOrder()==null? 0: object.getOrder());
        cv.put("title", object.getTitle()==null? "": object.getTitle());
        cv.put("quran_arabic", object.getQuranArabic()==null? "": object.getQuranArabic());
        cv.put("quran_translation", object.getQuranTranslation()==null? "": object.getQuranTranslation());
        cv.put("arabic", object.getArabic()==null? "": object.getArabic());
        cv.put("roman", object.getRoman()==null? "": object.getRoman());
        cv.put("translation", object.getTranslation()==null? "": object.getTranslation());
        cv.put("hadith", object.getHadith()==null? "": object.getHadith());
        cv.put("fazail", object.getFazail()==null? "": object.getFazail());
        cv.put("description", object.getDescription()==null? "": object.getDescription());
        cv.put("waqiah", object.getWaqiah()==null? "": object.getWaqiah());
        cv.put("reference", object.getReference()==null? "": object.getReference());
        if(object.getAudio()!=null){
            cv.put("audio", object.getAudio().getUrl()==null? "": object.getAudio().getUrl());
        }else{
            cv.put("audio","");
        }
        if(object.getImage()!=null){
            cv.put("image", object.getImage().getUrl()==null? "": object.getImage().getUrl());
        }else{
            cv.put("image", "");
        }
        cv.put("enabled", object.getEnabled()==null? 0: object.getEnabled());
        cv.put("date", object.getDate()==null? "": object.getDate());
        cv.put("category", object.getCategory()==null? "": object.getCategory());

        long res = db.insert("tbl_learn_islam_favourite_collection", null, cv);
        Log.d("dbInsertion", "Favourite values inserted successfully "+res);

    }

    /**
     * Sorts rows by type_id exactly like getLearnIslamCollection, 1 to dua, 2 to sunnah, 3 to
     * quote, dropping other types. isFavourite is left unset because this table has no such
     * column.
     */
    public LearnIslamDao getFavourites(String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        Cursor cursor = db.query("tbl_learn_islam_favourite_collection", column, selection, value, null, null, null);
        LearnIslamDao dao = new LearnIslamDao();
        com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success success = new com.garmemex.kindwoodapp.quotes.https.model.wrappers.Success();
        List<Dua> typeId1List = new ArrayList<>();
        List<Dua> typeId2List = new ArrayList<>();
        List<Dua> typeId3List = new ArrayList<>();
        if(cursor.moveToNext()){
            do {
                Dua object = new Dua();
                com.garmemex.kindwoodapp.quotes.https.model.wrappers.Image image = new com.garmemex.kindwoodapp.quotes.https.model.wrappers.Image();
                Audio audio = new Audio();
                object.setId(cursor.getInt(1));
                object.setHash(cursor.getString(2));
                object.setTypeId(cursor.getInt(3));
                object.setCategoryMapId(cursor.getInt(4));
                object.setOrder(cursor.getInt(5));
                object.setTitle(cursor.getString(6));
                object.setQuranArabic(cursor.getString(7));
                object.setQuranTranslation(cursor.getString(8));
                object.setArabic(cursor.getString(9));
                object.setRoman(cursor.getString(10));
                object.setTranslation(cursor.getString(11));
                object.setHadith(cursor.getString(12));
                object.setFazail(cursor.getString(13));
                object.setDescription(cursor.getString(14));
                object.setWaqiah(cursor.getString(15));
                object.setReference(cursor.getString(16));
                audio.setUrl(cursor.getString(17));
                image.setUrl(cursor.getString(18));
                object.setEnabled(cursor.getInt(19));
                object.setDate(cursor.getString(20));
                object.setCategory(cursor.getString(21));
                object.setAudio(audio);
                object.setImage(image);
                if(object.getTypeId() == 1){
                    typeId1List.add(object);
                }else if(object.getTypeId() == 2){
                    typeId2List.add(object);
                }else if(object.getTypeId() == 3){
                    typeId3List.add(object);
                }
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        success.setDua(typeId1List);
        success.setSunnah(typeId2List);
        success.setQuote(typeId3List);
        dao.setSuccess(success);
        return dao;
    }

    /**
     * Matches on both id and type_id, so items that share an id but differ in type are kept apart.
     * Deleting id 12 with type 2 removes every row holding 12 and 2, including duplicates. The
     * ints are turned into strings to bind to the two placeholders.
     */
    public void deleteFavourite(int id, int type){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        String whereCondition = "id = ? AND type_id = ?";
        String[] whereValues = {""+id, ""+type};
        int rows = db.delete("tbl_learn_islam_favourite_collection", whereCondition, whereValues);
        Log.d("single favrt dbDeleted", "Favourite rows deleted "+rows);
    }

    /**
     * A null where clause removes every favourite; the count is only logged.
     */
    public void deleteAllFavourites(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_learn_islam_favourite_collection", null, null);
        Log.d("Favourites dbDeleted", "Favourite rows deleted "+rows);
    }

    // Events

    public void insertEvents(List<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success> events){
        // One row per event. cv.clear() each pass matters because image is only put when present;
        // without it an event with no image would keep the previous event's image URL.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i=0; i<events.size(); i++){
            cv.clear();
            cv.put("id", events.get(i).getId()==null ? 0 : events.get(i).getId());
            cv.put("masjid_id", events.get(i).getMasjidId()==null ? 0 : events.get(i).getMasjidId());
            cv.put("created_by", events.get(i).getCreatedBy()==null ? 0 : events.get(i).getCreatedBy());
            if(events.get(i).getImage()!=null) {
                cv.put("image", events.get(i).getImage().getUrl()==null ? "" : events.get(i).getImage().getUrl());
            }
            cv.put("title", events.get(i).getTitle()==null ? "" : events.get(i).getTitle());
            cv.put("description", events.get(i).getDescription()==null ? "" : events.get(i).getDescription());
            cv.put("seats", events.get(i).getSeats()==null ? 0 : events.get(i).getSeats());
            cv.put("is_reservable", events.get(i).getIsReservable()==null ? 0 : events.get(i).getIsReservable());
            cv.put("is_reminded", events.get(i).getIsReminded()==null ? 0 : events.get(i).getIsReminded());
            cv.put("event_type", events.get(i).getEventType()==null ? 0 : events.get(i).getEventType());
            cv.put("organize_by", events.get(i).getOrganizeBy()==null ? "" : events.get(i).getOrganizeBy());
            cv.put("from_date", events.get(i).getFromDate()==null ? "" : events.get(i).getFromDate());
            cv.put("to_date", events.get(i).getToDate()==null ? "" : events.get(i).getToDate());
            cv.put("created_at", events.get(i).getCreatedAt()==null ? "" : events.get(i).getCreatedAt());
            cv.put("updated_at", events.get(i).getUpdatedAt()==null ? "" : events.get(i).getUpdatedAt());
            // Stores the subscriber list's size, 0 when the list is null or empty; three
            // subscribers give 3.
            cv.put("subscribers_count", events.get(i).getSubscribers()!=null && events.get(i).getSubscribers().size()>0 ? events.get(i).getSubscribers().size() : 0);
            long res = db.insert("tbl_events", null, cv);
            Log.d("dbInsertion", "event values inserted successfully "+res);
        }
    }

    /**
     * Returns one event per row with an Image always attached, even when its URL is NULL; the list
     * is empty when nothing matches. Values are read by position, so columns must be null or in
     * schema order.
     */
    public List<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success> getEvents(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success> eventsList = new ArrayList<>();
        Cursor cursor = db.query("tbl_events", columns, selection, values, null, null, null);
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success event = new com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success();
                com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Image image = new com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Image();
                event.setId(cursor.getInt(1));
                event.setMasjidId(cursor.getInt(2));
                event.setCreatedBy(cursor.getInt(3));
                image.setUrl(cursor.getString(4));
                event.setTitle(cursor.getString(5));
                event.setDescription(cursor.getString(6));
                event.setSeats(cursor.getInt(7));
                event.setIsReservable(cursor.getInt(8));
                event.setIsReminded(cursor.getInt(9));
                event.setEventType(cursor.getInt(10));
                event.setOrganizeBy(cursor.getString(11));
                event.setFromDate(cursor.getString(12));
                event.setToDate(cursor.getString(13));
                event.setCreatedAt(cursor.getString(14));
                event.setUpdatedAt(cursor.getString(15));
                event.setSubscribersCount(cursor.getInt(16));
                event.setImage(image);
                eventsList.add(event);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return eventsList;
    }

    /**
     * A null where clause removes every event; the count is only logged.
     */
    public void deleteEvents(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_events", null, null);
        Log.d("Events dbDeleted", "rows deleted "+rows);
    }

    /**
     * Writes the fixed value 1 into subscribers_count of every row whose id equals eventId,
     * regardless of the stored count, so a count of 3 becomes 1. When no row has that id nothing
     * changes; the number of updated rows is only logged.
     */
    public void updateSubscriberCount(int eventId){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("subscribers_count", 1);
        int rows = db.update("tbl_events", cv, "id = ?", new String[]{String.valueOf(eventId)});
        Log.d("dbUpdate ", "rows updated : "+rows);
    }


    // Volunteer services

    public void insertVolunteerServices(List<com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success> successList){
        // One row per volunteer service. cv.clear() each pass matters because icon and image are
        // only put when present, so a service without them does not inherit the previous one's
        // URLs.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for(int i=0; i< successList.size(); i++){
            cv.clear();
            cv.put("id", successList.get(i).getId()==null? 0: successList.get(i).getId());
            cv.put("masjid_id", successList.get(i).getMasjidId()==null? 0: successList.get(i).getMasjidId());
            cv.put("title", successList.get(i).getTitle()==null? "": successList.get(i).getTitle());
            cv.put("description", successList.get(i).getDescription()==null? "": successList.get(i).getDescription());
            cv.put("enabled", successList.get(i).getEnabled()==null? 0: successList.get(i).getEnabled());
            if(successList.get(i).getIcon() !=null) {
                cv.put("icon", successList.get(i).getIcon().getUrl()==null? "" : successList.get(i).getIcon().getUrl());
            }
            if(successList.get(i).getImage() !=null){
                cv.put("image", successList.get(i).getImage().getUrl()==null? "" : successList.get(i).getImage().getUrl());
            }
            cv.put("created_at", successList.get(i).getCreatedAt()==null? "" : successList.get(i).getCreatedAt());
            cv.put("updated_at", successList.get(i).getUpdatedAt()==null? "" : successList.get(i).getUpdatedAt());
            long res = db.insert("tbl_volunteer_services", null, cv);
            Log.d("dbInsertion", "Volunteer services values inserted successfully "+res);
        }
    }

    /**
     * Returns one service per row with Icon and Image always attached, even when their URL is
     * NULL; the list is empty when nothing matches. Values are read by position, so columns must
     * be null or in schema order.
     */
    public List<com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success> getVolunteerServices
            (String[] columns, String selection, String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success> successList = new ArrayList<>();
        Cursor cursor = db.query("tbl_volunteer_services", columns, selection, selectionArgs, null, null, null);
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success success = new com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success();
                com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Icon icon =
                        new com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Icon();
                com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Image image =
                        new com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Image();
                success.setId(cursor.getInt(1));
                success.setMasjidId(cursor.getInt(2));
                success.setTitle(cursor.getString(3));
                success.setDescription(cursor.getString(4));
                success.setEnabled(cursor.getInt(5));
                icon.setUrl(cursor.getString(6));
                image.setUrl(cursor.getString(7));
                success.setCreatedAt(cursor.getString(8));
                success.setUpdatedAt(cursor.getString(9));
                success.setIcon(icon);
                success.setImage(image);
                successList.add(success);

            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return successList;
    }

    /**
     * A null where clause removes every volunteer service; the count is only logged.
     */
    public void deleteVolunteerService(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_volunteer_services", null, null);
        Log.d("Volunteer  Service", "rows deleted "+rows);
    }

    // Live streaming

    public void insertLiveStreamingData(List<LiveStreamingSuccess> dataList) {
        // One row per video. getCover() must be non-null for every item, since its fields are read
        // without a check. The ContentValues is reused, which is sound because every key is put
        // again on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();

        for (int i = 0; i<dataList.size(); i++){
            cv.put("id", dataList.get(i).getId()==null? 0 : dataList.get(i).getId());
            cv.put("masjid_id", dataList.get(i).getMasjidId()==null? 0 : dataList.get(i).getMasjidId());
            cv.put("title", dataList.get(i).getTitle()==null? "" : dataList.get(i).getTitle());
            cv.put("author", dataList.get(i).getAuthor()==null? "" : dataList.get(i).getAuthor());
            cv.put("video_length", dataList.get(i).getVideoLength()==null? "" : dataList.get(i).getVideoLength());
            cv.put("cover_image", dataList.get(i).getCoverImage()==null? 0 : dataList.get(i).getCoverImage());
            cv.put("video_url", dataList.get(i).getVideoUrl()==null? "" : dataList.get(i).getVideoUrl());
            cv.put("video_id", dataList.get(i).getVideoId()==null? "" : dataList.get(i).getVideoId());
            cv.put("is_enabled", dataList.get(i).getIsEnabled()==null? 0 : dataList.get(i).getIsEnabled());
            cv.put("created_at", dataList.get(i).getCreatedAt()==null? "" : dataList.get(i).getCreatedAt());
            cv.put("updated_at", dataList.get(i).getUpdatedAt()==null? "" : dataList.get(i).getUpdatedAt());
            cv.put("deleted_at", dataList.get(i).getDeletedAt()==null? "" : dataList.get(i).getDeletedAt());
            cv.put("cover_id", dataList.get(i).getCover().getId()==null? 0 : dataList.get(i).getCover().getId());
            cv.put("cover_masjid_id", dataList.get(i).getCover().getMasjidId()==null? 0 : dataList.get(i).getCover().getMasjidId());
            cv.put("cover_filename", dataList.get(i).getCover().getFilename()==null? "" : dataList.get(i).getCover().getFilename());
            cv.put("cover_mime", dataList.get(i).getCover().getMime()==null? "" : dataList.get(i).getCover().getMime());
            cv.put("cover_original_filename", dataList.get(i).getCover().getUrl()==null? "" : dataList.get(i).getCover().getFilename());
            cv.put("cover_url", dataList.get(i).getCover().getUrl()==null? "" : dataList.get(i).getCover().getUrl());
            cv.put("cover_type", dataList.get(i).getCover().getType()==null? "" : dataList.get(i).getCover().getType());
            cv.put("cover_created_at", dataList.get(i).getCover().getCreatedAt()==null? "" : dataList.get(i).getCover().getCreatedAt());
            cv.put("cover_updated_at", dataList.get(i).getCreatedAt()==null? "" : dataList.get(i).getCreatedAt());
            cv.put("cover_deleted_at", dataList.get(i).getCover().getDeletedAt()==null? "" : dataList.get(i).getCover().getDeletedAt());
            long res = db.insert("tbl_live_streaming_videos", null, cv);
            Log.d("dbInsertion", "Live Streaming  values inserted successfully "+res);

        }

    }

    /**
     * Rebuilds each video and a Cover from one row, video fields from indexes 1 to 12 and cover
     * fields from 13 to 22. Reads by position from the table passed in, so it must have
     * tbl_live_streaming_videos' column order and column must be null. Returns a dao with an empty
     * list when nothing matches.
     */
    public LiveStreamingDao getLiveStreamingData(String tableName, String[] column, String selection, String[] value){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        LiveStreamingDao dao = new LiveStreamingDao();
        List<LiveStreamingSuccess> dataList = new ArrayList<>();
        Cursor cursor = db.query(tableName, column, selection, value, null, null, null);
        if(cursor.moveToNext()){
            do {
                LiveStreamingSuccess data = new LiveStreamingSuccess();
                Cover cover = new Cover();
                data.setId(cursor.getInt(1));
                data.setMasjidId(cursor.getInt(2));
                data.setTitle(cursor.getString(3));
                data.setAuthor(cursor.getString(4));
                data.setVideoLength(cursor.getString(5));
                data.setCoverImage(cursor.getInt(6));
                data.setVideoUrl(cursor.getString(7));
                data.setVideoId(cursor.getString(8));
                data.setIsEnabled(cursor.getInt(9));
                data.setCreatedAt(cursor.getString(10));
                data.setUpdatedAt(cursor.getString(11));
                data.setDeletedAt(cursor.getString(12));
                cover.setId(cursor.getInt(13));
                cover.setMasjidId(cursor.getInt(14));
                cover.setFilename(cursor.getString(15));
                cover.setMime(cursor.getString(16));
                cover.setOriginalFilename(cursor.getString(17));
                cover.setUrl(cursor.getString(18));
                cover.setType(cursor.getString(19));
                cover.setCreatedAt(cursor.getString(20));
                cover.setUpdatedAt(cursor.getString(21));
                cover.setDeletedAt(cursor.getString(22));
                data.setCover(cover);
                dataList.add(data);
            }while (cursor.moveToNext());
        }
        dao.setSuccess(dataList);
        if(!cursor.isClosed()){
            cursor.close();
        }
        return dao;
    }

    /**
     * A null where clause removes every stored video; the count is only logged.
     */
    public void deleteLiveStreamingData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_live_streaming_videos", null, null);
        Log.d("Live Streaming", "rows deleted "+rows);
    }

    // Question categories

    public void insertQuestionCategories(List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success> successList){
        // One row per category, with the server id written into col_id. The ContentValues is
        // reused, which is sound because every key is put again on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i = 0; i< successList.size(); i++){
            cv.put("col_id", successList.get(i).getId()==null ? 0:successList.get(i).getId());
            cv.put("masjid_id", successList.get(i).getMasjidId()==null ? 0: successList.get(i).getMasjidId());
            cv.put("name", successList.get(i).getName()==null ? "":successList.get(i).getName());
            cv.put("enabled", successList.get(i).getEnabled()==null ? 0: successList.get(i).getEnabled());
            cv.put("col_order", successList.get(i).getOrder()==null ? 0: successList.get(i).getOrder());
            cv.put("created_at", successList.get(i).getCreatedAt()==null ? "":successList.get(i).getCreatedAt());
            cv.put("updated_at", successList.get(i).getUpdatedAt()==null ? "":successList.get(i).getUpdatedAt());
            cv.put("questions_count", successList.get(i).getQuestionsCount()==null ? 0: successList.get(i).getQuestionsCount());
            long res = db.insert("tbl_question_categories", null, cv);
            Log.d("dbInsertion", "Question Categories values inserted successfully "+res);
        }
    }

    /**
     * Reads every category with no filter or ordering and maps col_id at index 1 back to the id;
     * returns an empty list when the table is empty.
     */
    public List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success> getQuestionCategories(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success> successList = new ArrayList<>();
        Cursor cursor = db.query("tbl_question_categories", null, null, null, null, null, null);
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success object
                        = new com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories.Success();
                object.setId(cursor.getInt(1));
                object.setMasjidId(cursor.getInt(2));
                object.setName(cursor.getString(3));
                object.setEnabled(cursor.getInt(4));
                object.setOrder(cursor.getInt(5));
                object.setCreatedAt(cursor.getString(6));
                object.setUpdatedAt(cursor.getString(7));
                object.setQuestionsCount(cursor.getInt(8));
                successList.add(object);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return successList;
    }

    /**
     * A null where clause removes every category; the count is only logged.
     */
    public void deleteQuestionCategories(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rowsDeleted =  db.delete("tbl_question_categories", null, null);
        Log.d("dbDelete", "Questions Category rows deleted "+rowsDeleted);
    }

    // Questions

    public void insertQuestion(List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> questionsList){
        // One row per question; missing category, asker or answerer objects give 0 ids and default
        // names. The ContentValues is reused, which is sound because every key is put again on
        // each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        long res = -1;
        for (int i = 0; i< questionsList.size(); i++){
            cv.put("id", questionsList.get(i).getId()==null ? 0:questionsList.get(i).getId());
            cv.put("masjid_id", questionsList.get(i).getMasjidId()==null ? 0: questionsList.get(i).getMasjidId());
            if(questionsList.get(i).getQuestionCategory() != null) {
                cv.put("category_id", questionsList.get(i).getQuestionCategory().getId() == null ? 0 : questionsList.get(i).getQuestionCategory().getId());
            }else{
                cv.put("category_id", 0);
            }
            if(questionsList.get(i).getQuestionCategory() != null) {
                cv.put("category_name", questionsList.get(i).getQuestionCategory().getName() == null ? "" : questionsList.get(i).getQuestionCategory().getName());
            }else{
                cv.put("category_name", 0);
            }
            if(questionsList.get(i).getAskBy() != null) {
                cv.put("ask_by_id", questionsList.get(i).getAskBy().getId() == null ? 0: questionsList.get(i).getAskBy().getId());
            }else{
                cv.put("ask_by_id", 0);
            }
            if(questionsList.get(i).getAskBy() != null) {
                cv.put("ask_by_name", questionsList.get(i).getAskBy().getName() == null ? "": questionsList.get(i).getAskBy().getName());
            }else{
                cv.put("ask_by_name","");
            }
            if(questionsList.get(i).getAnswerBy() != null) {
                cv.put("answer_by_id", questionsList.get(i).getAnswerBy().getId() == null ? 0: questionsList.get(i).getAnswerBy().getId());
            }else{
                cv.put("answer_by_id", 0);
            }
            if(questionsList.get(i).getAnswerBy() != null) {
                cv.put("answer_by_name", questionsList.get(i).getAnswerBy().getName() == null ? "" : questionsList.get(i).getAnswerBy().getName());
            }else{
                cv.put("answer_by_name", "");
            }
            cv.put("question", questionsList.get(i).getQuestion()==null ? "":questionsList.get(i).getQuestion());
            cv.put("answer", questionsList.get(i).getAnswer()==null ? "":questionsList.get(i).getAnswer());
            cv.put("is_faq", questionsList.get(i).getIsFaq()==null ? 0:questionsList.get(i).getIsFaq());
            cv.put("is_private", questionsList.get(i).getIsPrivate()==null ? 0:questionsList.get(i).getIsPrivate());
            cv.put("created_at", questionsList.get(i).getCreatedAt()==null ? "":questionsList.get(i).getCreatedAt());
            cv.put("updated_at", questionsList.get(i).getUpdatedAt()==null ? "":questionsList.get(i).getUpdatedAt());
            // A question whose id is already stored violates the UNIQUE constraint; a thrown
            // SQLiteConstraintException is caught so the remaining questions are still inserted.
            try {
                res = db.insert("tbl_questions", null, cv);
            }catch (SQLiteConstraintException e){
                e.printStackTrace();
            }
            Log.d("dbInsertion", "Question values inserted successfully "+res);
        }
    }

    /**
     * Ignores columns and always selects every column, so the fixed indexes 0 to 13 line up; rows
     * come back ordered by id ascending. The category, asker and answerer objects are always
     * attached, even when their fields are 0 or empty.
     */
    public List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> getQuestions(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success> successList = new ArrayList<>();
        Cursor cursor = db.query("tbl_questions", null, selection, values, null, null, "id");
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success object
                        = new com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions.Success();
                QuestionCategory questionCategory = new QuestionCategory();
                AskBy askBy = new AskBy();
                AnswerBy answerBy = new AnswerBy();
                object.setId(cursor.getInt(0));
                object.setMasjidId(cursor.getInt(1));
                questionCategory.setId(cursor.getInt(2));
                questionCategory.setName(cursor.getString(3));
                askBy.setId(cursor.getInt(4));
                askBy.setName(cursor.getString(5));
                answerBy.setId(cursor.getInt(6));
                answerBy.setName(cursor.getString(7));
                object.setQuestion(cursor.getString(8));
                object.setAnswer(cursor.getString(9));
                object.setIsFaq(cursor.getInt(10));
                object.setIsPrivate(cursor.getInt(11));
                object.setCreatedAt(cursor.getString(12));
                object.setUpdatedAt(cursor.getString(13));
                object.setQuestionCategory(questionCategory);
                object.setAskBy(askBy);
                object.setAnswerBy(answerBy);
                successList.add(object);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return successList;
    }

    /**
     * Deletes the rows that selection and values match; columns is ignored, and a null selection
     * removes every question.
     */
    public void deleteMyQuestions(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows =  db.delete("tbl_questions", selection, values);
        Log.d("dbDelete", "Questions rows deleted "+rows);
    }

    // Sehar o Iftar days

    public void insertSaherOIftarDaysData(List<SeharOIftarSuccess> dataList){
        // One row per booking with its user's fields alongside. getUser() must be non-null for
        // every item, since its fields are read without a check. The ContentValues is reused,
        // which is sound because every key is put again on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();

        for (int i = 0; i<dataList.size(); i++){
            cv.put("sehro_iftar_id", dataList.get(i).getId()==null? 0 : dataList.get(i).getId());
            cv.put("masjid_id", dataList.get(i).getMasjidId()==null? 0 : dataList.get(i).getMasjidId());
            cv.put("iftar_user_id", dataList.get(i).getUserId()==null? 0 : dataList.get(i).getUserId());
            cv.put("sehr_or_iftar", dataList.get(i).getSehrOrIftar()==null? 0 : dataList.get(i).getSehrOrIftar());
            cv.put("from_time", dataList.get(i).getFromTime()==null? "" : dataList.get(i).getFromTime());
            cv.put("to_time", dataList.get(i).getToTime()==null? "" : dataList.get(i).getToTime());
            cv.put("column_date", dataList.get(i).getDate()==null? "" : dataList.get(i).getDate());
            cv.put("message", dataList.get(i).getMessage()==null? "" : dataList.get(i).getMessage());
            cv.put("approved", dataList.get(i).getApproved()==null? 0 : dataList.get(i).getApproved());
            cv.put("created_at", dataList.get(i).getCreatedAt()==null? "" : dataList.get(i).getCreatedAt());
            cv.put("updated_at", dataList.get(i).getUpdatedAt()==null? "" : dataList.get(i).getUpdatedAt());
            cv.put("_deleted_at", dataList.get(i).getDeletedAt()==null? "" : dataList.get(i).getDeletedAt());
            cv.put("user_id", dataList.get(i).getUser().getId()==null? 0 : dataList.get(i).getUser().getId());
            cv.put("user_masjid_id", dataList.get(i).getUser().getMasjidId()==null? 0 : dataList.get(i).getUser().getMasjidId());
            cv.put("name", dataList.get(i).getUser().getName()==null? "" : dataList.get(i).getUser().getName());
            cv.put("user_name", dataList.get(i).getUser().getUsername()==null? "" : dataList.get(i).getUser().getUsername());
            cv.put("user_email", dataList.get(i).getUser().getEmail()==null? "" : dataList.get(i).getUser().getEmail());
            cv.put("user_type", dataList.get(i).getUser().getUserType()==null? 0 : dataList.get(i).getUser().getUserType());
            cv.put("user_phone_number", dataList.get(i).getUser().getPhoneNumber()==null? "" : dataList.get(i).getUser().getPhoneNumber());
            cv.put("user_address", dataList.get(i).getUser().getAddress()==null? "" : dataList.get(i).getUser().getAddress());
            cv.put("user_two_factor_enabled", dataList.get(i).getUser().getTwoFactorEnabled()==null? 0 : dataList.get(i).getUser().getTwoFactorEnabled());
            cv.put("user_created_at", dataList.get(i).getUser().getCreatedAt()==null? "" : dataList.get(i).getUser().getCreatedAt());
            cv.put("user_updated_at", dataList.get(i).getUser().getUpdatedAt()==null? "" : dataList.get(i).getUser().getUpdatedAt());

            long res = db.insert("tbl_sehar_o_iftar_days", null, cv);
            Log.d("Sehar O Iftar", "Saher o Iftar days values inserted successfully "+res);
        }
    }

    /**
     * Ignores columns and always selects every column, so the fixed indexes line up. Index 18,
     * user_profile_image, is skipped because the insert never fills it. Returns an empty list when
     * nothing matches.
     */
    public List<SeharOIftarSuccess> getSeharOIftarDaysData(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<SeharOIftarSuccess> successList = new ArrayList<>();
        Cursor cursor = db.query("tbl_sehar_o_iftar_days", null, selection, values, null, null, null);
        if(cursor.moveToNext()){
            do {
                SeharOIftarSuccess object = new SeharOIftarSuccess();
                SeharOIftarUser user = new SeharOIftarUser();
                object.setId(cursor.getInt(1));
                object.setMasjidId(cursor.getInt(2));
                object.setUserId(cursor.getInt(3));
                object.setSehrOrIftar(cursor.getInt(4));
                object.setFromTime(cursor.getString(5));
                object.setToTime(cursor.getString(6));
                object.setDate(cursor.getString(7));
                object.setMessage(cursor.getString(8));
                object.setApproved(cursor.getInt(9));
                object.setCreatedAt(cursor.getString(10));
                object.setUpdatedAt(cursor.getString(11));
                object.setDeletedAt(cursor.getString(12));
                user.setId(cursor.getInt(13));
                user.setMasjidId(cursor.getInt(14));
                user.setName(cursor.getString(15));
                user.setUsername(cursor.getString(16));
                user.setEmail(cursor.getString(17));
                user.setUserType(cursor.getInt(19));
                user.setPhoneNumber(cursor.getString(20));
                user.setAddress(cursor.getString(21));
                user.setTwoFactorEnabled(cursor.getInt(22));
                user.setCreatedAt(cursor.getString(23));
                user.setUpdatedAt(cursor.getString(24));
                object.setUser(user);
                successList.add(object);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return successList;
    }

    /**
     * Deletes the rows that selection and values match; columns is ignored, and a null selection
     * removes every booking.
     */
    public void deleteSaherOIftarDays(String[] columns, String selection, String[] values){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows =  db.delete("tbl_sehar_o_iftar_days", selection, values);
        Log.d("Sehar O Iftar", "rows deleted "+rows);
    }

    // Tasbeeh functions

    public void insertTasbeehCount(int currentAzan, int tasbeehCount){
        // Adds a new row per call even when the id already has rows, so earlier counts remain and
        // getTasbeehCount picks the highest of them.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", currentAzan);
        cv.put("count", tasbeehCount);
        db.insert("tbl_azkar_count", null, cv);
        Log.d("dbInsertion", "dua azkar tasbeeh values inserted successfully "+currentAzan);
    }

    /**
     * Only selectionArgs[0], the id, is used; columns and selection are ignored, and selectionArgs
     * must hold at least one element. Rows (5, 3) and (5, 7) give 7 for id "5".
     */
    public int getTasbeehCount( String[] columns, String selection, String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        String query = "SELECT MAX(count) FROM tbl_azkar_count WHERE id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{selectionArgs[0]});
        int count = 0;
        // An aggregate query always returns one row; when no row has the id, MAX yields NULL,
        // which getInt reads as 0, so an unknown id returns 0.
        if(cursor.moveToNext()){
            count = cursor.getInt(0);
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return count;
    }

    /**
     * Deletes the rows that selection and selectionArgs match, such as every count for one id; a
     * null selection removes all counts.
     */
    public void deleteTasbeehCount(String[] columns, String selection, String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int id = db.delete("tbl_azkar_count", selection, selectionArgs);
        Log.d("dbDelete", "tasbeeh rows deleted "+id);
    }

    /**
     * A null where clause removes every stored count for every id; the count of deleted rows is
     * only logged.
     */
    public void deleteAllTasbeeh(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int id = db.delete("tbl_azkar_count", null, null);
        Log.d("Tasbeeh", "rows deleted "+id);
    }

    // Monthly amaal functions

    public void insertMonthlyAmaal(List<MonthsAmaalSuccess> entries){
        // One row per entry. The ContentValues is reused, which is sound because every key is put
        // again on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i =0; i<entries.size(); i++){
            cv.put("id", entries.get(i).getId()==null? 0: entries.get(i).getId());
            cv.put("category", entries.get(i).getCategory()==null? 0: entries.get(i).getCategory());
            cv.put("amaal_id", entries.get(i).getCategory()==null? 0: entries.get(i).getAhkam());
            cv.put("month", entries.get(i).getMonth()==null? 0: entries.get(i).getMonth());
            cv.put("title", entries.get(i).getTitle()==null? "": entries.get(i).getTitle());
            cv.put("description", entries.get(i).getDescription()==null? "": entries.get(i).getDescription());
            cv.put("ref", entries.get(i).getRef()==null? "": entries.get(i).getRef());
            cv.put("created_at", entries.get(i).getCreatedAt()==null? "": entries.get(i).getCreatedAt());
            cv.put("updated_at", entries.get(i).getUpdatedAt()==null? "": entries.get(i).getUpdatedAt());

            long id = db.insert("tbl_monthly_amaal", null, cv);
            Log.d("dbInsertion", "monthly amaals inserted successfully "+id);
        }
    }

    /**
     * Queries with a null projection so positions 1 to 9 always match the schema; selection and
     * selectionArgs filter the rows, and an empty list is returned when nothing matches.
     */
    public List<MonthsAmaalSuccess> getMonthlyAmaalData ( String selection, String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<MonthsAmaalSuccess> amaals = new ArrayList<>();
        Cursor cursor = db.query("tbl_monthly_amaal", null, selection, selectionArgs, null, null, null);
        if(cursor.moveToNext()){
            do {
                MonthsAmaalSuccess success = new MonthsAmaalSuccess();
                success.setId(cursor.getInt(1));
                success.setCategory(cursor.getInt(2));
                success.setAhkam(cursor.getInt(3));
                success.setMonth(cursor.getInt(4));
                success.setTitle(cursor.getString(5));
                success.setDescription(cursor.getString(6));
                success.setRef(cursor.getString(7));
                success.setCreatedAt(cursor.getString(8));
                success.setUpdatedAt(cursor.getString(9));
                amaals.add(success);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return amaals;
    }

    /**
     * Deletes the rows that selection and selectionArgs match; columns is ignored, and a null
     * selection removes every entry.
     */
    public void deleteAllAmaals( String[] columns, String selection ,  String[] selectionArgs){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_monthly_amaal", selection, selectionArgs);
        Log.d("Amaal Sehar O Iftar", "rows deleted "+rows);
    }

    // Gallery items

    public void insertGalleryData(List<com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success> galleryList){
        // Builds a fresh ContentValues per gallery item and writes one row per medium of that
        // item. An item with null media still gets one row; an item with an empty media list gets
        // none.
        SQLiteDatabase db = getOptimizedWritableDatabase();

        for (int i = 0; i < galleryList.size(); i++){
            ContentValues cv = new ContentValues();
            cv.put("col_id", galleryList.get(i).getId()==null? 0: galleryList.get(i).getId());
            cv.put("col_title", galleryList.get(i).getTitle()==null? "": galleryList.get(i).getTitle());
            cv.put("col_description", galleryList.get(i).getDescription()==null? "": galleryList.get(i).getDescription());
            cv.put("col_status", galleryList.get(i).getStatus()==null? 0: galleryList.get(i).getStatus());
            cv.put("col_order", galleryList.get(i).getOrder()==null? 0: galleryList.get(i).getOrder());
            cv.put("col_images_count", galleryList.get(i).getImagesCount()==null? 0: galleryList.get(i).getImagesCount());
            // Each medium keeps the item's fields already in cv and overwrites only the three
            // media columns, so an item with three media yields three rows with the same col_id.
            if(galleryList.get(i).getMedia()!=null) {
                for (Medium medium : galleryList.get(i).getMedia()) {
                    cv.put("col_media_model_id", medium.getModelId() == null ? 0 : medium.getModelId());
                    cv.put("col_media_collection_name", medium.getCollectionName() == null ? "" : medium.getCollectionName());
                    cv.put("col_media_url", medium.getUrl() == null ? "" : medium.getUrl());
                    long id1 = db.insert("tbl_gallery", null, cv);
                    Log.d("dbInsertion", "gallery item inserted successfully " + id1);
                }
            }else{
                // An item without media still gets one row, so it appears in getGalleryData with
                // empty media fields.
                cv.put("col_media_model_id","");
                cv.put("col_media_collection_name","");
                cv.put("col_media_url", "");
                long id1 = db.insert("tbl_gallery", null, cv);
                Log.d("dbInsertion", "gallery item inserted successfully " + id1);
            }
        }
    }


    /**
     * Ignores columns and selects every column, so the fixed indexes line up. With a null groupBy
     * each stored medium becomes its own object; grouping by col_id returns one object per gallery
     * item, with media values taken from one row of the group. Each object carries exactly one
     * Medium.
     */
    public List<com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success> getGalleryData ( String[] columns, String selection, String[] selectionArgs, String groupBy){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success> list = new ArrayList<>();
        Cursor cursor = db.query("tbl_gallery", null, selection, selectionArgs, groupBy, null, null);
        if(cursor.moveToNext()){
            do {
                com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success object = new com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers.Success();
                List<Medium> mList = new ArrayList<>();
                Medium medium = new Medium();

                object.setId(cursor.getInt(1));
                object.setTitle(cursor.getString(2));
                object.setDescription(cursor.getString(3));
                object.setStatus(cursor.getInt(4));
                object.setOrder(cursor.getInt(5));
                object.setImagesCount(cursor.getInt(6));
                medium.setModelId(cursor.getInt(7));
                medium.setCollectionName(cursor.getString(8));
                medium.setUrl(cursor.getString(9));
                mList.add(medium);
                object.setMedia(mList);

                list.add(object);
            }while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
            cursor.close();
        }
        return list;
    }

    /**
     * A null where clause removes every gallery row; the count is only logged.
     */
    public void deleteGalleryData(){
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int rows = db.delete("tbl_gallery", null, null);
        Log.d("DB delete", "gallery rows deleted "+rows);
    }

    // Classified categories

    public void insertAllClassifiedCategories(AllClassifiedCategoriesWrapper categoriesWrapper) {
        // Stores one row per category; getOtherProperties() and getMedia() must be non-null since
        // both are dereferenced without a check. Because id is the primary key, inserting an id
        // already stored fails and the result is not checked, so refreshing needs
        // deleteAllClassifiedCategories first.
        SQLiteDatabase database = getOptimizedWritableDatabase();
        for (SuccessItem categoryItem : categoriesWrapper.getSuccess()) {
            ContentValues values = new ContentValues();
            // The card list is serialized with Gson and stored as text; a null list becomes the
            // JSON text "null".
            String json = new Gson().toJson(categoryItem.getMobileCards());
            values.put("id", categoryItem.getId());
            values.put("name", categoryItem.getName() != null ? categoryItem.getName() : "");
            values.put("description", categoryItem.getDescription() != null ? categoryItem.getDescription() : "");
            values.put("template", categoryItem.getOtherProperties().getTemplate());
            values.put("masjid_id", categoryItem.getMasjidId());
            values.put("status", categoryItem.getStatus());
            // Only the first media URL is kept as the icon; a category with an empty media list
            // stores "".
            values.put("icon_url", categoryItem.getMedia().size() > 0 ? categoryItem.getMedia().get(0).getUrl() : "");
            values.put("mobile_cards", json);
            database.insert("classified_categories", null, values);
        }
    }

    /**
     * Reads every row in query order and rebuilds each SuccessItem from its columns, parsing
     * mobile_cards back into a List<MobileCard> with a TypeToken. Returns a wrapper holding an
     * empty list when the table is empty.
     */
    public AllClassifiedCategoriesWrapper getClassifiedCategories() {
        SQLiteDatabase database = getOptimizedWritableDatabase();
        Cursor cursor = database.query("classified_categories", null, null, null, null, null, null);
        AllClassifiedCategoriesWrapper categoriesWrapper = new AllClassifiedCategoriesWrapper();
        ArrayList<SuccessItem> categories = new ArrayList<>();
        while (cursor.moveToNext()) {
            SuccessItem successItem;
            Gson gson = new Gson();
            // The three string arguments are passed as empty strings, since those values are not
            // stored in this table.
            successItem = new SuccessItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    new OtherProperties(cursor.getInt(3)), cursor.getInt(4), cursor.getInt(5),
                    "", "", "", new ArrayList<Media>() {
                {
                    // The stored icon URL is wrapped in a one-element media list through an
                    // anonymous ArrayList subclass whose instance initializer adds the single
                    // Media.
                    add(new Media(cursor.getString(6)));
                }
            }, gson.fromJson(cursor.getString(7), new TypeToken<List<MobileCard>>() {
            }.getType()));
            categories.add(successItem);
        }
        categoriesWrapper.setSuccess(categories);
        return categoriesWrapper;
    }

    /**
     * A null where clause removes every classified category row.
     */
    public void deleteAllClassifiedCategories() {
        SQLiteDatabase database = getOptimizedWritableDatabase();
        database.delete("classified_categories", null, null);
    }

    /**
     * The first success item's id becomes the row key, so getSuccess() must hold at least one
     * item. A category that already has a row makes this insert fail; upsertClassifiedCards is the
     * variant that overwrites.
     */
    public void insertClassifiedCards(ClassifiedMobileCardsWrapper mobileCardsWrapper) {
        SQLiteDatabase database = getOptimizedWritableDatabase();
        String json = new Gson().toJson(mobileCardsWrapper);
        ContentValues values = new ContentValues();
        values.put("category_id", mobileCardsWrapper.getSuccess().get(0).getId());
        values.put("json", json);
        database.insert("tbl_classified_cards", null, values);
    }

    /**
     * replace removes any row with the same category_id before inserting, so the stored JSON
     * always ends up matching the wrapper passed in.
     */
    public void upsertClassifiedCards(ClassifiedMobileCardsWrapper mobileCardsWrapper) {
        SQLiteDatabase database = getOptimizedWritableDatabase();
        String json = new Gson().toJson(mobileCardsWrapper);
        ContentValues values = new ContentValues();
        values.put("category_id", mobileCardsWrapper.getSuccess().get(0).getId());
        values.put("json", json);
        database.replace("tbl_classified_cards", null, values);
    }

    /**
     * The limit "1" fetches at most one row, and its json column is parsed back into a full
     * wrapper. Returns null when no row matches selection.
     */
    public ClassifiedMobileCardsWrapper getClassifiedCards(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getOptimizedWritableDatabase();
        Cursor cursor = database.query("tbl_classified_cards", null, selection, selectionArgs, null, null,
                null, "1");
        if (cursor.moveToNext()) {
            String json = cursor.getString(1);
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<ClassifiedMobileCardsWrapper>() {
            }.getType());
        }
        return null;
    }

    /**
     * Deletes from tbl_classified_cards, the per-category card JSON, not from
     * classified_categories; a null selection clears the cards of every category.
     */
    public void deleteClassifiedCategories(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getOptimizedWritableDatabase();
        database.delete("tbl_classified_cards", selection, selectionArgs);
    }

}
