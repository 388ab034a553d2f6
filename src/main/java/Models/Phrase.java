package Models;

import android.database.Cursor;

/**
 * Row of the Phrase table: an example phrase for one word.
 */
public class Phrase {
    private int id;
    private int word_id;
    private String phrase;

    public Phrase(Cursor c) {
        // Columns are read by position: _id, word_id, phrase.
        this.id = c.getInt(0);
        this.word_id = c.getInt(1);
        this.phrase = c.getString(2);
    }

    public String getPhrase() {
        return phrase;
    }
}
