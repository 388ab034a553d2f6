/*
 * Ends a challenge by choosing a draw, win or loss screen from the sign of the "my_result" extra.
 * It then loads the challenge named by "challenge_id" from ChallengeDataSource and fills in both
 * players' names and scores. On a win it also shows the user's name as the winner. The layout must
 * be set before any findViewById call, because every view lookup depends on which of the three
 * screens was chosen.
 */
package org.bramenix.vocabularygame;

import Models.Challenge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import database.ChallengeDataSource;

public class WellDone3 extends Activity {
	private Button buttonConfirm;
	private TextView textView_user_score;
    private TextView textView_opponent_score;
    private TextView textView_user_name;
    private TextView textView_opponent_name;
    private TextView tv_win_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		int challenge_id=Integer.parseInt(extras.get("challenge_id").toString());
		int my_result = Integer.parseInt(extras.get("my_result").toString());
		
		setResult(RESULT_OK);
		
		// Only the sign matters: 0 picks draws4, 5 picks well_done3, and -2 picks lost. Each of
		// these layouts must provide button_confirm and the four name and score views.
		if(my_result == 0){
			setContentView(R.layout.draws4);
		}else if(my_result > 0){
			setContentView(R.layout.well_done3);
		}else{
			setContentView(R.layout.lost);
		}
		
              buttonConfirm = (Button) findViewById(R.id.button_confirm);
		buttonConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exit(null);
			}
		});


		
		ChallengeDataSource challengeDS = new ChallengeDataSource(getApplicationContext());
		challengeDS.open();
		// The data source is opened only around find(); the returned Challenge is read after
		// close().
		Challenge challenge = challengeDS.find(challenge_id);
		challengeDS.close();
		String user_name = challenge.getUser_name();
		String opponent_name = challenge.getOpponent_name();
		String user_score = challenge.getScore_user()+"";
		String opponent_score = challenge.getScore_oponent()+"";
					
		textView_user_score = (TextView) findViewById(R.id.textView_user_score);
		textView_opponent_score = (TextView) findViewById(R.id.textView_opponent_score);
		textView_user_name = (TextView) findViewById(R.id.textView_user_name);
		textView_opponent_name = (TextView) findViewById(R.id.textView_opponent_name);

		textView_user_score.setText(user_score, TextView.BufferType.EDITABLE);
		textView_opponent_score.setText(opponent_score, TextView.BufferType.EDITABLE);
		textView_user_name.setText(user_name, TextView.BufferType.EDITABLE);
		textView_opponent_name.setText(opponent_name, TextView.BufferType.EDITABLE);


		// tv_win_name is looked up only for a win. With my_result -2 the lost layout is shown and
		// this view is never touched.
		if(my_result > 0){
			tv_win_name = (TextView) findViewById(R.id.tv_win_name);
			tv_win_name.setText(user_name, TextView.BufferType.EDITABLE);
		}
		
	}

	public void exit(View view) {
		finish();
	}
}
