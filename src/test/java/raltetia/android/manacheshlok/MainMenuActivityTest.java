/*
 * Robolectric tests of the splash screen and the main menu. The splash test waits in real time
 * until the splash screen hands over to the menu. The button test opens a fresh menu for each
 * press, because every press finishes the menu, and it checks both the screen started and the
 * language left in Vars.
 */
package raltetia.android.manacheshlok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import raltetia.android.global.Vars;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void splashOpensMainMenuAfterTwoSeconds() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = null;
		// Checks every 100 ms and gives up after 100 tries (10 s); if nothing has started by then,
		// next stays null and the assertion below fails with an exception.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		assertEquals(ReadShlokActivity.class.getName(), press(R.id.btn_marathi));
		assertEquals(1, Vars.read_language);
		assertEquals(ReadShlokActivity.class.getName(), press(R.id.btn_english));
		assertEquals(2, Vars.read_language);
		assertEquals(BookmarksActivity.class.getName(), press(R.id.btn_bookmarks));
		// The bookmarks button leaves read_language alone, so it still holds 2 from the English
		// press.
		assertEquals(2, Vars.read_language);
	}

	private static String press(int button) {
		// A new menu each time, since the previous one is finishing after its press.
		Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		menu.findViewById(button).performClick();
		assertTrue(menu.isFinishing());
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}
}
