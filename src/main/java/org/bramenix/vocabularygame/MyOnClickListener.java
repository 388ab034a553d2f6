/*
 * Click listener base that stores a challenge id and a result value for subclasses; its own
 * onClick does nothing.
 */
package org.bramenix.vocabularygame;

import android.view.View;

public class MyOnClickListener implements View.OnClickListener {

	// Atributos.
	protected int challenge_id;
	protected int result;
	
	public MyOnClickListener(int challenge_id, int result) {
		this.challenge_id = challenge_id;
		this.result = result; 
	}

    @Override
    public void onClick(View v) {
    	// Clase donde heredará.
    }
    
}
