/*
 * Lets the user pick the study language and reports the outcome to the caller through the activity
 * result. Only the English button records a choice. selectLanguage looks up the English language
 * row and links the stored user to it in the user-language table if that pair is missing. It then
 * saves the language id in the "profile" preferences and the activity finishes with RESULT_OK. The
 * French and Spanish buttons only show an error toast and leave the screen open. MainActivity
 * (request code 2) deletes the database and quits on any result other than RESULT_OK.
 */
package org.bramenix.vocabularygame;

import Models.Language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import database.LanguageDataSource;
import database.UserLanguageDataSource;

public class LanguageActivity extends Activity {
	
	// Atributos.
	Button buttonEnglish, buttonFrench, buttonSpanish;
	private int defaultLanguageId;
	private LanguageDataSource langDS;
	private UserLanguageDataSource userLangDS;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.language);
	    
	    /*** Obtenemos datos compartidos ***/
	    SharedPreferences settings = getSharedPreferences("profile", Context.MODE_PRIVATE);
		defaultLanguageId = settings.getInt("default_language_id", -1);
		
		// Boton English
		buttonEnglish = (Button)findViewById(R.id.button_english);
		buttonEnglish.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The single quotes are part of the argument because selectLanguage appends it
				// straight into the where clause, giving name = 'English'.
				selectLanguage("'English'");
				// Set before finish so the caller receives RESULT_OK. Leaving with the back button
				// instead returns RESULT_CANCELED, which makes MainActivity wipe the database and
				// close.
				setResult(RESULT_OK);
				finish();
			}
		});
		
		// Boton French
		buttonFrench = (Button)findViewById(R.id.button_french);
		buttonFrench.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No result is set here, so this button never completes the selection.
				String selectedValue = getResources().getString(R.string.error_no_language);
	    		Toast.makeText(LanguageActivity.this, selectedValue, Toast.LENGTH_SHORT).show();
			}
		});
		
		// Boton Spanish
		buttonSpanish = (Button)findViewById(R.id.button_spanish);
		buttonSpanish.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectedValue = getResources().getString(R.string.error_no_language);
	    		Toast.makeText(LanguageActivity.this, selectedValue, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Expects a language row whose name matches button_lang exactly, since getId is called on the
	 * returned model. Both data sources are opened here and closed only after the preference
	 * commit.
	 */
	public void selectLanguage(String button_lang) {
		langDS = new LanguageDataSource(getApplicationContext());
		langDS.open();	
		userLangDS = new UserLanguageDataSource(getApplicationContext());
		userLangDS.open();
		
		SharedPreferences settings = getSharedPreferences("profile",Context.MODE_PRIVATE);
		// -1 when no user has been stored; that value would then be written into the user-language
		// pair.
		int user_id = settings.getInt("user_id", -1);
		
		Language language = langDS.select("name = "+button_lang, null);
		int language_id = language.getId();
			
		// Guardamos el idioma y lo actualizamos por defecto.
		
		// Campos de usuario_idioma para la selección del idioma en la tabla.
		String columns[] = {"user_id", "language_id"};
		String values[] = {user_id+"", language_id+""};
		
		// The two ? placeholders take values in array order. For example, user 5 and language 2
		// give user_id = '5' AND language_id = '2'. Saving only when no row matches keeps one row
		// per pair when English is chosen again.
		if(userLangDS.select(columns[0]+" = ? AND "+columns[1]+" = ?", values)==null) {
			userLangDS.save(columns, values);
		}

		// Actualizamos el idioma seleccionado por defecto.
		SharedPreferences.Editor editor = settings.edit();
		// Written under "language_id", not the "default_language_id" key read in onCreate.
		// ListCategoryWordsActivity filters words by this key.
		editor.putInt("language_id",language_id);
		
		// Confirmamos los datos
	    editor.commit();	
	     
		langDS.close();
		userLangDS.close();		
	}
}
