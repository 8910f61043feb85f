package raltetia.android.manacheshlok;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import raltetia.android.global.Vars;

/**
 * The menu every screen returns to: read in Marathi or English, or open the bookmarks.
 */
public class MainMenuActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mainmenu);
		findViewById(R.id.btn_marathi).setOnClickListener(this);
		findViewById(R.id.btn_english).setOnClickListener(this);
		findViewById(R.id.btn_bookmarks).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The reader is the default. The bookmarks button leaves read_language unchanged, so it
		// keeps the last language chosen.
		Class<?> next = ReadShlokActivity.class;
		switch (v.getId()) {
		case R.id.btn_marathi:
			Vars.read_language = 1;
			break;
		case R.id.btn_english:
			Vars.read_language = 2;
			break;
		case R.id.btn_bookmarks:
			next = BookmarksActivity.class;
			break;
		}
		// Every screen comes back through a new main menu, so this one is not kept.
		MainMenuActivity.this.finish();
		// finish() only marks this menu to close, so starting the next screen afterwards still
		// works.
		startActivity(new Intent(this, next));
	}
}
