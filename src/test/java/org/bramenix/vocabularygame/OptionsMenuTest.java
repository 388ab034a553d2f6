/*
 * Drives the main screen's options menu under Robolectric after a sign-in in the @Before step, so
 * each test starts from a fresh MainActivity held in main. The menu items lead to About, Profile
 * and Statistics, and each test reaches its screen through shadowOf(main).clickMenuItem and then
 * next, with helpers from AppFlow typing into fields and clicking buttons. The Profile tests check
 * what is written back to the signed-in user, and the Statistics test plays rounds first so that
 * its counters are not all zero.
 */
package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.User;
import Models.Word;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class OptionsMenuTest extends AppFlow {

	private MainActivity main;

	@Before
	public void signIn() {
		main = signIn("ana", "secret", "ana@example.org");
	}

	@Test
	public void aboutShowsTheTextAboutTheApp() {
		RoboMenu menu = new RoboMenu(main);
		// The menu is inflated into a RoboMenu here only to check the item titles; the click
		// further down goes through the activity's shadow instead.
		main.onCreateOptionsMenu(menu);
		assertEquals("About", menu.findItem(R.id.about).getTitle());
		assertEquals("Profile", menu.findItem(R.id.profile).getTitle());
		assertEquals("Statistics", menu.findItem(R.id.statistics).getTitle());

		shadowOf(main).clickMenuItem(R.id.about);
		About about = next(main, About.class);
		// The About screen is expected to show only the about_text string, in the bracketed form
		// that screen produces.
		assertEquals(" [" + about.getString(R.string.about_text) + "]", screen(about));
	}

	@Test
	public void profileEditsTheUser() {
		Profile profile = profile();
		assertEquals("ana@example.org", text(profile, R.id.editText_email));
		type(profile, R.id.editText_name, "Ana");
		type(profile, R.id.editText_email, "ana@example.com");
		type(profile, R.id.editText_bday, "2000-01-31");
		click(profile, R.id.button_save);

		// A successful save closes the Profile screen, and the new name, email and birthday are
		// then read back from the user stored for main.
		assertTrue(profile.isFinishing());
		User user = user(main);
		assertEquals("Ana", user.getName());
		assertEquals("ana@example.com", user.getEmail());
		assertEquals("2000-01-31", user.getBday());
	}

	@Test
	public void profileRefusesAnEmptyEmail() {
		Profile profile = profile();
		type(profile, R.id.editText_name, "Ana");
		type(profile, R.id.editText_email, "");
		click(profile, R.id.button_save);

		assertEquals(profile.getString(R.string.error_empty_email), ShadowToast.getTextOfLatestToast());
		// The screen stays open after the refusal, and nothing is written: the email keeps its
		// sign-in value and the name stays null even though "Ana" was typed.
		assertFalse(profile.isFinishing());
		assertEquals("ana@example.org", user(main).getEmail());
		assertEquals(null, user(main).getName());
	}

	@Test
	public void statisticsShowTheProfileScoresAndAnswers() throws Exception {
		Profile profile = profile();
		type(profile, R.id.editText_name, "Ana");
		type(profile, R.id.editText_bday, "2000-01-31");
		click(profile, R.id.button_save);

		// Two word rounds (a hit and a failure), one picture round (a hit), one clock answer.
		Set<Integer> asked = new HashSet<>();
		Game words = practice(main, R.id.button_word);
		asked.add(((Word) field(words, "word")).getId());
		answer(words, true);
		asked.add(((Word) field(words, "word")).getId());
		answer(words, false);
		Game images = practice(main, R.id.button_image);
		ready(images);
		asked.add(((Word) field(images, "word")).getId());
		answer(images, true);
		click(main, R.id.button_clock);
		// The clock answer counts only toward the clock best score of 1; it is not one of the 2
		// hits in "find".
		answer(next(main, Clock.class), true);

		shadowOf(main).clickMenuItem(R.id.statistics);
		Statistics statistics = next(main, Statistics.class);
		int[] values = { R.id.textView_name_value, R.id.textView_email_value, R.id.textView_bday_value,
				R.id.textView_best_score_value, R.id.textView_best_score_clock_value, R.id.textView_times_value,
				R.id.textView_errors_value, R.id.textView_find_value, R.id.textView_errors_word_value,
				R.id.textView_find_word_value, R.id.textView_errors_image_value, R.id.textView_find_image_value,
				R.id.textView_errors_phrase_value, R.id.textView_find_phrase_value, R.id.textView_errors_sound_value,
				R.id.textView_find_sound_value };
		// The email is still the sign-in address because only the name and birthday were typed.
		// Errors 1 and finds 2 split into word 1 and 1 and image 0 and 1, with phrase and sound
		// all zero.
		String[] expected = { "Ana", "ana@example.org", "2000-01-31", "0", "1", "" + asked.size(), "1", "2", "1", "1",
				"0", "1", "0", "0", "0", "0" };
		for (int i = 0; i < values.length; i++) {
			assertEquals(expected[i], text(statistics, values[i]));
		}
		click(statistics, R.id.button_confirm);
		assertTrue(statistics.isFinishing());
	}

	private Profile profile() {
		shadowOf(main).clickMenuItem(R.id.profile);
		return next(main, Profile.class);
	}
}
