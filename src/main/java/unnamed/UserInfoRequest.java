/*
 * Fetches the simple user info. It builds the shared request parameters, wraps the caller's
 * callback in a ResultProcessor, and issues a GET to user/get_simple_userinfo on the API base URL
 * using the inherited task executor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class UserInfoRequest extends RequestManager {
    public UserInfoRequest(Context context,
            RequestConfig baseConfig) {
        super(baseConfig);
    }

    public void requestUserInfo(final ResultCallback4 executeCallback) {
        Bundle bundle = this.buildParams();
        ResultProcessor processor = new ResultProcessor(executeCallback);
        HttpRequester.request(this.TaskExecutor, ApiEndpoint.getBaseUrl(), "user/get_simple_userinfo", bundle, "GET",
                               processor);
    }
}
