/*
 * Shows every category name in a list, using the categories loaded once when the activity is
 * created. Category ids are kept in a parallel list, so a tapped row position maps to its id. That
 * id is passed as "categoryId" to ListCategoryWordsActivity.
 */
package org.bramenix.vocabularygame;

import Models.Category;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import database.CategoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class ListCategoriesActivity extends ListActivity {

	// Atributos.
    private List<Integer> listIds;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
  
        CategoryDataSource categoryDS = new CategoryDataSource(getApplicationContext());
        categoryDS.open();
      
        List<Category> categories = categoryDS.list();
        categoryDS.close();
        // listIds and list are filled in the same loop, so index i of each refers to the same
        // category.
        listIds = new ArrayList<Integer>();
        
        List<String> list = new ArrayList<String>();
     
        for (Category cat : categories) {
            listIds.add(cat.getId());
            list.add(cat.getName());
        }
        
        String[] arrayList = new String[list.size()];
        
        setListAdapter(new CategoriesArrayAdapter(this, list.toArray(arrayList)));
	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	Intent i = new Intent(getApplicationContext(), ListCategoryWordsActivity.class);
    	// position is the row index, which equals the index into listIds because the adapter was
    	// built from the parallel name list.
    	i.putExtra("categoryId", listIds.get(position));
    	startActivityForResult(i, 0); 
    }
}
