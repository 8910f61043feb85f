/*
 * Static helpers over the shlok.sqlite database opened through DatabaseHelper, keyed on the global
 * Vars.read_counter and Vars.read_language, so callers set those before selectShlokID,
 * insertBookmark or deleteBookmark. Each method opens its own helper and database and closes it
 * before returning. The single-statement writers swallow any exception, so a failed write gives
 * the caller no sign. getAllBookmarks returns display strings, while getBookmarks fills
 * Vars.list_bookmark with the raw shlok number and language of each row for later lookup by list
 * position.
 */
package raltetia.android.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.global.Vars;

public class DatabaseCommons {
	/**
	 * Returns the ShlokNO of the bookmark matching Vars.read_counter and Vars.read_language (0 or
	 * more), or -99 on any exception, including an empty result where getString fails.
	 */
	public static int selectShlokID(Context _ctx) {
		int id = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = new DatabaseHelper(_ctx)
					.getReadableDatabase();
			cursor = db.rawQuery("SELECT * FROM tblBookmark where ShlokNO="
					+ Vars.read_counter + " AND Lang=" + Vars.read_language, null);
			// On no matching row the cursor stays before the first row, so the first getString
			// throws and the catch returns -99; callers treat any value below 0 as not
			// bookmarked.
			cursor.moveToFirst();
			// Duplicate rows for the same shlok and language carry the same ShlokNO, so keeping
			// the last row's value gives the same result as keeping the first.
			do {
				id = Integer
						.parseInt(cursor.getString(cursor
								.getColumnIndex("ShlokNO")));
			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.getMessage();
			return -99;
		} finally {
			// Closed on both paths, the no-bookmark one included.
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return id;
	}

	public static void insertBookmark(Context _ctx) {
		try {
			SQLiteDatabase db = new DatabaseHelper(_ctx)
					.getWritableDatabase();
			// There is no unique constraint on ShlokNO and Lang, so inserting twice stores two
			// rows; deleteBookmark then removes both, since it matches every row with that pair.
			db.execSQL("INSERT INTO tblBookmark(ShlokNO ,Lang) Values (" + Vars.read_counter
					+ "," + Vars.read_language + ")");
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}
	public static void insertSetting(Context _ctx) {
		try {
			SQLiteDatabase db = new DatabaseHelper(_ctx)
					.getWritableDatabase();
			// Every setting starts at code 1; on a fresh table this row gets SettingID 1, which is
			// the row updateSetting targets.
			db.execSQL("INSERT INTO tblSetting(MarathiFont ,EnglishFont ,MarathiSize ,EnglishSize) Values (1,1,1,1)");
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}
	public static void updateSetting(Context _ctx) {
		try {
			SQLiteDatabase db = new DatabaseHelper(_ctx)
					.getWritableDatabase();
			// Writes the four Vars setting codes into row 1 only; if insertSetting never ran, no
			// row matches and nothing changes.
			db.execSQL("UPDATE tblSetting SET " + "MarathiFont=" + Vars.MarathiFont +"," +
					"EnglishFont=" + Vars.EnglishFont +"," + "MarathiSize=" + Vars.MarathiSize +
					",EnglishSize=" + Vars.EnglishSize + " " +
					"WHERE SettingID=1");
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}

	public static void deleteBookmark(Context _ctx) {
		try {
			SQLiteDatabase db = new DatabaseHelper(_ctx)
					.getWritableDatabase();
			db.execSQL("DELETE FROM tblBookmark WHERE ShlokNO=" + Vars.read_counter
					+ " and Lang=" + Vars.read_language);
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}

	public static ArrayList<String> getAllBookmarks(Context _ctx) {
		DatabaseHelper dh = new DatabaseHelper(_ctx);
		SQLiteDatabase db = dh.getReadableDatabase();
		Cursor cursor_tblbookmark = db.query(
				"tblBookmark", new String[] {
						"ShlokNO",
						"Lang" }, null, null, null, null, null);
		final ArrayList<String> result_bookmarks = new ArrayList<String>();
		int index_bookmark_shlok_id = cursor_tblbookmark
				.getColumnIndex("ShlokNO");
		int index_bookmark_shlok_lang = cursor_tblbookmark
				.getColumnIndex("Lang");
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned, which BookmarksActivity checks for.
		for (cursor_tblbookmark.moveToFirst(); !cursor_tblbookmark.isAfterLast(); cursor_tblbookmark
				.moveToNext()) {
			// Lang 1 is labelled Marathi and any other code English; a row with ShlokNO 12 and
			// Lang 1 becomes "Shlok : 12 , Marathi".
			if(cursor_tblbookmark.getInt(index_bookmark_shlok_lang)== 1){
				result_bookmarks.add("Shlok : "
						+ cursor_tblbookmark.getString(index_bookmark_shlok_id)
						+ " , Marathi");
			}else{
				result_bookmarks.add("Shlok : "
						+ cursor_tblbookmark.getString(index_bookmark_shlok_id)
						+ " , English");
				
			}
		}
		cursor_tblbookmark.close();
		db.close();
		return result_bookmarks;
	}

	public static  int[] getBookmarkID(Context _ctx) {
		DatabaseHelper dbhelper = new DatabaseHelper(_ctx);
		SQLiteDatabase db = dbhelper.getReadableDatabase();

		Cursor cursor = db.rawQuery(
				"SELECT BookMarkID FROM tblBookmark", null);
		// The first pass only counts rows so the array can be sized; the second pass fills it in
		// cursor order.
		cursor.moveToFirst();
		int ix = 0;
		do {
			ix++;
		} while (cursor.moveToNext());

		int Bid[] = new int[ix];
		ix = 0;
		cursor.moveToFirst();
		do {
			Bid[ix] = Integer.parseInt(cursor.getString(cursor
					.getColumnIndex("BookmarkID")));
			ix++;
		} while (cursor.moveToNext());
		cursor.close();
		db.close();
		return Bid;
	}
	public static void getBookmarks(Context _ctx) {
		try {
			DatabaseHelper dh = new DatabaseHelper(_ctx);
			SQLiteDatabase db = dh.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM tblBookmark", null);

			cursor.moveToFirst();
			// Replaced on each call, so the list mirrors the table at call time; on an empty table
			// the first getString throws into the catch and the list stays empty.
			Vars.list_bookmark = new ArrayList<HashMap<String, String>>();
			do {

				// A new map per row holds ShlokNO and Lang as strings under "id" and "lang";
				// Vars._list_bookmark is left pointing at the last row's map.
				Vars._list_bookmark = new HashMap<String, String>();
				Vars._list_bookmark.put("id", cursor.getString(cursor.getColumnIndex("ShlokNO")));
				Vars._list_bookmark.put("lang", cursor.getString(cursor.getColumnIndex("Lang")));
				Vars.list_bookmark.add(Vars._list_bookmark);

			} while (cursor.moveToNext());
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}

	}

}
