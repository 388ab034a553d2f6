package org.bramenix.vocabularygame;

import Models.User;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import database.UserDataSource;

/**
 * Sign-in screen opened by MainActivity with request code 1: a known username signs in with its
 * password, a new one is registered. Any result other than RESULT_OK makes MainActivity close.
 */
public class Login extends Activity {

	// Atributos.
	private EditText editTextUsername, editTextPassword, editTextEmail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		editTextUsername = (EditText) findViewById(R.id.editText_username);
		editTextPassword = (EditText) findViewById(R.id.editText_password);
		editTextEmail = (EditText) findViewById(R.id.editText_email);

		// Boton Login
		Button buttonLogin = (Button) findViewById(R.id.button_login);
		buttonLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				login(null);
			}
		});
	}

	/** Signs the user in, or registers a new one, and stores it in the "profile" preferences. **/
	public void login(View view) {
		String username = editTextUsername.getText().toString();
		String password = editTextPassword.getText().toString();
		String email = editTextEmail.getText().toString();

		if (username.equals("") || password.equals("")) {
			showError(R.string.error_empty_fields);
			return;
		}

		UserDataSource userDS = new UserDataSource(getApplicationContext());
		userDS.open();
		User user = userDS.select(UserDataSource.ColumnUser.USERNAME + " = ?", new String[] { username });

		if (user == null) {
			// Usuario nuevo: el email es obligatorio.
			if (email.equals("")) {
				userDS.close();
				showError(R.string.error_empty_email);
				return;
			}
			// Translations of English words lead to Spanish (language 3).
			String columns[] = { UserDataSource.ColumnUser.USERNAME, UserDataSource.ColumnUser.PASSWORD,
					UserDataSource.ColumnUser.EMAIL, UserDataSource.ColumnUser.DEFAULT_LANGUAGE_ID };
			String values[] = { username, password, email, "3" };
			user = userDS.find(userDS.save(columns, values));
		} else if (!user.getPassword().equals(password)) {
			userDS.close();
			showError(R.string.error_wrong_password);
			return;
		}
		userDS.close();

		SharedPreferences.Editor editor = getSharedPreferences("profile", Context.MODE_PRIVATE).edit();
		editor.putInt("user_id", user.getUser_id());
		editor.putInt("default_language_id", user.getDefault_language_id());
		editor.commit();

		setResult(RESULT_OK);
		finish();
	}

	private void showError(int message) {
		Toast.makeText(this, getResources().getString(message), Toast.LENGTH_SHORT).show();
	}
}
