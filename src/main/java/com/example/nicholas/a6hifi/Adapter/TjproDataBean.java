/*
 * Declares the fields Gson fills by name from a product list reply and from each of its items.
 * Nothing is set by hand, and a field absent from the JSON stays null or 0.
 */
package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * Gson bean of the shop's product lists: {"total": N, "item": [ {...}, ... ]}. The other product
 * list beans extend this one.
 */
public class TjproDataBean {
    private int total;
    private List<ItemBean> item;

    public int getTotal() {
        return total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String id;
        private String img;
        private String img2;
        private String img3;
        private String title;
        private String pinpai;
        /**
         * Gson reads both prices as ints, so a JSON price with a fraction makes the whole parse
         * throw instead of rounding.
         */
        private int price1;
        private int price2;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getTitle() {
            return title;
        }

        public String getPinpai() {
            return pinpai;
        }

        public int getPrice1() {
            return price1;
        }

        public int getPrice2() {
            return price2;
        }
    }
}
