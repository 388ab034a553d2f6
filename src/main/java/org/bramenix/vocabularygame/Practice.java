/*
 * Offers four practice modes as buttons. Each button stores a game code under "game_selected" in
 * the "profile" preferences, commits it and then starts Game. The codes are Word 0, Image 1, Fill
 * Gap 2 and Speaking 3. MainActivity writes -1 to the same key when Game is started without a
 * chosen mode.
 */
package org.bramenix.vocabularygame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Practice extends ActionBarActivity {
	
	// Atributos.
	private Button buttonWord, buttonFillGap, buttonSpeaking, buttonImage;
	/**
	 * Shared by all four click handlers to write the selected game code.
	 */
	private SharedPreferences settings;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.practice);
		
		// Obtenemos datos compartidos.
		settings = getSharedPreferences("profile",Context.MODE_PRIVATE);
		
		// Button Word
		buttonWord = (Button) findViewById(R.id.button_word);
		buttonWord.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// 0 - Word
	        	SharedPreferences.Editor editor = settings.edit();
    			// commit writes synchronously, so the code is stored before Game is launched on
    			// the next line.
    			editor.putInt("game_selected", 0);
    		    editor.commit();
    		    
	        	runGame(null);
	        }
	    });
		
		// Button Fill Gap
		buttonFillGap = (Button) findViewById(R.id.button_fill_gap);
		buttonFillGap.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {	
	        	// 2 - Fill Gap
	        	SharedPreferences.Editor editor = settings.edit();
    			// Fill Gap uses code 2 even though it is the second button here.
    			editor.putInt("game_selected", 2);
    		    editor.commit();
    		    
	        	runGame(null);
	        }
	    });
		
		// Button Speaking
		buttonSpeaking = (Button) findViewById(R.id.button_speaking);
		buttonSpeaking.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {	
	        	// 3 - Speaking
	        	SharedPreferences.Editor editor = settings.edit();
    			// Speaking uses code 3.
    			editor.putInt("game_selected", 3);
    		    editor.commit();
    		    
	        	runGame(null);
	        }
	    });
		
		// Button Image
	    buttonImage = (Button) findViewById(R.id.button_image);
	    buttonImage.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
		           // 1 - Image
	        	   SharedPreferences.Editor editor = settings.edit();
	    	       // Image uses code 1 although its button is wired last, so the codes do not
	    	       // follow the button order.
	    	       editor.putInt("game_selected", 1);
	    		   editor.commit();
	    		    
	        	   runGame(null);
	           }
	    });
	}
	
	/** Ejecuta la activity Game **/
	public void runGame(View view) {
		// Started without a result, so Practice stays underneath Game on the back stack.
		Intent i = new Intent(this, Game.class);
		startActivity(i);
	}	
}
