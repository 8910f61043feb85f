/*
 * Robolectric tests of the reading screen, which takes its shlok and language from
 * Vars.read_counter and Vars.read_language when it is created. Each test sets those statics and
 * then opens the screen, and setUp resets them because other tests leave them changed. The tests
 * check the shlok text in the chosen language's numerals, the "n/205" counter, the stops at 0 and
 * 205, swipes, the picker, the bookmark toggle, home and back, and the ad banner's height.
 */
package raltetia.android.manacheshlok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import raltetia.android.databases.DatabaseCommons;
import raltetia.android.global.Vars;

@RunWith(RobolectricTestRunner.class)
public class ReadShlokActivityTest {

	@Before
	public void setUp() {
		Vars.read_counter = 0;
		Vars.read_language = 1;
	}

	private static ReadShlokActivity open(int shlok, int language) {
		Vars.read_counter = shlok;
		Vars.read_language = language;
		return Robolectric.buildActivity(ReadShlokActivity.class).setup().get();
	}

	private static String text(ReadShlokActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int bookmarkImage(ReadShlokActivity a) {
		// The bookmark state is read from the drawable resource the button's background was made
		// from.
		return shadowOf(a.findViewById(R.id.btn_bookmark).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTheShlokInItsLanguage() {
		ReadShlokActivity a = open(12, 1);
		// Marathi shows the number in Devanagari digits, so 12 appears as "१२", while English
		// shows "12".
		assertEquals("१२", text(a, R.id.test));
		assertEquals("12/205", text(a, R.id.txt_counter));
		assertNotNull(((TextView) a.findViewById(R.id.test)).getTypeface());
		// bookmark_over means the shlok is not bookmarked; the toggle test shows bookmark once it
		// is saved.
		assertEquals(R.drawable.bookmark_over, bookmarkImage(a));
		assertEquals("12", text(open(12, 2), R.id.test));
	}

	@Test
	public void nextAndPrevStopAtTheEnds() {
		ReadShlokActivity a = open(204, 2);
		// From 204, the first press reaches 205 and the second stays there.
		a.findViewById(R.id.btn_next).performClick();
		a.findViewById(R.id.btn_next).performClick();
		assertEquals("205/205", text(a, R.id.txt_counter));
		assertEquals("205", text(a, R.id.test));
		a = open(1, 2);
		// From 1, the first press reaches 0 and the second stays there.
		a.findViewById(R.id.btn_prev).performClick();
		a.findViewById(R.id.btn_prev).performClick();
		assertEquals(0, Vars.read_counter);
		assertEquals("0", text(a, R.id.test));
	}

	/**
	 * Builds one stroke of 21 points from x = from to x = to in equal steps, 10 ms apart, with y
	 * wavering between 310 and 312.
	 */
	private static Gesture swipe(float from, float to) {
		ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
		for (int i = 0; i <= 20; i++) {
			points.add(new GesturePoint(from + (to - from) * i / 20f, 310 + i % 3, i * 10L));
		}
		Gesture gesture = new Gesture();
		gesture.addStroke(new GestureStroke(points));
		return gesture;
	}

	@Test
	public void swipesTurnThePage() {
		ReadShlokActivity a = open(10, 2);
		// A leftward swipe (550 to 80) moves forward, 10 to 11; the two rightward swipes then go
		// back to 10 and then 9.
		a.onGesturePerformed(null, swipe(550, 80));
		assertEquals("11", text(a, R.id.test));
		a.onGesturePerformed(null, swipe(80, 550));
		a.onGesturePerformed(null, swipe(80, 550));
		assertEquals("9/205", text(a, R.id.txt_counter));
	}

	@Test
	public void pickerShowsTheChosenShlok() {
		ReadShlokActivity a = open(0, 1);
		a.findViewById(R.id.txt_counter).performClick();
		// Item 42 is the picker entry "42" from Vars.items.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(42);
		assertEquals("42/205", text(a, R.id.txt_counter));
		assertEquals("४२", text(a, R.id.test));
	}

	@Test
	public void bookmarkButtonTogglesShlokZero() {
		ReadShlokActivity a = open(0, 1);
		// The first press saves shlok 0 in Marathi and switches the image; a screen opened
		// afterwards shows it saved, and the second press removes it.
		a.findViewById(R.id.btn_bookmark).performClick();
		assertEquals(R.drawable.bookmark, bookmarkImage(a));
		assertEquals("[Shlok : 0 , Marathi]", DatabaseCommons.getAllBookmarks(a).toString());
		assertEquals(R.drawable.bookmark, bookmarkImage(open(0, 1)));
		a.findViewById(R.id.btn_bookmark).performClick();
		assertEquals(R.drawable.bookmark_over, bookmarkImage(a));
		assertTrue(DatabaseCommons.getAllBookmarks(a).isEmpty());
	}

	@Test
	public void homeAndBackOpenTheMainMenu() {
		ReadShlokActivity a = open(30, 1);
		a.findViewById(R.id.btn_home).performClick();
		// Home resets read_counter to 0, while back keeps 30.
		assertEquals(0, Vars.read_counter);
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a = open(30, 1);
		a.onBackPressed();
		assertEquals(30, Vars.read_counter);
		assertEquals(MainMenuActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adBannerIsInTheLayout() {
		AdView ad = (AdView) open(5, 1).findViewById(R.id.adView);
		// The banner should be 50 dp tall, which is 50 times the screen density in pixels, within
		// half a pixel.
		assertEquals(50 * ad.getResources().getDisplayMetrics().density,
				ad.getLayoutParams().height, 0.5);
	}
}
