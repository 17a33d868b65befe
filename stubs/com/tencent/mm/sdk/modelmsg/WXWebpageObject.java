// Stand-in for the old WeChat SDK (libammsdk.jar, com.tencent.mm.sdk.modelmsg.WXWebpageObject),
// which no package registry serves: a shared web page link.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        this.webpageUrl = url;
    }

    @Override
    public int type() {
        return 5;
    }
}
