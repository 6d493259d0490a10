package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SortAndSearchTest extends WithShop {

    @Test
    public void aCategoryShowsItsTitlePictureAndProducts() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This home button leads to the category whose title, picture and three products are
        // checked below; next(home) passes its Intent and extras straight to the category screen.
        home.findViewById(R.id.But_2gf).performClick();
        SortListActivity sort = Robolectric.buildActivity(SortListActivity.class, next(home)).setup().get();

        assertEquals("音箱", ((TextView) sort.findViewById(R.id.sort_title)).getText().toString());
        assertEquals(R.drawable.yxxl01, shadowOf(((ImageView) sort.findViewById(R.id.top_pic)).getDrawable()).getCreatedFromResId());
        RecyclerView list = sort.findViewById(R.id.sort_list);
        assertEquals(Arrays.asList("KEF LS50 Meta 书架音箱", "KEF Q350 书架音箱", "Comete 40周年 书架音箱"), titles(list));
        // The status view stays empty after a load that works. The failing test below waits for
        // the same view to show the failure text.
        assertEquals("", ((TextView) sort.findViewById(R.id.zt)).getText().toString());

        // The third row is the Comete product. Its Intent carries the id as a string extra and the
        // price as an int extra, so each is read with its own getter.
        list.getChildAt(2).performClick();
        Intent product = next(sort);
        assertEquals(ProDefActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("103", product.getStringExtra("proId"));
        assertEquals(6900, product.getExtras().getInt("proPrice2"));

        sort.findViewById(R.id.search_button).performClick();
        assertEquals(SearchActivity.class.getName(), next(sort).getComponent().getClassName());
        // Opening search also finishes the category screen, so Back will not return to it.
        assertTrue(sort.isFinishing());
    }

    @Test
    public void typedWordsShowTheMatchingProductsAndTheirCount() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_text)).setText("kef");
        search.findViewById(R.id.search_go).performClick();
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, next(search)).setup().get();

        RecyclerView list = results.findViewById(R.id.search_list);
        assertEquals(Arrays.asList("KEF LS50 Meta 书架音箱", "KEF Q350 书架音箱"), titles(list));
        assertEquals("共搜索到（2）个", ((TextView) results.findViewById(R.id.sea_title)).getText().toString());

        results.findViewById(R.id.l_Backgg).performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void aSearchThatMatchesNothingSaysSo() throws Exception {
        // Starts the results screen straight from an Intent with the word in postName, without
        // going through the search screen; the test expects no product to match turntable.
        Intent intent = new Intent().putExtra("postName", "turntable");
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.search_list);
        // For an empty result, titles() returns as soon as the adapter is set, because zero rows
        // already equals zero items.
        assertEquals(Arrays.asList(), titles(list));
        assertEquals("共搜索到（0）个", ((TextView) results.findViewById(R.id.sea_title)).getText().toString());
    }

    @Test
    public void aCategoryThatFailsToLoadSaysSo() throws Exception {
        shop.stop();
        SortListActivity sort = Robolectric.buildActivity(SortListActivity.class,
                new Intent().putExtra("sortID", "2")).setup().get();
        TextView status = sort.findViewById(R.id.zt);
        idleUntil(() -> status.getText().toString().equals("加载失败"));
    }
}
