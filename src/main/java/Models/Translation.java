/*
 * Holds one row that links a word to a translation in a language: the row id, word_id, language_id
 * and translation_id, each an int. The Cursor constructor reads them from columns 0 to 3 in that
 * order, so the source table must declare them in that order.
 */
package Models;

import android.database.Cursor;

public class Translation {
    private int id;
    private int word_id;
    private int language_id;
    private int translation_id;

    public Translation(int id, int word_id, int language_id, int translation_id) {
        this.id = id;
        this.word_id = word_id;
        this.language_id = language_id;
        this.translation_id = translation_id;
    }

    public Translation(Cursor c) {
        this.id = c.getInt(0);
        this.word_id = c.getInt(1);
        this.language_id = c.getInt(2);
        this.translation_id = c.getInt(3);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWord_id() {
        return word_id;
    }

    public void setWord_id(int word_id) {
        this.word_id = word_id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public int getTranslation_id() {
        return translation_id;
    }

    public void setTranslation_id(int translation_id) {
        this.translation_id = translation_id;
    }

}
