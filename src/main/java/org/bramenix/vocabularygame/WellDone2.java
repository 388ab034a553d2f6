/*
 * Shows the score passed in the "score" intent extra and returns RESULT_OK; pressing the confirm
 * button finishes the activity.
 */
package org.bramenix.vocabularygame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class WellDone2 extends Activity {
	private Button buttonConfirm;
	private TextView tv_scoreNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.well_done2);

		buttonConfirm = (Button) findViewById(R.id.button_confirm);
		buttonConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exit(null);
			}
		});

		Bundle extras = getIntent().getExtras();
		// The "score" extra must exist and its text form must parse as an int, e.g. "120" becomes
		// 120.
		int scores=Integer.parseInt(extras.get("score").toString());

		// The result is fixed at creation, so any way of leaving the screen reports RESULT_OK.
		setResult(RESULT_OK);
		
		//tv_scoreNumber
		tv_scoreNumber = (TextView) findViewById(R.id.textView_score_number);
		tv_scoreNumber.setText(scores+"", TextView.BufferType.EDITABLE); 
	}

	public void exit(View view) {
		finish();
	}
}
