/*
 * Stores synced room data in the SQLite database sync.db at schema version 1, in tables for rooms,
 * their versions and request results. Each save method parses a JSON string with SdkInitializer's
 * shared Gson and writes with CONFLICT_REPLACE, so a row whose primary key already exists is
 * overwritten. The singleton is built lazily from SdkContext's application, so SdkContext.init has
 * to run before the first getInstance.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appsflyer.SdkContext;
import com.appsflyer.SdkInitializer;

import java.util.List;

import room.ResultModel.RoomResultEvent;
import room.RoomModel.RoomBean;
import room.VersionModel.RoomVersion;
import com.google.gson.reflect.TypeToken;

public class DatabaseManager extends SQLiteOpenHelper {

    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
        super(context, "sync.db", null, 1);
    }

    /**
     * synchronized so that concurrent first calls still create only one helper.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(SdkContext.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the column names here must match the
        // keys the save methods put into ContentValues.
        db.execSQL("CREATE TABLE rooms (id INTEGER PRIMARY KEY, version_code INTEGER, version_name TEXT)");
        db.execSQL("CREATE TABLE versions (id INTEGER PRIMARY KEY, room_id INTEGER, type TEXT, title TEXT,"
                + " summary TEXT, state TEXT, url TEXT)");
        db.execSQL("CREATE TABLE results (request_id INTEGER PRIMARY KEY, status INTEGER, type TEXT, error_message TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Expects a JSON array of rooms. Rows are inserted one at a time outside a transaction, so
     * each insert commits alone and a failure partway keeps the rooms already written.
     */
    public void saveRooms(String json) {
        List<RoomBean> rooms = SdkInitializer.getGson().fromJson(json, new TypeToken<List<RoomBean>>() { }.getType());
        SQLiteDatabase db = getWritableDatabase();
        for (RoomBean room : rooms) {
            ContentValues values = new ContentValues();
            values.put("id", room.id);
            values.put("version_code", room.versionCode);
            values.put("version_name", room.versionName);
            // Primary key id with replace: two rooms with id 5 in one array leave only the second.
            db.insertWithOnConflict("rooms", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void saveVersions(String json) {
        List<RoomVersion> versions = SdkInitializer.getGson().fromJson(json, new TypeToken<List<RoomVersion>>() { }.getType());
        // Each version goes through insert, which opens the writable database per row, again
        // without a transaction.
        for (RoomVersion version : versions) {
            insert(version);
        }
    }

    public void saveVersion(String json) {
        insert(SdkInitializer.getGson().fromJson(json, RoomVersion.class));
    }

    /**
     * Shared by saveVersions and saveVersion; the versions row is keyed by id, so a resent version
     * replaces the stored one.
     */
    private void insert(RoomVersion version) {
        ContentValues values = new ContentValues();
        values.put("id", version.id);
        values.put("room_id", version.roomId);
        values.put("type", version.type);
        values.put("title", version.title);
        values.put("summary", version.summary);
        values.put("state", version.state);
        values.put("url", version.url);
        getWritableDatabase().insertWithOnConflict("versions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveResult(String json) {
        RoomResultEvent result = SdkInitializer.getGson().fromJson(json, RoomResultEvent.class);
        ContentValues values = new ContentValues();
        // request_id is the primary key, so a later result for the same request replaces the
        // earlier row.
        values.put("request_id", result.requestId);
        values.put("status", result.status);
        values.put("type", result.type);
        values.put("error_message", result.errorMessage);
        getWritableDatabase().insertWithOnConflict("results", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
