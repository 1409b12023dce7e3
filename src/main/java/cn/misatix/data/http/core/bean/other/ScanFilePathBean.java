package cn.misatix.data.http.core.bean.other;

/** The folders the server names for scanning. */
public class ScanFilePathBean {
}
