/*
 * Defines the Language table, where each row has a required name and a required img_url, and reads
 * and writes it as Language objects through the inherited ParentDataSource operations.
 * INSERT_SCRIPT seeds three languages, English, Français and Español, which on a new table get _id
 * 1, 2 and 3 in that order through autoincrement. Callers call open() on an instance before use
 * and close() afterwards.
 */
package database;

import Models.Language;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LanguageDataSource extends ParentDataSource {


    /*
    TABLE NAME
    */
    public static final String TABLE_NAME = "Language";

    /*-----------------------------------ENCAPSULATION OF TABLE COLUMNS--------------------------------*/
    /*
    COLUMNS FOR LANGUAGE TABLE
    */
    public static class ColumnLanguage {
        public static final String ID = "_id";
        public static final String NAME = "name";
        /**
         * This column is declared not null in CREATE_SCRIPT, so every save must include it along
         * with name.
         */
        public static final String IMG_URL = "img_url";

    }

    /*-----------------------------------DEFINITION OF THE TABLE COLUMNS--------------------------------*/
    /*
    TYPES OF DATA
     */
    public static final String INT_TYPE = "integer";
    public static final String STRING_TYPE = "text";

    /*-----------------------------------TABLE IMPLEMENTATION--------------------------------*/
    /*
    TABLE SCRIPT FOR LANGUAGE TABLE
    */
    public static final String CREATE_SCRIPT = "create table " +
            TABLE_NAME + "(" +
            ColumnLanguage.ID + " " + INT_TYPE + " primary key autoincrement," +
            ColumnLanguage.NAME + " " + STRING_TYPE + " not null," +
            ColumnLanguage.IMG_URL + " " + STRING_TYPE + " not null)";


    /*
     LANGUAGE INSERT SCRIPT
     */
    public static final String INSERT_SCRIPT[] = {
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLanguage.NAME + ", " + ColumnLanguage.IMG_URL + ") VALUES ('English', 'img_url');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLanguage.NAME + ", " + ColumnLanguage.IMG_URL + ") VALUES ('Français', 'img_url');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLanguage.NAME + ", " + ColumnLanguage.IMG_URL + ") VALUES ('Español', 'img_url');\n"
    };

    /*-----------------------------------------------------------------------------*/

    /*
    REFERENCE TO CONTEXT
     */
    public LanguageDataSource(Context context) {
        this.context = context;
    }

    /*
    * SAVE INTO THE LANGUAGE TABLE
     */
    public int save(String[] columns, String[] values) {
        // Returns the autoincrement _id of the new row, or -1 if the insert fails, as when img_url
        // or name is missing.
        return super.save(TABLE_NAME, columns, values);
    }

    /*
    * UPDATE INTO THE LANGUAGE TABLE
     */
    public void update(int id, String[] columns, String[] values) {
        super.update(TABLE_NAME, id, columns, values);
    }

    /*
    * DELETE INTO THE LANGUAGE TABLE
     */
    public void delete(int id) {
        super.delete(TABLE_NAME, id);
    }

    /*
    FIND A Language BY ID
     */
    public Language find(int id) {
        Cursor c = super.find(TABLE_NAME, id);
        // When no row has the id, moveToFirst is false, so the method returns null after closing
        // the cursor.
        if (c != null && c.moveToFirst()) {
            Language language = new Language(c);

            c.close();
            return language;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    SEARCHES A Language BY ITS COLUMNS
     */
    public Language select(String selection, String[] selectionArgs) {
        // Returns only the first row the query yields; pass a null selection and null args to
        // match any row.
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            Language language = new Language(c);
            c.close();
            return language;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    RETURN ALL LANGUAGES
     */
    public List<Language> list() {
        // Delegates with null filters, so the underlying query has no WHERE clause.
        return list(null, null);
    }


    /*
    RETURN A LIST OF LANGUAGES
     */
    public List<Language> list(String selection, String[] selectionArgs) {
        List<Language> list = new ArrayList<Language>();
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            // Reads getCount rows and advances after each one. The cursor is closed afterwards on
            // every path where it is not null, and a result with no rows gives an empty list.
            for (int i = 0; i < c.getCount(); i++) {
                list.add(new Language(c));
                c.moveToNext();
            }
        }

        if (c != null) {
            c.close();
        }
        return list;
    }
}
