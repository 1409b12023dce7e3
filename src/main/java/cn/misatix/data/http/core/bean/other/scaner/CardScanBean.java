package cn.misatix.data.http.core.bean.other.scaner;

/** A card scan result; the edit contract only passes it through. */
public class CardScanBean {
}
