package cn.misatix.data.http.core.bean.main;

/** One entry of the picture filter list; the edit contract only passes it through. */
public class PicFilterBean {
}
