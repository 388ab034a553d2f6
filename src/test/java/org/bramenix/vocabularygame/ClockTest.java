/*
 * Drives the timed Clock mode and the challenge screens through AppFlow, each test starting signed
 * in as "ana". It checks the countdown to "00:00" and the WellDone2 score screen, a clock
 * recreated during its minute, the bonus and halving score rules with the stored clock best, the
 * rows of the challenge list, a random battle saved as a new row, and playing and viewing
 * challenges through WellDone3.
 */
package org.bramenix.vocabularygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.Challenge;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ClockTest extends AppFlow {

	private MainActivity main;

	@Before
	public void signIn() {
		main = signIn("ana", "secret", "ana@example.org");
	}

	@Test
	public void clockRoundCountsDownAndShowsTheScoreAtTheEnd() throws Exception {
		click(main, R.id.button_clock);
		Clock clock = next(main, Clock.class);
		// The first tick comes as the screen is drawn, a few milliseconds after the start.
		assertTrue(text(clock, R.id.tv_progressTime).matches("01:00|00:59"));

		// One answer: a bonus, drawn at random after a hit, could change a second one.
		answer(clock, true);
		assertEquals("Score 1", text(clock, R.id.tv_score));
		// Runs the main looper past the whole minute, so the countdown reaches zero.
		idle(60000);

		assertEquals("00:00", text(clock, R.id.tv_progressTime));
		WellDone2 wellDone2 = next(clock, WellDone2.class);
		assertEquals("1", text(wellDone2, R.id.textView_score_number));
		click(wellDone2, R.id.button_confirm);
		giveResult(clock, wellDone2);
		// Handing WellDone2's result back makes the clock finish.
		assertTrue(clock.isFinishing());
	}

	@Test
	public void rotatedClockGoesOnCountingDownAndEndsOnce() throws Exception {
		click(main, R.id.button_clock);
		Clock before = next(main, Clock.class);
		idle(30000);
		// Half the minute has gone when the clock is recreated. Another 30 seconds only ends the
		// round if the time left carries over.
		Clock clock = rotate(before);
		answer(clock, true);
		idle(30000);

		WellDone2 wellDone2 = next(clock, WellDone2.class);
		// A score of 1 shows that the answer given after the recreation counted.
		assertEquals("1", text(wellDone2, R.id.textView_score_number));
		// The clock before the turn started no result of its own.
		assertNull(shadowOf(before).getNextStartedActivity());
		// Made anew behind its result, the clock starts no second one.
		rotate(clock);
		// A further minute after a second recreation must start no second WellDone2.
		idle(60000);
		assertNull(shadowOf(clock).getNextStartedActivity());
	}

	@Test
	public void rightAnswersAddTheBonusWrongOnesHalveAndTheBestScoreStays() throws Exception {
		click(main, R.id.button_clock);
		Clock clock = next(main, Clock.class);

		int score = 0;
		boolean bonusSeen = false;
		for (int i = 0; i < 30; i++) {
			// Read before each answer: the hit adds 1 + bonus, so a bonus of 2 shows "Bonus X3"
			// and adds 3.
			int bonus = (Integer) field(clock, "bonus");
			if (bonus > 0) {
				bonusSeen = true;
				assertEquals("Bonus X" + (bonus + 1), text(clock, R.id.tv_bonus));
			}
			answer(clock, true);
			score += 1 + bonus;
			assertEquals("Score " + score, text(clock, R.id.tv_score));
		}
		// Bonuses are random, so this only expects one in 30 hits.
		assertTrue(bonusSeen);
		// The clock best is stored as the score rises.
		assertEquals(score, user(main).getClock_max_score());

		answer(clock, false);
		// A miss halves the score with integer division, so 45 becomes 22.
		assertEquals("Score " + score / 2, text(clock, R.id.tv_score));
		answer(clock, true);
		// The next hit adds just 1, so the bonus is expected back at 0 after a miss.
		assertEquals("Score " + (score / 2 + 1), text(clock, R.id.tv_score));
		// The lower score leaves the stored best unchanged.
		assertEquals(score, user(main).getClock_max_score());
	}

	@Test
	public void challengeListShowsEachResult() {
		ListChallengesActivity list = challenges();
		ListView rows = (ListView) list.findViewById(R.id.lv_challenges);
		// The challenge data holds 8 rows. Only row 0 (pending) and rows 5 to 7 (win, draw, lost)
		// are checked.
		assertEquals(8, rows.getAdapter().getCount());

		assertRow(row(rows, 0), "Juan", R.drawable.result_new, R.id.btn_play);
		assertRow(row(rows, 5), "Juan", R.drawable.result_win, R.id.btn_view);
		assertRow(row(rows, 6), "Juan", R.drawable.result_draw, R.id.btn_view);
		assertRow(row(rows, 7), "Juan", R.drawable.result_lost, R.id.btn_view);
	}

	@Test
	public void randomBattleSavesANewChallenge() throws Exception {
		ListChallengesActivity list = challenges();
		click(list, R.id.btn_new_battle);
		Battle battle = next(list, Battle.class);

		click(battle, R.id.button_select);
		// Pressing select first shows the error_not_finish toast.
		assertEquals(battle.getString(R.string.error_not_finish), ShadowToast.getTextOfLatestToast());

		click(battle, R.id.button_random);
		Clock clock = next(battle, Clock.class);
		answer(clock, true);
		idle(60000);
		WellDone2 wellDone2 = next(clock, WellDone2.class);
		assertEquals("1", text(wellDone2, R.id.textView_score_number));
		// Results travel back one level at a time: WellDone2 to clock, clock to battle, battle to
		// list.
		returnThrough(list, battle, clock, wellDone2);

		ListView rows = (ListView) list.findViewById(R.id.lv_challenges);
		assertEquals(9, rows.getAdapter().getCount());
		// The new ninth row has no opponent yet, the looking_for picture, and neither button
		// visible.
		assertRow(row(rows, 8), list.getString(R.string.no_opponent), R.drawable.result_looking_for, 0);
		Challenge challenge = (Challenge) rows.getAdapter().getItem(8);
		assertEquals(1, challenge.getScore_user());
		assertEquals("ana", challenge.getUser_name());
	}

	@Test
	public void playingAPendingChallengeGivesItsResult() throws Exception {
		ListChallengesActivity list = challenges();
		ListView rows = (ListView) list.findViewById(R.id.lv_challenges);
		// The click goes to a row built by getView, and it starts Clock from the list.
		row(rows, 0).findViewById(R.id.btn_play).performClick();
		Clock clock = next(list, Clock.class);
		answer(clock, true);
		idle(60000);

		// 1 against the opponent's 5.
		WellDone3 result = next(clock, WellDone3.class);
		// With no winner the tv_win_name view is absent from the layout.
		assertNull(result.findViewById(R.id.tv_win_name));
		assertEquals("1", text(result, R.id.textView_user_score));
		assertEquals("5", text(result, R.id.textView_opponent_score));
		assertEquals("ana", text(result, R.id.textView_user_name));
		click(result, R.id.button_confirm);
		giveResult(clock, result);
		giveResult(list, clock);

		// Rebuilt after the results came back, row 0 now shows the loss and a view button.
		assertRow(row(rows, 0), "Juan", R.drawable.result_lost, R.id.btn_view);
	}

	@Test
	public void viewShowsAFinishedChallengeInItsResultsLayout() {
		ListChallengesActivity list = challenges();
		ListView rows = (ListView) list.findViewById(R.id.lv_challenges);

		WellDone3 win = view(list, rows, 5);
		// A win names its winner and shows 10 against 5.
		assertEquals("Pepe", text(win, R.id.tv_win_name));
		assertEquals("10", text(win, R.id.textView_user_score));
		assertEquals("5", text(win, R.id.textView_opponent_score));
		assertEquals("Juan", text(win, R.id.textView_opponent_name));

		WellDone3 draw = view(list, rows, 6);
		assertNull(draw.findViewById(R.id.tv_win_name));
		assertEquals("10", text(draw, R.id.textView_opponent_score));
		WellDone3 lost = view(list, rows, 7);
		assertNull(lost.findViewById(R.id.tv_win_name));
		assertEquals("5", text(lost, R.id.textView_user_score));
		// Draw and loss are told apart by their layout's background colour.
		assertTrue(background(draw) != background(lost));
	}

	private ListChallengesActivity challenges() {
		click(main, R.id.button_battle);
		return next(main, ListChallengesActivity.class);
	}

	private WellDone3 view(ListChallengesActivity list, ListView rows, int position) {
		row(rows, position).findViewById(R.id.btn_view).performClick();
		return next(list, WellDone3.class);
	}

	private static View row(ListView rows, int position) {
		// A null convertView makes the adapter inflate a fresh row each time, so the row reflects
		// the adapter's current data.
		return rows.getAdapter().getView(position, null, rows);
	}

	/** The row's opponent text, result picture, and the one button shown (0 for none). */
	private static void assertRow(View row, String opponent, int picture, int button) {
		assertEquals(opponent, ((android.widget.TextView) row.findViewById(R.id.tv_opponent)).getText().toString());
		assertEquals(picture, shadowOf(((ImageView) row.findViewById(R.id.iv_result)).getDrawable()).getCreatedFromResId());
		for (int id : new int[] { R.id.btn_play, R.id.btn_view }) {
			// The expected button must be VISIBLE and the other INVISIBLE, not GONE.
			assertEquals(id == button ? View.VISIBLE : View.INVISIBLE, row.findViewById(id).getVisibility());
		}
	}

	private void returnThrough(Activity list, Activity battle, Activity clock, Activity shown) {
		click(shown, R.id.button_confirm);
		giveResult(clock, shown);
		giveResult(battle, clock);
		giveResult(list, battle);
	}

	private static int background(Activity activity) {
		// The content view's first child is the layout root, and its background must be a plain
		// colour for the cast to hold.
		View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return ((ColorDrawable) root.getBackground()).getColor();
	}
}
