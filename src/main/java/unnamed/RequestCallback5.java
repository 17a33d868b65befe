/*
 * Callback contract for the outcome of one HTTP request. It has separate methods for each failure
 * kind (I/O, bad URL, socket or connect timeout, JSON parsing, generic), plus hooks for a parsed
 * JSON body, a failure result and a success result. Implementers must supply all nine methods.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public interface RequestCallback5 {
		void onIoError(IOException ioError);
		
		void onError(Exception error);
		
		void onBadUrl(MalformedURLException badUrl);

		void onSocketTimeout(SocketTimeoutException timeout);
				
		void onConnectTimeout(ConnectTimeoutException timeout);
		
		void onJsonError(JSONException error);
		
		void onJsonResponse(JSONObject responseObject);
		
        void onFailure(HttpRequester.ErrorResult failureResult);
        
        void onSuccess(HttpRequester.SuccessResult result);
	}
