/*
 * Offers two study entry points. One button opens the category browser (ListCategoriesActivity).
 * The other opens the saved-words list (ListSavedWordsActivity). Both are started without
 * expecting a result and need no network check.
 */
package org.bramenix.vocabularygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Study extends ActionBarActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.study);
		
		// Button Categories
		Button buttonCategories = (Button) findViewById(R.id.button_categories);
		buttonCategories.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {	
	    		runCategories(null);
	        }
	    });
		
		// Button Saved Words
	    Button buttonSWords = (Button) findViewById(R.id.button_word);
	    buttonSWords.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	    runSavedWords(null);
	           }
	    });
	}
	
	/** Ejecuta la activity Categories **/
	public void runCategories(View view) {
		Intent i = new Intent(this, ListCategoriesActivity.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity SavedWords **/
	public void runSavedWords(View view) {
		Intent i = new Intent(this, ListSavedWordsActivity.class);
		startActivity(i);
	}
}
