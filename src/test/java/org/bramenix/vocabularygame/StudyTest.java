/*
 * Walks the Study section: from the main screen to the Study menu, then into a list of categories
 * or of saved words, and from a row to that word's DescriptionWord screen. The helpers studyList
 * and open chain these steps, each time taking the activity the previous one started. Expected
 * list contents are checked against WordDataSource queries, and the description's picture is
 * identified by the resource its drawable was created from. A word picture that is present on
 * external storage is written out before the description opens, so that case can be told apart
 * from the no_image fallback.
 */
package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.Word;

import android.app.ListActivity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import database.WordDataSource;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;

public class StudyTest extends AppFlow {

	private MainActivity main;

	@Before
	public void signIn() {
		main = signIn("ana", "secret", "ana@example.org");
	}

	@Test
	public void aCategoryLeadsToItsWordsAndAWordsDescription() {
		ListActivity categories = studyList(R.id.button_categories, ListCategoriesActivity.class);
		// The category list is expected to hold 9 rows, with "Careers" first; the first row is
		// then matched against the words of category_id 1 in language_id 1.
		assertEquals(9, categories.getListAdapter().getCount());
		assertEquals("Careers", categories.getListAdapter().getItem(0));

		ListActivity words = open(categories, 0, ListCategoryWordsActivity.class);
		WordDataSource wordDS = new WordDataSource(main);
		wordDS.open();
		Word first = wordDS.select("category_id = 1 AND language_id = 1", null);
		assertEquals(wordDS.list("category_id = 1 AND language_id = 1", null).size(), words.getListAdapter().getCount());
		assertEquals(first.getName(), words.getListAdapter().getItem(0));

		DescriptionWord description = open(words, 0, DescriptionWord.class);
		// The title capitalises only the first letter, so a word such as "engineer" would show as
		// "Engineer".
		assertEquals(first.getName().substring(0, 1).toUpperCase() + first.getName().substring(1), text(description, R.id.tv_word));
		assertEquals(View.VISIBLE, description.findViewById(R.id.tv_description).getVisibility());
		assertTrue(text(description, R.id.tv_phrases).startsWith("\n"));
		assertEquals(R.drawable.no_image, picture(description));

		click(description, R.id.btn_confirm);
		assertTrue(description.isFinishing());
	}

	@Test
	public void aWordWithACachedPictureShowsIt() throws Exception {
		File images = new File(Environment.getExternalStorageDirectory(), "VocabularyGame/Images");
		// mkdirs returns false if the folder already exists, so this assert also requires that no
		// Images folder is present when the test starts.
		assertTrue(images.mkdirs());
		ListActivity words = open(studyList(R.id.button_categories, ListCategoriesActivity.class), 0,
				ListCategoryWordsActivity.class);
		// The file is named after the first word in the list plus ".png", and it must be written
		// before the description opens.
		try (FileOutputStream out = new FileOutputStream(new File(images, words.getListAdapter().getItem(0) + ".png"))) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		DescriptionWord description = open(words, 0, DescriptionWord.class);
		assertTrue(picture(description) != R.drawable.no_image);
	}

	@Test
	public void savedWordsLeadToTheirDescription() throws Exception {
		Game game = practice(main, R.id.button_word);
		click(game, R.id.checkBox_save);
		String saved = ((Word) field(game, "word")).getName();

		ListActivity list = studyList(R.id.button_word, ListSavedWordsActivity.class);
		assertEquals(1, list.getListAdapter().getCount());
		assertEquals(saved, list.getListAdapter().getItem(0));
		DescriptionWord description = open(list, 0, DescriptionWord.class);
		// The comparison is made in lower case because the description capitalises the first
		// letter of the saved name.
		assertEquals(saved.toLowerCase(), text(description, R.id.tv_word).toLowerCase());
	}

	@Test
	public void withNoSavedWordsTheOnlyRowDoesNothing() {
		ListActivity list = studyList(R.id.button_word, ListSavedWordsActivity.class);
		ListAdapter rows = list.getListAdapter();
		assertEquals(1, rows.getCount());
		// With nothing saved, the list still holds one row, the no_saved_words text, and clicking
		// it must start no activity.
		assertEquals(list.getString(R.string.no_saved_words), rows.getItem(0));

		shadowOf(list.getListView()).performItemClick(0);
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	private <T extends ListActivity> T studyList(int button, Class<T> type) {
		click(main, R.id.button_study);
		Study study = next(main, Study.class);
		click(study, button);
		return next(study, type);
	}

	private <T extends android.app.Activity> T open(ListActivity list, int position, Class<T> type) {
		shadowOf(list.getListView()).performItemClick(position);
		return next(list, type);
	}

	private static int picture(DescriptionWord description) {
		ImageView picture = (ImageView) description.findViewById(R.id.iv_picture);
		// Returns the resource id the drawable was created from, so no_image means the fallback
		// picture was used and any other value means it came from somewhere else.
		return shadowOf(picture.getDrawable()).getCreatedFromResId();
	}
}
