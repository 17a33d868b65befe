/*
 * Background thread that GETs the policy config with the given parameters and stores the parsed
 * JSON on the session.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * 获取openapi策略配置的线程
 */
public class PolicyConfigFetcher extends Thread{

	public final OpenApiSession owner;
	public final Bundle params;

	public PolicyConfigFetcher(OpenApiSession openApiSession, Bundle bundle) {
		this.owner = openApiSession;
		params = bundle;
	}

	@Override
	public void run() {

		try {
			JSONObject response = JsonUtils.parseJson(HttpRequester.openUrl(OpenApiSession.getContext(this.owner),
					"http://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf",
					"GET", this.params).response);
			OpenApiSession.setPolicyConfig(owner, response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after both success and failure, so the session's fetch state is reset to 0 even
		// when the request throws.
		OpenApiSession.setFetchState(owner,0);
	}
}
