/*
 * Covers the start of the app: registering through Login, choosing English on LanguageActivity,
 * and what a later start does with the stored profile. It also checks each refusal Login and
 * LanguageActivity give, and that backing out of either screen finishes MainActivity.
 */
package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import database.UserLanguageDataSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FirstStartTest extends AppFlow {

	@Test
	public void registersChoosesEnglishAndShowsTheMainMenu() {
		MainActivity main = signIn("ana", "secret", "ana@example.org");

		assertFalse(main.isFinishing());
		assertEquals("Game", text(main, R.id.button_game));
		SharedPreferences profile = main.getSharedPreferences("profile", Context.MODE_PRIVATE);
		// The first registered user gets id 1. The default language is the 3 that Login stores,
		// and picking English stores language_id 1.
		assertEquals(1, profile.getInt("user_id", -1));
		assertEquals(3, profile.getInt("default_language_id", -1));
		assertEquals(1, profile.getInt("language_id", -1));
		// Choosing English adds one UserLanguage row.
		assertEquals(1, userLanguages(main));
	}

	@Test
	public void aLaterStartGoesToTheLanguageScreenAndStoresTheChoiceOnce() {
		signIn("ana", "secret", "ana@example.org");

		// Built in the same test, this MainActivity finds the stored profile and goes straight to
		// LanguageActivity without Login.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LanguageActivity language = next(main, LanguageActivity.class);
		click(language, R.id.button_english);
		giveResult(main, language);

		assertFalse(main.isFinishing());
		// Choosing English a second time adds no second row.
		assertEquals(1, userLanguages(main));
	}

	@Test
	public void loginRefusesEmptyFieldsAMissingEmailAndAWrongPassword() {
		signIn("ana", "secret", "ana@example.org");
		// Built on its own, this Login sees the "ana" row made by signIn.
		Login login = Robolectric.buildActivity(Login.class).setup().get();

		assertRefused(login, "", "secret", "", R.string.error_empty_fields);
		// Empty username or password is refused before any lookup.
		assertRefused(login, "ana", "", "", R.string.error_empty_fields);
		// An unknown username needs an email to register.
		assertRefused(login, "bob", "pass", "", R.string.error_empty_email);
		assertRefused(login, "ana", "wrong", "", R.string.error_wrong_password);

		// Username "ana" is still typed from the last case, and an empty email is allowed for an
		// existing user.
		type(login, R.id.editText_password, "secret");
		click(login, R.id.button_login);
		assertTrue(login.isFinishing());
		assertEquals(1, login.getSharedPreferences("profile", Context.MODE_PRIVATE).getInt("user_id", -1));
	}

	@Test
	public void frenchAndSpanishAreRefused() {
		LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		for (int button : new int[] { R.id.button_french, R.id.button_spanish }) {
			click(language, button);
			assertEquals(language.getString(R.string.error_no_language), ShadowToast.getTextOfLatestToast());
			assertFalse(language.isFinishing());
		}
	}

	@Test
	public void backingOutOfLoginOrTheLanguageScreenClosesTheApp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Login login = next(main, Login.class);
		// Back leaves no RESULT_OK, so MainActivity finishes.
		login.onBackPressed();
		giveResult(main, login);
		assertTrue(main.isFinishing());

		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		login = next(main, Login.class);
		type(login, R.id.editText_username, "ana");
		type(login, R.id.editText_password, "secret");
		type(login, R.id.editText_email, "ana@example.org");
		click(login, R.id.button_login);
		giveResult(main, login);
		LanguageActivity language = next(main, LanguageActivity.class);
		// Backing out of the language screen closes the app in the same way.
		language.onBackPressed();
		giveResult(main, language);
		assertTrue(main.isFinishing());
	}

	private void assertRefused(Login login, String username, String password, String email, int message) {
		type(login, R.id.editText_username, username);
		type(login, R.id.editText_password, password);
		type(login, R.id.editText_email, email);
		click(login, R.id.button_login);
		assertEquals(login.getString(message), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	private int userLanguages(Activity activity) {
		UserLanguageDataSource userLangDS = new UserLanguageDataSource(activity);
		userLangDS.open();
		int rows = userLangDS.list().size();
		userLangDS.close();
		return rows;
	}
}
