/*
 * Drives the home screen under Robolectric. It checks that both product lists and the banner fill
 * from the shop, and that a tapped product row sends every field to ProDefActivity. It checks that
 * a pull-down refresh replaces both lists' adapters, while a refresh with the shop down keeps the
 * old ones. Each entry button must also start its page with the right extra. Each test gets a
 * fresh MainActivity from home().
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends WithShop {

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fakes a downward drag at x 100, from y 20 to y 400 (380 pixels) over 200 ms, which the
     * refresh layout takes as a pull to refresh.
     */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void showsTheShopsListsAndOpensAProduct() throws Exception {
        MainActivity activity = home();
        RecyclerView tj = activity.findViewById(R.id.pro_tj_list);
        RecyclerView pro = activity.findViewById(R.id.pro_new_list);
        // pro_tj_list shows three products in reply order; pro_new_list shows seven, starting with
        // the same Denon amplifier.
        assertEquals(Arrays.asList("KEF LS50 Meta 书架音箱", "Comete 40周年 书架音箱", "PMA-1700NE 合并式功放"), titles(tj));
        assertEquals("PMA-1700NE 合并式功放", titles(pro).get(0));
        assertEquals(7, titles(pro).size());
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.indexBanner)).getChildAt(0);
        // Two banner pages; the wait checks that the first page's image actually loads, not just
        // that the page exists.
        assertEquals(2, banner.getAdapter().getCount());
        idleUntil(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        // The second row of the seven-item list is product 106; every one of its fields must
        // arrive as an extra, with the prices as ints.
        pro.getChildAt(1).performClick();
        Intent intent = next(activity);
        assertEquals(ProDefActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("106", intent.getStringExtra("proId"));
        assertEquals("XEO 发烧音箱线 2.5米", intent.getStringExtra("proTitle"));
        assertEquals("XEO", intent.getStringExtra("proPinpai"));
        assertEquals(880, intent.getExtras().getInt("proPrice1"));
        assertEquals(680, intent.getExtras().getInt("proPrice2"));
        assertEquals("http://shop.example/product/106a.jpg", intent.getStringExtra("proImg"));
        assertEquals("http://shop.example/product/106b.jpg", intent.getStringExtra("proImg2"));
        assertEquals("http://shop.example/product/106c.jpg", intent.getStringExtra("proImg3"));
    }

    @Test
    public void pullingDownFetchesBothListsAgainAndAFailedDownloadKeepsThem() throws Exception {
        MainActivity activity = home();
        RecyclerView tj = activity.findViewById(R.id.pro_tj_list);
        RecyclerView pro = activity.findViewById(R.id.pro_new_list);
        titles(tj);
        titles(pro);
        // These adapters are the ones a successful refresh must replace.
        RecyclerView.Adapter<?> oldTj = tj.getAdapter();
        RecyclerView.Adapter<?> oldPro = pro.getAdapter();

        pullDown(activity.findViewById(R.id.refreshLayout));
        // A successful refresh sets new adapters on both lists rather than updating the old ones
        // in place.
        idleUntil(() -> tj.getAdapter() != oldTj && pro.getAdapter() != oldPro);
        assertEquals(3, titles(tj).size());
        RecyclerView.Adapter<?> newTj = tj.getAdapter();
        RecyclerView.Adapter<?> newPro = pro.getAdapter();

        // With the shop down, a refresh must leave both adapters and their rows untouched; settle
        // lets the failed requests finish before the checks.
        shop.stop();
        pullDown(activity.findViewById(R.id.refreshLayout));
        settle();
        assertSame(newTj, tj.getAdapter());
        assertSame(newPro, pro.getAdapter());
        assertEquals(7, titles(pro).size());
    }

    @Test
    public void entriesOpenTheirPages() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.brand_go).performClick();
        assertEquals(BrandActivity.class.getName(), next(activity).getComponent().getClassName());

        // The five category buttons send sortID "1" to "5", in this order.
        int[] sorts = {R.id.But_1yy, R.id.But_2gf, R.id.But_3yx, R.id.But_4xc, R.id.But_5pj};
        for (int i = 0; i < sorts.length; i++) {
            activity.findViewById(sorts[i]).performClick();
            Intent intent = next(activity);
            assertEquals(SortListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("sortID"));
        }

        activity.findViewById(R.id.dian_hua).performClick();
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button opens the dialer with the number filled in rather than placing the
        // call.
        assertEquals("tel:4000000000", dial.getDataString());

        activity.findViewById(R.id.imageView3).performClick();
        assertEquals(SearchActivity.class.getName(), next(activity).getComponent().getClassName());

        // Each of the three picture tiles starts SearchListActivity with its own fixed search
        // word.
        int[] tiles = {R.id.GG_pic1, R.id.GG_pic2, R.id.GG_pic3};
        String[] words = {"三角", "kef", "xeo"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent intent = next(activity);
            assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(words[i], intent.getStringExtra("postName"));
        }
    }
}
