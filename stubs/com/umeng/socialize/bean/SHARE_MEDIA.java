// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.bean.SHARE_MEDIA), which no package
// registry serves: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE, TENCENT, RENREN, DOUBAN, SMS, EMAIL, GENERIC
}
