/*
 * Fetches a URL through a UrlHandler, trying FallbackManager's candidate URLs before the original,
 * and reports each attempt's duration and estimated size to a RequestMonitor. The loop stops at
 * the first non-empty result or the first candidate the handler refuses. The estimate methods
 * derive the reported size from URL, parameter and result lengths.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public abstract class UrlFetcher {

    public static int estimateTextSize(int urlLen, int respLen) {
        // Integer division adds 132 for each full 1448 in respLen+243; e.g. urlLen 40, respLen
        // 1300 gives 1080+132+1300+40 = 2552.
        return 1080 + (respLen + 243) / 1448 * 132 + respLen + urlLen;
    }

    public static int estimateMixedSize(int urlLen, int paramsLen, int respLen) {
        // The stepped term here is driven by paramsLen; e.g. urlLen 40, paramsLen 100, respLen 500
        // gives 1011+0+100+40+500 = 1651.
        return 1011 + (paramsLen + 200) / 1448 * 132 + paramsLen + urlLen + respLen;
    }

    public static int utf8Length(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) return 0;
        try {
            return urlStr.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }

    public static int sumPairLength(List<LabelSource> params) {
        int l = 0;
        for (LabelSource p : params) {
            if (!TextUtils.isEmpty(p.getLabel()))
                l += p.getLabel().length();
            if (!TextUtils.isEmpty(p.getDetail()))
                l += p.getDetail().length();
        }

        // Counts the characters of every non-empty label and detail and doubles the total; e.g.
        // label "id" and detail "42" give 8.
        return l * 2;
    }

    public static int estimateRequestSize(UrlHandler handler, String originalUrl, List<LabelSource> params, String url) {
        if (handler.getId() == 1) {
            return estimateTextSize(originalUrl.length(), utf8Length(url));
        } else if (handler.getId() == 2) {
            return estimateMixedSize(originalUrl.length(), sumPairLength(params), utf8Length(url));
        }
        return -1;
    }

    public static String fetchUrl(Context context, String originUrl, List<LabelSource> params) {
        return fetchUrlWithStrategy(context, originUrl, params, new DefaultUrlStrategy(), true);
    }

    public static String fetchUrlWithStrategy(Context context, String originUrl, List<LabelSource> params, UrlHandler handler, boolean usingFallback) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return null;
        }

        String finalUrl = null;

        try {
            ArrayList<String> urlList = new ArrayList<String>();

            RequestMonitor requestMonitor = null;
            // Without fallback, or when the monitor lookup finds nothing, the list holds only
            // originUrl and nothing is reported.
            if (usingFallback) {
                requestMonitor = FallbackManager.getInstance().getFallbacksByURL(originUrl);
                if (requestMonitor != null) {
                    urlList = requestMonitor.getFallbackUrls(originUrl);
                }
            }

            // originUrl is appended last unless the fallback list already holds it, so it is tried
            // at most once.
            if (!urlList.contains(originUrl)) {
                urlList.add(originUrl);
            }

            for (String request : urlList) {
                long start = System.currentTimeMillis();
                // Each attempt gets its own copy of params, so changes a handler makes to the list
                // do not carry into the next candidate.
                List<LabelSource> copyParams = null;
                if (params != null) {
                    copyParams = new ArrayList<LabelSource>(params);
                }
                try {
                    // A refused candidate ends the whole loop, not just this attempt.
                    if (!handler.canHandle(context, request, copyParams)) break;

                    finalUrl = handler.buildUrl(context, request, copyParams);

                    if (!TextUtils.isEmpty(finalUrl)) {
                        if (requestMonitor != null) {
                            requestMonitor.reportSuccess(request, System.currentTimeMillis() - start, estimateRequestSize(handler, request, copyParams, finalUrl));
                        }
                        break;
                    } else {
                        if (requestMonitor != null) {
                            requestMonitor.reportFailure(request, System.currentTimeMillis() - start, estimateRequestSize(handler, request, copyParams, finalUrl), null);
                        }
                    }
                } catch (IOException ex) {
                    // MalformedURLException is an IOException, so one thrown by buildUrl lands
                    // here and the loop goes on; the outer catch covers only the fallback lookup
                    // before the loop.
                    if (requestMonitor != null) {
                        requestMonitor.reportFailure(request, System.currentTimeMillis() - start, estimateRequestSize(handler, request, copyParams, finalUrl), ex);
                    }
                    ex.printStackTrace();
                }
            }
        } catch (MalformedURLException ex) {
            finalUrl = null;
            ex.printStackTrace();
        }

        // Holds the result of the last buildUrl call that returned, which may be empty, or null if
        // none did.
        return finalUrl;
    }

    public static class DefaultUrlStrategy extends UrlHandler {
        public DefaultUrlStrategy() {
            super(1);
        }

        @Override
        public String buildUrl(Context context, String originUrl, List<LabelSource> params) throws MalformedURLException {
            URL finalURL;
            // With null params the URL is used as given; otherwise Uri.Builder appends each label
            // and detail as a query parameter.
            if (params == null) {
                finalURL = new URL(originUrl);
            } else {
                Uri.Builder builder = Uri.parse(originUrl).buildUpon();
                for (LabelSource pair : params) {
                    builder.appendQueryParameter(pair.getLabel(), pair.getDetail());
                }
                finalURL = new URL(builder.toString());
            }

            return NetworkUtil.request(context, finalURL);
        }
    }
}
