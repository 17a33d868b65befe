// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch). The SDK asks
// AMap's servers; this searches the small POI list of stubs/amap-pois.json (PoiCatalog) for real,
// ignoring case, with the query's city, type and paging, and answers on the main thread after the
// call returns, with rCode 1000 (success) or 1901 (neither keyword nor type given).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiCatalog;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    static final int CODE_SUCCESS = 1000;
    static final int CODE_INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        /** Both 0 and 1 mean the first page, as callers of the SDK's versions use either. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (q == null || (isBlank(q.getQueryString()) && isBlank(q.getCategory()))) {
                    l.onPoiSearched(null, CODE_INVALID_PARAMETER);
                    return;
                }
                l.onPoiSearched(search(q), CODE_SUCCESS);
            }
        });
    }

    static PoiResult search(Query q) {
        // With no readable amap-pois.json the list is empty, so a search still answers 1000, with
        // no places and a page count of (0 + size - 1) / size = 0.
        List<PoiCatalog.Entry> found = PoiCatalog.search(q.getQueryString(), q.getCategory(), q.getCity(),
                q.getCityLimit());
        int size = Math.max(1, q.getPageSize());
        int first = Math.max(0, q.getPageNum() - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        for (int i = first; i < found.size() && i < first + size; i++) {
            PoiCatalog.Entry e = found.get(i);
            PoiItem item = new PoiItem(e.id, e.point(), e.name, e.address);
            item.setAdName(e.district);
            item.setCityName(e.city);
            item.setTypeDes(e.type);
            page.add(item);
        }
        return new PoiResult(q, page, (found.size() + size - 1) / size);
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
