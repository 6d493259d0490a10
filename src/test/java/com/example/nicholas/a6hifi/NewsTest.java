/*
 * Checks NewsAdapter on its own and the news page it leads to. A plain Robolectric activity hosts
 * a RecyclerView with two hand-made NewsCell rows, and the texts and image tag of the second row
 * are read back. Tapping that row must start NewsDefActivity, whose web view loads the detail page
 * for that news id.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.NewsAdapter;
import com.example.nicholas.a6hifi.Adapter.NewsCell;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsTest extends WithShop {

    /**
     * Builds a row whose image url comes from the id; for example, id 8 gives a url ending in
     * /news/8.jpg.
     */
    private static NewsCell news(String id, String title, int hit, String time) {
        NewsCell cell = new NewsCell();
        cell.newsId = id;
        cell.newsImg = "http://shop.example/news/" + id + ".jpg";
        cell.newsTitle = title;
        cell.newsHit = hit;
        cell.newsTime = time;
        return cell;
    }

    @Test
    public void rowsShowTheNewsAndOpenItsPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new NewsAdapter(activity, Arrays.asList(
                news("7", "新品发布", 12, "2-14 09:30"), news("8", "试听会", 30, "2-15 10:00"))));
        activity.setContentView(list);
        // Rows are laid out asynchronously, so the test waits for both before reading them.
        idleUntil(() -> list.getChildCount() == 2);

        assertEquals("试听会", ((TextView) list.getChildAt(1).findViewById(R.id.news_title)).getText().toString());
        // The int hit count is shown as plain text, and the time gets a TIME: prefix.
        assertEquals("30", ((TextView) list.getChildAt(1).findViewById(R.id.news_hit)).getText().toString());
        assertEquals("TIME: 2-15 10:00", ((TextView) list.getChildAt(1).findViewById(R.id.news_time)).getText().toString());
        // The image view carries its url as its tag, which ImageLoader checks before setting the
        // bitmap.
        assertEquals("http://shop.example/news/8.jpg", list.getChildAt(1).findViewById(R.id.news_img).getTag());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewsDefActivity page = Robolectric.buildActivity(NewsDefActivity.class, intent).setup().get();
        ProgressWebView web = page.findViewById(R.id.mezt_webview);
        // NewsDefActivity turns newsId 8 into a detail url ending in id=8 and passes it as zzID
        // before MeZtActivity loads it.
        assertEquals("http://m2.audioshop.example/news_detail.aspx?id=8", shadowOf(web).getLastLoadedUrl());
    }
}
