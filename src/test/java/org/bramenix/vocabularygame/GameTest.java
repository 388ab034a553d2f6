/*
 * Drives Game, in random mode from the main menu's Game button and in each practice kind through
 * Practice. It checks scoring, levels and the stored best score, that only words with a
 * translation are asked, how each kind shows its word, the fallbacks when a sound or picture can't
 * be had, the picture cache on external storage, the save checkbox, and the hits and failures
 * counted per kind in TimesWord. Several tests trim the database through the data sources before a
 * game starts, to narrow the words or levels in play.
 */
package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.TimesWord;
import Models.Word;

import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import database.LevelDataSource;
import database.PhraseDataSource;
import database.TimesWordDataSource;
import database.TranslationDataSource;
import database.WordDataSource;
import database.WordSavedDataSource;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class GameTest extends AppFlow {

	private MainActivity main;

	@Before
	public void signIn() {
		main = signIn("ana", "secret", "ana@example.org");
	}

	@Test
	public void randomGameScoresSavesTheBestScoreAndChangesLevel() throws Exception {
		click(main, R.id.button_game);
		Game game = next(main, Game.class);
		assertEquals("Best score 0", text(game, R.id.tv_best_score));

		answer(game, false);
		// Progress reads score then the level's top. A miss at score 0 stays at 0.
		assertEquals("0 - 25", text(game, R.id.tv_progress));

		// 25 hits reach level 1's top of 25: WellDone shows level 2, and the best score is saved.
		for (int i = 0; i < 25; i++) {
			answer(game, true);
		}
		WellDone wellDone = next(game, WellDone.class);
		assertEquals("2", text(wellDone, R.id.textView_level_number));
		assertEquals("Level 2", text(game, R.id.tv_level));
		assertEquals("Best score 25", text(game, R.id.tv_best_score));
		assertEquals(25, user(main).getMax_score());

		// At level 2 a miss costs 2 and drops below the level's minimum of 25.
		answer(game, false);
		assertEquals("23 - 25", text(game, R.id.tv_progress));
		// The lower score leaves the stored best at 25.
		assertEquals(25, user(main).getMax_score());
	}

	@Test
	public void rotatedRandomGameGoesOnInRandomMode() throws Exception {
		click(main, R.id.button_game);
		// Recreated right away, the game must still save a best score, which the practice rounds
		// never do.
		Game game = rotate(next(main, Game.class));

		answer(game, true);
		assertEquals("Best score 1", text(game, R.id.tv_best_score));
		assertEquals(1, user(main).getMax_score());
	}

	@Test
	public void theLastLevelStaysAtItsTopScore() throws Exception {
		// Only level 1 is left, and it ends at 2.
		LevelDataSource levelDS = new LevelDataSource(main);
		levelDS.open();
		for (int id = 2; id <= 20; id++) {
			levelDS.delete(id);
		}
		// Levels 2 to 20 are removed and level 1 tops out at 2.
		levelDS.update(1, new String[] { "max_level" }, new String[] { "2" });
		click(main, R.id.button_game);
		Game game = next(main, Game.class);

		answer(game, true);
		answer(game, true);
		// Reaching the top of the last level starts no WellDone.
		assertNull(shadowOf(game).getNextStartedActivity());
		answer(game, false);
		// At level 1 a miss costs 1, so 2 becomes 1.
		assertEquals("1 - 2", text(game, R.id.tv_progress));
		assertEquals("Level 1", text(game, R.id.tv_level));
	}

	@Test
	public void roundsAskOnlyWordsWithATranslation() throws Exception {
		// Ten English words are left, and of those only word 8, water, keeps its translation.
		WordDataSource wordDS = new WordDataSource(main);
		wordDS.open();
		TranslationDataSource translationDS = new TranslationDataSource(main);
		translationDS.open();
		for (int id = 1; id <= 149; id++) {
			// Words 11 to 149 are deleted; of the ten left, all but water lose their translation.
			if (id > 10) {
				wordDS.delete(id);
			} else if (id != 8) {
				translationDS.delete(id);
			}
		}
		// With no sound the sound button stays hidden, and ready only waits for the options.
		noSound();
		// Each of the three kinds, over three rounds, may only ask water.
		for (int kind : new int[] { R.id.button_word, R.id.button_image, R.id.button_speaking }) {
			Game game = practice(main, kind);
			for (int round = 0; round < 3; round++) {
				ready(game);
				assertEquals("water", ((Word) field(game, "word")).getName());
				answer(game, true);
			}
		}
	}

	@Test
	public void wordRoundOffersTheSpanishTranslation() throws Exception {
		Game game = practice(main, R.id.button_word);
		// Practice hides the best score, and 1138 checks that it isn't saved.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.tv_best_score).getVisibility());

		Word word = (Word) field(game, "word");
		assertEquals(capitalized(word.getName()), text(game, R.id.tv_game));
		// The solution button shows the Spanish translation with its first letter capitalized.
		assertEquals(capitalized(translationOf(word)), text(game, OPTIONS[(Integer) field(game, "buttonSolution")]));

		answer(game, true);
		answer(game, false);
		// Kind 0 is the word round.
		assertCounts(1, 1, 0);
		assertEquals(0, user(main).getMax_score());
	}

	@Test
	public void phraseRoundBlanksTheWordAndSkipsWordsWithoutAPhrase() throws Exception {
		// Only word 8, water, keeps a phrase.
		PhraseDataSource phraseDS = new PhraseDataSource(main);
		phraseDS.open();
		for (int id = 1; id <= 149; id++) {
			if (id != 8) {
				// Every phrase but water's becomes "NOT AVAILABLE", which the phrase round skips.
				phraseDS.update(id, new String[] { "phrase" }, new String[] { "NOT AVAILABLE" });
			}
		}
		Game game = practice(main, R.id.button_fill_gap);
		assertEquals("water", ((Word) field(game, "word")).getName());
		// The word inside the phrase is replaced by " ... ".
		assertEquals("The  ...  is rising. let's move our beach towels", text(game, R.id.tv_game));
		assertEquals("Water", text(game, OPTIONS[(Integer) field(game, "buttonSolution")]));

		answer(game, true);
		answer(game, false);
		// Kind 2 is the phrase round.
		assertCounts(1, 1, 2);
	}

	@Test
	public void soundRoundPlaysTheWord() throws Exception {
		Game game = practice(main, R.id.button_speaking);
		assertEquals(View.VISIBLE, game.findViewById(R.id.btn_sound).getVisibility());
		MediaPlayer first = (MediaPlayer) field(game, "mPlayer");

		answer(game, true);
		// After an answer the options stay disabled until the next sound is played.
		assertFalse(game.findViewById(R.id.btn_option1).isEnabled());
		// The first round's player has been released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		answer(game, false);
		// Kind 3 is the sound round.
		assertCounts(1, 1, 3);
	}

	@Test
	public void soundRoundShowsTheTranslationWhenTheSoundCantBeHad() throws Exception {
		noSound();
		Game game = practice(main, R.id.button_speaking);

		String shown = capitalized(translationOf((Word) field(game, "word")));
		// Both before and after a recreation, the sound button is hidden, the translation is
		// shown, and the options can be used.
		for (int turn = 0; turn < 2; turn++) {
			assertEquals(View.INVISIBLE, game.findViewById(R.id.btn_sound).getVisibility());
			assertEquals(shown, text(game, R.id.tv_game));
			assertTrue(game.findViewById(R.id.btn_option1).isEnabled());
			game = rotate(game);
		}
	}

	@Test
	public void imageRoundFetchesCachesAndShowsThePicture() throws Exception {
		Game game = practice(main, R.id.button_image);
		File images = new File(Environment.getExternalStorageDirectory(), "VocabularyGame/Images");
		for (int round = 0; round < 2; round++) {
			ready(game);
			Word word = (Word) field(game, "word");
			assertEquals(View.VISIBLE, game.findViewById(R.id.iv_image).getVisibility());
			// Each picture is cached under the word's name with ".png".
			assertTrue(new File(images, word.getName() + ".png").exists());

			// The pictures' folder is removed; the app's folder stays.
			for (File picture : images.listFiles()) {
				assertTrue(picture.delete());
			}
			assertTrue(images.delete());
			// Right then wrong, so kind 1 (image) counts one of each.
			answer(game, round == 0);
		}
		assertCounts(1, 1, 1);
	}

	@Test
	public void imageRoundShowsTheTranslationWhenTheSearchFails() throws Exception {
		// With the search gone, the translation is shown instead, both before and after a
		// recreation.
		imageSearch.stop();
		Game game = practice(main, R.id.button_image);
		String shown = capitalized(translationOf((Word) field(game, "word")));
		for (int turn = 0; turn < 2; turn++) {
			ready(game);
			assertEquals(View.VISIBLE, game.findViewById(R.id.tv_game).getVisibility());
			assertEquals(shown, text(game, R.id.tv_game));
			game = rotate(game);
		}

		// A cached picture is shown without a search.
		File images = new File(Environment.getExternalStorageDirectory(), "VocabularyGame/Images");
		assertTrue(images.mkdirs());
		// An empty ".png" for each English word is enough for the next round to show the picture
		// without a search.
		for (Word word : english()) {
			assertTrue(new File(images, word.getName() + ".png").createNewFile());
		}
		answer(game, true);
		assertEquals(View.VISIBLE, game.findViewById(R.id.iv_image).getVisibility());
		assertTrue(game.findViewById(R.id.btn_option1).isEnabled());
	}

	@Test
	public void imageRoundShowsTheTranslationWhenThePictureCantBeStored() throws Exception {
		// A file where the pictures' folder should be: the storage can't take the picture.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "VocabularyGame").createNewFile());
		Game game = practice(main, R.id.button_image);
		ready(game);

		assertEquals(View.VISIBLE, game.findViewById(R.id.tv_game).getVisibility());
		assertEquals(capitalized(translationOf((Word) field(game, "word"))), text(game, R.id.tv_game));
	}

	@Test
	public void checkboxSavesAndRemovesTheShownWord() throws Exception {
		// Every English word saved, in rows whose ids are not the words' ids.
		WordSavedDataSource wordSavedDS = new WordSavedDataSource(main);
		wordSavedDS.open();
		for (int i = 1; i <= 149; i++) {
			// Maps row i to word i % 149 + 1, so row 1 holds word 2 and row 149 holds word 1, and
			// no row's id matches its word's id.
			wordSavedDS.save(new String[] { "user_id", "word_id" }, new String[] { "1", "" + (i % 149 + 1) });
		}
		Game game = practice(main, R.id.button_word);
		String[] shown = { "" + ((Word) field(game, "word")).getId() };
		CheckBox save = (CheckBox) game.findViewById(R.id.checkBox_save);
		// Every word is saved, so the box starts checked.
		assertTrue(save.isChecked());

		click(game, R.id.checkBox_save);
		assertFalse(save.isChecked());
		assertNull(wordSavedDS.select("word_id = ?", shown));
		// Unchecking removes only the shown word's row, leaving 148.
		assertEquals(148, wordSavedDS.list().size());

		click(game, R.id.checkBox_save);
		assertTrue(save.isChecked());
		// Checking again adds the row back.
		assertNotNull(wordSavedDS.select("word_id = ?", shown));
		assertEquals(149, wordSavedDS.list().size());
	}

	/** The English words, the ones the rounds ask. */
	private List<Word> english() {
		WordDataSource wordDS = new WordDataSource(main);
		wordDS.open();
		// Language 1 is English, the language whose words the rounds ask.
		return wordDS.list("language_id = ?", new String[] { "1" });
	}

	/** No sound can be had for any English word. */
	private void noSound() {
		for (Word word : english()) {
			// Each sound is fetched from a URL built from the word's name; registering an
			// IOException for it makes that sound fail.
			ShadowMediaPlayer.addException(DataSource.toDataSource("http://howjsay.com/mp3/" + word.getName() + ".mp3"),
					new IOException("offline"));
		}
	}

	/** One hit and one failure (or as given) summed over the TimesWord rows, for one kind. */
	private void assertCounts(int hits, int failures, int kind) {
		TimesWordDataSource timesWordDS = new TimesWordDataSource(main);
		timesWordDS.open();
		// Sums are kept in the order word, image, phrase, sound, with hits before failures.
		int[] sums = new int[8];
		for (TimesWord row : timesWordDS.list()) {
			int[] counts = { row.getHits_word(), row.getFailure_word(), row.getHits_image(), row.getFailure_image(),
					row.getHits_phrase(), row.getFailure_phrase(), row.getHits_sound(), row.getFailure_sound() };
			for (int i = 0; i < 8; i++) {
				sums[i] += counts[i];
			}
			// Every counted row must belong to user 1.
			assertEquals(1, row.getUser_id());
		}
		timesWordDS.close();
		int[] expected = new int[8];
		// Kind k takes indexes 2k and 2k + 1, so kind 2 uses 4 and 5; every other sum must be 0.
		expected[kind * 2] = hits;
		expected[kind * 2 + 1] = failures;
		assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(sums));
	}

	private String translationOf(Word word) {
		TranslationDataSource translationDS = new TranslationDataSource(main);
		translationDS.open();
		WordDataSource wordDS = new WordDataSource(main);
		wordDS.open();
		// The Spanish translation row of the word (language 3) holds the id of the Spanish word,
		// which is then looked up by its id.
		int id = translationDS.select("word_id = ? AND language_id = 3", new String[] { "" + word.getId() }).getTranslation_id();
		return wordDS.find(id).getName();
	}

	private static String capitalized(String name) {
		// Upper-cases the first letter only: "water" becomes "Water".
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}
}
