/*
 * Static helpers that build the client's identity strings. The channel lookup falls back to
 * DEFAULT_CHANNEL, and the source and client-info strings are composed from that channel.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.torvara.library.BaseLibraryApplication;

/**
 * Install channel and client identity for request headers, order sources and web pages.
 */
public class ChannelHelper {

    public static final String DEFAULT_CHANNEL = "torvara";

    public static String getChannel() {
        String channel = null;
        // Catching Throwable means any failure of the lookup gives the default channel.
        try {
            channel = ChannelUtils.getChannel();
        } catch (Throwable ignored) {
        }
        // A null or empty channel becomes "torvara".
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    /** Channel code sent with orders: the channel name. */
    public static String getChannelCode() {
        return getChannel();
    }

    public static String getSubChannel() {
        return getChannel();
    }

    public static String getChannelSource() {
        // With the default channel this gives "Android-JDDQ_torvara".
        return "Android-JDDQ_" + getChannel();
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getVersion() {
        return DisplayUtils.getVersion();
    }

    public static String getVersionName() {
        return DisplayUtils.getVersionName();
    }

    /** platform#version#channel, as the web pages read it. */
    public static String getClientInfo() {
        // With the default channel this gives "android#" plus the version name plus "#torvara".
        return getPlatform() + "#" + getVersionName() + "#" + getChannel();
    }

    public static String getDeviceId() {
        String id = null;
        try {
            Context context = BaseLibraryApplication.getInstance();
            // ANDROID_ID is read through the application instance, so no caller context is needed.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
        }
        // Any failure or empty id yields "", so callers never get null.
        return TextUtils.isEmpty(id) ? "" : id;
    }
}
