/*
 * Lists the words the user has saved. Each saved entry's word_id is resolved through
 * WordDataSource.find to get its name and id. When nothing is saved, one placeholder row with the
 * no_saved_words text is shown and listIds stays empty. Taps on that placeholder are therefore
 * ignored, while taps on real rows open DescriptionWord with the word id.
 */
package org.bramenix.vocabularygame;

import Models.Word;
import Models.WordSaved;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import database.WordDataSource;
import database.WordSavedDataSource;

import java.util.ArrayList;
import java.util.List;

public class ListSavedWordsActivity extends ListActivity {

	// Atributos.
    private List<Integer> listIds;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
  
		WordSavedDataSource wordSavedDS = new WordSavedDataSource(getApplicationContext());
        wordSavedDS.open();
        
        // Both data sources stay open until the loop below has looked up every saved word.
        WordDataSource wordDS = new WordDataSource(getApplicationContext());
        wordDS.open();
		
        // Obtenemos palabras guardadas.
	    List<WordSaved> wordsSaved = wordSavedDS.list();
        listIds = new ArrayList<Integer>();
        
        List<String> list = new ArrayList<String>();
        
        // Si no hay palabras guardadas mostramos un mensaje.
     	if(wordsSaved.size()==0) {
     		// This placeholder row has no matching entry in listIds, which the click guard below
     		// relies on.
     		list.add(getResources().getString(R.string.no_saved_words));
     	}
     
        for (WordSaved wordSaved : wordsSaved) {
            // Obtenemos la palabra para añadirla a la lista.
            Word word = wordDS.find(wordSaved.getWord_id());
            
            listIds.add(word.getId());
            list.add(word.getName());
        }
        wordSavedDS.close();
        wordDS.close();
        
        String[] arrayList = new String[list.size()];
        
        setListAdapter(new WordsArrayAdapter(this, list.toArray(arrayList)));
	}
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	// An empty listIds means only the placeholder is shown, so the tap does nothing. Otherwise
    	// listIds and the rows have the same length.
    	if(listIds.size()>0) {
    		Intent i = new Intent(getApplicationContext(), DescriptionWord.class);
        	i.putExtra("wordId", listIds.get(position));
        	startActivityForResult(i, 0);
    	}
    }
}
