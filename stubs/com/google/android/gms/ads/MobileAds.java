// Stand-in for Google's ad SDK, which no registry here serves: initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Ignores both arguments here. The real call initialises the ads SDK.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}
