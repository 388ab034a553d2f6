/*
 * Holds one counter row for a word and a user: a hit count and a failure count for each of four
 * kinds (word, image, phrase and sound), plus the row id and the two linked ids. The Cursor
 * constructor reads eleven columns by position, so the table it reads from must list them in the
 * order given in its comment. Values are copied into plain int fields, and the setters change them
 * only in memory.
 */
package Models;

import android.database.Cursor;

public class TimesWord {
    private int id;
    private int word_id;
    private int user_id;
    private int hits_word;
    private int failure_word;
    private int hits_image;
    private int failure_image;
    private int hits_phrase;
    private int failure_phrase;
    private int hits_sound;
    private int failure_sound;

    public TimesWord(int id, int word_id, int user_id, int hits_word, int failure_word, int hits_image, int failure_image, int hits_phrase, int failure_phrase, int hits_sound, int failure_sound) {
        this.id = id;
        this.word_id = word_id;
        this.user_id = user_id;
        this.hits_word = hits_word;
        this.failure_word = failure_word;
        this.hits_image = hits_image;
        this.failure_image = failure_image;
        this.hits_phrase = hits_phrase;
        this.failure_phrase = failure_phrase;
        this.hits_sound = hits_sound;
        this.failure_sound = failure_sound;
    }

    /*
    USED TO CREATE A TIMESWORD OBJECT FROM CURSOR
     */
    public TimesWord(Cursor c) {
        //_id,word_id,user_id,hits_word,failure_word,hits_image,failure_image,hits_phrase,failure_phrase,hits_sound,failure_sound
        this.id = c.getInt(0);
        this.word_id = c.getInt(1);
        this.user_id = c.getInt(2);
        // Each kind takes two adjacent columns, hits then failure, so kind k (word 0, image 1,
        // phrase 2, sound 3) sits at columns 3+2k and 4+2k; for example, sound reads columns 9 and
        // 10.
        this.hits_word = c.getInt(3);
        this.failure_word = c.getInt(4);
        this.hits_image = c.getInt(5);
        this.failure_image = c.getInt(6);
        this.hits_phrase = c.getInt(7);
        this.failure_phrase = c.getInt(8);
        this.hits_sound = c.getInt(9);
        this.failure_sound = c.getInt(10);
    }

    /**
     * These accessors only read or replace the field; nothing in this class writes a change back
     * to a table.
     */
    public int getHits_word() {
        return hits_word;
    }

    public void setHits_word(int hits_word) {
        this.hits_word = hits_word;
    }

    public int getFailure_word() {
        return failure_word;
    }

    public void setFailure_word(int failure_word) {
        this.failure_word = failure_word;
    }

    public int getHits_image() {
        return hits_image;
    }

    public void setHits_image(int hits_image) {
        this.hits_image = hits_image;
    }

    public int getFailure_image() {
        return failure_image;
    }

    public void setFailure_image(int failure_image) {
        this.failure_image = failure_image;
    }

    public int getHits_phrase() {
        return hits_phrase;
    }

    public void setHits_phrase(int hits_phrase) {
        this.hits_phrase = hits_phrase;
    }

    public int getFailure_phrase() {
        return failure_phrase;
    }

    public void setFailure_phrase(int failure_phrase) {
        this.failure_phrase = failure_phrase;
    }

    public int getHits_sound() {
        return hits_sound;
    }

    public void setHits_sound(int hits_sound) {
        this.hits_sound = hits_sound;
    }

    public int getFailure_sound() {
        return failure_sound;
    }

    public void setFailure_sound(int failure_sound) {
        this.failure_sound = failure_sound;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
