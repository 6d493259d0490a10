/*
 * One news row as NewsAdapter shows it; the hit count is an int.
 */
package com.example.nicholas.a6hifi.Adapter;

public class NewsCell {
    public String newsId;
    public String newsImg;
    public String newsTitle;
    public String newsTime;
    public int newsHit;
}
