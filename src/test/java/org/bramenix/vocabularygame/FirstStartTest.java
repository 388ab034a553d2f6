package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import database.UserDataSource;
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
		assertEquals(1, profile.getInt("user_id", -1));
		assertEquals(3, profile.getInt("default_language_id", -1));
		assertEquals(1, profile.getInt("language_id", -1));

		UserLanguageDataSource userLangDS = new UserLanguageDataSource(main);
		userLangDS.open();
		assertEquals(1, userLangDS.list("user_id = ? AND language_id = ?", new String[] { "1", "1" }).size());
		userLangDS.close();
	}
}
