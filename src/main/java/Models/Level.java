/*
 * Holds one row of the Level table: its id and the min_level and max_level bounds of one band. The
 * Cursor constructor reads columns 0, 1 and 2 in the order that LevelDataSource.CREATE_SCRIPT
 * declares them.
 */
package Models;

import android.database.Cursor;

public class Level {
    private int id;
    private int min_level;
    private int max_level;

    public Level(int id, int min_level, int max_level) {
        this.id = id;
        this.min_level = min_level;
        this.max_level = max_level;
    }

    public Level(Cursor c) {
        this.id = c.getInt(0);
        this.min_level = c.getInt(1);
        this.max_level = c.getInt(2);
    }

    public int getId() {
        return id;
    }

    public void setId(int level_id) {
        this.id = level_id;
    }

    public int getMinLevel() {
        return min_level;
    }

    public void setMinLevel(int min_level) {
        this.min_level = min_level;
    }

    public int getMaxLevel() {
        return max_level;
    }

    public void setMaxLevel(int max_level) {
        this.max_level = max_level;
    }
}
