package org.bramenix.vocabularygame;

import org.junit.Test;

/**
 * The start example: the app under Robolectric, from its launcher activity, as a person would use
 * it on a fresh install (sign in, choose English), printing the main menu it shows. Run it with
 * mvn -B -ntp test -Dtest=StartApp
 */
public class StartApp extends AppFlow {

	@Test
	public void start() {
		MainActivity main = signIn("player", "secret", "player@example.org");
		System.out.println("Main menu:" + screen(main));
	}
}
