/*
 * One brand row, filled from BrandDataBean.ItemBean in BrandActivity.show.
 */
package com.example.nicholas.a6hifi.Adapter;

public class BrandCell {
    public String brandId;
    public String brandImg;
    public String brandCn;
    public String brandEn;
    public String brandLetter;
}
