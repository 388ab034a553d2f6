/*
 * Keeps the words each user has saved as user id and word id pairs in the WordSaved table.
 * VocabularyDB runs CREATE_SCRIPT and adds no starter rows, since INSERT_SCRIPT is empty. The
 * instance methods delegate to ParentDataSource with TABLE_NAME and convert cursor rows into
 * WordSaved objects, closing every non-null cursor.
 */
package database;

import Models.WordSaved;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class WordSavedDataSource extends ParentDataSource{
    public static class ColumnWordSaved{
        public static final String ID = "_id";
        public static final String USER_ID = "user_id";
        public static final String WORD_ID = "word_id";
    }

    public static final String TABLE_NAME = "WordSaved";
    public static final String INT_TYPE = "integer";
    /**
     * Both ids are required, but no uniqueness rule stops one user from saving the same word
     * twice.
     */
    public static final String CREATE_SCRIPT = "create table " + TABLE_NAME
            + "(" + ColumnWordSaved.ID + " integer primary key autoincrement,"
            + ColumnWordSaved.USER_ID + " " + INT_TYPE + " not null,"
            + ColumnWordSaved.WORD_ID + " " + INT_TYPE + " not null)";

    public static final String[] INSERT_SCRIPT = new String[]{

    };

    public WordSavedDataSource(Context context) {
        this.context = context;
    }

    public int save(String[] columns, String[] values){
        return super.save(TABLE_NAME, columns, values);
    }

    public void update(int id, String[] columns, String[] values){
        super.update(TABLE_NAME, id, columns, values);
    }

    public void delete(int id){
        super.delete(TABLE_NAME, id);
    }

    /**
     * Null when the id matches nothing or no cursor is returned.
     */
    public WordSaved find(int id){
        Cursor c = super.find(TABLE_NAME, id);
        WordSaved wordSaved = null;
        if (c != null && c.moveToFirst()) {
            wordSaved = new WordSaved(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return wordSaved;
    }

    /**
     * Returns only the first matching row, so a clause that matches several saved words yields
     * just one.
     */
    public WordSaved select (String whereClause, String[] values){
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        WordSaved wordSaved = null;
        if(c != null && c.moveToFirst()){
            wordSaved = new WordSaved(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return wordSaved;
    }

    public List<WordSaved> list(){
        return list(null, null);
    }

    /**
     * Builds one WordSaved per cursor row, in cursor order, and returns an empty list, not null,
     * when nothing matches.
     */
    public List<WordSaved> list(String whereClause, String[] values){
        List<WordSaved> list = new ArrayList<>();
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        if(c != null && c.moveToFirst()){
            for(int i = 0; i < c.getCount(); i++){
                list.add(new WordSaved(c));
                c.moveToNext();
            }
        }
        if(c != null)
            c.close();
        return list;
    }
}
