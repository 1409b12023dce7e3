/*
 * Read-only; both values are kept as strings exactly as the server sent them.
 */
package cn.misatix.data.http.core.bean.order;

/** A new order: its number and the payment order string for the payment app. */
public class MakeOrderBean {
    private String order_sn;
    private String url;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUrl() {
        return url;
    }
}
