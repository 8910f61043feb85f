/*
 * Robolectric tests that drive the bookmarks screen and DatabaseCommons against the app's
 * database. Before each test, two bookmarks are added through the shared Vars fields: shlok 12 in
 * Marathi, then shlok 7 in English. DatabaseCommons reads read_counter and read_language at call
 * time, so every insert or delete depends on what those statics hold just before it. Helpers open
 * the screen, read which activity it started, render a list row's text, and pick an entry from the
 * dialog a row raises. The tests cover the list, the empty case, viewing, deleting, navigation,
 * the settings row, bookmark ids and the network check.
 */
package raltetia.android.manacheshlok;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import raltetia.android.databases.DatabaseCommons;
import raltetia.android.databases.DatabaseHelper;
import raltetia.android.global.Vars;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void addBookmarks() {
		// Each pair of assignments must come before its insert, because insertBookmark stores
		// whatever the two statics hold at that moment.
		Vars.read_counter = 12;
		Vars.read_language = 1;
		DatabaseCommons.insertBookmark(context);
		Vars.read_counter = 7;
		Vars.read_language = 2;
		DatabaseCommons.insertBookmark(context);
	}

	/**
	 * setup() takes the activity through create, start and resume, so its list and dialogs exist
	 * when this returns.
	 */
	private static BookmarksActivity open() {
		return Robolectric.buildActivity(BookmarksActivity.class).setup().get();
	}

	private static String started(Activity a) {
		// getNextStartedActivity takes the oldest queued intent off the queue, so each call
		// returns the next screen that was started.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static String row(BookmarksActivity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.list_bookmark);
		// A null convertView makes the adapter build a fresh row; the cast expects every row to be
		// a TextView.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	/**
	 * In the dialog a row raises, choice 0 views the bookmark and choice 1 deletes it, as the
	 * tests below rely on.
	 */
	private static void chooseOnRow(BookmarksActivity a, int position, int choice) {
		ListView list = (ListView) a.findViewById(R.id.list_bookmark);
		list.performItemClick(null, position, position);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
	}

	@Test
	public void listsBookmarksInTableOrder() {
		BookmarksActivity a = open();
		assertEquals(2, ((ListView) a.findViewById(R.id.list_bookmark)).getCount());
		assertEquals("Shlok : 12 , Marathi", row(a, 0));
		assertEquals("Shlok : 7 , English", row(a, 1));
	}

	@Test
	public void noBookmarksShowsDialogWhoseOkOpensTheMenu() {
		// After the setup, the statics still hold 7 and English, so this first delete removes that
		// row; the second delete, with 12 and Marathi, empties the table.
		DatabaseCommons.deleteBookmark(context);
		Vars.read_counter = 12;
		Vars.read_language = 1;
		DatabaseCommons.deleteBookmark(context);
		BookmarksActivity a = open();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You don't have any Bookmark.", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main thread, so the finish and the new menu happen
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), started(a));
	}

	@Test
	public void viewOpensTheBookmarkedShlok() {
		BookmarksActivity a = open();
		chooseOnRow(a, 1, 0);
		assertEquals(ReadShlokActivity.class.getName(), started(a));
		// Viewing copies the row's shlok and language into Vars, where the reading screen finds
		// them.
		assertEquals(7, Vars.read_counter);
		assertEquals(2, Vars.read_language);
	}

	@Test
	public void deleteRemovesTheBookmarkAndReloads() {
		BookmarksActivity a = open();
		chooseOnRow(a, 0, 1);
		assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
		// Deleting restarts the bookmarks screen instead of updating the list in place, so a fresh
		// screen is opened to see the result.
		assertEquals(BookmarksActivity.class.getName(), started(a));
		BookmarksActivity reloaded = open();
		assertEquals(1, ((ListView) reloaded.findViewById(R.id.list_bookmark)).getCount());
		assertEquals("Shlok : 7 , English", row(reloaded, 0));
	}

	@Test
	public void homeAndBackOpenTheMainMenu() {
		BookmarksActivity a = open();
		a.findViewById(R.id.btn_home).performClick();
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), started(a));
		a = open();
		a.onBackPressed();
		assertEquals(MainMenuActivity.class.getName(), started(a));
	}

	@Test
	public void updateSettingWritesTheSeededRow() {
		// insertSetting seeds the row with SettingID 1; updateSetting then writes the four Vars
		// font and size values into it.
		DatabaseCommons.insertSetting(context);
		Vars.MarathiFont = 2;
		Vars.EnglishFont = 3;
		Vars.MarathiSize = 18;
		Vars.EnglishSize = 24;
		DatabaseCommons.updateSetting(context);
		Cursor c = new DatabaseHelper(context).getReadableDatabase().rawQuery(
				"SELECT MarathiFont, EnglishFont, MarathiSize, EnglishSize FROM tblSetting"
						+ " WHERE SettingID = ?", new String[] { "1" });
		assertTrue(c.moveToFirst());
		assertArrayEquals(new int[] { 2, 3, 18, 24 },
				new int[] { c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3) });
		c.close();
	}

	@Test
	public void getBookmarkIdReturnsTheRowIds() {
		// The two setup inserts are expected to get ids 1 and 2, in insert order.
		assertArrayEquals(new int[] { 1, 2 }, DatabaseCommons.getBookmarkID(context));
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() {
		BookmarksActivity bookmarks = open();
		ReadShlokActivity reader = Robolectric.buildActivity(ReadShlokActivity.class).setup().get();
		assertTrue(bookmarks.isOnline());
		assertTrue(reader.isOnline());
		// With no active network, isOnline on both screens turns false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(bookmarks.isOnline());
		assertFalse(reader.isOnline());
	}
}
