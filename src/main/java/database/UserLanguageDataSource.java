/*
 * Records which language ids are linked to each user id in the UserLanguage table, one row per
 * pair. VocabularyDB runs CREATE_SCRIPT, and because INSERT_SCRIPT is empty the table starts with
 * no rows. Each instance method fixes TABLE_NAME, delegates to ParentDataSource and maps cursor
 * rows to UserLanguage objects, closing non-null cursors before returning.
 */
package database;

import Models.UserLanguage;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class UserLanguageDataSource extends ParentDataSource{
    public static class ColumnUserLanguage{
        public static final String ID = "_id";
        public static final String USER_ID = "user_id";
        public static final String LANGUAGE_ID = "language_id";
    }

    public static final String TABLE_NAME = "UserLanguage";
    public static final String INT_TYPE = "integer";
    /**
     * Both ids are only required to be non-null, and no constraint stops the same user and
     * language pair from being stored twice.
     */
    public static final String CREATE_SCRIPT = "create table " + TABLE_NAME
            + "(" + ColumnUserLanguage.ID + " integer primary key autoincrement,"
            + ColumnUserLanguage.USER_ID + " " + INT_TYPE + " not null,"
            + ColumnUserLanguage.LANGUAGE_ID + " " + INT_TYPE + " not null)";

    public static final String[] INSERT_SCRIPT = new String[]{

    };

    public UserLanguageDataSource(Context context) {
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
     * Null means no row has this id or the parent returned no cursor.
     */
    public UserLanguage find(int id){
        Cursor c = super.find(TABLE_NAME, id);
        UserLanguage userLanguage = null;
        if (c != null && c.moveToFirst()) {
            userLanguage = new UserLanguage(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return userLanguage;
    }

    /**
     * Only the first matching row is returned, even if several users or languages match.
     */
    public UserLanguage select(String whereClause, String[] values){
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        UserLanguage userLanguage = null;
        if(c != null && c.moveToFirst()){
            userLanguage = new UserLanguage(c);
            c.close();
        } else if (c != null) {
            c.close();
        }
        return userLanguage;
    }

    public List<UserLanguage> list(){
        return list(null, null);
    }

    /**
     * List order follows the cursor. The result is an empty list, never null, when the cursor is
     * null or has no rows.
     */
    public List<UserLanguage> list(String whereClause, String[] values){
        List<UserLanguage> list = new ArrayList<>();
        Cursor c = super.select(TABLE_NAME, whereClause, values);
        if(c != null && c.moveToFirst()){
            for(int i = 0; i < c.getCount(); i++){
                list.add(new UserLanguage(c));
                c.moveToNext();
            }
        }
        if(c != null)
            c.close();
        return list;
    }
}
