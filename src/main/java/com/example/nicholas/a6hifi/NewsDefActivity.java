package com.example.nicholas.a6hifi;

/**
 * One news item's page, whose id arrives under "newsId", shown the way MeZtActivity shows a page.
 */
public class NewsDefActivity extends MeZtActivity {

    @Override
    public void Post() {
        String newsId = this.getIntent().getExtras().getString("newsId");
        getIntent().putExtra("zzID", "http://m2.audioshop.example/news_detail.aspx?id=" + newsId);
        getIntent().putExtra("zzNAME", "资讯详情");
        super.Post();
    }
}
