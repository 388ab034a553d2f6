/*
 * Holds one user row read from a Cursor: the constructor copies every column into fields by
 * position, and the getters hand them out. Login reads the id, password and default language from
 * it, and Profile reads the name, email and birthday. The clock best score is the only field that
 * can be changed after construction.
 */
package Models;

import android.database.Cursor;

/**
 * Row of the User table.
 */
public class User {
    private int user_id;
    private String name;
    private String email;
    private String username;
    private String password;
    private String bday;
    private int max_score;
    private int clock_max_score;
    private int default_language_id;
    private String img_url;

    /**
     * The cursor must already sit on a row, and its projection must follow this column order,
     * because any other order would fill the wrong fields.
     */
    public User(Cursor c) {
        // Columns are read by position: _id, name, email, username, password, bday, max_score,
        // clock_max_score, default_language_id, img_url.
        this.user_id = c.getInt(0);
        this.name = c.getString(1);
        this.email = c.getString(2);
        this.username = c.getString(3);
        this.password = c.getString(4);
        this.bday = c.getString(5);
        this.max_score = c.getInt(6);
        this.clock_max_score = c.getInt(7);
        this.default_language_id = c.getInt(8);
        this.img_url = c.getString(9);
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getBday() {
        return bday;
    }

    public int getMax_score() {
        return max_score;
    }

    public int getClock_max_score() {
        return clock_max_score;
    }

    /**
     * Changes only this object; nothing here writes the value back to the table.
     */
    public void setClock_max_score(int clock_max_score) {
        this.clock_max_score = clock_max_score;
    }

    public int getDefault_language_id() {
        return default_language_id;
    }
}
