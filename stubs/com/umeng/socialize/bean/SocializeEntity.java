// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.bean.SocializeEntity), which no package
// registry serves: the share record handed to the post listener.
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String mDescriptor;
    public String shareContent;

    public SocializeEntity(String descriptor) {
        this.mDescriptor = descriptor;
    }
}
