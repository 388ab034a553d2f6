/*
 * Defines the SQLite TimesWord table, which keeps per-word, per-user hit and failure counters for
 * word, image, phrase and sound. Its methods fix the table name and delegate storage to
 * ParentDataSource, turning each cursor row into a TimesWord model. Table creation inserts no seed
 * rows.
 */
package database;

import Models.TimesWord;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TimesWordDataSource extends ParentDataSource {
	
	public static final String INT_TYPE = "integer";
	public static final String TABLE_NAME = "TimesWord";

	public static class ColumnTimesWord {
		public static final String ID = "_id";
		public static final String WORD_ID = "word_id";
		public static final String USER_ID = "user_id";
		public static final String HITS_WORD = "hits_word";
		public static final String FAILURE_WORD = "failure_word";
		public static final String HITS_IMAGE = "hits_image";
		public static final String FAILURE_IMAGE = "failure_image";
		public static final String HITS_PHRASE = "hits_phrase";
		public static final String FAILURE_PHRASE = "failure_phrase";
		public static final String HITS_SOUND = "hits_sound";
		public static final String FAILURE_SOUND = "failure_sound";
	}

	/**
	 * Only word_id and user_id are required. All eight counters default to 0, so an insert that
	 * names just those two columns starts every counter at zero.
	 */
	public static final String CREATE_SCRIPT = "create table TimesWord"
			+ "("
			+ ColumnTimesWord.ID + " " + INT_TYPE + " primary key autoincrement,"
			+ ColumnTimesWord.WORD_ID + " " + INT_TYPE + " not null,"
			+ ColumnTimesWord.USER_ID + " " + INT_TYPE + " not null,"
			
			+ ColumnTimesWord.HITS_WORD + " " + INT_TYPE + " default 0,"
			+ ColumnTimesWord.FAILURE_WORD + " " + INT_TYPE + " default 0,"
			
			+ ColumnTimesWord.HITS_IMAGE + " " + INT_TYPE + " default 0,"
			+ ColumnTimesWord.FAILURE_IMAGE + " " + INT_TYPE + " default 0,"

			+ ColumnTimesWord.HITS_PHRASE + " " + INT_TYPE + " default 0,"
			+ ColumnTimesWord.FAILURE_PHRASE + " " + INT_TYPE + " default 0,"

			+ ColumnTimesWord.HITS_SOUND + " " + INT_TYPE + " default 0,"
			+ ColumnTimesWord.FAILURE_SOUND + " " + INT_TYPE + " default 0"

			+ ")";
	
	/**
	 * Zero-length, so any loop over the seed statements runs no inserts for this table.
	 */
	public static final String[] INSERT_SCRIPT = new String[0];
	

	public TimesWordDataSource(Context context) {
		this.context = context;
	}

	
	public int save(String[] columns, String[] values) {
		return super.save(TABLE_NAME, columns, values);
	}

	public void update(int id, String[] columns, String[] values) {
		super.update(TABLE_NAME, id, columns, values);
	}

	public void delete(int id) {
		super.delete(TABLE_NAME, id);
	}

	public TimesWord find(int id) {
		Cursor c = super.find(TABLE_NAME, id);
		TimesWord timesWord = null;
		if (c != null) {
			if (c.moveToFirst()) {
				timesWord = new TimesWord(c);
			}
			c.close();
		}
		return timesWord;
	}

	/**
	 * Only the first matching row becomes a TimesWord; null comes back when the cursor is null or
	 * empty.
	 */
	public TimesWord select(String selection, String[] selectionArgs) {
		Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
		TimesWord timesWord = null;
		if (c != null) {
			if (c.moveToFirst()) {
				timesWord = new TimesWord(c);
			}
			c.close();
		}
		return timesWord;
	}

	public List<TimesWord> list() {
		return list(null, null);
	}

	/**
	 * Returns an empty list, never null, when nothing matches. The cursor is read row by row for
	 * getCount rows and then closed.
	 */
	public List<TimesWord> list(String selection, String[] selectionArgs) {
		List<TimesWord> list = new ArrayList<TimesWord>();
		Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
		if (c != null) {
			if (c.moveToFirst()) {
				for (int i = 0; i < c.getCount(); i++) {
					list.add(new TimesWord(c));
					c.moveToNext();
				}
			}
		}
		if (c != null) {
			c.close();
		}
		return list;
	}

}
