/*
 * The base for handlers that have an int id and build a URL from a context, a uri and a
 * LabelSource list. canHandle accepts every input unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import java.net.MalformedURLException;
import java.util.List;

public abstract class UrlHandler {

    public UrlHandler(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public abstract String buildUrl(Context context, String uri, List<LabelSource> list) throws MalformedURLException;

    public boolean canHandle(Context context, String uri, List<LabelSource> list) {
        return true;
    }

    public int id;
}
