package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import Models.User;

import database.UserDataSource;

import imagesearch.ImageSearchServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as a device and its user would: the host's part (the image search stand-in and the
 * media player's sound info) and the screens joined as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {

	protected static final int[] OPTIONS = { R.id.btn_option1, R.id.btn_option2, R.id.btn_option3, R.id.btn_option4 };

	protected ImageSearchServer imageSearch;

	private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	@Before
	public void startHost() throws Exception {
		imageSearch = new ImageSearchServer();
		System.setProperty("image_search_url", imageSearch.searchUrl());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopHost() {
		imageSearch.stop();
		System.clearProperty("image_search_url");
	}

	/** Starts the app from its launcher activity, signs in or registers, and picks English. */
	protected MainActivity signIn(String username, String password, String email) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Login login = next(main, Login.class);
		type(login, R.id.editText_username, username);
		type(login, R.id.editText_password, password);
		type(login, R.id.editText_email, email);
		click(login, R.id.button_login);
		giveResult(main, login);
		LanguageActivity language = next(main, LanguageActivity.class);
		click(language, R.id.button_english);
		giveResult(main, language);
		return main;
	}

	/** Opens Practice from the main menu and starts Game in the kind of the given button. */
	protected Game practice(MainActivity main, int button) {
		click(main, R.id.button_practise);
		Practice practice = next(main, Practice.class);
		click(practice, button);
		return next(practice, Game.class);
	}

	/** The visible texts of the activity's screen, each in brackets. */
	protected static String screen(Activity activity) {
		return shown(activity.findViewById(android.R.id.content));
	}

	private static String shown(View view) {
		String text = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text += shown(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			text += " [" + ((TextView) view).getText() + "]";
		}
		return text;
	}

	protected User user(Activity activity) {
		UserDataSource userDS = new UserDataSource(activity);
		userDS.open();
		User user = userDS.find(1);
		userDS.close();
		return user;
	}

	/** The activity that `from` started last, created as the system would create it. */
	protected <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** The activity as a turn of the screen makes it anew: destroyed, then created from its saved state. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T rotate(T activity) {
		ActivityController<T> controller = (ActivityController<T>) controllers.get(activity);
		T rotated = controller.recreate().get();
		controllers.put(rotated, controller);
		return rotated;
	}

	/** Hands a closed activity's result back to the activity that started it. */
	protected void giveResult(Activity parent, Activity child) {
		assertEquals(true, child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	/** The game's screen once its round can be answered: a sound played, a picture fetched. */
	protected void ready(Game game) throws InterruptedException {
		if (game.findViewById(R.id.btn_sound).getVisibility() == View.VISIBLE) {
			click(game, R.id.btn_sound);
		}
		for (int i = 0; i < 500 && !game.findViewById(R.id.btn_option1).isEnabled(); i++) {
			Thread.sleep(10);
			idle(0);
		}
		assertTrue(game.findViewById(R.id.btn_option1).isEnabled());
	}

	/** Answers a Game or Clock round rightly or wrongly, as the options' marks show after a click. */
	protected void answer(Activity round, boolean right) throws Exception {
		if (round instanceof Game) {
			ready((Game) round);
		}
		int solution = (Integer) field(round, "buttonSolution");
		click(round, OPTIONS[right ? solution : (solution + 1) % 4]);
		idle(200);
	}

	protected static Object field(Object object, String name) throws ReflectiveOperationException {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	protected void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
