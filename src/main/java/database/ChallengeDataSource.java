/*
 * Defines the Challenges table, which pairs a user with an opponent and stores a score and a name
 * for each side, and maps its rows to Challenge objects through the inherited ParentDataSource
 * operations. CREATE_SCRIPT gives opponent_id and both scores a default of -1 and both names a
 * default of null, so a save that sets only user_id still creates a complete row. INSERT_SCRIPT
 * holds eight seed rows, all with user_id 1 and opponent_id 2. As with the other data sources,
 * open() must run before any query, and close() releases the connection.
 */
package database;

import Models.Challenge;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDataSource extends ParentDataSource {

    /*
    TABLE NAME
     */
    public static final String TABLE_NAME = "Challenges";

    /*-----------------------------------ENCAPSULATION OF TABLE COLUMNS--------------------------------*/
    /*
    COLUMNS FOR CHALLENGES TABLE
     */
    public static class ColumnChallenge {
        /**
         * The Challenge(Cursor) constructor reads these seven columns by index in their declared
         * order, so adding or moving a column here needs the same change there.
         */
        public static final String ID = "_id";
        public static final String USER_ID = "user_id";
        /**
         * Defaults to -1 in the table, so a challenge saved without an opponent reads back with
         * opponent_id -1.
         */
        public static final String OPPONENT_ID = "opponent_id";

        public static final String SCORE_USER = "score_user";
        public static final String SCORE_OPPONENT = "score_opponent";

        public static final String USER_NAME = "user_name";
        public static final String OPPONENT_NAME = "opponent_name";
    }

    /*-----------------------------------DEFINITION OF THE TABLE COLUMNS--------------------------------*/
    /*
    TYPES OF DATA
     */
    public static final String INT_TYPE = "integer";
    public static final String STRING_TYPE = "text";

    /*-----------------------------------TABLE IMPLEMENTATION--------------------------------*/
    /*
    TABLE SCRIPT FOR CHALLENGES TABLE
     */
    public static final String CREATE_SCRIPT = "create table " +
            TABLE_NAME + "(" +
            ColumnChallenge.ID + " " + INT_TYPE + " primary key autoincrement," +
            ColumnChallenge.USER_ID + " " + INT_TYPE + "," +
            ColumnChallenge.OPPONENT_ID + " " + INT_TYPE + " default -1," +

            ColumnChallenge.SCORE_USER + " " + INT_TYPE + " default -1," +
            ColumnChallenge.SCORE_OPPONENT + " " + INT_TYPE + " default -1," +

            ColumnChallenge.USER_NAME + " " + STRING_TYPE + " default null," +
            ColumnChallenge.OPPONENT_NAME + " " + STRING_TYPE + " default null)";

    /*
     CHALLENGES INSERT SCRIPT
     */
    public static final String INSERT_SCRIPT[] = {
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, -1, 5, '', 'Juan');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, -1, 5, '', 'Juan');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, -1, 5, '', 'Juan');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, -1, 5, '', 'Juan');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, -1, 5, '', 'Juan');\n",

            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, 10, 5, 'Pepe', 'Juan');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, 10, 10, 'Pepe', 'Juan');\n",
            "INSERT INTO " + TABLE_NAME + " (" + ColumnChallenge.USER_ID + ", " + ColumnChallenge.OPPONENT_ID + ", " + ColumnChallenge.SCORE_USER + ", " + ColumnChallenge.SCORE_OPPONENT + ", " + ColumnChallenge.USER_NAME + ", " + ColumnChallenge.OPPONENT_NAME + ") VALUES (1, 2, 5, 10, 'Pepe', 'Juan');\n"

    };

    /*-----------------------------------------------------------------------------*/

    /*
     REFERENCE TO CONTEXT
      */
    public ChallengeDataSource(Context context) {
        this.context = context;
    }

    /*
    * SAVE INTO THE CHALLENGES TABLE
     */
    public int save(String[] columns, String[] values) {
        // Values go in as strings. SQLite stores integer-looking text in an integer column as an
        // integer, so "10" reads back through getInt as 10. Returns the new _id, or -1 if the
        // insert fails.
        return super.save(TABLE_NAME, columns, values);
    }

    /*
     * UPDATE INTO THE CHALLENGES TABLE
     */
    public void update(int id, String[] columns, String[] values) {
        // Only the listed columns change, on the row whose _id equals id.
        super.update(TABLE_NAME, id, columns, values);
    }

    /*
    * DELETE INTO THE CHALLENGES TABLE
     */
    public void delete(int id) {
        // Removes the row whose _id equals id; an unknown id deletes nothing.
        super.delete(TABLE_NAME, id);
    }

    /*
    FIND A CHALLENGE BY ID
     */
    public Challenge find(int id) {
        Cursor c = super.find(TABLE_NAME, id);
        // An id with no row gives an empty cursor, so the method returns null, and the cursor is
        // still closed.
        if (c != null && c.moveToFirst()) {
            Challenge challenge = new Challenge(c);
            c.close();
            return challenge;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    SEARCHES A CHALLENGE BY ITS COLUMNS
     */
    public Challenge select(String selection, String[] selectionArgs) {
        // For example, the selection "user_id = ?" with args {"1"} matches every seed row but
        // returns only the first row the query yields; use list to get all of them.
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            Challenge challenge = new Challenge(c);
            c.close();
            return challenge;
        } else if (c != null) {
            c.close();
        }
        return null;
    }

    /*
    RETURN ALL CHALLENGES
     */
    public List<Challenge> list() {
        // A null selection and null args match every row of the table.
        return list(null, null);
    }

    /*
    RETURN A LIST OF CHALLENGES
     */
    public List<Challenge> list(String selection, String[] selectionArgs) {
        List<Challenge> list = new ArrayList<Challenge>();
        Cursor c = super.select(TABLE_NAME, selection, selectionArgs);
        if (c != null && c.moveToFirst()) {
            // Each pass builds a Challenge from the current row and then advances. The cursor is
            // closed whether or not any row was read, and an empty table yields an empty list.
            for (int i = 0; i < c.getCount(); i++) {
                list.add(new Challenge(c));
                c.moveToNext();
            }
        }

        if (c != null) {
            c.close();
        }
        return list;
    }
    /*-----------------------------------------------------------------------------*/
}
