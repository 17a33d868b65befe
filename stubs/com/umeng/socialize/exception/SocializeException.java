// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.exception.SocializeException), which no
// package registry serves: the error a sign-in listener receives.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    private final int errorCode;

    public SocializeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public SocializeException(String message) {
        this(-1, message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
