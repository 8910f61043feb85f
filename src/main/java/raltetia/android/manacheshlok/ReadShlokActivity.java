/*
 * Shows one shlok at a time from string resources, chosen by the global Vars.read_counter (0 to
 * 205) and Vars.read_language. Next and Prev buttons or recognised swipe gestures step the counter
 * within that range and slide the text in, and a tap on the counter opens a picker. Read_Shlok
 * does all the drawing, including the bookmark icon, which reflects whether DatabaseCommons finds
 * a bookmark for the current shlok and language; the bookmark button inserts or deletes that row.
 * onCreate must wrap the layout in the gesture overlay before getComponents looks up views.
 */
package raltetia.android.manacheshlok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import raltetia.android.databases.DatabaseCommons;
import raltetia.android.global.Vars;

public class ReadShlokActivity extends Activity implements View.OnClickListener,
		GestureOverlayView.OnGesturePerformedListener {
	private TranslateAnimation slide1;
	/**
	 * Holds the last selectShlokID result: 0 or more when bookmarked, -99 otherwise.
	 */
	private int _isBookmark;
	private ImageView _next;
	private ImageView _prev;
	private TextView _read;
	private TextView _counter;
	private ImageView _home;
	private ImageView _bookmark;
	private LinearLayout main;
	private Typeface tf; // Variable font

	private GestureLibrary gestureLib;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_readshlok);
		// registerGesture replaces the content view with an overlay holding a new inflation of the
		// layout, so getComponents must run after it to find the views actually on screen.
		this.registerGesture(R.layout.activity_readshlok);
		getComponents();
		transitions(1);
		Read_Shlok();
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return true;
		}
		return false;
	}

	void getComponents() {
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		_read = findViewById(R.id.test);
		_counter = findViewById(R.id.txt_counter);
		main = findViewById(R.id.main_shlok);
		_next = findViewById(R.id.btn_next);
		_prev = findViewById(R.id.btn_prev);
		_home = findViewById(R.id.btn_home);
		_bookmark = findViewById(R.id.btn_bookmark);

		_next.setOnClickListener(this);
		_prev.setOnClickListener(this);
		_home.setOnClickListener(this);
		_bookmark.setOnClickListener(this);
		_counter.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bookmark:
			// selectShlokID returns the shlok number (0 or more) when a bookmark exists and -99
			// when none does, so this toggles between delete and insert.
			_isBookmark = DatabaseCommons.selectShlokID(ReadShlokActivity.this);
			if (_isBookmark >= 0) {
				DatabaseCommons.deleteBookmark(this);

				// Just deleted, so this shows bookmark_over, the icon Read_Shlok uses for a shlok
				// without a bookmark.
				_bookmark.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bookmark_over));
			} else {
				DatabaseCommons.insertBookmark(this);

				_bookmark.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bookmark));
			}
			break;

		case R.id.btn_home:
			// Resetting to 0 means the next read starts from the first shlok.
			Vars.read_counter = 0;
			ReadShlokActivity.this.finish();
			startActivity(new Intent(this, MainMenuActivity.class));

			break;
		case R.id.txt_counter:

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Shlok");
			builder.setItems(Vars.items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Vars.items entries are parsed as integers, so each must be a shlok number;
					// the choice redraws without a slide animation.
					Vars.read_counter = Integer.parseInt(Vars.items[which].toString());
					Read_Shlok();

				}
			});
			AlertDialog alert = builder.create();
			// The dialog keeps its content width but is given the full screen height.
			alert.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			alert.show();

			break;
		case R.id.btn_next:
			// The counter is incremented first and the change undone when it passes 205, so at 205
			// Next leaves the counter at 205 and draws nothing new.
			Vars.read_counter++;
			if (Vars.read_counter <= 205) {
				transitions(1);

			} else {
				Vars.read_counter--;
			}
			break;
		case R.id.btn_prev:
			// Same pattern downward: at 0, Prev goes to -1, is restored to 0, and no transition
			// runs.
			Vars.read_counter--;
			if (Vars.read_counter >= 0) {
				transitions(2);
			} else {
				Vars.read_counter++;
			}
			break;
		}
	}

	private void Read_Shlok() {
		_isBookmark = DatabaseCommons.selectShlokID(ReadShlokActivity.this);
		if (_isBookmark >= 0) {
			_bookmark.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bookmark));
		} else {
			_bookmark.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bookmark_over));
		}
		// Shows, for example, "12/205" for shlok 12; the total is fixed at 205.
		_counter.setText(Vars.read_counter + "/" + "205");

		if (Vars.read_language == 1) {
			// Language 1 reads string resource "sm" plus the counter, e.g. "sm12", in the Marathi
			// font asset; language 2 reads "e12" in the Gothic font; any other code leaves the
			// text unchanged.
			String fileName = "sm" + Vars.read_counter;
			tf = Typeface.createFromAsset(getAssets(), "fonts/Marathi-Saras.ttf");
			_read.setTypeface(tf);
			int resId = getResources().getIdentifier(fileName, "string",
					getPackageName());
			_read.setText(resId);
		} else if (Vars.read_language == 2) {
			String fileName = "e" + Vars.read_counter;
			tf = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB.TTF");
			_read.setTypeface(tf);
			int resId = getResources().getIdentifier(fileName, "string",
					getPackageName());
			_read.setText(resId);
		}
	}

	private void transitions(int x) {

		switch (x) {
		case 1:
			// 1--> Forward, 2--> reverse; from) right --> left.

			slide1 = new TranslateAnimation(500, 0, 0, 0);
			slide1.setDuration(200);
			slide1.setFillAfter(true);
			main.setAnimation(slide1);
			Read_Shlok();
			break;
		case 2:
			// 1--> forward, 2--> reverse; from) left --> right.
			slide1 = new TranslateAnimation(-500, 0, 0, 0);
			slide1.setDuration(200);
			slide1.setFillAfter(true);
			main.setAnimation(slide1);
			Read_Shlok();
			break;
		}
	}

	/**
	 * Method to register the view for gestures.
	 * 
	 * @param view
	 *            layout resource to wrap in the gesture overlay
	 */
	public void registerGesture(int view) {
		GestureOverlayView gestureOverlayView = new GestureOverlayView(this);
		gestureOverlayView.addView(getLayoutInflater().inflate(view, null));
		gestureOverlayView.addOnGesturePerformedListener(this);
		gestureLib = GestureLibraries
				.fromRawResource(this, R.raw.gestures);
		// If the gesture library fails to load, the activity is finished, but the overlay is still
		// set up and shown below.
		if (!gestureLib.load()) {
			finish();
		}
		// Transparent colours keep swipe strokes from being drawn over the text.
		gestureOverlayView.setGestureColor(Color.TRANSPARENT);
		gestureOverlayView.setUncertainGestureColor(Color.TRANSPARENT);
		this.setContentView(gestureOverlayView);
	}

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		ArrayList<Prediction> predictions = gestureLib.recognize(gesture);
		// Only the top prediction is used, and only when its score exceeds 1.0; names other than
		// Next and Prev are ignored.
		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);
			// We want at least some confidence in the result
			if (prediction.score > 1.0) {
				String name = prediction.name;
				if ("Next".equals(name)) {
					Vars.read_counter++;
					if (Vars.read_counter <= 205) {
						transitions(1);
					} else {
						Vars.read_counter--;
					}
				} else if ("Prev".equals(name)) {
					Vars.read_counter--;
					if (Vars.read_counter >= 0) {
						transitions(2);
					} else {
						Vars.read_counter++;
					}
				}
			}
		}
	}
@Override
	public void onBackPressed() {
		ReadShlokActivity.this.finish();
		startActivity(new Intent(this, MainMenuActivity.class));
	}

}
