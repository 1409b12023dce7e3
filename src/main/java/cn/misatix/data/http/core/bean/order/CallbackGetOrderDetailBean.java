/*
 * Read-only; pay_status is the only value kept from the order reply.
 */
package cn.misatix.data.http.core.bean.order;

/** An order's payment state; pay_status 2 is paid. */
public class CallbackGetOrderDetailBean {
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
