package org.bramenix.vocabularygame;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each word name as a plain list row.
 */
public class WordsArrayAdapter extends ArrayAdapter<String> {

	public WordsArrayAdapter(Context context, String[] values) {
		super(context, android.R.layout.simple_list_item_1, values);
	}
}
