// Part of the AMap search stand-in (not an SDK class): the small POI list that PoiSearch and
// Inputtips search instead of AMap's servers. It is read once from amap-pois.json: first as a class
// path resource, then from the file named by the system property "amap.pois", then from
// stubs/amap-pois.json under the working directory.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PoiCatalog {

    /** One place of the list. */
    public static final class Entry {
        public final String id, name, address, district, city, cityCode, adcode, type, typeCode;
        public final double lat, lng;

        Entry(JSONObject o) {
            id = o.optString("id");
            name = o.optString("name");
            address = o.optString("address");
            district = o.optString("district");
            city = o.optString("city");
            cityCode = o.optString("cityCode");
            adcode = o.optString("adcode");
            type = o.optString("type");
            typeCode = o.optString("typeCode");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        boolean matchesKeyword(String keyword) {
            String text = (name + " " + address + " " + district + " " + city).toLowerCase(Locale.ROOT);
            for (String token : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!token.isEmpty() && !text.contains(token)) {
                    return false;
                }
            }
            return true;
        }

        boolean matchesType(String ctgr) {
            for (String part : ctgr.split("\\|")) {
                String p = part.trim().toLowerCase(Locale.ROOT);
                // A ctgr part matches type as a substring, ignoring case, but must equal typeCode
                // exactly.
                if (!p.isEmpty() && (type.toLowerCase(Locale.ROOT).contains(p) || typeCode.equals(p))) {
                    return true;
                }
            }
            return false;
        }

        boolean inCity(String query) {
            String q = normalizeCity(query);
            return q.equals(cityCode) || q.equals(adcode) || q.equals(normalizeCity(city));
        }

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }
    }

    private static List<Entry> entries;

    private PoiCatalog() {
    }

    static String normalizeCity(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /**
     * The list is read once and kept for the process. A missing file or malformed JSON leaves it
     * empty, so every later search finds nothing instead of reporting an error.
     */
    public static synchronized List<Entry> entries() {
        if (entries == null) {
            List<Entry> list = new ArrayList<Entry>();
            String json = read();
            if (json != null) {
                try {
                    JSONArray pois = new JSONObject(json).getJSONArray("pois");
                    for (int i = 0; i < pois.length(); i++) {
                        list.add(new Entry(pois.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    list.clear();
                }
            }
            entries = Collections.unmodifiableList(list);
        }
        return entries;
    }

    /**
     * Every place whose name, address, district or city holds each word of the keyword (ignoring
     * case), or, with no keyword, whose type matches ctgr. With a city, places in it come first;
     * cityLimit leaves out the others.
     */
    public static List<Entry> search(String keyword, String ctgr, String city, boolean cityLimit) {
        boolean hasKeyword = keyword != null && !keyword.trim().isEmpty();
        boolean hasType = ctgr != null && !ctgr.trim().isEmpty();
        boolean hasCity = city != null && !city.trim().isEmpty();
        List<Entry> inCity = new ArrayList<Entry>();
        List<Entry> elsewhere = new ArrayList<Entry>();
        for (Entry e : entries()) {
            if (hasKeyword && !e.matchesKeyword(keyword)) {
                continue;
            }
            if (hasType && !e.matchesType(ctgr)) {
                continue;
            }
            if (!hasCity || e.inCity(city)) {
                inCity.add(e);
            } else if (!cityLimit) {
                elsewhere.add(e);
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    private static String read() {
        InputStream in = PoiCatalog.class.getResourceAsStream("/amap-pois.json");
        try {
            if (in == null) {
                String path = System.getProperty("amap.pois");
                File file = path != null ? new File(path) : new File(System.getProperty("user.dir"), "stubs/amap-pois.json");
                if (!file.isFile()) {
                    return null;
                }
                in = new FileInputStream(file);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }
}
