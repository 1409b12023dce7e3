package cn.misatix.data.http.core.bean.other;

/** The free uses the server grants. */
public class ScanFreeUseNumBean {
}
