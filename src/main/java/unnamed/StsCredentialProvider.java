/*
 * Fetches OSS federation credentials from the app's token endpoint with a blocking OkHttp call. A
 * successful response is parsed into a CredentialsBuilder, stored as the shared token in
 * ImageUploader4, and pending upload tasks are flushed before that stored token is returned; any
 * failure logs and returns null.
 */
package unnamed;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class StsCredentialProvider extends OSSFederationCredentialProvider {
    /**
     * get federation token.
     */
    @Override
    public OSSFederationToken getFederationToken() {
        // A new client is built on every call, and execute() blocks the calling thread.
        OkHttpClient client=new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // The scheme follows the "force_http" setting, as ApiClient's base URLs do.
        builder.url((PrefsStore.getInstance().getBoolean("force_http", false) ? "http" : "https")
                + "://api.weddingapp.example/api/api/getTockenNew");

        final Request request =builder.build();
        ;try {

            Call call = client.newCall(request);
            Response response = call.execute();
            // Runs as soon as execute returns and before the status check, so the refreshing flag
            // is cleared even for an unsuccessful response, but not when execute itself throws.
            ImageUploader4.setRefreshing(false);
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            JSONObject jsonObject=new JSONObject(response.body().string());
            CredentialsBuilder oss=new CredentialsBuilder();
            // Only code "1" fills the builder; any other code is treated as a failed request.
            if("1".equals(jsonObject.optString("code"))) {
                JSONObject data = jsonObject.optJSONObject("data");
                // A missing "data" or "Credentials" object makes these calls throw a
                // NullPointerException, which the catch below turns into a null result; missing
                // fields become empty strings.
                JSONObject credentials = data.optJSONObject("Credentials");
                oss.setAccessKeyId(credentials.optString("AccessKeyId"));
                oss.setAccessKeySecret(credentials.optString("AccessKeySecret"));
                oss.setSecurityToken(credentials.optString("SecurityToken"));
                oss.setExpiration(credentials.optString("Expiration"));
            } else {
                throw new IOException("Unexpected result code " + jsonObject.optString("code"));
            }
            ImageUploader4.setFederationToken(new OSSFederationToken(oss.getAccessKeyId(),oss.getAccessKeySecret(),oss.getSecurityToken(),oss.getExpiration()));
            ImageUploader4.flushPendingTasks();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GetSTSTokenFail", e.toString());
            return null;
        }

        return ImageUploader4.getFederationToken();
    }
}
