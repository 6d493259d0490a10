package com.example.nicholas.a6hifi.Adapter;

import java.util.List;

/**
 * Gson bean of the shop's brand list: {"total": N, "item": [ {"id", "img", "cn", "en", "letter"} ]}.
 */
public class BrandDataBean {
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String id;
        private String img;
        private String cn;
        private String en;
        private String letter;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCn() {
            return cn;
        }

        public String getEn() {
            return en;
        }

        public String getLetter() {
            return letter;
        }
    }
}
