package cn.misatix.data.http.core.bean.other;

/** The server's check standard. */
public class CheckStandardBean {
}
