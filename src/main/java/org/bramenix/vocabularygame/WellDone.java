/*
 * Shows the level number passed in the "level" intent extra and reports RESULT_OK to the caller;
 * the button just closes the screen.
 */
package org.bramenix.vocabularygame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class WellDone extends Activity {
	private Button buttonConfirm;
	private TextView tv_levelNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.well_done);

		buttonConfirm = (Button) findViewById(R.id.button_english);
		buttonConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exit(null);
			}
		});

		Bundle extras = getIntent().getExtras();
		// The extra is read through toString(), so an Integer 4 or a String "4" both give 4.
		int level=Integer.parseInt(extras.get("level").toString());

		// Set before any input, so the caller gets RESULT_OK whether the user closes via the
		// button or Back.
		setResult(RESULT_OK);
		
		//tv_levelNumber
		tv_levelNumber = (TextView) findViewById(R.id.textView_level_number);
		tv_levelNumber.setText(level+"", TextView.BufferType.EDITABLE); 
	}

	public void exit(View view) {
		finish();
	}
}
