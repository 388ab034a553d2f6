/*
 * Defines the Level table of integer bands, each with a min_level and a max_level, and maps its
 * rows to Level objects through the inherited ParentDataSource operations. INSERT_SCRIPT seeds
 * twenty bands in rising order, from 0-25 up to 1000000-10000000, where each max_level equals the
 * next band's min_level. On a new table, _id 1 is therefore the lowest band and _id 20 the
 * highest. How a value is placed in a band is left to the selection that callers pass to select or
 * list. Instances need open() before any query.
 */
package database;

import Models.Level;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LevelDataSource extends ParentDataSource {

    /*
         TABLE NAME
         */
    public static final String TABLE_NAME = "Level";


    /*-----------------------------------ENCAPSULATION OF TABLE COLUMNS--------------------------------*/
    /*
    COLUMNS FOR LEVEL TABLE
    */
    public static class ColumnLevel {
        /**
         * Every inherited update, delete and find matches on this name, so it must stay _id.
         */
        public static final String ID = "_id";
        public static final String MIN_LEVEL = "min_level";
        /**
         * Both bounds are not null, so a save must set both; otherwise insert returns -1.
         */
        public static final String MAX_LEVEL = "max_level";

    }


      /*-----------------------------------DEFINITION OF THE TABLE COLUMNS--------------------------------*/
    /*
    TYPES OF DATA
     */
    public static final String INT_TYPE = "integer";


    /*-----------------------------------TABLE IMPLEMENTATION--------------------------------*/
    /*
    TABLE SCRIPT FOR LEVEL TABLE
    */
    public static final String CREATE_SCRIPT = "create table " +
            TABLE_NAME + "(" +
            ColumnLevel.ID + " " + INT_TYPE + " primary key autoincrement," +
            ColumnLevel.MIN_LEVEL + " " + INT_TYPE + " not null," +
            ColumnLevel.MAX_LEVEL + " " + INT_TYPE + " " + "not null)";

    /*-----------------------------------------------------------------------------*/

    /*
     LEVEL INSERT SCRIPT
     */
    public static final String INSERT_SCRIPT[] = {
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (0, 25);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (25, 50);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (50, 75);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (75, 100);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (100, 150);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (150, 200);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (200, 275);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (275, 450);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (450, 650);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (650, 1000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (1000, 1500);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (1500, 2500);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (2500, 7500);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (7500, 50000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (50000, 100000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (100000, 200000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (200000, 500000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (500000, 750000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (750000, 1000000);\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnLevel.MIN_LEVEL + ", " + ColumnLevel.MAX_LEVEL + ") VALUES (1000000, 10000000);\n"
    };

    /*
     REFERENCE TO CONTEXT
     */
    public LevelDataSource(Context context) {
        this.context = context;
    }

    /*
   * SAVE INTO THE LEVEL TABLE
    */
    public int save(String[] columns, String[] values) {
        // Bounds go in as strings. The integer column stores "25" as the integer 25, which
        // Level(Cursor) reads back with getInt.
        return super.save(TABLE_NAME, columns, values);
    }

    /*
     * UPDATE INTO THE LEVEL TABLE
     */
    public void update(int id, String[] columns, String[] values) {
        // Replaces the listed columns on the row with this _id only; neighbouring bands that share
        // a bound are not adjusted here.
        super.update(TABLE_NAME, id, columns, values);
    }

    /*
    * DELETE INTO THE LEVEL TABLE
     */
    public void delete(int id) {
        super.delete(TABLE_NAME, id);
    }

    /*
    FIND A LEVEL BY ID
     */
    public Level find(int id) {
        // An unknown id returns null after the empty cursor is closed. On a table filled from
        // INSERT_SCRIPT, id 3 gives min 50 and max 75.
        Cursor c = super.find(TABLE_NAME, id);
        if (c != null && c.moveToFirst()) {
            Level level = new Level(c);
            c.close();
            return level;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    SEARCHES A LEVEL BY ITS COLUMNS
     */
    public Level select(String selection, String[] selectionArgs) {
        // Because neighbouring bands share a bound, 25 lies inside both id 1 and id 2 if both ends
        // are inclusive. The selection "min_level <= ? AND max_level > ?" with args {"25","25"}
        // matches only id 2, since SQLite compares the text args as integers against these integer
        // columns. Only the first matching row is returned.
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            Level level = new Level(c);
            c.close();
            return level;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    RETURN ALL LEVELS
     */
    public List<Level> list() {
        // Returns every band, with no filter.
        return list(null, null);
    }

    /*
    RETURN A LIST OF LEVELS
     */
    public List<Level> list(String selection, String[] selectionArgs) {
        List<Level> list = new ArrayList<Level>();
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            // Builds one Level per row in cursor order. With the twenty seed rows the loop runs
            // twenty times, and an empty result gives an empty list with the cursor still closed.
            for (int i = 0; i < c.getCount(); i++) {
                list.add(new Level(c));
                c.moveToNext();
            }
        }

        if (c != null) {
            c.close();
        }
        return list;
    }
}
