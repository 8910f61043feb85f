/*
 * Lists saved bookmarks and lets the user open or delete one. onCreate loads display strings from
 * DatabaseCommons.getAllBookmarks; an empty result shows a dialog that returns to the main menu,
 * otherwise drawList binds them to the ListView. A tap offers View or Delete; both reload
 * Vars.list_bookmark and copy that row's shlok number and language into Vars.read_counter and
 * Vars.read_language, which ReadShlokActivity and deleteBookmark read. Delete restarts this
 * activity so the list is rebuilt from the table.
 */
package raltetia.android.manacheshlok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.android.databases.DatabaseCommons;
import raltetia.android.global.Vars;

public class BookmarksActivity extends Activity implements
		AdapterView.OnItemClickListener{
	private ImageView _home;

	HashMap<String, Object> row;
	ListView listView;

	/**
	 * Adapter rows built by drawList, one map per bookmark; nothing here removes entries, so a
	 * fresh list comes from restarting the activity.
	 */
	ArrayList<HashMap<String, Object>> elements = new ArrayList<HashMap<String, Object>>();
	ArrayList<String> list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bookmarks);
		listView = findViewById(R.id.list_bookmark);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		_home = findViewById(R.id.btn_home);
		_home.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing before starting the menu keeps this screen off the back stack; the
				// intent still starts because finish does not stop the method.
				BookmarksActivity.this.finish();
				Intent intent = new Intent(BookmarksActivity.this,
						MainMenuActivity.class);
				startActivity(intent);
			}
		});

		list = DatabaseCommons.getAllBookmarks(this);
		if (list.isEmpty()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("You don't have any Bookmark.")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									BookmarksActivity.this.finish();
									Intent intent = new Intent(
											BookmarksActivity.this,
											MainMenuActivity.class);
									startActivity(intent);
								}
							}).show();
		} else {
			drawList();
		}

	}

	/**
	 * Returns true whenever an active network is reported, without checking whether it is
	 * connected.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return true;
		}
		return false;
	}

	private void drawList() {
		try {
			for (String shlok : list) {
				row = new HashMap<String, Object>();
				// The "Shlok" key matches the adapter's from-array, which maps it onto
				// R.id.textView1 in each row layout.
				row.put("Shlok", shlok);
				elements.add(row);
			}
		} catch (Exception e) {

			e.getMessage();
		}

		SimpleAdapter arrayAdapter = new SimpleAdapter(this, elements,
				R.layout.layout_bookmark, new String[] { "Shlok" },
				new int[] { R.id.textView1 });
		listView.setAdapter(arrayAdapter);
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		CharSequence[] items = { "View", "Delete" };
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					DatabaseCommons.getBookmarks(BookmarksActivity.this);
					BookmarksActivity.this.finish();
					Intent intent = new Intent(BookmarksActivity.this,
							ReadShlokActivity.class);

					// position indexes Vars.list_bookmark, so that list must hold rows in the same
					// order as the displayed one; both come from tblBookmark queries without ORDER
					// BY.
					Vars.read_counter = Integer.parseInt(Vars.list_bookmark.get(position)
							.get("id").toString());
					Vars.read_language = Integer.parseInt(Vars.list_bookmark.get(position)
							.get("lang").toString());
					startActivity(intent);
					break;

				case 1:
					DatabaseCommons.getBookmarks(BookmarksActivity.this);
					Vars.read_counter = Integer.parseInt(Vars.list_bookmark.get(position)
							.get("id").toString());
					Vars.read_language = Integer.parseInt(Vars.list_bookmark.get(position)
							.get("lang").toString());
					// Runs after the Vars fields are set, since deleteBookmark matches on
					// read_counter and read_language.
					DatabaseCommons.deleteBookmark(BookmarksActivity.this);
					Toast.makeText(getApplicationContext(),
							"Bookmark Deleted", Toast.LENGTH_SHORT).show();
					BookmarksActivity.this.finish();
					// Restarting this activity reruns onCreate, which reloads the list without the
					// deleted row, or shows the empty dialog if that row was the last.
					Intent intent1 = new Intent(BookmarksActivity.this,
							BookmarksActivity.class);
					startActivity(intent1);
					break;
				}
			}
		});

		AlertDialog alert = build.create();
		alert.show();

	}

	@Override
	public void onBackPressed() {
		// Back always leads to the main menu, not to whatever screen was below this one.
		BookmarksActivity.this.finish();
		startActivity(new Intent(BookmarksActivity.this, MainMenuActivity.class));
	}

}
