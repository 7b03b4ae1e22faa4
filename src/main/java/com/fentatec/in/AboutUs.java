package com.fentatec.in;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows a short text about the app. Opened by the About Us button of every screen.
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
	}
}
