/*
 * Takes a search word and opens SearchListActivity with it under "postName"; the back button only
 * closes the page.
 */
package com.example.nicholas.a6hifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        final EditText searchText = findViewById(R.id.search_text);

        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索 把输入的文字传给搜索结果页
        findViewById(R.id.search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                Bundle bundle = new Bundle();
                // The text is trimmed but not checked, so an empty search is still sent; the value
                // is a String, so the receiver can read it back with getString.
                bundle.putSerializable("postName", searchText.getText().toString().trim());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
