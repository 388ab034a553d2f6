package Models;

import android.database.Cursor;

/**
 * Row of the Word table.
 */
public class Word {
    private int id;
    private String name;
    private String description;
    private String img_url;
    private String sound_url;
    private int language_id;
    private int category_id;

    public Word(Cursor c) {
        // Columns are read by position: _id, name, description, img_url, sound_url, language_id,
        // category_id.
        this.id = c.getInt(0);
        this.name = c.getString(1);
        this.description = c.getString(2);
        this.img_url = c.getString(3);
        this.sound_url = c.getString(4);
        this.language_id = c.getInt(5);
        this.category_id = c.getInt(6);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
