/*
 * Defines the Category table, a list of names keyed by an autoincrement _id, and gives typed
 * access to it on top of ParentDataSource. CREATE_SCRIPT and INSERT_SCRIPT are plain SQL strings;
 * INSERT_SCRIPT seeds nine names, which on a new table get _id 1 to 9 in the listed order. The
 * instance methods pass TABLE_NAME to the inherited save, update, delete, find and select, and
 * turn the returned Cursor into Category objects. Call open() on an instance before any of these
 * methods, because they use the database handle that open() sets, and call close() afterwards.
 */
package database;

import Models.Category;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataSource extends ParentDataSource {

    /*
    TABLE NAME
    */
    public static final String TABLE_NAME = "Category";


    /*-----------------------------------ENCAPSULATION OF TABLE COLUMNS--------------------------------*/
    /*
    COLUMNS FOR CATEGORY TABLE
    */
    public static class ColumnCategory {
        /**
         * Every inherited update, delete and find matches rows on a column called _id, so this
         * name must stay _id.
         */
        public static final String ID = "_id";
        public static final String NAME = "name";
    }


      /*-----------------------------------DEFINITION OF THE TABLE COLUMNS--------------------------------*/
    /*
    TYPES OF DATA
     */
    public static final String INT_TYPE = "integer";
    public static final String STRING_TYPE = "text";




    /*
    TABLE SCRIPT FOR CATEGORY TABLE
    */
    public static final String CREATE_SCRIPT = "create table " +
            TABLE_NAME + "(" +
            ColumnCategory.ID + " " + INT_TYPE + " primary key autoincrement," +
            ColumnCategory.NAME + " " + STRING_TYPE + " not null)";


    /*-----------------------------------------------------------------------------*/


    /*
     CATEGORY INSERT SCRIPT
     */
    public static final String INSERT_SCRIPT[] = {
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Careers');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Environment');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Home');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Hotel');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Places');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Restaurant');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Shop');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Studies');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnCategory.NAME + ") VALUES ('Transport');\n"
    };


    /*
     REFERENCE TO CONTEXT
     */
    public CategoryDataSource(Context context) {
        this.context = context;
    }

    /*
    * SAVE INTO THE CATEGORY TABLE
    */
    public int save(String[] columns, String[] values) {
        // Values are passed as strings. Returns the new row's _id, or -1 when the insert fails,
        // for example when name is left out, because that column is not null.
        return super.save(TABLE_NAME, columns, values);
    }

    /*
     * UPDATE INTO THE CATEGORY TABLE
     */
    public void update(int id, String[] columns, String[] values) {
        super.update(TABLE_NAME, id, columns, values);
    }

    /*
    * DELETE INTO THE CATEGORY TABLE
    */
    public void delete(int id) {
        super.delete(TABLE_NAME, id);
    }

    /*
    FIND A CATEGORY BY ID
     */
    public Category find(int id) {
        Cursor c = super.find(TABLE_NAME, id);
        // On an empty result moveToFirst is false, so an unknown id returns null; the cursor is
        // closed on both paths.
        if (c != null && c.moveToFirst()) {
            Category category = new Category(c);
            c.close();
            return category;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    SEARCHES A CATEGORY BY ITS COLUMNS
     */
    public Category select(String selection, String[] selectionArgs) {
        // Turns only the first matching row into a Category. The selection uses ? placeholders
        // filled from selectionArgs, and passing null for both matches every row.
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            Category category = new Category(c);
            c.close();
            return category;
        } else if (c != null) {
            c.close();
        }
        return null;
    }


    /*
    RETURN ALL CATEGORIES
     */
    public List<Category> list() {
        return list(null, null);
    }

    /*
    RETURN A LIST OF CATEGORIES
     */
    public List<Category> list(String selection, String[] selectionArgs) {
        List<Category> list = new ArrayList<Category>();
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            // The loop runs getCount times and advances after each row. With 3 rows it reads rows
            // 0, 1 and 2, and the last moveToNext moves past the end without a read. An empty
            // result leaves the list empty rather than null.
            for (int i = 0; i < c.getCount(); i++) {
                list.add(new Category(c));
                c.moveToNext();
            }
        }

        if (c != null) {
            c.close();
        }
        return list;
    }

}
