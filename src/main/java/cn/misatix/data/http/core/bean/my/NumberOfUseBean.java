/*
 * Read-only pair: the function's title in tilte and its count in num.
 */
package cn.misatix.data.http.core.bean.my;

/** How many times one function has been used. */
public class NumberOfUseBean {
    private String tilte;
    private int num;

    public String getTilte() {
        return tilte;
    }

    public int getNum() {
        return num;
    }
}
