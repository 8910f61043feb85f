package raltetia.android.global;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Values shared by the screens and DatabaseCommons.
 */
public class Vars {
	/**
	 * The shlok on screen, 0 to 205.
	 */
	public static int read_counter = 0;
	/**
	 * 1 for Marathi, 2 for English.
	 */
	public static int read_language = 1;

	/**
	 * DatabaseCommons.updateSetting writes these four into the tblSetting row whose SettingID is
	 * 1.
	 */
	public static int MarathiFont;
	public static int EnglishFont;
	public static int MarathiSize;
	public static int EnglishSize;

	public static ArrayList<HashMap<String, String>> list_bookmark = new ArrayList<HashMap<String, String>>();
	public static HashMap<String, String> _list_bookmark;

	/**
	 * The shlok picker's entries: the numbers 0 to 205 as text, in order.
	 */
	public static CharSequence[] items = new CharSequence[206];
	static {
		// Each index equals its shlok number, so picker position n selects shlok n.
		for (int i = 0; i < items.length; i++) {
			items[i] = String.valueOf(i);
		}
	}
}
