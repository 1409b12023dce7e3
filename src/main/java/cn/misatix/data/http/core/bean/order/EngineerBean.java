/*
 * Read-only; only the engineer's name is kept from the reply.
 */
package cn.misatix.data.http.core.bean.order;

/** One engineer of the recovery service. */
public class EngineerBean {
    private String name;

    public String getName() {
        return name;
    }
}
