package com.example.nicholas.a6hifi.Adapter;

/**
 * One product as the lists show it and hand it on to ProDefActivity. The other product cells
 * extend this one; the prices are ints because ProDefActivity reads them back with getInt.
 */
public class TjproCell {
    public String proId;
    public String proImg;
    public String proImg2;
    public String proImg3;
    public String proTitle;
    public String proPinpai;
    public int proPrice1;
    public int proPrice2;
}
