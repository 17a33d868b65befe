// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.controller.UMServiceFactory), which no
// package registry serves. Its service shares nothing: a sign-in answers onCancel and a post answers
// onComplete with 40000 (cancelled), each on the main thread after the call returns, like the SDK's
// asynchronous answers.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public final class UMServiceFactory {
    /** The SDK's status code for a share the user cancelled. */
    public static final int ST_CODE_CANCELLED = 40000;

    private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

    private UMServiceFactory() {
    }

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new StandInService(descriptor);
            SERVICES.put(descriptor, service);
        }
        return service;
    }

    static final class StandInService implements UMSocialService {
        final SocializeEntity entity;
        final SocializeConfig config = new SocializeConfig();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        UMImage shareImage;

        StandInService(String descriptor) {
            entity = new SocializeEntity(descriptor);
        }

        @Override
        public void setShareContent(String content) {
            // Content and image are only kept in memory here and postShare never sends them,
            // whereas the SDK's service posts them to the chosen platform.
            entity.shareContent = content;
        }

        @Override
        public void setShareImage(UMImage image) {
            shareImage = image;
        }

        @Override
        public SocializeConfig getConfig() {
            return config;
        }

        @Override
        public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                final SocializeListeners.UMAuthListener listener) {
            if (listener == null) {
                return;
            }
            listener.onStart(platform);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(platform);
                }
            });
        }

        @Override
        public void postShare(Context context, final SHARE_MEDIA platform,
                final SocializeListeners.SnsPostListener listener) {
            if (listener == null) {
                return;
            }
            listener.onStart();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, ST_CODE_CANCELLED, entity);
                }
            });
        }
    }
}
