package org.bramenix.vocabularygame;

import Models.Level;
import Models.Phrase;
import Models.TimesWord;
import Models.Translation;
import Models.User;
import Models.Word;
import Models.WordSaved;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import database.LevelDataSource;
import database.PhraseDataSource;
import database.TimesWordDataSource;
import database.TranslationDataSource;
import database.UserDataSource;
import database.WordDataSource;
import database.WordSavedDataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Game extends Activity {
	// objects
	private Word word;
	private Translation translation;
	private TimesWord timesWord;
	private WordSaved savedWord;
	private Level level;
	private User user;
	private WordDataSource wordDS;
	private TranslationDataSource translationDS;
	private TimesWordDataSource timesWordDS;
	private WordSavedDataSource wordSavedDS;
	private UserDataSource userDS;
	private LevelDataSource levelDS;
	private List<Word> listWordsDefaultLang, listWordsSelectedLang;

	// variables
	private int user_id, language_id, score, buttonSolution, gameSelected,
			selectedGame, maxLevel, maxScore, minLevel;

	// interface elements
	private MediaPlayer mPlayer;

	private TextView tvGame, tvProgress, tvLevel, tvBestScore;

	private ImageView ivImage;
	private Button buttonOption1, buttonOption2, buttonOption3, buttonOption4,
			buttonPlay;
	private RelativeLayout rlLoading;
	private CheckBox cbSave;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.principal);

		// get values from preferences
		SharedPreferences settings = getSharedPreferences("profile",
				MODE_PRIVATE);
		// -1 for game_selected means random mode. The user id must match a stored user, since user
		// is used without a null check.
		user_id = settings.getInt("user_id", -1);
		language_id = settings.getInt("language_id", -1);
		gameSelected = settings.getInt("game_selected", -1);

		score = 0;

		// get databases
		wordDS = new WordDataSource(getApplicationContext());
		wordDS.open();

		levelDS = new LevelDataSource(getApplicationContext());

		userDS = new UserDataSource(getApplicationContext());

		translationDS = new TranslationDataSource(getApplicationContext());
		translationDS.open();

		timesWordDS = new TimesWordDataSource(getApplicationContext());
		timesWordDS.open();

		wordSavedDS = new WordSavedDataSource(getApplicationContext());
		wordSavedDS.open();

		userDS.open();
		user = userDS.find(user_id);
		userDS.close();

		maxScore = user.getMax_score();

		levelDS.open();
		// Each session starts at level 1, with score 0.
		level = levelDS.find(1);
		levelDS.close();

		maxLevel = level.getMaxLevel();
		minLevel = level.getMinLevel();

		cbSave = (CheckBox) findViewById(R.id.checkBox_save);
		// onclick for checkbox
		cbSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveWord();
			}
		});

		// buttons for options
		buttonOption1 = (Button) findViewById(R.id.btn_option1);
		buttonOption1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectOptionClick(0);

			}
		});

		buttonOption2 = (Button) findViewById(R.id.btn_option2);
		buttonOption2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectOptionClick(1);
			}
		});

		buttonOption3 = (Button) findViewById(R.id.btn_option3);
		buttonOption3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectOptionClick(2);
			}
		});

		buttonOption4 = (Button) findViewById(R.id.btn_option4);
		buttonOption4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectOptionClick(3);
			}
		});

		// button for play audio (sound game)
		buttonPlay = (Button) findViewById(R.id.btn_sound);
		buttonPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPlayer.start();
				enableOptions(true);
			}
		});

		tvGame = (TextView) findViewById(R.id.tv_game);
		tvProgress = (TextView) findViewById(R.id.tv_progress);

		tvLevel = (TextView) findViewById(R.id.tv_level);
		tvLevel.setText(getResources().getString(R.string.level) + " "
				+ level.getId());

		ivImage = (ImageView) findViewById(R.id.iv_image);

		tvBestScore = (TextView) findViewById(R.id.tv_best_score);

		// if selectedGame is random, show the best score of user
		if (gameSelected == -1) {
			tvBestScore.setText(getResources().getString(R.string.best_score)
					+ " " + maxScore);
		}
		// else hide score
		else {
			tvBestScore.setVisibility(View.INVISIBLE);
			tvLevel.setVisibility(View.INVISIBLE);
			tvProgress.setVisibility(View.INVISIBLE);
		}

		cbSave = (CheckBox) findViewById(R.id.checkBox_save);

		rlLoading = (RelativeLayout) findViewById(R.id.loadingPanel);

		// The word lists must be loaded before restoreMe, because selectGame picks the round's
		// word from listWordsSelectedLang.
		loadListsWords();

		// load view with saved data
		restoreMe(savedInstanceState);
	}

	/**
	 * Option indices 0 to 3 match buttonOption1 to 4 and buttonSolution.
	 */
	public void selectOptionClick(int option) {
		// if user select an option the options get disabled and starts a
		// delay for change the button backgrounds

		enableOptions(false);

		// color solution option in green
		switch (buttonSolution) {
		case 0:
			buttonOption1.setBackgroundResource(R.drawable.icon_option_correct);
			break;
		case 1:
			buttonOption2.setBackgroundResource(R.drawable.icon_option_correct);
			break;
		case 2:
			buttonOption3.setBackgroundResource(R.drawable.icon_option_correct);
			break;
		case 3:
			buttonOption4.setBackgroundResource(R.drawable.icon_option_correct);
			break;
		}

		// if user selected bad answer, color that option in red
		if (option != buttonSolution) {
			switch (option) {
			case 0:
				buttonOption1
						.setBackgroundResource(R.drawable.icon_option_wrong);
				break;
			case 1:
				buttonOption2
						.setBackgroundResource(R.drawable.icon_option_wrong);
				break;
			case 2:
				buttonOption3
						.setBackgroundResource(R.drawable.icon_option_wrong);
				break;
			case 3:
				buttonOption4
						.setBackgroundResource(R.drawable.icon_option_wrong);
				break;
			}
		}
		// delay for show results
		Handler handler = new Handler();
		// selectOption runs the scoring and the next round before the backgrounds are reset, so
		// the green and red marks stay visible for 200 ms only.
		handler.postDelayed(new Runnable() {
			public void run() {
				// reset all options to the initial background
				selectOption(option);
				buttonOption1.setBackgroundResource(R.drawable.icon_option);
				buttonOption2.setBackgroundResource(R.drawable.icon_option);
				buttonOption3.setBackgroundResource(R.drawable.icon_option);
				buttonOption4.setBackgroundResource(R.drawable.icon_option);
			}
		}, 200);
	}

	/**
	 * Game types are 0 word, 1 image, 2 phrase and 3 sound. -1 means a random type each round.
	 */
	public void selectGame(int gameSelected) {
		// if user select random game, will show a game random 0 to 3
		if (gameSelected == -1) {
			selectedGame = (int) (Math.random() * 4);
			// if random value is 4, it turns to 3
			if (selectedGame == 4) {
				selectedGame -= 1;
			}
		}

		// else selected game will be specific game selected by user
		else {
			selectedGame = gameSelected;
		}

		switch (selectedGame) {
		case 3:
			loadWord();
			clearAll();
			rlLoading.setVisibility(View.INVISIBLE);
			buttonPlay.setVisibility(View.VISIBLE);

			// Sound, phrase and image rounds offer selected-language words. Only the word round
			// offers translations.
			initiateOptions("");

			// The word name is appended to the URL as is. If fetching fails, loadSound shows the
			// translation text instead.
			String url = "http://howjsay.com/mp3/" + word.getName() + ".mp3";
			loadSound(url);
			break;
		case 2:
			loadWord();

			clearAll();

			rlLoading.setVisibility(View.INVISIBLE);
			tvGame.setVisibility(View.VISIBLE);

			initiateOptions("");

			Phrase phrase = getPhrase(word.getId());

			if (phrase != null) {

				String myPhrase = phrase.getPhrase();

				if (!myPhrase.equals("NOT AVAILABLE")) {
					// Every occurrence of the word is blanked, even inside longer words, and the
					// phrase is lowercased first. Example: phrase "Apples and an apple", word
					// "Apple" gives " ... s and an  ... ".
					myPhrase = myPhrase.toLowerCase().replace(
							word.getName().toLowerCase(), " ... ");

					// The phrase must be non-empty, because substring(0, 1) throws on an empty
					// string.
					tvGame.setText(myPhrase.substring(0, 1).toUpperCase()
							+ myPhrase.substring(1));
					enableOptions(true);
				}
				// if not have available phrases, select game again for get a
				// diferent game
				else {
					// "NOT AVAILABLE" is stored as a marker for a word with no usable phrase, so a
					// fresh round is drawn, which in random mode may be a different game.
					selectGame(gameSelected);
				}
			}
			// if not have phrases saved in the database select game again for
			// get a diferent game
			else {
				selectGame(gameSelected);
			}
			break;
		case 0:
			loadWord();
			// a word with no translation in the default language can't be asked here, so another
			// round is drawn
			if (translation == null) {
				selectGame(gameSelected);
				break;
			}
			clearAll();
			rlLoading.setVisibility(View.INVISIBLE);
			tvGame.setVisibility(View.VISIBLE);

			initiateOptions("default");

			String name = word.getName();
			tvGame.setText(name.substring(0, 1).toUpperCase()
					+ name.substring(1));
			enableOptions(true);
			break;
		case 1:

			loadWord();
			clearAll();

			initiateOptions("");

			startImage();
			break;
		}
	}
	
	/**
	 * The image is cached on external storage under the word name. Only when it isn't cached, the
	 * search for the URL runs in the download task, off the UI thread; when the search finds
	 * nothing, the task shows the translation as it does when the download fails.
	 */
	private void startImage() {
		File fileImage = new File(Environment.getExternalStorageDirectory()
				+ "/VocabularyGame/Images/" + word.getName() + ".png");
		// if image exists, load image on the ImageView
		if (fileImage.exists()) {
			loadImage(fileImage);
			rlLoading.setVisibility(View.INVISIBLE);
			ivImage.setVisibility(View.VISIBLE);
			enableOptions(true);
		} else if (translation == null) {
			// with no translation to show if the download fails, another round is drawn
			selectGame(gameSelected);
		} else {
			enableOptions(false);

			// The translation's name is handed to the download task together with the word name.
			Word trans = wordDS.find(translation.getTranslation_id());
			// download image NAME - TRANSLATION

			new DownloadImageTask(ivImage, word.getName(), trans.getName(),
					tvGame, buttonOption1, buttonOption2, buttonOption3,
					buttonOption4, rlLoading) {
				@Override
				protected Bitmap doInBackground(String... urls) {
					return super.doInBackground(getImageURL());
				}
			}.execute();
		}
	}

	/**
	 * Hides every question view and shows the loading panel. Each game branch then reveals only
	 * its own view.
	 */
	public void clearAll() {
		tvGame.setVisibility(View.INVISIBLE);
		ivImage.setImageBitmap(null);
		ivImage.setVisibility(View.INVISIBLE);
		buttonPlay.setVisibility(View.INVISIBLE);
		rlLoading.setVisibility(View.VISIBLE);
	}

	public void enableOptions(Boolean value) {
		buttonOption1.setEnabled(value);
		buttonOption2.setEnabled(value);
		buttonOption3.setEnabled(value);
		buttonOption4.setEnabled(value);
	}

	/**
	 * The selected-language list supplies the asked words. The default-language list supplies the
	 * fake answers for word rounds.
	 */
	public void loadListsWords() {
		String[] columns = { "language_id", "name" };
		// list for left default language
		String[] valuesD = { "" + user.getDefault_language_id() };
		// list for left selected language to learn
		String[] valuesS = { "" + language_id };

		// load list words of default languages
		listWordsDefaultLang = wordDS.list(columns[0] + " = ?", valuesD);

		// load list of selected languages to learn
		listWordsSelectedLang = wordDS.list(columns[0] + " = ?", valuesS);
	}

	public void loadImage(File image) {
		Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
		ivImage.setImageDrawable(null);
		ivImage.setImageBitmap(bitmap);
	}

	/**
	 * prepare() blocks until the source is ready. Playback starts only from buttonPlay, which is
	 * also where the options get enabled.
	 */
	public void loadSound(String url) {
		// the last round's player is released first
		if (mPlayer != null) {
			mPlayer.release();
		}
		mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mPlayer.setDataSource(url);
			mPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			// if not have a connection, show the translation instead the audio
			loadTranslation();
		}
	}

	/**
	 * Draws another round when the current word has no translation to show.
	 */
	public void loadTranslation() {
		if (translation == null) {
			selectGame(gameSelected);
			return;
		}
		// select translation of the word in the default language, and show it
		// instead the audio
		String trans = wordDS.find(translation.getTranslation_id()).getName();

		buttonPlay.setVisibility(View.INVISIBLE);
		tvGame.setVisibility(View.VISIBLE);

		tvGame.setText(trans.substring(0, 1).toUpperCase() + trans.substring(1));

		enableOptions(true);
	}

	/**
	 * Takes the url of the first search result, and returns null when the response does not have
	 * that shape.
	 */
	public String getImageURL() {
		String name = word.getName();

		String imageUrl;
		// The search address is a setting, so a run can point it at another image search.
		String url = System.getProperty("image_search_url",
				"https://ajax.googleapis.com/ajax/services/search/images?v=2.0&as_filetype=png&rsz=1&q=")
				+ name;

		JSONParser jParser = new JSONParser();

		JSONObject json = jParser.makeHttpRequest(url, "GET",
				new ArrayList<>());
		// Create a JSON object hierarchy from the results
		try {
			JSONObject jsonO = json.getJSONObject("responseData");
			jsonO = ((JSONArray) jsonO.get("results")).getJSONObject(0);
			imageUrl = jsonO.getString("url");

		} catch (JSONException e) {
			imageUrl = null;
			e.printStackTrace();
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}
		return imageUrl;
	}

	/**
	 * Returns a random phrase for the word, or null when the word has none.
	 */
	public Phrase getPhrase(int word_id) {
		PhraseDataSource phraseDS = new PhraseDataSource(getApplicationContext());
		phraseDS.open();

		String[] columnsT = { "word_id" };
		String[] valuesT = { "" + word_id };
		List<Phrase> listPhrases = phraseDS.list(columnsT[0] + " = ?", valuesT);
		phraseDS.close();
		// no phrases saved for this word
		if (listPhrases == null || listPhrases.isEmpty()) {
			return null;
		}
		return listPhrases.get((int) (Math.random() * listPhrases
				.size()));
	}

	/**
	 * The selected-language list must be non-empty. timesWord and translation may come back null
	 * when no row matches.
	 */
	public void loadWord() {

		int position = (int) (Math.random() * listWordsSelectedLang.size());
		word = listWordsSelectedLang.get(position);

		// load saved word
		savedWord = wordSavedDS.select("word_id = ?", new String[] { "" + word.getId() });
		if (savedWord != null) {
			cbSave.setChecked(true);
		} else {
			cbSave.setChecked(false);
		}

		// find times word
		String[] columnsTW = { "word_id", "user_id" };
		String[] valuesTW = { "" + word.getId(), "" + user.getUser_id() };
		timesWord = timesWordDS.select(columnsTW[0] + " = ? AND "
				+ columnsTW[1] + " = ?", valuesTW);

		// find translation of actual word
		String[] columnsT = { "word_id", "language_id" };
		String[] valuesT = { "" + word.getId(),
				"" + user.getDefault_language_id() };
		translation = translationDS.select(columnsT[0] + " = ? AND "
				+ columnsT[1] + " = ?", valuesT);

		// set text for maxLevel
		tvProgress.setText(score + " - " + maxLevel);
	}

	/**
	 * Needs at least four distinct word ids in the list used, or the do-while loops below never
	 * end. The three fakes differ by id from the solution and from each other.
	 */
	protected void initiateOptions(String lang) {
		Word solution = null, fakeValue1 = null, fakeValue2 = null, fakeValue3 = null;

		// set translation of actual word for solution, if it has a translation
		if (lang == "default") {
			if (translation != null) {
				solution = wordDS.find(translation.getTranslation_id());

				// select fake value1
				do {
					fakeValue1 = listWordsDefaultLang.get((int) (Math.random() * listWordsDefaultLang
							.size()));
				} while (solution.getId() == fakeValue1.getId());

				// select fake value2
				do {
					fakeValue2 = listWordsDefaultLang.get((int) (Math.random() * listWordsDefaultLang
							.size()));
				} while ((solution.getId() == fakeValue2.getId())
						|| (fakeValue1.getId() == fakeValue2.getId()));
				// select fake value3
				do {
					fakeValue3 = listWordsDefaultLang.get((int) (Math.random() * listWordsDefaultLang
							.size()));
				} while ((solution.getId() == fakeValue3.getId())
						|| (fakeValue1.getId() == fakeValue3.getId())
						|| (fakeValue2.getId() == fakeValue3.getId()));
			}
		}
		// set selected (left) language value
		else {
			solution = word;

			// select fake value1
			do {
				fakeValue1 = listWordsSelectedLang.get((int) (Math.random() * listWordsSelectedLang
						.size()));
			} while (solution.getId() == fakeValue1.getId());

			// select fake value2
			do {
				fakeValue2 = listWordsSelectedLang.get((int) (Math.random() * listWordsSelectedLang
						.size()));
			} while ((solution.getId() == fakeValue2.getId())
					|| (fakeValue1.getId() == fakeValue2.getId()));

			// select fake value3
			do {
				fakeValue3 = listWordsSelectedLang.get((int) (Math.random() * listWordsSelectedLang
						.size()));
			} while ((solution.getId() == fakeValue3.getId())
					|| (fakeValue1.getId() == fakeValue3.getId())
					|| (fakeValue2.getId() == fakeValue3.getId()));

		}

		// select a random option for the solution (between the 4 options)
		buttonSolution = (int) (Math.random() * 4);
		// if buttonSolution has 4 (max number is 3, so will convert to 3)
		if (buttonSolution == 4) {
			buttonSolution -= 1;
		}

		// put correct answer for buttons options (1 correct and 3 wrong)
		switch (buttonSolution) {
		case 0:
			buttonOption1.setText(solution.getName().substring(0, 1)
					.toUpperCase()
					+ solution.getName().substring(1));
			buttonOption2.setText(fakeValue1.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue1.getName().substring(1));
			buttonOption3.setText(fakeValue2.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue2.getName().substring(1));
			buttonOption4.setText(fakeValue3.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue3.getName().substring(1));
			break;
		case 1:
			buttonOption2.setText(solution.getName().substring(0, 1)
					.toUpperCase()
					+ solution.getName().substring(1));
			buttonOption1.setText(fakeValue1.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue1.getName().substring(1));
			buttonOption3.setText(fakeValue2.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue2.getName().substring(1));
			buttonOption4.setText(fakeValue3.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue3.getName().substring(1));
			break;
		case 2:
			buttonOption3.setText(solution.getName().substring(0, 1)
					.toUpperCase()
					+ solution.getName().substring(1));
			buttonOption1.setText(fakeValue1.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue1.getName().substring(1));
			buttonOption2.setText(fakeValue2.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue2.getName().substring(1));
			buttonOption4.setText(fakeValue3.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue3.getName().substring(1));
			break;

		case 3:
			buttonOption4.setText(solution.getName().substring(0, 1)
					.toUpperCase()
					+ solution.getName().substring(1));
			buttonOption1.setText(fakeValue1.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue1.getName().substring(1));
			buttonOption2.setText(fakeValue2.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue2.getName().substring(1));
			buttonOption3.setText(fakeValue3.getName().substring(0, 1)
					.toUpperCase()
					+ fakeValue3.getName().substring(1));
			break;
		}
	}

	/**
	 * Scores the answer given by index, updates the per-word hit or failure counters, then starts
	 * the next round.
	 */
	public void selectOption(int optionSelected) {
		// variables for times word
		String[] columnsTW = {};
		String[] valuesTW;
		int hits = 0, failures = 0;
		// if not have timesWord, create a new timesWord
		if (timesWord == null) {
			columnsTW = new String[] { "word_id", "user_id" };
			valuesTW = new String[] { "" + word.getId(), "" + user_id };
			int timesWordId = timesWordDS.save(columnsTW, valuesTW);

			timesWord = timesWordDS.find(timesWordId);
		}
		// if user choose the correct option
		if (optionSelected == buttonSolution) {

			// increase score
			score += 1;
			// if actual score is better than maxScore and info display is user
			// profile, save the new score in User Profile
			if ((score > maxScore) && (gameSelected == -1)) {
				String columnsU[] = { "max_score" };
				String[] valuesU = { "" + score };
				userDS.open();
				userDS.update(user.getUser_id(), columnsU, valuesU);
				userDS.close();
				maxScore = score;
				tvBestScore.setText(getResources().getString(
						R.string.best_score)
						+ " " + maxScore);
			}
			// check if score is the same as maxLevel of current level
			if (score == maxLevel) {

				// update current level
				levelDS.open();
				Level nextLevel = levelDS.find(level.getId() + 1);
				levelDS.close();

				// if not is the last level
				if (nextLevel != null) {
					level = nextLevel;
					// upate maxLevel
					minLevel = level.getMinLevel();
					maxLevel = level.getMaxLevel();

					// set text LEVEL to textView
					tvLevel.setText(getResources().getString(R.string.level)
							+ " " + level.getId());
					runWellDone(null);
				}
			}

			// increase hits in timesWord
			switch (selectedGame) {
			case 0: // word
				hits = timesWord.getHits_word() + 1;
				columnsTW = new String[] { "hits_word" };
				break;
			case 1: // image
				hits = timesWord.getHits_image() + 1;
				columnsTW = new String[] { "hits_image" };
				break;
			case 2: // phrase
				hits = timesWord.getHits_phrase() + 1;
				columnsTW = new String[] { "hits_phrase" };
				break;
			case 3: // sound
				hits = timesWord.getHits_sound() + 1;
				columnsTW = new String[] { "hits_sound" };
				break;
			}
			valuesTW = new String[] { "" + hits };
		}

		// if user selected bad option, down score
		else {
			// The penalty equals the level id. Example: at level 3 with score 5, a miss leaves 2,
			// and at score 1 it is floored to 0.
			score -= level.getId();
			// if actualScore is negative
			if (score < 0) {
				score = 0;
			}

			// if current score is less than minLevel of this level, down level
			if (score < minLevel) {
				// update current level
				levelDS.open();
				level = levelDS.find(level.getId() - 1);
				levelDS.close();

				// if not is the first level
				if (level != null) {
					// upate maxLevel
					minLevel = level.getMinLevel();
					maxLevel = level.getMaxLevel();

					tvLevel.setText(getResources().getString(R.string.level)
							+ " " + level.getId());
				}
			}

			switch (selectedGame) {
			case 0:
				failures = timesWord.getFailure_word() + 1;
				columnsTW = new String[] { "failure_word" };
				break;
			case 1:
				failures = timesWord.getFailure_image() + 1;
				columnsTW = new String[] { "failure_image" };
				break;
			case 2:
				failures = timesWord.getFailure_phrase() + 1;
				columnsTW = new String[] { "failure_phrase" };
				break;
			case 3:
				failures = timesWord.getFailure_sound() + 1;
				columnsTW = new String[] { "failure_sound" };
				break;
			}
			valuesTW = new String[] { "" + failures };
		}
		// update times word
		timesWordDS.update(timesWord.getId(), columnsTW, valuesTW);
		// reinit game
		selectGame(gameSelected);
	}

	/**
	 * Toggles the saved state. The checkbox is set explicitly so it always mirrors whether
	 * savedWord is null.
	 */
	public void saveWord() {
		String[] columnsWS, valuesWS;

		columnsWS = new String[] { "user_id", "word_id" };
		valuesWS = new String[] { "" + user_id, "" + word.getId() };

		// if savedWord has been saved
		if (savedWord != null) {
			cbSave.setChecked(false);
			wordSavedDS.delete(savedWord.getId());
			savedWord = null;
		}

		// else, save word
		else {
			cbSave.setChecked(true);
			int savedWordId = wordSavedDS.save(columnsWS, valuesWS);
			savedWord = wordSavedDS.find(savedWordId);
		}
	}

	// close the connections and the player kept for the game
	@Override
	protected void onDestroy() {
		super.onDestroy();
		wordDS.close();
		translationDS.close();
		timesWordDS.close();
		wordSavedDS.close();
		if (mPlayer != null) {
			mPlayer.release();
		}
	}

	// start WellDone activity
	public void runWellDone(View view) {
		Intent i = new Intent(Game.this, WellDone.class);
		i.putExtra("level", level.getId());
		startActivityForResult(i, 0);
	}

	// metodo para que cuando la Activity se oculte se guarde su estado
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("score", score);
		outState.putInt("maxLevel", maxLevel);
		outState.putInt("minLevel", minLevel);
		outState.putInt("maxScore", maxScore);

		if (timesWord != null) {
			outState.putInt("timesWordId", timesWord.getId());
		}

		outState.putInt("wordId", word.getId());

		outState.putInt("levelId", level.getId());

		outState.putInt("buttonSolution", buttonSolution);
		outState.putString("button1", buttonOption1.getText().toString());
		outState.putString("button2", buttonOption2.getText().toString());
		outState.putString("button3", buttonOption3.getText().toString());
		outState.putString("button4", buttonOption4.getText().toString());

		outState.putBoolean("cbSaved", cbSave.isChecked());

		// Only the word and phrase rounds keep their text. Image and sound rounds are rebuilt on
		// restore.
		if ((selectedGame == 0) || (selectedGame == 2)) {
			outState.putString("tvGame", tvGame.getText().toString());
		}

		outState.putInt("selectedGame", selectedGame);
	}

	/**
	 * With no saved state a fresh round starts. Otherwise the saved question is rebuilt without
	 * drawing a new word.
	 */
	private void restoreMe(Bundle state) {

		if (state != null) {

			score = state.getInt("score");

			maxLevel = state.getInt("maxLevel");
			// set text milestone
			tvProgress.setText(score + " - " + maxLevel);

			minLevel = state.getInt("minLevel");
			maxScore = state.getInt("maxScore");
			tvBestScore.setText(getResources().getString(R.string.best_score)
					+ " " + maxScore);

			// If no timesWordId was stored, getInt returns 0.
			timesWord = timesWordDS.find(state.getInt("timesWordId"));

			word = wordDS.find(state.getInt("wordId"));
			// the translation and the saved word are looked up again, as loadWord does
			translation = translationDS.select("word_id = ? AND language_id = ?", new String[] {
					"" + word.getId(), "" + user.getDefault_language_id() });
			savedWord = wordSavedDS.select("word_id = ?", new String[] { "" + word.getId() });

			levelDS.open();
			level = levelDS.find(state.getInt("levelId"));
			levelDS.close();

			// txtLevel
			tvLevel.setText(getResources().getString(R.string.level) + " "
					+ state.getInt("levelId"));

			buttonSolution = state.getInt("buttonSolution");
			buttonOption1.setText(state.getString("button1"));
			buttonOption2.setText(state.getString("button2"));
			buttonOption3.setText(state.getString("button3"));
			buttonOption4.setText(state.getString("button4"));

			cbSave.setChecked(state.getBoolean("cbSaved"));

			// gameSelected keeps the mode from the preferences, -1 for random
			selectedGame = state.getInt("selectedGame");
			// set text for word and phrase
			if ((selectedGame == 0) || (selectedGame == 2)) {
				tvGame.setVisibility(View.VISIBLE);
				tvGame.setText(state.getString("tvGame"));
				rlLoading.setVisibility(View.INVISIBLE);
			}

			// set button for sound
			if (selectedGame == 3) {
				buttonPlay.setVisibility(View.VISIBLE);
				String url = "http://howjsay.com/mp3/" + word.getName()
						+ ".mp3";
				rlLoading.setVisibility(View.INVISIBLE);
				tvGame.setVisibility(View.INVISIBLE);
				// Options stay disabled until the sound is played; with no sound, loadSound shows
				// the translation and enables them.
				enableOptions(false);
				loadSound(url);
			}

			// set imageview for images
			if (selectedGame == 1) {
				// The image round uses the cached file, or searches and downloads it again.
				ivImage.setVisibility(View.VISIBLE);
				tvGame.setVisibility(View.INVISIBLE);
				startImage();
			}

		} else {
			selectGame(gameSelected);
		}
	}
}
