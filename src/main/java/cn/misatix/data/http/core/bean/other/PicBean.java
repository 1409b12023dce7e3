package cn.misatix.data.http.core.bean.other;

/** A picture being edited; the edit contract only passes it through. */
public class PicBean {
}
