package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One feature's share of the stand-in's paths, with its own seed file (stubs/backend/seed-NAME.json):
 * answers a request it knows, or returns null so the next part is asked.
 */
public abstract class Routes {

    /** This part's seed data. */
    protected final JSONObject seed;

    protected Routes(String name) {
        try {
            seed = Backend.loadSeed("seed-" + name + ".json");
        } catch (IOException e) {
            throw new IllegalStateException("seed-" + name + ".json", e);
        }
    }

    /** A copy of what requests of that kind wrote so far (empty when none). */
    static List<Map<String, String>> written(Backend backend, String kind) {
        List<Map<String, String>> list = backend.written.get(kind);
        if (list == null) {
            return new ArrayList<Map<String, String>>();
        }
        synchronized (list) {
            return new ArrayList<Map<String, String>>(list);
        }
    }

    public abstract Backend.Reply handle(Backend backend, String method, String host, String path,
                                         Map<String, String> p);
}
