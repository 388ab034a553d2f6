/*
 * Stores and reads app users in the User table through ParentDataSource. VocabularyDB runs
 * CREATE_SCRIPT to build the columns named in ColumnUser, and no starter rows are inserted. The
 * instance methods pass TABLE_NAME to the parent and turn each returned cursor row into a User,
 * closing the cursor before returning.
 */
package database;

import Models.User;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class UserDataSource extends ParentDataSource{
    public static class ColumnUser{
        public static final String ID = "_id";
        public static final String NAME = "name";
        public static final String EMAIL = "email";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        public static final String BDAY = "bday";
        public static final String MAX_SCORE = "max_score";
        public static final String CLOCK_MAX_SCORE = "clock_max_score";
        public static final String DEFAULT_LANGUAGE_ID = "default_language_id";
        public static final String IMG_URL = "img_url";
    }

    public static final String TABLE_NAME = "User";
    public static final String INT_TYPE = "integer";
    public static final String STRING_TYPE = "text";
    /**
     * Email, username, password and default_language_id are not null with no default, so save must
     * supply all four. When left out, name, bday and img_url fall back to null and both score
     * columns fall back to 0.
     */
    public static final String CREATE_SCRIPT = "create table " + TABLE_NAME
            + "(" + ColumnUser.ID + " integer primary key autoincrement,"
            + ColumnUser.NAME + " " + STRING_TYPE + " default null,"
            + ColumnUser.EMAIL + " " + STRING_TYPE + " not null,"
            + ColumnUser.USERNAME + " " + STRING_TYPE + " not null,"
            + ColumnUser.PASSWORD + " " + STRING_TYPE + " not null,"
            + ColumnUser.BDAY + " " + STRING_TYPE + " default null,"
            + ColumnUser.MAX_SCORE + " " + INT_TYPE + " default 0,"
            + ColumnUser.CLOCK_MAX_SCORE + " " + INT_TYPE + " default 0,"
            + ColumnUser.DEFAULT_LANGUAGE_ID + " " + INT_TYPE + " not null,"
            + ColumnUser.IMG_URL + " " + STRING_TYPE + " default null)";

    public UserDataSource(Context context) {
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
     * Gives null when no row has this id or no cursor came back. A non-null cursor is closed in
     * either case.
     */
    public User find(int id){
        Cursor c = super.find(TABLE_NAME, id);
        User user = null;
        if (c != null && c.moveToFirst()) {
            user = new User(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return user;
    }

    /**
     * Builds a User from the first row matching whereClause, with values filling its arguments,
     * for example a clause on ColumnUser.USERNAME. Later matches are dropped.
     */
    public User select(String whereClause, String[] values){
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        User user = null;
        if(c != null && c.moveToFirst()){
            user = new User(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return user;
    }

    /**
     * Passes a null clause and null values on to the parent's select.
     */
    public List<User> list(){
        return list(null, null);
    }

    /**
     * Reads exactly getCount rows from the first onward, so a null or empty cursor yields an empty
     * list. The cursor is closed whenever it is non-null.
     */
    public List<User> list(String whereClause, String[] values){
        List<User> list = new ArrayList<>();
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        if(c != null && c.moveToFirst()){
            for(int i = 0; i < c.getCount(); i++){
                list.add(new User(c));
                c.moveToNext();
            }
        }
        if(c != null)
            c.close();
        return list;
    }
}
