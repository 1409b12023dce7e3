package cn.misatix.data.http.core.bean.other;

/** The recovery page's layout settings (JSON in a setting's value). */
public class RecoverPageConfigBean {
}
