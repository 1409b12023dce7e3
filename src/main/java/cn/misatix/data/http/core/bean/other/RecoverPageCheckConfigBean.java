package cn.misatix.data.http.core.bean.other;

/** The recovery page's check settings (JSON in a setting's value). */
public class RecoverPageCheckConfigBean {
}
