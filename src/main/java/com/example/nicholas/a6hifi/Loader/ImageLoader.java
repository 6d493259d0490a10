package com.example.nicholas.a6hifi.Loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a row's picture off the main thread. The adapters tag each ImageView with its url before
 * the load starts; the bitmap is set only if the view still carries that tag, so a recycled row
 * never shows another row's picture.
 */
public class ImageLoader {

    public void showImageByAsyncTask(ImageView imageView, String url) {
        new ImageAsyncTask(imageView, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private final ImageView mImageView;
        private final String mUrl;

        ImageAsyncTask(ImageView imageView, String url) {
            mImageView = imageView;
            mUrl = url;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null && mUrl.equals(mImageView.getTag())) {
                mImageView.setImageBitmap(bitmap);
            }
        }
    }
}
