/*
 * Both parts stay strings; a caller wanting JSON data must parse config_value itself, looked up by
 * config_key.
 */
package cn.misatix.data.http.core.bean.main;

/** One server setting: its key and its value (plain text or JSON text). */
public class CommonListBean {
    private String config_key;
    private String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }
}
