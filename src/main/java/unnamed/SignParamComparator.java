package unnamed;

import org.apache.http.NameValuePair;

import java.util.Comparator;

/**
 * Orders request parameters by name for the gift API's "serstr" signature.
 */
public class SignParamComparator implements Comparator<NameValuePair> {

    public final HttpManager manager;

    public SignParamComparator(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(NameValuePair a, NameValuePair b) {
        return a.getName().compareTo(b.getName());
    }
}
