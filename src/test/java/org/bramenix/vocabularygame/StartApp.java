package org.bramenix.vocabularygame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start example: the app under Robolectric, from its launcher activity, as a person would use
 * it on a fresh install (sign in, choose English), printing each screen it shows. Run it with
 * mvn -B -ntp test -Dtest=StartApp
 */
public class StartApp extends AppFlow {

	@Test
	public void start() {
		MainActivity main = signIn("player", "secret", "player@example.org");
		System.out.println("Main menu:" + shown(main.findViewById(android.R.id.content)));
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
}
