package cn.misatix.data.http.core.bean.other;

/** Texts the server sets for the keys asked for. */
public class TextConfigBean {
}
