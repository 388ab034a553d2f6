package org.bramenix.vocabularygame;

import Models.Challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Custom Array adapter used to set and control the visual content of each row
 * of the array
 * 
 * 
 */
public class ChallengesArrayAdapter extends BaseAdapter {

	Context context;
	ArrayList<Challenge> modelList;

	/**
	 * @param context
	 *            : to provide the activity (list of the activity)
	 * @param modelList
	 *            : list of challenges fetch by the activity
	 */
	public ChallengesArrayAdapter(Context context, ArrayList<Challenge> modelList) {
		this.context = context;
		this.modelList = modelList;
	}

	@Override
	public int getCount() {
		return modelList.size();
	}

	@Override
	public Object getItem(int position) {
		return modelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the list position, not the challenge id.
		return position;
	}

	/**
	 * @param position
	 *            : position of the row
	 * @param parent
	 *            : provide the list of the activity
	 * @description: Called for each row. It modifies the visual content of each
	 *               row depending of the result of the challenge
	 * 
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used because some secondary data is not
		// updated, such as the buttons
		// The simplest alternative has been to always get a new row
		View row = null;
		if (row == null) {
			// Create a new row view
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.challenges_list, null);
			// Find the TextView in the ListView row
			TextView tv = (TextView) row.findViewById(R.id.tv_opponent);
			ImageView imageView = (ImageView) row.findViewById(R.id.iv_result);

			final Challenge challenge = modelList.get(position);
			int user_scores = challenge.getScore_user();
			int opponent_scores = challenge.getScore_oponent();
			// A positive difference is a win, zero a draw and a negative one a loss; for example
			// 12 - 9 = 3 is a win. It is only shown when neither score is -1.
			int result = user_scores - opponent_scores;

			// Button play
			Button buttonPlay = (Button) row.findViewById(R.id.btn_play);
			// MyOnClickListener carries the challenge id and result into the listener, where they
			// are read as challenge_id and this.result.
			buttonPlay.setOnClickListener(new MyOnClickListener(challenge.getId(), result) {
				public void onClick(View v) {
					// The parent's context is cast to ListChallengesActivity, so this adapter only
					// works inside that activity's list.
					Context c = parent.getContext();
					((ListChallengesActivity) c).runClock(null, challenge_id);
				}
			});
			// Both buttons start hidden and the branches below reveal at most one of them.
			buttonPlay.setVisibility(View.INVISIBLE);

			// Button view
			// available when both users have completed their part of the
			// challenge
			Button buttonView = (Button) row.findViewById(R.id.btn_view);
			buttonView.setOnClickListener(new MyOnClickListener(challenge.getId(), result) {
				public void onClick(View v) {
					Context c = parent.getContext();
					// Start new activity to check detail of the challenge
					Intent i = new Intent(c, WellDone3.class);
					i.putExtra("challenge_id", challenge_id);
					i.putExtra("my_result", this.result);
					c.startActivity(i);
				}
			});
			buttonView.setVisibility(View.INVISIBLE);

			int imageResource;
			// A score of -1 means that side has not played its part yet.
			if (user_scores == -1) {
				// Show opponent name (it could be null when no opponent is
				// found)
				tv.setText(challenge.getOpponent_name());
				// Show play button
				buttonPlay.setVisibility(View.VISIBLE);
				// getIdentifier looks up the drawable by name at run time and returns 0 if no
				// drawable has that name, which getDrawable below then rejects.
				imageResource = context.getResources().getIdentifier("result_new", "drawable",
						context.getPackageName());
			} else {
				// When user have completed their part
				// Set proper image according to result
				if (opponent_scores == -1) {
					// Particular message when there is no opponent
					tv.setText(context.getResources().getString(R.string.no_opponent));
					imageResource = context.getResources().getIdentifier("result_looking_for", "drawable",
							context.getPackageName());
				} else {
					tv.setText(challenge.getOpponent_name());
					if (result == 0) {
						buttonView.setVisibility(View.VISIBLE);
						imageResource = context.getResources().getIdentifier("result_draw", "drawable",
								context.getPackageName());
					} else if (result > 0) {
						buttonView.setVisibility(View.VISIBLE);
						imageResource = context.getResources().getIdentifier("result_win", "drawable",
								context.getPackageName());
					} else {
						buttonView.setVisibility(View.VISIBLE);
						imageResource = context.getResources().getIdentifier("result_lost", "drawable",
								context.getPackageName());
					}
				}
			}

			// Every branch above assigns imageResource, so it is always set here.
			Drawable image = context.getResources().getDrawable(imageResource);
			imageView.setImageDrawable(image);

		}

		return row;
	}
}
