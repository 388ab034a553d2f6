package Models;

import android.database.Cursor;

/**
 * Row of the UserLanguage table: a language chosen by a user.
 */
public class UserLanguage {
    private int id;
    private int user_id;
    private int language_id;

    public UserLanguage(Cursor c) {
        // Columns are read by position: _id, user_id, language_id.
        this.id = c.getInt(0);
        this.user_id = c.getInt(1);
        this.language_id = c.getInt(2);
    }
}
