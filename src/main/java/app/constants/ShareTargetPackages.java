package app.constants;

/**
 * @Description 第三方应用的 package name
 */
public class ShareTargetPackages {

    // 微信
    public static final String wechat = "com.tencent.mm";
    // qq
    public static final String qq = "com.tencent.mobileqq";
    // 支付宝
    public static final String alipay = "com.eg.android.AlipayGphone";
    // 微博
    public static final String weibo = "com.sina.weibo";
    // 腾讯 tim (qq)
    public static final String tim = "com.tencent.tim";
    // 钉钉
    public static final String dingtalk = "com.alibaba.android.rimet";
}
