package Models;

import android.database.Cursor;

/**
 * Row of the WordSaved table: a word saved by a user.
 */
public class WordSaved {
    private int id;
    private int user_id;
    private int word_id;

    public WordSaved(Cursor c) {
        // Columns are read by position: _id, user_id, word_id.
        this.id = c.getInt(0);
        this.user_id = c.getInt(1);
        this.word_id = c.getInt(2);
    }

    public int getId() {
        return id;
    }

    public int getWord_id() {
        return word_id;
    }
}
