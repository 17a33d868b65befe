/*
 * Contract for an HTTP layer that executes network tasks and builds OkHttp Requests from a URL and
 * name/value pairs: a form GET, a form POST, or a multipart POST with files.
 */
package unnamed;

import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public interface HttpRequestService {

    void handleRequest(NetworkTask dispatchItem) throws Exception;

    Request getForm(String apiUrl, ArrayList<NameValuePair> postData);

    Request postForm(String apiUrl, ArrayList<NameValuePair> postData);

    Request postFormWithFiles(String apiUrl, ArrayList<NameValuePair> postData, ArrayList<MultipartFilePart> files);

}
