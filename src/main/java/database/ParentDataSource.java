package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/*
PROVIDES DEFAULT OPERATIONS ON THE DATABASE
*/
public class ParentDataSource {

    /*
    * CONNECTION TO THE DATABASE
     */
    private VocabularyDB dbHelper;
    /**
     * Null until open() runs. Every query and write method dereferences it.
     */
    private SQLiteDatabase vocabularyDB;


    /*
    * REFERENCE REQUIRED BY SQLITE TO OPERATE
     */
    protected Context context;

    /*
    * OPEN THE CONNECTION TO THE DATABASE
     */
    public ParentDataSource open() throws SQLException {
        // Each call creates a new helper and replaces the previous one without closing it.
        dbHelper = new VocabularyDB(context);
        vocabularyDB = dbHelper.getWritableDatabase();
        return this;
    }

    /*
    * CLOSES THE DATABASE CONNECTION
     */
    public void close() {
        // Requires a prior open(), otherwise dbHelper is null.
        dbHelper.close();
    }

    /*
    * SAVES IN A TABLE
     */
    public int save(String TABLE_NAME, String[] columns, String[] values) {
        ContentValues newValues = new ContentValues();

        // columns and values are paired by index. values must be at least as long as columns.
        for (int i = 0; i < columns.length; i++) {
            // Every value is stored as text. SQLite converts numeric text in integer columns
            // according to column affinity.
            newValues.put(columns[i], values[i]);
        }

        // insert returns a long row id, or -1 on failure. The result is narrowed to int.
        return (int) vocabularyDB.insert(TABLE_NAME, null, newValues);
    }

    /*
    * UPDATES A ROW IN A TABLE
     */
    public void update(String TABLE_NAME, int id, String[] columns, String[] values) {
        ContentValues newValues = new ContentValues();

        for (int i = 0; i < columns.length; i++) {
            newValues.put(columns[i], values[i]);
        }

        String selection = "_id = " + id;
        vocabularyDB.update(TABLE_NAME, newValues, selection, null);
    }

    /*
    * DELETES A ROW IN A TABLE
     */
    public void delete(String TABLE_NAME, int id) {
        String selection = "_id = ?";
        // The id is bound as a string argument rather than concatenated into the selection.
        String[] selectionArgs = {"" + id};
        vocabularyDB.delete(TABLE_NAME, selection, selectionArgs);
    }

    /*
    * SEARCHES A ROW IN A TABLE BY ID
     */
    public Cursor find(String TABLE_NAME, int id) {
        // "*" returns columns in table definition order, which the positional model constructors
        // depend on.
        String[] columns = {"*"};
        String selection = "_id = ?";
        String[] selectionArgs = {"" + id};
        return vocabularyDB.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
    }

    /*
    * SEARCHES ROWS IN A TABLE WITH THE COLUMNS
     */
    public Cursor select(String TABLE_NAME, String selection, String[] selectionArgs) {
        // A null column list returns every column in table order. A null selection returns every
        // row.
        return vocabularyDB.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
    }
}
