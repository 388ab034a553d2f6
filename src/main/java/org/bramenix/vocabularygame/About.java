package org.bramenix.vocabularygame;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a text about the application, opened from the main menu.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
