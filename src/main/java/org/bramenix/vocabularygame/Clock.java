package org.bramenix.vocabularygame;

import Models.Challenge;
import Models.Translation;
import Models.User;
import Models.Word;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import database.ChallengeDataSource;
import database.TranslationDataSource;
import database.UserDataSource;
import database.WordDataSource;

import java.util.List;

/**
 * @class Clock Manage the operations during a timed challenge.
 * @description User has to choose the right translation among four options.
 *              Game finishes after the programmed time is over. Application
 *              saves in db the score and associated user id when game
 *              finishes. Application gets an extra bonus randomly depending on
 *              the hits in a row.
 * 
 */
public class Clock extends Activity {
	// Manage time
	private final int maxMilliseconds = 60000;
	/**
	 * Whole seconds left, written on each tick; onFinish checks it.
	 */
	private int currentSeconds;
	private MyCount counter;
	private TextView tv_progressTime;
	Boolean isCanceled;

	// Bonus obtained (randomly)
	private int bonus;

	// Manage scores
	private int score;
	private int countHits;
	private TextView tv_score;
	private TextView tv_bonus;

	// Manage options
	private TextView tvGame;
	private Button buttonOption1;
	private Button buttonOption2;
	private Button buttonOption3;
	private Button buttonOption4;
	private int buttonSolution;

	// word in game (provided by DB)
	private Word word;
	private List<Word> listWordsSelectedLang;
	private List<Word> listWordsDefaultLang;
	private Translation translation;

	// Connection to DB
	private WordDataSource wordDS;
	private TranslationDataSource translationDS;
	private UserDataSource userDS;

	// Info about user loaded from preferences & DB
	private int user_id;
	private User user;
	private int language_id;

	/**
	 * @param savedInstanceState
	 *            : Keep the info in memory while screen is rotated
	 * @description: Main method called when the screen is showed First get
	 *               connection with db for words and users Prepare elements for
	 *               button listener and initial operations
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_overtime);

		score = 0;
		// Load actual user's preferences
		SharedPreferences settings = getSharedPreferences("profile", MODE_PRIVATE);
		// -1 is used when no profile has been stored.
		user_id = settings.getInt("user_id", -1);
		language_id = settings.getInt("language_id", -1);

		// Get connections with db
		wordDS = new WordDataSource(getApplicationContext());
		// The word and translation sources stay open for the whole game because each new word
		// queries them.
		wordDS.open();
		userDS = new UserDataSource(getApplicationContext());
		translationDS = new TranslationDataSource(getApplicationContext());

		translationDS.open();
		// load user information
		userDS.open();
		user = userDS.find(user_id);
		// The user source is closed right away and reopened only around score updates.
		userDS.close();
		// Get interfaces
		tvGame = (TextView) findViewById(R.id.tv_game);
		tv_bonus = (TextView) findViewById(R.id.tv_bonus);
		tv_score = (TextView) findViewById(R.id.tv_score);
		tv_progressTime = (TextView) findViewById(R.id.tv_progressTime);
		buttonOption1 = (Button) findViewById(R.id.btn_option1);
		buttonOption1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The indexes 0-3 stand for buttons 1-4 and are compared with buttonSolution.
				selectOptionClick(0);
			}

		});
		buttonOption2 = (Button) findViewById(R.id.btn_option2);
		buttonOption2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectOptionClick(1);
			}

		});
		buttonOption3 = (Button) findViewById(R.id.btn_option3);
		buttonOption3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectOptionClick(2);

			}

		});
		buttonOption4 = (Button) findViewById(R.id.btn_option4);
		buttonOption4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectOptionClick(3);
			}

		});
		// On a fresh launch this also starts the timer and loads the first word.
		restoreMe(savedInstanceState);

	}

	/**
	 * @param value
	 *            : indicates state of the options (true->enable, false->disable
	 */
	public void enableOptions(Boolean value) {
		buttonOption1.setEnabled(value);
		buttonOption2.setEnabled(value);
		buttonOption3.setEnabled(value);
		buttonOption4.setEnabled(value);
	}

	/**
	 * @param milliseconds
	 *            : indicates duration of the game. The timer is started. Also
	 *            load words used during the session getting the first word to
	 *            use
	 */
	public void startGame(int milliseconds) {
		tv_bonus.setVisibility(View.INVISIBLE);

		// The guard keeps a single timer per activity instance.
		if (counter == null) {
			// Ticks every 1000 ms, and each tick redraws the clock.
			counter = new MyCount(milliseconds, 1000);
			counter.start();
			isCanceled = false;
		}

		// Get words in selected and default language
		loadListsWords();
		// Select first word to be search in the game (add to tv_game)
		loadWord();
	}

	/**
	 * @description: get words from database for the specific languages. Words
	 *               listed in default language are used as options that are
	 *               incorrect if some word translated is selected
	 */
	public void loadListsWords() {
		// Get all words in selected and default language
		// Get info from SQLite
		String[] columns = new String[] { "language_id", "name" };
		String[] valuesD = new String[] { "" + user.getDefault_language_id() };
		String[] valuesS = new String[] { "" + language_id };

		// Binds the language id into "language_id = ?"; these default-language words give the
		// options when the question is shown in the selected language.
		listWordsDefaultLang = wordDS.list(columns[0] + " = ?", valuesD);

		listWordsSelectedLang = wordDS.list(columns[0] + " = ?", valuesS);
	}

	/**
	 * 
	 * @description: If translation is found, method initiateOptions is called,
	 *               otherwise a new word is searched there
	 */
	public void loadWord() {
		// Select a random word from list of Word
		int position = (int) (Math.random() * listWordsSelectedLang.size());
		// Get word to show its definition in game
		word = listWordsSelectedLang.get(position);

		// Get the translation of the word in the default language
		String[] columnsT = new String[] { "word_id", "language_id" };
		String[] valuesT = new String[] { "" + word.getId(), "" + user.getDefault_language_id() };

		// The result is null when the word has no translation into the default language, and
		// initiateOptions then calls loadWord again. At least one such word must exist, or the two
		// methods keep calling each other.
		translation = translationDS.select(columnsT[0] + " = ? AND " + columnsT[1] + " = ?", valuesT);

		tvGame.setVisibility(TextView.VISIBLE);
		initiateOptions();
	}

	/**
	 * @description: define randomly which option shows the right word and
	 *               which ones the wrong words. All possible options are
	 *               shown, user have to choose correctly the right option
	 */
	protected void initiateOptions() {
		Word solution = null;
		Word fakeValue1 = null;
		Word fakeValue2 = null;
		Word fakeValue3 = null;
		if (translation != null) {
			// Randomly use one way or another to get 4 options
			int type = (int) ((Math.random()) * 2);

			if (type == 2)
				type = type - 1;

			switch (type) {
			// Shows the selected-language word; the solution and the wrong options are
			// default-language words.
			case 0:
				String wordName = word.getName();
				// Capitalises the first letter; an empty name would throw here.
				tvGame.setText(wordName.substring(0, 1).toUpperCase() + wordName.substring(1));
				// Get solution (translation)
				solution = wordDS.find(translation.getTranslation_id());
				// Get fakeValue1
				do {
					int position = (int) (Math.random() * listWordsDefaultLang.size());
					fakeValue1 = listWordsDefaultLang.get(position);
				} while (solution.getId() == fakeValue1.getId());
				// Get fakeValue2
				do {
					int position = (int) (Math.random() * listWordsDefaultLang.size());
					fakeValue2 = listWordsDefaultLang.get(position);
				} while (solution.getId() == fakeValue2.getId() || fakeValue1.getId() == fakeValue2.getId());
				// Get fakeValue3
				do {
					int position = (int) (Math.random() * listWordsDefaultLang.size());
					fakeValue3 = listWordsDefaultLang.get(position);
				} while (solution.getId() == fakeValue3.getId() || fakeValue1.getId() == fakeValue3.getId()
						|| fakeValue2.getId() == fakeValue3.getId());
				break;
			// Shows the translation instead; the solution is the original word and the wrong
			// options come from the selected language.
			case 1:
				// Get solution (word string)
				// Search wordName
				String wordName1 = wordDS.find(translation.getTranslation_id()).getName();
				tvGame.setText(wordName1.substring(0, 1).toUpperCase() + wordName1.substring(1));

				solution = word;
				// Get fakeValue1
				do {
					int position = (int) (Math.random() * listWordsSelectedLang.size());
					fakeValue1 = listWordsSelectedLang.get(position);
				} while (solution.getId() == fakeValue1.getId());
				// Get fakeValue2
				do {
					int position = (int) (Math.random() * listWordsSelectedLang.size());
					fakeValue2 = listWordsSelectedLang.get(position);
				} while (solution.getId() == fakeValue2.getId() || fakeValue1.getId() == fakeValue2.getId());
				// Get fakeValue3
				do {
					int position = (int) (Math.random() * listWordsSelectedLang.size());
					fakeValue3 = listWordsSelectedLang.get(position);
				} while (solution.getId() == fakeValue3.getId() || fakeValue1.getId() == fakeValue3.getId()
						|| fakeValue2.getId() == fakeValue3.getId());
				break;

			}
			// Randomly options are shown
			buttonSolution = (int) (Math.random() * 4);
			if (buttonSolution == 4)
				buttonSolution = buttonSolution - 1;

			switch (buttonSolution) {
			case 0:
				buttonOption1.setText(solution.getName().substring(0, 1).toUpperCase()
						+ solution.getName().substring(1));
				buttonOption2.setText(fakeValue1.getName().substring(0, 1).toUpperCase()
						+ fakeValue1.getName().substring(1));
				buttonOption3.setText(fakeValue2.getName().substring(0, 1).toUpperCase()
						+ fakeValue2.getName().substring(1));
				buttonOption4.setText(fakeValue3.getName().substring(0, 1).toUpperCase()
						+ fakeValue3.getName().substring(1));
				break;
			case 1:
				buttonOption2.setText(solution.getName().substring(0, 1).toUpperCase()
						+ solution.getName().substring(1));
				buttonOption1.setText(fakeValue1.getName().substring(0, 1).toUpperCase()
						+ fakeValue1.getName().substring(1));
				buttonOption3.setText(fakeValue2.getName().substring(0, 1).toUpperCase()
						+ fakeValue2.getName().substring(1));
				buttonOption4.setText(fakeValue3.getName().substring(0, 1).toUpperCase()
						+ fakeValue3.getName().substring(1));
				break;
			case 2:
				buttonOption3.setText(solution.getName().substring(0, 1).toUpperCase()
						+ solution.getName().substring(1));
				buttonOption1.setText(fakeValue1.getName().substring(0, 1).toUpperCase()
						+ fakeValue1.getName().substring(1));
				buttonOption2.setText(fakeValue2.getName().substring(0, 1).toUpperCase()
						+ fakeValue2.getName().substring(1));
				buttonOption4.setText(fakeValue3.getName().substring(0, 1).toUpperCase()
						+ fakeValue3.getName().substring(1));
				break;
			case 3:
				buttonOption4.setText(solution.getName().substring(0, 1).toUpperCase()
						+ solution.getName().substring(1));
				buttonOption1.setText(fakeValue1.getName().substring(0, 1).toUpperCase()
						+ fakeValue1.getName().substring(1));
				buttonOption2.setText(fakeValue2.getName().substring(0, 1).toUpperCase()
						+ fakeValue2.getName().substring(1));
				buttonOption3.setText(fakeValue3.getName().substring(0, 1).toUpperCase()
						+ fakeValue3.getName().substring(1));
				break;
			}
			// The options are only enabled once all four texts are set.
			enableOptions(true);
		} else {
			loadWord();
		}
	}

	/**
	 * @param option
	 *            : option selected by the user. it can be the solution or not
	 * @description: Used to give a small delay between user selection and move
	 *               to next game using handler
	 */
	public void selectOptionClick(final int option) {
		// Disable buttons during operations
		enableOptions(false);

		// set image of the solution button as correct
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

		// Set image of selected button as wrong
		switch (option) {
		case 0:
			// The correct button is already marked, so only a wrong pick gets the wrong icon.
			if (option != buttonSolution) {
				buttonOption1.setBackgroundResource(R.drawable.icon_option_wrong);
			}
			break;
		case 1:
			if (option != buttonSolution) {
				buttonOption2.setBackgroundResource(R.drawable.icon_option_wrong);
			}
			break;
		case 2:
			if (option != buttonSolution) {
				buttonOption3.setBackgroundResource(R.drawable.icon_option_wrong);
			}
			break;
		case 3:
			if (option != buttonSolution) {
				buttonOption4.setBackgroundResource(R.drawable.icon_option_wrong);
			}
			break;
		}

		// The Runnable runs on the UI thread 200 ms later, and the buttons stay disabled until the
		// next word re-enables them.
		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				// Scoring and loading the next word happen before the backgrounds are reset.
				selectOption(option);
				// Return buttons to previous state
				buttonOption1.setBackgroundResource(R.drawable.icon_option);
				buttonOption2.setBackgroundResource(R.drawable.icon_option);
				buttonOption3.setBackgroundResource(R.drawable.icon_option);
				buttonOption4.setBackgroundResource(R.drawable.icon_option);
			}

		}, 200);

	}

	/**
	 * @param optionSelected
	 *            : option selected by the user
	 * @description: Updates score and bonus depending on whether the option is
	 *               the solution, then loads the next word.
	 */
	public void selectOption(int optionSelected) {
		tv_bonus.setVisibility(View.INVISIBLE);

		// Big separation between correct and wrong answers
		if (optionSelected == buttonSolution) {
			// Add plus scores depending of the bonus achieved
			if (bonus != 0) {
				if (bonus == 5)
					score = score + (int) (((Math.random()) * -10) + 10);
				// A bonus b adds b points on top of the 1 for the hit; bonus 1, shown as "X2",
				// gives 2 points.
				score = score + bonus;
			}
			score++;
			// if new score is higher than previous one
			if (user.getClock_max_score() < score) {
				String[] columnsU = new String[] { "clock_max_score" };
				String[] valuesU = new String[] { "" + score };
				userDS.open();
				userDS.update(user.getUser_id(), columnsU, valuesU);
				userDS.close();
				user.setClock_max_score(score);
			}
			tv_score.setText("Score " + score);
			// Hit in a row
			countHits++;
			// The bonus is used up by this hit before a new one may be drawn.
			bonus = 0;
			// After some hits there is some probability to get a bonus
			if (countHits > (int) (Math.random() * 20)) {
				// The value is 0..4, and 0 adds no points.
				bonus = (int) (Math.random() * 5);
				tv_bonus.setVisibility(bonus == 0 ? View.INVISIBLE : View.VISIBLE);
				switch (bonus) {
				case 1:
					tv_bonus.setText("Bonus X2");
					break;
				case 2:
					tv_bonus.setText("Bonus X3");
					break;
				case 3:
					tv_bonus.setText("Bonus X4");
					break;
				case 4:
					tv_bonus.setText("Bonus X5");
					break;
				case 5:
					tv_bonus.setText("Special Bonus");
					break;
				}
			}

		} else {
			// Divide score by 2
			score = score / 2;
			countHits = 0;
			bonus = 0;
			tv_score.setText("Score " + score);

		}
		loadWord();

	}

	/**
	 * @param view
	 * @description: Called when the time is over. Saves the score as a new
	 *               challenge or updates the challenge being played, then shows
	 *               the result.
	 */
	public void runWellDone2(View view) {
		// Check if it is a normal update or a challenge is required to be
		// updated
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// When extras exist, "status" must be among them; any value other than 0 also requires
			// "challenge_id".
			int status = Integer.parseInt(b.get("status").toString());
			if (status == 0) {
				ChallengeDataSource challengeDS = new ChallengeDataSource(getApplicationContext());
				challengeDS.open();
				String[] columns = new String[] { "user_id", "score_user", "user_name" };
				// The new challenge row holds only this player's score.
				String[] values = new String[] { "" + user.getUser_id(), "" + score, user.getUsername() };
				challengeDS.save(columns, values);
				challengeDS.close();

				Intent i = new Intent(this, WellDone2.class);
				i.putExtra("score", score);

				startActivityForResult(i, 0);
			} else {
				// Load the challenge whose results are to be processed
				int challenge_id = Integer.parseInt(b.get("challenge_id").toString());
				ChallengeDataSource challengeDS = new ChallengeDataSource(getApplicationContext());

				challengeDS.open();
				Challenge challenge = challengeDS.find(challenge_id);

				String[] columns = new String[] { "score_user", "user_name" };
				String[] values = new String[] { "" + score, user.getUsername() };
				challengeDS.update(challenge.getId(), columns, values);
				challengeDS.close();

				Intent i = new Intent(this, WellDone3.class);
				i.putExtra("challenge_id", challenge_id);
				// This is the same sign rule as the list rows; for example 15 - 20 = -5 is a loss.
				int result = score - challenge.getScore_oponent();
				i.putExtra("my_result", result);
				startActivityForResult(i, 0);
			}
		} else {
			Intent i = new Intent(this, WellDone2.class);
			i.putExtra("score", score);

			startActivityForResult(i, 0);
		}
	}

	/**
	 * @method onActivityResult
	 * @description Handle the return from the Result Activity
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return closes this screen with RESULT_OK, which Battle in turn passes on.
		setResult(RESULT_OK);
		finish();

	}

	/**
	 * @method onDestroy
	 * @description Stops the countdown and closes the connections kept for the game
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		counter.cancel();
		wordDS.close();
		translationDS.close();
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
		// These keys must match the ones restoreMe reads.
		outState.putInt("score", score);
		outState.putInt("bonus", bonus);
		outState.putInt("countHits", countHits);
		outState.putInt("currentSeconds", currentSeconds);
		outState.putBoolean("isCanceled", isCanceled);
		outState.putInt("buttonSolution", buttonSolution);

		outState.putString("bonus_text", tv_bonus.getText().toString());
		outState.putString("tvGame", tvGame.getText().toString());
		outState.putString("button1", buttonOption1.getText().toString());
		outState.putString("button2", buttonOption2.getText().toString());
		outState.putString("button3", buttonOption3.getText().toString());
		outState.putString("button4", buttonOption4.getText().toString());

	}

	/**
	 * @method restoreMe
	 * @param state
	 *            : bundle passed from the activity
	 * @description Restore data for the activity once rotated
	 */
	private void restoreMe(Bundle state) {

		if (state != null) {
			score = state.getInt("score");
			tv_score.setText("Score " + score);
			bonus = state.getInt("bonus");
			countHits = state.getInt("countHits");
			currentSeconds = state.getInt("currentSeconds");
			buttonSolution = state.getInt("buttonSolution");

			tv_bonus.setText(state.getString("bonus_text"));
			tvGame.setText(state.getString("tvGame"));
			buttonOption1.setText(state.getString("button1"));
			buttonOption2.setText(state.getString("button2"));
			buttonOption3.setText(state.getString("button3"));
			buttonOption4.setText(state.getString("button4"));

			// The word lists are not in the bundle, so they are reloaded.
			this.loadListsWords();
			// The countdown goes on from the seconds that were left, unless the time was over.
			counter = new MyCount(currentSeconds * 1000, 1000);
			isCanceled = state.getBoolean("isCanceled");
			if (!isCanceled) {
				counter.start();
			}

		} else {
			// The value is 60000 ms, that is 60 seconds, passed as millisInFuture.
			startGame(maxMilliseconds);
		}

	}

	/**
	 * 
	 * @Class MyCount extends CountDownTimer as official documentation
	 * 
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// While rotating screen, the method onFinish can be invoked from
			// background.
			// to avoid problems it only runs when the last second shown
			// was 1, or 0 when the last tick came under a second before the end
			if (currentSeconds <= 1) {
				String time = "00:00";
				tv_progressTime.setText(time);
				isCanceled = true;
				runWellDone2(null);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// The timer is stopped once it has been marked as cancelled,
			// otherwise the remaining time is shown as mm:ss
			if (isCanceled) {
				// Cancelling stops all further ticks and onFinish.
				cancel();
			} else {

				// Rounds down, so 59,500 ms left gives 59.
				currentSeconds = (int) (millisUntilFinished / 1000);
				int min = currentSeconds / 60;
				int sec = currentSeconds % 60;
				// For example 65 seconds gives min 1 and sec 5, which the padding below turns into
				// "01:05".
				String time = min + ":" + sec;

				if (min < 10) {
					if (sec < 10) {
						time = "0" + min + ":0" + sec;
					} else {
						time = "0" + min + ":" + sec;
					}
				} else {
					if (sec < 10) {
						time = min + ":0" + sec;

					}
				}
				tv_progressTime.setText(time);

			}
		}

	}

}
