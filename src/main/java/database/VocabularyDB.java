/*
 * Creates and upgrades the app's SQLite database through SQLiteOpenHelper. onCreate builds each
 * table from its data source's CREATE_SCRIPT and seeds the fixed rows. It then inserts the English
 * words with their phrases, then the Spanish words, with translation rows linking each pair.
 * onUpgrade drops tables and reruns onCreate.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VocabularyDB extends SQLiteOpenHelper{
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already have the
     * database.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VocabularyDB";

    public VocabularyDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database does not exist yet, so seed changes here
     * do not reach existing installs.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ChallengeDataSource.CREATE_SCRIPT);
        for(String script: ChallengeDataSource.INSERT_SCRIPT)
            db.execSQL(script);
        db.execSQL(CategoryDataSource.CREATE_SCRIPT);
        for(String script: CategoryDataSource.INSERT_SCRIPT)
            db.execSQL(script);
        db.execSQL(LanguageDataSource.CREATE_SCRIPT);
        for(String script: LanguageDataSource.INSERT_SCRIPT)
            db.execSQL(script);
        db.execSQL(LevelDataSource.CREATE_SCRIPT);
        for(String script: LevelDataSource.INSERT_SCRIPT)
            db.execSQL(script);
        db.execSQL(TimesWordDataSource.CREATE_SCRIPT);
        for(String script: TimesWordDataSource.INSERT_SCRIPT)
            db.execSQL(script);
        db.execSQL(UserDataSource.CREATE_SCRIPT);
        db.execSQL(UserLanguageDataSource.CREATE_SCRIPT);
        db.execSQL(WordSavedDataSource.CREATE_SCRIPT);
        db.execSQL(TranslationDataSource.CREATE_SCRIPT);
        db.execSQL(WordDataSource.CREATE_SCRIPT);
        db.execSQL(PhraseDataSource.CREATE_SCRIPT);

        // Each English word gets its phrase and a translation row to its Spanish counterpart, and vice versa
        String[] wordsEN = WordDataSource.INSERT_SCRIPT_EN;
        String[] wordsES = WordDataSource.INSERT_SCRIPT_ES;
        String[] phraseEN = PhraseDataSource.INSERT_SCRIPT;
        int english_id;
        int spanish_id;
        for(int i = 0; i < wordsEN.length; i++) {
            db.execSQL(wordsEN[i]);
            // phraseEN is indexed by the English word index, so it needs at least as many entries
            // as wordsEN.
            db.execSQL(phraseEN[i]);
            // Relies on the Word table starting empty with autoincrement ids from 1, and on every
            // English word going in before any Spanish one. With 3 English words, i = 0 gives
            // English id 1 and Spanish id 4.
            english_id = i + 1;
            spanish_id = wordsEN.length + 1 + i;
            db.execSQL(TranslationDataSource.INSERT_SCRIPT[0] + english_id +
                    ", 3" + ", " + spanish_id + ");\n");

        }
        // Spanish word i is taken as the translation of English word i, so both lists must keep
        // the same order.
        for(int i = 0; i < wordsES.length; i++) {
            db.execSQL(wordsES[i]);
            english_id = i + 1;
            spanish_id = wordsEN.length + 1 + i;
            db.execSQL(TranslationDataSource.INSERT_SCRIPT[0] + spanish_id +
                    ", 1" + ", " + english_id + ");\n");
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE Battle");
        db.execSQL("DROP TABLE " + CategoryDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + LanguageDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + LevelDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + PhraseDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + TimesWordDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + TranslationDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + UserDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + UserLanguageDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + WordSavedDataSource.TABLE_NAME);
        db.execSQL("DROP TABLE " + WordDataSource.TABLE_NAME);
        // Runs after the drops, so every stored row, including users and saved words, is replaced
        // by fresh seed data.
        onCreate(db);
    }
}
