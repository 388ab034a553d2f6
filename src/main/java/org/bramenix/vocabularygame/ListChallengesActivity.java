/*
 * Shows the current user's challenges in a ListView backed by modelList through
 * ChallengesArrayAdapter. addItems rebuilds modelList from ChallengeDataSource, filtered by the
 * user_id in the "profile" preferences. The new-battle button starts Battle for a result. runClock
 * starts Clock for a result with a challenge id and status "1". Any child returning RESULT_OK
 * triggers a reload through onActivityResult.
 */
package org.bramenix.vocabularygame;

import Models.Challenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import database.ChallengeDataSource;

import java.util.ArrayList;
import java.util.List;

public class ListChallengesActivity extends Activity {
	
	// Atributos.
	ChallengesArrayAdapter adapter;
	ArrayList<Challenge> modelList;
	ListView lv;
	private Button buttonSelect;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       
        setContentView(R.layout.challenges);
        
        lv=(ListView)findViewById(R.id.lv_challenges);
        modelList = new ArrayList<Challenge>();
        
        // The adapter is given modelList. addItems clears and refills this same list object and
        // then notifies the adapter.
        adapter = new ChallengesArrayAdapter(getApplicationContext(),modelList);
        lv.setAdapter(adapter);
        
        // Button para un nuevo desafio.
		buttonSelect = (Button) findViewById(R.id.btn_new_battle);
		buttonSelect.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {	
	    		runNewBattle(null);
	        }
	    });
        
        // Runs after the adapter is attached, so the first load is shown through it.
        addItems();
	}
    
    public void addItems() {
    	// Cleared first so a reload after a child activity does not append duplicates.
    	modelList.clear();
    	
    	// Recogemos en usuario.
    	SharedPreferences settings = getSharedPreferences("profile", Context.MODE_PRIVATE);
        // -1 when no user is stored.
        int user_id = settings.getInt("user_id", -1);
        
        // DS desafio
    	ChallengeDataSource challengeDS = new ChallengeDataSource(getApplicationContext());
    	challengeDS.open();
    	
    	String columns[] = {"user_id"};
		String values[] = {user_id+""};
    	List<Challenge> challenges = challengeDS.list(columns[0]+" = ?", values);
    	challengeDS.close();
    	for(Challenge challenge : challenges) {
            modelList.add(challenge);
            // Called once per added challenge, inside the loop.
            adapter.notifyDataSetChanged();
        }
    }
    
	/** Ejecuta la activity Battle **/
	private void runNewBattle(View view) {
		Intent i = new Intent(this, Battle.class);
		startActivityForResult(i, 0);
	}
	
	/** Ejecuta la activity Clock **/
	public void runClock(View view, int challenge_id) {
		Intent i = new Intent(this, Clock.class);
		i.putExtra("challenge_id", challenge_id);
		// The status is passed as the string "1", not as an int.
		i.putExtra("status", "1");
		startActivityForResult(i, 0);
	}

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so a RESULT_OK from Battle or Clock reloads the list.
        if(resultCode == RESULT_OK) {
        	addItems();
        }
    }
}
