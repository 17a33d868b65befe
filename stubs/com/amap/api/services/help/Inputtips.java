// Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips). The SDK asks AMap's
// servers for suggestions; this searches the POI list of stubs/amap-pois.json (PoiCatalog) for the
// keyword, ignoring case, with the query's city first, and answers on the main thread after the call
// returns with rCode 1000 (1901 for an empty keyword).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiCatalog;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        final InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (q == null || q.getKeyword() == null || q.getKeyword().trim().isEmpty()) {
                    l.onGetInputtips(new ArrayList<Tip>(), 1901);
                    return;
                }
                List<Tip> tips = new ArrayList<Tip>();
                for (PoiCatalog.Entry e : PoiCatalog.search(q.getKeyword(), null, q.getCity(), q.getCityLimit())) {
                    if (tips.size() == MAX_TIPS) {
                        break;
                    }
                    tips.add(new Tip(e.id, e.name, e.city + e.district, e.address, e.adcode, e.point()));
                }
                l.onGetInputtips(tips, 1000);
            }
        });
    }
}
