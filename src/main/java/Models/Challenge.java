/*
 * Holds one row of the Challenges table as plain fields: the row id, a user id and an opponent id,
 * a score for each side and a name for each side. The Cursor constructor fills the fields by
 * column position, so it depends on the column order of ChallengeDataSource.CREATE_SCRIPT. The
 * other constructor and the setters only build or change the object in memory; nothing in this
 * class writes to the database.
 */
package Models;

import android.database.Cursor;

public class Challenge {

    /*
       FIELDS FOR CHALLENGES TABLE
    */
    private int id;
    private int user_id;
    private int opponent_id;
    /**
     * A row saved without this column, or without score_opponent, reads back as -1, the table's
     * column default.
     */
    private int score_user;
    private int score_oponent;
    private String user_name;
    private String opponent_name;

    /*
        CONSTRUCTORS
    */
    public Challenge(int id, int user_id, int opponent_id, int score_user, int score_oponent, String user_name, String opponent_name) {
        this.id = id;
        this.user_id = user_id;
        this.opponent_id = opponent_id;
        this.score_user = score_user;
        this.score_oponent = score_oponent;
        this.user_name = user_name;
        this.opponent_name = opponent_name;
    }


    /*
        GETTERS AND SETTERS
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOpponent_name() {
        return opponent_name;
    }

    public void setOpponent_name(String opponent_name) {
        this.opponent_name = opponent_name;
    }

    /*
    USED TO CREATE A CHALLENGE OBJECT FROM CURSOR
     */
    public Challenge(Cursor c) {
        //_id,user_id,opponent_id,score_user,score_opponent,user_name,opponent_name
        this.id = c.getInt(0);
        // Indexes 0 to 6 follow the column order declared in CREATE_SCRIPT, and the data source
        // queries return columns in that order, so reordering the table's columns would shift
        // every field read here.
        this.user_id = c.getInt(1);
        this.opponent_id = c.getInt(2);
        this.score_user = c.getInt(3);
        this.score_oponent = c.getInt(4);
        this.user_name = c.getString(5);
        this.opponent_name = c.getString(6);
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOpponent_id() {
        return opponent_id;
    }

    public void setOpponent_id(int opponent_id) {
        this.opponent_id = opponent_id;
    }

    public int getScore_user() {
        return score_user;
    }

    public void setScore_user(int score_user) {
        this.score_user = score_user;
    }

    public int getScore_oponent() {
        return score_oponent;
    }

    public void setScore_oponent(int score_oponent) {
        this.score_oponent = score_oponent;
    }

}
