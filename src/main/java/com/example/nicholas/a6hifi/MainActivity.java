/*
 * Hosts FirstFragment as the whole content of the screen.
 */
package com.example.nicholas.a6hifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.nicholas.a6hifi.Fragment.FirstFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores FirstFragment itself; adding it again would
        // stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FirstFragment())
                    .commit();
        }
    }
}
