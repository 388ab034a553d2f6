/*
 * Shows the details of one word: it reads the word id from the launching intent, loads the word
 * from SQLite, and fetches its phrases through getPhrase. It then fills in the title, the optional
 * description and phrase views, and a picture. The picture is read from external storage under the
 * same VocabularyGame/Images/<name>.png path that DownloadImageTask writes to, or the no_image
 * drawable is used instead. The result is set to OK before the lookup, so closing through a
 * missing word or the confirm button both return OK.
 */
package org.bramenix.vocabularygame;

import Models.Phrase;
import Models.Word;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import database.PhraseDataSource;
import database.WordDataSource;

import java.io.File;
import java.util.List;

public class DescriptionWord extends Activity {

    // Data Source (SQLite)
    private WordDataSource wordDS;

    // Views
    private ImageView ivPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.description_word);

        // Get word ID
        Bundle bundle = getIntent().getExtras();
        // The extra is read through toString, so both int and String extras parse; a missing extra
        // or a non-numeric value throws here.
        int wordId = Integer.parseInt(bundle.get("wordId").toString());
        setResult(Activity.RESULT_OK);

        // Data source
        wordDS = new WordDataSource(getApplicationContext());
        wordDS.open();

        // Get word selected by user
        Word word = wordDS.find(wordId);
        // Closed right after the lookup, because getPhrase opens its own phrase data source.
        wordDS.close();
        if (word == null) {
            exit(null);
            return;
        }
        String wordName = word.getName();
        String wordDescription = word.getDescription();
        List<Phrase> phrases = getPhrase(word.getId());
        String wordPhrases = "";
        // Build phrases text, one per line
        for (Phrase phrase:phrases) {
            // Each phrase gets a leading newline, so phrases "a" and "b" give "\na\nb". With no
            // phrases the text stays "" and the view stays hidden.
            wordPhrases += "\n" + phrase.getPhrase();
        }

        // Get word in TextView
        TextView tv_word = (TextView) findViewById(R.id.tv_word);
        // Capitalizes only the first character, which requires a non-empty name.
        tv_word.setText(wordName.substring(0, 1).toUpperCase() + wordName.substring(1));

        // Show description if not empty
        if (!wordDescription.equals("")) {
            TextView tv_description = (TextView ) findViewById(R.id.tv_description);
            tv_description.setText(wordDescription.substring(0, 1).toUpperCase() + wordDescription.substring(1));
            tv_description.setVisibility(View.VISIBLE);
        }

        // Show phrases if not empty
        if (!wordPhrases.equals("")) {
            TextView tv_phrases = (TextView ) findViewById(R.id.tv_phrases);
            tv_phrases.setText(wordPhrases);
            tv_phrases.setVisibility(View.VISIBLE);
        }

        // Search image
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        // Uses the raw word name as the file name.
        File fileImage = new File(Environment.getExternalStorageDirectory() + "/VocabularyGame/Images/" + word.getName() + ".png");


        if (!fileImage.exists()) { // if there is no image for the word show empty image
            int imageResource = getResources().getIdentifier("no_image", "drawable", getPackageName());
            Drawable image = getResources().getDrawable(imageResource);
            if(image != null) {
                ivPicture.setImageDrawable(image);
            }

        } else { // If there is an image for the word load it
            Bitmap bitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
            ivPicture.setImageDrawable(null);
            ivPicture.setImageBitmap(bitmap);

        }

        Button buttonConfirm = (Button) findViewById(R.id.btn_confirm);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exit(null);
            }
        });
    }

    /**
     * Returns the phrases whose word_id equals the given id, passed as a string bind argument,
     * opening and closing a data source on each call.
     */
    public List<Phrase> getPhrase(int word_id) {
        PhraseDataSource phraseDS = new PhraseDataSource(getApplicationContext());
        phraseDS.open();
        String[] columnsT = {"word_id"};
        String[] valuesT = {word_id + ""};
        List<Phrase> listPhrases = phraseDS.list(columnsT[0] + " = ?", valuesT);
        phraseDS.close();
        return listPhrases;
    }

    /**
     * The View parameter lets this serve as a click handler; calls from code pass null.
     */
    public void exit(View view) {
        finish();
    }
}
