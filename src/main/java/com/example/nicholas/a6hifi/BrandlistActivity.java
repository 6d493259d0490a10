/*
 * Reuses BrandActivity's download-and-show flow for one brand's products. It points url at that
 * brand's product reply before the parent's onCreate starts the download. It also overrides show,
 * turning each product item into a BrandListCell for BrandListAdapter.
 */
package com.example.nicholas.a6hifi;

import android.os.Bundle;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.BrandListAdapter;
import com.example.nicholas.a6hifi.Adapter.BrandListCell;
import com.example.nicholas.a6hifi.Adapter.SortListDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One brand's products, on the brand page's layout; the brand's id arrives under "proId" and its
 * name under "proBrand".
 */
public class BrandlistActivity extends BrandActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        // Must come before super.onCreate, which starts the task that reads url; a missing "proId"
        // value would put the text null into the query.
        url = "http://www.audioshop.example/api/brand_product.ashx?bid=" + bundle.getString("proId");
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.brand_title)).setText(bundle.getString("proBrand"));
    }

    @Override
    protected void show(String result) {
        // The reply has the same shape as a category list, so SortListDataBean parses it; all
        // eight product fields are copied, so a tapped row can hand them on.
        SortListDataBean resultBean = new Gson().fromJson(result, SortListDataBean.class);
        List<BrandListCell> beanList = new ArrayList<>();
        for (SortListDataBean.ItemBean item : resultBean.getItem()) {
            BrandListCell proBean = new BrandListCell();
            proBean.proId = item.getId();
            proBean.proImg = item.getImg();
            proBean.proImg2 = item.getImg2();
            proBean.proImg3 = item.getImg3();
            proBean.proTitle = item.getTitle();
            proBean.proPinpai = item.getPinpai();
            proBean.proPrice1 = item.getPrice1();
            proBean.proPrice2 = item.getPrice2();
            beanList.add(proBean);
        }
        mRecyclerView.setAdapter(new BrandListAdapter(this, beanList));
    }
}
