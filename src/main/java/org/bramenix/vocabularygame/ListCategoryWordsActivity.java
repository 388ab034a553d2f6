/*
 * Lists the words of one category in the language stored in the profile preferences. The category
 * id comes from the "categoryId" extra set by ListCategoriesActivity. Word ids are kept in a list
 * parallel to the displayed names. Tapping a row opens DescriptionWord with that word's id.
 */
package org.bramenix.vocabularygame;

import Models.Word;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import database.WordDataSource;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryWordsActivity extends ListActivity {

	// Atributos.
    private List<Integer> listIds;
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
  
		// Recogemos la categoría.
		int categoryId = Integer.parseInt(getIntent().getExtras().get("categoryId").toString());
		
		// Set before any other work, so the caller receives RESULT_OK whenever this screen
		// finishes.
		setResult(RESULT_OK);
		
        WordDataSource wordDS = new WordDataSource(getApplicationContext());
        wordDS.open();
        
        // Obtenemos los datos compartidos.
		SharedPreferences settings = getSharedPreferences("profile",Context.MODE_PRIVATE);
        // -1 when LanguageActivity has not stored a language yet.
        int language_id = settings.getInt("language_id", -1);
        
		// Filtro para obtener las palabras.
		String[] columnsW = {"category_id", "language_id"};
		String[] valuesW = {categoryId+"", language_id+""};
		
	    // Placeholders bind in array order. For example, category 3 and language 1 give
	    // category_id = '3' AND language_id = '1'.
	    List<Word> words = wordDS.list(columnsW[0]+" = ? AND "+columnsW[1]+" = ?", valuesW);
	    wordDS.close();
        listIds = new ArrayList<Integer>();
        
        List<String> list = new ArrayList<String>();
     
        // The ids and names are appended together so row positions line up with listIds.
        for (Word word : words) {
            listIds.add(word.getId());
            list.add(word.getName());
        }
        
        String[] arrayList = new String[list.size()];
        
        setListAdapter(new WordsArrayAdapter(this, list.toArray(arrayList)));
	}
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	Intent i = new Intent(getApplicationContext(), DescriptionWord.class);
    	i.putExtra("wordId", listIds.get(position));
    	startActivityForResult(i, 0); 
    }
}
