/*
 * Decodes the file whose path is in the intent's extra and shows it as the activity's whole
 * content, in an image view built in code with no layout file.
 */
package com.miverio.Janmashtamiphotoframes;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the image saved at the extra "final_image_path".
 */
public class FinalScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("final_image_path")));
        setContentView(imageView);
    }
}
