/*
 * Serves as the home screen and drives the login and language setup. On a fresh start it opens
 * Login (request 1) when no user_id is stored in the "profile" preferences, otherwise
 * LanguageActivity (request 2). onActivityResult chains a successful login into language
 * selection. A non-OK result from either step deletes VocabularyDB.db and closes the app. The
 * Game, Battle, Clock and Practice buttons start their screens only when checkNetwork finds a
 * connected network. Study needs no network. The options menu opens About, Profile and Statistics.
 * user_id is kept in the instance state so that recreating the activity skips the setup flow.
 */
package org.bramenix.vocabularygame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity {
	
	// Atributos.
	private Button buttonGame, buttonBattle, buttonClock, buttonStudy, buttonPractise;
	/**
	 * Kept as a field so the Game button handler can write "game_selected" into the same
	 * preferences.
	 */
	private SharedPreferences settings;
	private int user_id;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_main);
		
		// Recuperamos usuario.
		settings = getSharedPreferences("profile",Context.MODE_PRIVATE);
	    // -1 means no user has logged in; restoreMe uses this to choose between Login and
	    // LanguageActivity.
	    user_id = settings.getInt("user_id", -1);
		
		// Button Game
		buttonGame = (Button) findViewById(R.id.button_game);
		buttonGame.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	if(!checkNetwork(MainActivity.this)) {
	        		Toast.makeText(MainActivity.this.getBaseContext(), getResources().getString(R.string.error_not_network_available),Toast.LENGTH_SHORT).show();
	        	} else {
	        		// No hay seleccionado ningún juego.
	        		SharedPreferences.Editor editor = settings.edit();
	    			// -1 marks that no specific game was picked here, whereas Practice stores 0 to
	    			// 3 under the same key. commit writes synchronously before Game is started.
	    			editor.putInt("game_selected", -1);
	    		    editor.commit();		
	    			runGame(null);
	        	}
	        }
	    });
		
		// Button Battle
		buttonBattle = (Button) findViewById(R.id.button_battle);
		buttonBattle.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {	
	        	if(!checkNetwork(MainActivity.this)) {
	        		Toast.makeText(MainActivity.this.getBaseContext(), getResources().getString(R.string.error_not_network_available),Toast.LENGTH_SHORT).show();
	        	} else {
	        		// The Battle button opens the challenge list, and new battles are started from
	        		// there.
	        		runBattle(null);
	        	}
	        }
	    });
		
		// Button Clock
		buttonClock = (Button) findViewById(R.id.button_clock);
		buttonClock.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {	
	        	if(!checkNetwork(MainActivity.this)) {
	        		Toast.makeText(MainActivity.this.getBaseContext(), getResources().getString(R.string.error_not_network_available),Toast.LENGTH_SHORT).show();
	        	} else {
	        		runClock(null);
	        	}
	        }
	    });
		
		// Button Study
	    buttonStudy = (Button) findViewById(R.id.button_study);
	    buttonStudy.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	    // Study is the one main button with no network check.
	        	    runStudy(null);
	           }
	    });
	    
	    // Button Practice
	    buttonPractise = (Button) findViewById(R.id.button_practise);
	    buttonPractise.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	   if(!checkNetwork(MainActivity.this)) {
	        		   Toast.makeText(MainActivity.this.getBaseContext(), getResources().getString(R.string.error_not_network_available),Toast.LENGTH_SHORT).show();
	        	   } else {
	        		   runPractice(null);
	        	   }
	           }
	    });
	    
	    // Runs after all buttons are wired; on a fresh start it immediately launches Login or
	    // LanguageActivity.
	    restoreMe(savedInstanceState);
	}
	
	/** Ejecuta la activity Login **/
	public void runLogin(View view) {
		Intent i = new Intent(this, Login.class);
		// Request code 1 is what onActivityResult maps to the login step.
		startActivityForResult(i, 1);
	}
	
	/** Ejecuta la activity Language **/
	public void runLanguage(View view) {
		Intent i = new Intent(this, LanguageActivity.class);
		// Request code 2 is the language step in onActivityResult.
		startActivityForResult(i, 2);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Trace on a fresh install: user_id -1 leads to Login (1). RESULT_OK from Login leads to
        // LanguageActivity (2). RESULT_OK from LanguageActivity leaves the home screen showing.
        // Cancelling at either step deletes the database and finishes.
        switch(requestCode) {
        case 1:
            if(resultCode == RESULT_OK){
                // Continuamos con la ejecución del programa.
                runLanguage(null);
            } else {    
                // Borramos la base de datos y salimos de la aplicación.
            	this.deleteDatabase("VocabularyDB.db");
            	finish();
            }
            break;
        case 2:
        	// Success needs no action here; only a failed or cancelled language choice resets the
        	// app.
        	if(resultCode != RESULT_OK) {
        		// Borramos la base de datos y salimos de la aplicación.
            	this.deleteDatabase("VocabularyDB.db");
                finish();
        	}
        	break;
        }
    }
	
	/** Ejecuta la activity Game **/
	/** El juego lo seleccionará después */
	public void runGame(View view) {
		Intent i = new Intent(this, Game.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity Battle **/
	public void runBattle(View view) {
		Intent i = new Intent(this, ListChallengesActivity.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity Clock **/
	public void runClock(View view) {
		Intent i = new Intent(this, Clock.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity Study **/
	private void runStudy(View view) {
		Intent i = new Intent(this, Study.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity Practice **/
	private void runPractice(View view) {
		Intent i = new Intent(this, Practice.class);
		startActivity(i);
	}
	
	
	
	/*** ACTION MENU ***/
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// true marks the about, profile and statistics items as handled; other items go to the
		// superclass.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.about:
			runAbout(null);
			break;
		case R.id.profile:
			runProfile(null);
			break;
		case R.id.statistics:
			runStatistics(null);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}
	
	/** Metodo para mostrar una ventana con información sobre el proyecto. **/
	public void runAbout(View view){
    	Intent i = new Intent(this, About.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity Profile **/
	public void runProfile(View view) {
		Intent i = new Intent(this, Profile.class);
		startActivity(i);
	}
	
	/** Ejecuta la activity Statistics **/
	public void runStatistics(View view) {
		Intent i = new Intent(this, Statistics.class);
		startActivity(i);
	}
	
	/** Function that checked if the device has connection to Internet **/
	public static boolean checkNetwork(Context context) {
		boolean estado = false;
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] redes = connec.getAllNetworkInfo();
		
		for (int i = 0; i < redes.length; i++) {
			if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
				estado = true;
			}
		}
		return estado;
	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Stored under "userId", a separate key from the "user_id" preference.
        outState.putInt("userId", user_id);
    }
	
	/**
	 * A non-null state means the activity is being recreated, for example after rotation. In that
	 * case only user_id is restored and neither Login nor LanguageActivity is launched again.
	 */
	private void restoreMe(Bundle state) {
        if (state!=null) {
        	// Recuperamos el id del usuario.
            user_id = state.getInt("userId"); 
       }  else {
              // For example, a stored user_id of 7 skips Login and goes straight to
              // LanguageActivity, so a language is chosen on every fresh launch.
              if(user_id == -1) {
              // Ejecutamos el login.
        	    runLogin(null);
              } else {
            	// Nos logueamos automaticamente.
            	// Continuamos con la ejecución del programa.
            	runLanguage(null);
              }
       } 
    }
}
