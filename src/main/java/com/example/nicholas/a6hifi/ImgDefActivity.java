/*
 * Loads the one picture named by the intent into the page's ImageView.
 */
package com.example.nicholas.a6hifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.example.nicholas.a6hifi.Loader.ImageLoader;

/**
 * Shows one product image, whose url arrives under "Img".
 */
public class ImgDefActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_def_activity);
        String img = this.getIntent().getExtras().getString("Img");
        ImageView imageView = findViewById(R.id.img_def);
        // ImageLoader sets the bitmap only if the view's tag equals the url, so the tag must be in
        // place before the load starts.
        imageView.setTag(img);
        new ImageLoader().showImageByAsyncTask(imageView, img);
    }
}
