/*
 * A brand's product row, carrying exactly the fields TjproCell declares.
 */
package com.example.nicholas.a6hifi.Adapter;

public class BrandListCell extends TjproCell {
}
