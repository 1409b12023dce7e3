/*
 * Read-only; status is the only value kept from the reply.
 */
package cn.misatix.data.http.core.bean.my;

/** One refund request of the user; status 2 is refunded. */
public class UserRefundNumBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
