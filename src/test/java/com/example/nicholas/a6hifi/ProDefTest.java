/*
 * Exercises the product page under Robolectric, reached as a user reaches it: product() opens
 * category 2 in SortListActivity and taps the first row. The first test checks the texts, the
 * detail web page, the image banner and the image page it opens, the back-to-top button, and both
 * cases of the back button. The second checks that buying without a stored id goes through
 * LoginActivity. There a wrong password keeps the page open and a right one stores the uid, and
 * buying afterwards opens the purchase page carrying both ids.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.PullUpToLoadMore;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProDefTest extends WithShop {

    /** Opens the first speaker of category 2 (KEF LS50 Meta, id 101) as its row does. */
    private ProDefActivity product() throws Exception {
        // The category id goes in as the "sortID" string extra, the way the home screen's buttons
        // send it.
        SortListActivity sort = Robolectric.buildActivity(SortListActivity.class,
                new Intent().putExtra("sortID", "2")).setup().get();
        RecyclerView list = sort.findViewById(R.id.sort_list);
        titles(list);
        // The tap produces the intent carrying product 101's fields, so ProDefActivity is built
        // from real extras rather than hand-made ones.
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(ProDefActivity.class, next(sort)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductItsImagesAndItsPage() throws Exception {
        ProDefActivity activity = product();
        assertEquals("KEF LS50 Meta 书架音箱", text(activity, R.id.pro_title));
        assertEquals("KEF LS50 Meta 书架音箱", text(activity, R.id.l_pro_title2));
        // price2 is shown as the selling price and price1 as the market price, each after "￥ ".
        assertEquals("￥ 8800", text(activity, R.id.l_pro_price2));
        assertEquals("市场价￥ 9800", text(activity, R.id.l_pro_price1));

        ProgressWebView web = activity.findViewById(R.id.baseweb_webview);
        // The detail page url uses https and is built from product id 101.
        assertEquals("https://m2.audioshop.example/product_detail2.aspx?id=101", shadowOf(web).getLastLoadedUrl());

        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.prodef_Banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the third image without animation; idling the main looper lets the pager lay
        // out that page.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the pager's last child must send the third image's url under "Img".
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals("http://shop.example/product/101c.jpg", next(activity).getStringExtra("Img"));

        // Calls the method that the page's image click handlers reach through the webtest
        // interface set up by MyWebViewClient's script, and expects ImgDefActivity to open.
        activity.jsInvokeJava("http://shop.example/detail/1.jpg");
        Intent image = next(activity);
        assertEquals(ImgDefActivity.class.getName(), image.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(ImgDefActivity.class, image).setup().get().findViewById(R.id.img_def));

        PullUpToLoadMore ptlm = activity.findViewById(R.id.ptlm);
        // btn must bring the container back to 0 from any offset, here 300.
        ptlm.scrollTo(0, 300);
        assertEquals(300, ptlm.getScrollY());
        activity.findViewById(R.id.btn).performClick();
        assertEquals(0, ptlm.getScrollY());

        // Back first steps back in the web view's history when there is any, and closes the page
        // only when there is none.
        shadowOf(web).setCanGoBack(true);
        activity.findViewById(R.id.l_Backgg).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        activity.findViewById(R.id.l_Backgg).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingAsksForALoginFirst() throws Exception {
        ProDefActivity activity = product();
        // No "hifiID" is stored yet, so the buy button sends the user to LoginActivity.
        activity.findViewById(R.id.hifi_buy).performClick();
        Intent intent = next(activity);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("nicholas");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        // A wrong password must toast, leave the page open and store nothing.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        assertEquals("", login.getSharedPreferences("user6Hifi", Context.MODE_PRIVATE).getString("hifiID", ""));

        ((EditText) login.findViewById(R.id.login_pwd)).setText("hifi2018");
        login.findViewById(R.id.login_button).performClick();
        idleUntil(login::isFinishing);
        // A correct login stores uid 1001 and closes the page.
        assertEquals("1001", login.getSharedPreferences("user6Hifi", Context.MODE_PRIVATE).getString("hifiID", ""));

        activity.findViewById(R.id.hifi_buy).performClick();
        MeZtActivity buy = Robolectric.buildActivity(MeZtActivity.class, next(activity)).setup().get();
        assertEquals("我要购买", text(buy, R.id.mezt_title));
        ProgressWebView web = buy.findViewById(R.id.mezt_webview);
        // With the id stored, buy opens a MeZtActivity titled 我要购买, whose url carries product 101
        // and user 1001.
        assertEquals("http://m2.audioshop.example/breed2.aspx?id=101&uid=1001", shadowOf(web).getLastLoadedUrl());
        buy.findViewById(R.id.l_Backgg).performClick();
        assertTrue(buy.isFinishing());
    }
}
