/*
 * Shows the stored user's profile fields and answer statistics, then closes when the confirm
 * button is pressed. The user comes from UserDataSource.find with the user_id in the "profile"
 * preferences. Every row TimesWordDataSource.list returns is read, with no user filter here. Hits
 * and failures are summed per mode (word, image, phrase, sound) and then into overall totals. All
 * values are written into text views once in onCreate, so the screen does not refresh while open.
 */
package org.bramenix.vocabularygame;

import Models.TimesWord;
import Models.User;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import database.TimesWordDataSource;
import database.UserDataSource;

import java.util.List;

public class Statistics extends Activity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.stadistics);
	    
	    // Obtenemos datos compartidos.
	    SharedPreferences settings = getSharedPreferences("profile",Context.MODE_PRIVATE);
	    // -1 when no user is stored; the user returned by find is then read field by field below.
	    int user_id=settings.getInt("user_id", -1);	
	    
	    // Construimos DS's
	    UserDataSource userDS = new UserDataSource(getApplicationContext());
		userDS.open();
		
		TimesWordDataSource timesWordDS = new TimesWordDataSource(getApplicationContext());
		timesWordDS.open();
		
		User user = userDS.find(user_id);
		List<TimesWord> list = timesWordDS.list();
		// Both sources are closed before the sums because the user and the list are already in
		// memory.
		userDS.close();
		timesWordDS.close();
		// numWords counts TimesWord rows, not attempts, and is shown in the times field.
		int numWords=list.size();
		
		int errors=0;
		int hits=0;
		int errors_word=0;
		int hits_word=0;
		int errors_image=0;
		int hits_image=0;
		int errors_phrase=0;
		int hits_phrase=0;
		int errors_sound=0;
		int hits_sound=0;
		
		// Recorrer lista
		for(TimesWord timesWord : list) {
			errors_word+=timesWord.getFailure_word();
			hits_word+=timesWord.getHits_word();
			
			errors_image+=timesWord.getFailure_image();
			hits_image+=timesWord.getHits_image();
			
			errors_phrase+=timesWord.getFailure_phrase();
			hits_phrase+=timesWord.getHits_phrase();
			
			errors_sound+=timesWord.getFailure_sound();
			hits_sound+=timesWord.getHits_sound();
		}
		
		// Both totals start at 0, so += just stores the sum of the four modes. For example,
		// failures 3, 1, 0 and 2 give errors 6.
		errors+= errors_word+errors_image+errors_phrase+errors_sound;
		hits+= hits_word+hits_image+hits_phrase+hits_sound;
		
		// TextView Nombre.
		TextView textView_name_value=(TextView)findViewById(R.id.textView_name_value);
		// TextView Email.
		TextView textView_email_value=(TextView)findViewById(R.id.textView_email_value);
		// TextView Fecha.
		TextView textView_bday_value=(TextView)findViewById(R.id.textView_bday_value);
		// TextView Best Score.
		TextView textView_best_score_value=(TextView)findViewById(R.id.textView_best_score_value);
		// TextView Best Score Clock.
		TextView textView_best_score_clock_value=(TextView)findViewById(R.id.textView_best_score_clock_value);
		// TextView Times Word.
		TextView textView_times_value=(TextView)findViewById(R.id.textView_times_value);
		// TextView Times Error Word.
		TextView textView_errors_value=(TextView)findViewById(R.id.textView_errors_value);
		// TextView Times Find Word.
		TextView textView_find_value=(TextView)findViewById(R.id.textView_find_value);
		// TextView Errors Word.
		TextView textView_errors_word_value=(TextView)findViewById(R.id.textView_errors_word_value);
		// TextView Find Word.
		TextView textView_find_word_value=(TextView)findViewById(R.id.textView_find_word_value);
		// TextView Errors Image.
		TextView textView_errors_image_value=(TextView)findViewById(R.id.textView_errors_image_value);
		// TextView Find Image.
		TextView textView_find_image_value=(TextView)findViewById(R.id.textView_find_image_value);
		// TextView Errors Phrase.
		TextView textView_errors_phrase_value=(TextView)findViewById(R.id.textView_errors_phrase_value);
		// TextView Find Phrase.
		TextView textView_find_phrase_value=(TextView)findViewById(R.id.textView_find_phrase_value);
		// TextView Errors Sound.
		TextView textView_errors_sound_value=(TextView)findViewById(R.id.textView_errors_sound_value);
		// TextView Find Sound.
		TextView textView_find_sound_value=(TextView)findViewById(R.id.textView_find_sound_value);
		
		// Asignamos valores.
		textView_name_value.setText(user.getName());
		textView_email_value.setText(user.getEmail());
		textView_bday_value.setText(user.getBday());
		// Numbers are joined to "" so setText gets a String; the int overload of TextView.setText
		// treats its argument as a string resource id.
		textView_best_score_value.setText("" + user.getMax_score());
		textView_best_score_clock_value.setText("" + user.getClock_max_score());
		textView_times_value.setText(""  + numWords);
		textView_errors_value.setText(""  + errors);
		textView_find_value.setText(""  + hits);
		textView_errors_word_value.setText(""  + errors_word);
		textView_find_word_value.setText(""  + hits_word );
		textView_errors_image_value.setText(""  + errors_image);
		textView_find_image_value.setText(""  + hits_image );
		textView_errors_phrase_value.setText(""  + errors_phrase);
		textView_find_phrase_value.setText(""  + hits_phrase );
		textView_errors_sound_value.setText(""  + errors_sound);
		textView_find_sound_value.setText(""  + hits_sound );
		
		Button buttonConfirm;
		
		// Button Confirm.
		buttonConfirm = (Button)findViewById(R.id.button_confirm);
		// Listener.
		buttonConfirm.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the screen and returns to the activity that opened it.
				exit(null);	
			}
		});	
	}
	
	public void exit(View view) {
		finish();
	}
}
