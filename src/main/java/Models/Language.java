package Models;

import android.database.Cursor;

/**
 * Row of the Language table.
 */
public class Language {
    private int id;
    private String name;
    private String img_url;

    public Language(Cursor c) {
        // Columns are read by position: _id, name, img_url.
        this.id = c.getInt(0);
        this.name = c.getString(1);
        this.img_url = c.getString(2);
    }

    public int getId() {
        return id;
    }
}
