/*
 * Carries one integer, status, filled from the server reply; getStatus only reads it back.
 */
package cn.misatix.data.http.core.bean.other;

/** Which recovery page the user gets. */
public class RecoverStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
