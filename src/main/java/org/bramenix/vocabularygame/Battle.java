package org.bramenix.vocabularygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Menu to decide whether the user wants to play a challenge against a random
 * user or against a selected one
 * 
 */
public class Battle extends ActionBarActivity {

	private Button buttonRandom;
	private Button buttonSelect;
	private EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battle);

		editText = (EditText) findViewById(R.id.editText);

		buttonRandom = (Button) findViewById(R.id.button_random);
		buttonRandom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				runRandom(null);
			}

		});

		buttonSelect = (Button) findViewById(R.id.button_select);
		buttonSelect.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				runSelect(null);
			}

		});
		restoreMe(savedInstanceState);

	}

	/**
	 * @method runRandom
	 * @param view
	 *            : not used
	 * @description: It requests a challenge against a random user. The
	 *               "status" extra keeps track of it
	 */
	private void runRandom(View view) {
		Intent i = new Intent(this, Clock.class);
		// Clock reads "status" with toString() and parseInt, so "0" selects the branch that saves
		// a new challenge and opens WellDone2.
		i.putExtra("status", "0");

		// onActivityResult below ignores the request code, so this value is never checked.
		startActivityForResult(i, 1);

	}

	/**
	 * @method onActivityResult
	 * @description Handle the return from the Result Activity
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any return from Clock, whatever its code or result, closes this menu with RESULT_OK, so
		// the caller sees the game as ended.
		setResult(RESULT_OK);
		finish();

	}

	/**
	 * @method runSelect
	 * @param view
	 * @description: Challenging a specific user is not available yet, so an
	 *               error message is shown
	 */

	private void runSelect(View view) {

		String selectedValue = getResources().getString(R.string.error_not_finish);
		Toast.makeText(this, selectedValue, Toast.LENGTH_SHORT).show();

	}

	/**
	 * @method onSaveInstanceState
	 * @param outState
	 *            : bundle passed from the activity
	 * @description Save data for the activity once rotated
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under "editText", the key restoreMe reads back.
		outState.putString("editText", editText.getText().toString());

	}

	/**
	 * @method restoreMe
	 * @param state
	 *            : bundle passed from the activity
	 * @description Restore data for the activity once rotated
	 */
	private void restoreMe(Bundle state) {

		if (state != null) {
			// state is null on a first launch, so the field keeps its layout text.
			editText.setText(state.getString("editText"), TextView.BufferType.EDITABLE);
		}

	}

}
