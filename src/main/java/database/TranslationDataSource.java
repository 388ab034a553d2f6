/*
 * Wraps the Translation table, where each row links a word id to a translated word id under a
 * language id. CREATE_SCRIPT and the column constants define the table. VocabularyDB runs
 * CREATE_SCRIPT and completes INSERT_SCRIPT's open prefix with its own values. The instance
 * methods forward to ParentDataSource with TABLE_NAME fixed, turn the returned cursors into
 * Translation objects and close each cursor before returning.
 */
package database;

import Models.Translation;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TranslationDataSource extends ParentDataSource{
    public static class ColumnTranslation{
        public static final String ID = "_id";
        public static final String WORD_ID = "word_id";
        public static final String LANGUAGE_ID = "language_id";
        public static final String TRANSLATION_ID = "translation_id";

    }

    /**
     * CREATE_SCRIPT, INSERT_SCRIPT and every parent call in this class use this name, so changing
     * it here changes it for all of them.
     */
    public static final String TABLE_NAME = "Translation";
    public static final String INT_TYPE = "integer";
    /**
     * All three id columns are not null with no default, so SQLite rejects any insert that leaves
     * one of them out.
     */
    public static final String CREATE_SCRIPT = "create table " + TABLE_NAME
            + "(" + ColumnTranslation.ID + " integer primary key autoincrement,"
            + ColumnTranslation.WORD_ID + " " + INT_TYPE + " not null,"
            + ColumnTranslation.LANGUAGE_ID + " " + INT_TYPE + " not null,"
            + ColumnTranslation.TRANSLATION_ID + " " + INT_TYPE + " not null)";

    //first id patabra, 2do lenguagem, 3ro traduccion
    public static final String[] INSERT_SCRIPT = new String[]{
            "INSERT INTO " + TABLE_NAME + " (" + ColumnTranslation.WORD_ID + ", " +
                    ColumnTranslation.LANGUAGE_ID + ", " + ColumnTranslation.TRANSLATION_ID + ") VALUES ("
    };

    public TranslationDataSource(Context context) {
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
     * Returns null when the parent gives no cursor or the cursor has no row. Both branches close a
     * non-null cursor, so it is never left open.
     */
    public Translation find(int id){
        Cursor c = super.find(TABLE_NAME, id);
        Translation translation = null;
        if (c != null && c.moveToFirst()) {
            translation = new Translation(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return translation;
    }

    /**
     * Only the first matching row becomes a Translation, and any further matches are ignored.
     */
    public Translation select(String whereClause, String[] values){
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        Translation translation = null;
        if(c != null && c.moveToFirst()){
            translation = new Translation(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return translation;
    }

    public List<Translation> list(){
        return list(null, null);
    }

    /**
     * Reads getCount rows, starting at the first and advancing once per row. A null or empty
     * cursor gives an empty list rather than null.
     */
    public List<Translation> list(String whereClause, String[] values){
        List<Translation> list = new ArrayList<>();
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        if(c != null && c.moveToFirst()){
            for(int i = 0; i < c.getCount(); i++){
                list.add(new Translation(c));
                c.moveToNext();
            }
        }
        if(c != null)
            c.close();
        return list;
    }
}
