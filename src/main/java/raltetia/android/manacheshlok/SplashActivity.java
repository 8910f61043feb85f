package raltetia.android.manacheshlok;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows the splash layout full screen, then opens the main menu.
 */
public class SplashActivity extends Activity {
	/**
	 * Display time in milliseconds: 20 sleeps of 100 ms.
	 */
	int welcomeScreenDisplay = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_splash);

		Thread welcomeThread = new Thread() {

			int wait = 0;

			@Override
			public void run() {
				try {
					super.run();
					while (wait < welcomeScreenDisplay) {
						sleep(100);
						wait += 100;
					}
				} catch (Exception e) {
					System.out.println("EXc=" + e);
				} finally {
					// In finally so the menu opens even if the sleep is interrupted, but not once
					// the user has left the splash or it was recreated on rotation.
					if (!SplashActivity.this.isFinishing()
							&& !SplashActivity.this.isChangingConfigurations()) {
						SplashActivity.this.finish();
						Intent intent = new Intent(SplashActivity.this,
								MainMenuActivity.class);
						startActivity(intent);
					}
				}
			}
		};
		welcomeThread.start();

	}

}
