package org.bramenix.vocabularygame;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each category name as a plain list row.
 */
public class CategoriesArrayAdapter extends ArrayAdapter<String> {

	public CategoriesArrayAdapter(Context context, String[] values) {
		super(context, android.R.layout.simple_list_item_1, values);
	}
}
