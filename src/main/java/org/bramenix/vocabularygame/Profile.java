/*
 * Edits the signed-in user's row. On creation it reads "user_id" from the "profile" preferences
 * that Login writes, loads that user and fills the three fields. On save it writes the fields back
 * with UserDataSource.update and closes the screen. Each database step opens its own
 * UserDataSource and closes it right after use.
 */
package org.bramenix.vocabularygame;

import Models.User;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import database.UserDataSource;

/**
 * Edits the name, email and birthday of the user saved under "user_id"; an empty email is refused.
 */
public class Profile extends Activity {

	// Atributos.
	private EditText editTextName, editTextEmail, editTextBday;
	private int user_id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);

		// -1 is the default when no user id has been stored.
		user_id = getSharedPreferences("profile", Context.MODE_PRIVATE).getInt("user_id", -1);

		UserDataSource userDS = new UserDataSource(getApplicationContext());
		userDS.open();
		// The fields below are filled from this user without a null check, so a user with the
		// stored id has to exist.
		User user = userDS.find(user_id);
		userDS.close();

		editTextName = (EditText) findViewById(R.id.editText_name);
		editTextName.setText(user.getName());
		editTextEmail = (EditText) findViewById(R.id.editText_email);
		editTextEmail.setText(user.getEmail());
		editTextBday = (EditText) findViewById(R.id.editText_bday);
		editTextBday.setText(user.getBday());

		// Boton Save
		Button buttonSave = (Button) findViewById(R.id.button_save);
		buttonSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				save(null);
			}
		});
	}

	/** Stores the edited fields on the user and closes the screen. **/
	public void save(View view) {
		String email = editTextEmail.getText().toString();
		// Only the email is checked; an empty name or birthday is written as it is.
		if (email.equals("")) {
			Toast.makeText(this, getResources().getString(R.string.error_empty_email), Toast.LENGTH_SHORT).show();
			return;
		}

		// Columns and values pair up by position, so the two arrays have to stay in the same
		// order.
		String columns[] = { UserDataSource.ColumnUser.NAME, UserDataSource.ColumnUser.EMAIL, UserDataSource.ColumnUser.BDAY };
		String values[] = { editTextName.getText().toString(), email, editTextBday.getText().toString() };

		UserDataSource userDS = new UserDataSource(getApplicationContext());
		userDS.open();
		// Uses the id read in onCreate; the User object loaded there is not updated.
		userDS.update(user_id, columns, values);
		userDS.close();

		// Closes without setting a result.
		finish();
	}
}
