// Stand-in for the old WeChat SDK (libammsdk.jar, com.tencent.mm.sdk.modelmsg.WXMediaMessage), which
// no package registry serves: the message a share request carries.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The content of a message: a web page, text, image... */
    public interface IMediaObject {
        int type();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
