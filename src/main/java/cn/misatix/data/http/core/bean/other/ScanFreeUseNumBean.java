/*
 * Two counts read back as the reply sent them; their field names match the today_free_* keys
 * SimplifyUtil reads from the common settings.
 */
package cn.misatix.data.http.core.bean.other;

/** The free uses the server grants today, and those left. */
public class ScanFreeUseNumBean {
    private int today_free_total_num;
    private int today_free_can_num;

    public int getToday_free_total_num() {
        return today_free_total_num;
    }

    public int getToday_free_can_num() {
        return today_free_can_num;
    }
}
