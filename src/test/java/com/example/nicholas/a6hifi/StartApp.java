package com.example.nicholas.a6hifi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher icon would, with the shop stand-in up: run with
 * mvn -B test -Dtest=StartApp. Prints the home page's text and saves it as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends WithShop {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.nicholas.a6hifi", MainActivity.class.getName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // titles() is called only for its wait, which ends once each list shows a row for every
        // item; the returned titles are dropped.
        titles((RecyclerView) home.findViewById(R.id.pro_tj_list));
        titles((RecyclerView) home.findViewById(R.id.pro_new_list));
        // The banner holds its ViewPager as child 0, so this wait ends once the first page's
        // ImageView has a drawable from the image loader.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.indexBanner)).getChildAt(0);
        idleUntil(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        View screen = home.getWindow().getDecorView();
        print(screen);
        // setup() has already laid out the decor view, so its width and height give the bitmap
        // size; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    /**
     * Walks the tree depth first and prints a TextView's text before any children. TextViews that
     * are hidden, or that sit under a hidden parent, are skipped, but hidden ViewGroups are still
     * descended.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
