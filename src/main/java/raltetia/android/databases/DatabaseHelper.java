/*
 * Opens shlok.sqlite at schema version 1 and, on first open, creates a bookmark table of shlok
 * number and language code plus a settings table of font and size codes. The empty onUpgrade
 * leaves existing tables untouched if the version rises.
 */
package raltetia.android.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "shlok.sqlite";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tblBookmark ("
				+ "BookmarkID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "ShlokNO INTEGER,  "
				+ "Lang INTEGER)");

		db.execSQL("CREATE TABLE tblSetting ("
				+ "SettingID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "MarathiFont INTEGER , "
				+ "EnglishFont INTEGER, "
				+ "MarathiSize INTEGER,  "
				+ "EnglishSize INTEGER)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
