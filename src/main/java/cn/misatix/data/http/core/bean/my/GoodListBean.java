/*
 * Holds the goods reply as two lists: price options to choose from and privilege groups to
 * display. Only a price option's selection flag can change; everything else stays as the server
 * sent it.
 */
package cn.misatix.data.http.core.bean.my;

import java.util.List;

/** A goods list: the price options and the privileges they describe. */
public class GoodListBean {
    /**
     * Stays null unless the reply fills it, so callers check before looping.
     */
    private List<GoodsPriceArrayBean> goods_price_array;
    private List<GoodsDescribeArrayBean> goods_describe_array;

    public List<GoodsPriceArrayBean> getGoods_price_array() {
        return goods_price_array;
    }

    public List<GoodsDescribeArrayBean> getGoods_describe_array() {
        return goods_describe_array;
    }

    /** One price option; goods_num is its length in months, selec whether it is picked on screen. */
    public static class GoodsPriceArrayBean {
        private int id;
        /**
         * goods_type is kept as the server's number; this class gives it no meaning.
         */
        private int goods_type;
        private int goods_num;
        private String goods_name;
        /**
         * Prices are text, so sums or comparisons need parsing first. goods_price and
         * goods_true_price are two separate values, both kept as given.
         */
        private String goods_price;
        private String goods_true_price;
        private String goods_price_detail;
        private String goods_marketing_label;
        /**
         * The only mutable field; it starts false and changes only through setSelec.
         */
        private boolean selec;

        public int getId() {
            return id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_true_price() {
            return goods_true_price;
        }

        public String getGoods_price_detail() {
            return goods_price_detail;
        }

        public String getGoods_marketing_label() {
            return goods_marketing_label;
        }

        public boolean isSelec() {
            return selec;
        }

        public void setSelec(boolean selec) {
            this.selec = selec;
        }
    }

    /** A group of privileges. */
    public static class GoodsDescribeArrayBean {
        /**
         * Stays null unless the reply fills it; each entry is one privilege row.
         */
        private List<DescribeArrayBean> describe_array;

        public List<DescribeArrayBean> getDescribe_array() {
            return describe_array;
        }

        /** One privilege row: title, icon and an optional mark label. */
        public static class DescribeArrayBean {
            private String title;
            private String icon_url;
            private String text_mark;

            public String getTitle() {
                return title;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getText_mark() {
                return text_mark;
            }
        }
    }
}
