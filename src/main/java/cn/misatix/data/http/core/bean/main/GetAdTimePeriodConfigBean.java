package cn.misatix.data.http.core.bean.main;

/** A time period the server sets for showing ads. */
public class GetAdTimePeriodConfigBean {
}
