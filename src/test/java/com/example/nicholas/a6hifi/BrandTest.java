/*
 * Runs the brand pages under Robolectric against the shop that WithShop provides. One test walks
 * from the home screen through the brand list and one brand's products to a product intent, then
 * backs out of both pages. The other test stops the shop and expects the failure toast.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BrandTest extends WithShop {

    @Test
    public void homeToBrandsToABrandsProducts() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.brand_go).performClick();
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, next(home)).setup().get();

        RecyclerView brandList = brands.findViewById(R.id.brand_list);
        // The list fills only after the download finishes, so the test idles until four rows exist
        // instead of asserting at once.
        idleUntil(() -> brandList.getAdapter() != null && brandList.getChildCount() == 4);
        TextView cn = brandList.getChildAt(2).findViewById(R.id.brand_cn);
        TextView en = brandList.getChildAt(2).findViewById(R.id.brand_en);
        assertEquals("天龙 Denon", cn.getText() + " " + en.getText());

        // Tapping the third row starts a BrandlistActivity intent; building that activity from it
        // checks that the brand's id and name travel as extras.
        brandList.getChildAt(2).performClick();
        BrandlistActivity brand = Robolectric.buildActivity(BrandlistActivity.class, next(brands)).setup().get();
        assertEquals("天龙", ((TextView) brand.findViewById(R.id.brand_title)).getText().toString());
        RecyclerView products = brand.findViewById(R.id.brand_list);
        // Denon's reply has two products, in this order.
        assertEquals(Arrays.asList("PMA-1700NE 合并式功放", "DCD-1700NE CD播放机"), titles(products));

        products.getChildAt(1).performClick();
        Intent product = next(brand);
        assertEquals(ProDefActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("105", product.getStringExtra("proId"));
        // The price is read with getInt because product cells hold prices as ints.
        assertEquals(9900, product.getExtras().getInt("proPrice1"));

        brand.findViewById(R.id.l_Backgg).performClick();
        brands.findViewById(R.id.l_Backgg).performClick();
        assertTrue(brand.isFinishing() && brands.isFinishing());
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        // With the shop stopped the request throws, result is null, and the failure in show
        // becomes the 加载失败 toast.
        shop.stop();
        Robolectric.buildActivity(BrandActivity.class).setup();
        idleUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
