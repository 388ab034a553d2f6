package org.bramenix.vocabularygame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the picture for one word and stores it as a PNG named after the word. Afterwards it
 * unlocks the four answer buttons and shows either the picture or the translation.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    // Views
    ImageView ivImage;
    TextView tvGame;
    RelativeLayout rlLoading;

    String wordName;
    String translation;

    Button buttonOption1;
    Button buttonOption2;
    Button buttonOption3;
    Button buttonOption4;

    public DownloadImageTask(ImageView ivImage, String wordName, String translation, TextView tvGame, Button buttonOption1, Button buttonOption2, Button buttonOption3, Button buttonOption4, RelativeLayout rlLoading) {
        this.ivImage = ivImage;

        this.tvGame = tvGame;

        this.wordName = wordName;
        this.translation = translation;

        this.buttonOption1 = buttonOption1;
        this.buttonOption2 = buttonOption2;
        this.buttonOption3 = buttonOption3;
        this.buttonOption4 = buttonOption4;

        this.rlLoading = rlLoading;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is used.
        String urldisplay = urls[0];
        Bitmap bitmap = null;
        try {
            InputStream in = new URL(urldisplay).openStream();
            bitmap = BitmapFactory.decodeStream(in);

            // Save image to /VocabularyGame/Images/ with the name of the word associate with it
            try {
                File fileFolderImages = new File(Environment.getExternalStorageDirectory() + "/VocabularyGame/Images/");

                // Starts true so an already existing Images folder goes straight to writing.
                boolean fileFolderImagesMade = true;

                // Save path to folder Images within VocabularyGame folder
                if (!fileFolderImages.exists()){
                    File fileFolder = new File(Environment.getExternalStorageDirectory() + "/VocabularyGame/");

                    if (fileFolder.mkdir() || fileFolder.isDirectory()) { //directory is created or was there;
                        // If parent folder exists add images folder
                        fileFolderImages = new File(fileFolder + "/Images/");
                        fileFolderImagesMade = fileFolderImages.mkdir();

                    } else {  // We can't access the storage of the device
                        // Returning null makes onPostExecute show the translation as text instead
                        // of a picture.
                        return null;
                    }
                }

                // The file is named after the word so that DescriptionWord can later find it by
                // the same name.
                OutputStream out;
                // If the images folder was created successfully
                if(fileFolderImagesMade) {
                    // Save image in Images folder
                    out = new FileOutputStream(fileFolderImages + "/" + wordName + ".png");

                } else { // We can't access to storage of device
                    return null;
                }

                // Write image
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.flush();
                    out.close();
                }
            } finally {
                // The network stream is closed whether or not the file could be written.
                in.close();
            }
            return bitmap;
        } catch (Exception e) {
            // Any failure, network or storage, ends in null and so in the text fallback.
            Log.e("Error", e.toString());
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {

        // Enable the 4 option buttons
        buttonOption1.setEnabled(true);
        buttonOption2.setEnabled(true);
        buttonOption3.setEnabled(true);
        buttonOption4.setEnabled(true);

        // If there is no picture get the word in text form and write it as text (with first letter capitalize)
        if (result == null) {
            rlLoading.setVisibility(View.INVISIBLE);
            tvGame.setVisibility(View.VISIBLE);
            // Only the first character is capitalized, e.g. "dog" becomes "Dog".
            tvGame.setText(translation.substring(0, 1).toUpperCase() + translation.substring(1));

        } else { // Show the downloaded picture to the user
            rlLoading.setVisibility(View.INVISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageDrawable(null);
            ivImage.setImageBitmap(result);

        }

    }
}
