package Models;

import android.database.Cursor;

/**
 * Row of the Category table.
 */
public class Category {
    private int id;
    private String name;

    public Category(Cursor c) {
        // Columns are read by position: _id, name.
        this.id = c.getInt(0);
        this.name = c.getString(1);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
