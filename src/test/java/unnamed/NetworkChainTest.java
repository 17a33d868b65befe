/*
 * Sends real requests from the app's request classes through a freshly built HttpManager to a
 * local Backend, and checks what reaches a recording BusinessHandler. setUp starts the Backend on
 * its own port and writes the proxy prefs before creating the manager, and tearDown stops the
 * Backend. The tests cover a parsed success, a reply with a non-success code, an HTTP error and
 * the request signature.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/**
 * Requests through the app's request builders, HttpManager (OkHttp via the proxy prefs) and the
 * backend stand-in, down to a BusinessHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChainTest {

    /**
     * A new instance for each test, started in setUp and stopped in tearDown.
     */
    private Backend backend;

    /** Records what the chain delivers. */
    static class RecordingHandler extends BusinessHandler {
        /**
         * await returns as soon as either field is set, and both fields stay null if it times out.
         */
        Object success;
        ResultCode failure;

        RecordingHandler() {
            super(null);
        }

        @Override
        public void onSuccess(Object response) {
            success = response;
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            failure = resultCode;
        }

        /**
         * Polls every 20 ms for up to ten seconds, idling the main looper each time so that
         * callbacks posted to it run. It does not fail on a timeout; the assertions after it do.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (success == null && failure == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        int port = backend.start();
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.putString("proxy_ip", "127.0.0.1");
        prefs.putInt("proxy_port", port);
        prefs.putBoolean("force_http", true);
        // A fresh manager reads the proxy settings just written.
        HttpManager.instance = new HttpManager();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adsArriveParsedByTheirSlots() throws Exception {
        RecordingHandler handler = new RecordingHandler();
        // Asks for slots 71 and 79 in one call, and the reply maps each slot id to its ads.
        new HttpRequest2(new RequestConfig()).send(handler, "71,79");
        handler.await();

        assertNull(handler.failure);
        Map<String, AdMasModel> ads = (Map<String, AdMasModel>) handler.success;
        assertEquals(2, ads.size());
        assertEquals("torvara://story/detail?id=1", ads.get("79").getAdMasModels().get(0).getTarget());
        assertEquals(2, ads.get("79").getAdMasModels().size());
        // The Backend logs each request as host, a space, then path, so this shows the call went
        // to the ad list path.
        assertTrue(backend.requests.contains("api.weddingplanner.example /new/ad/list"));
    }

    @Test
    public void replyWithCodeOtherThanOneReachesOnSuccessWithItsCode() throws Exception {
        RecordingHandler handler = new RecordingHandler();
        // Sends an empty user together with a screen size, and the Backend answers with code "0".
        new HttpRequest2(new RequestConfig()).bindDevice(handler, "", "1080_1920");
        handler.await();

        CodeMsgModel model = (CodeMsgModel) handler.success;
        assertNotNull(model);
        assertEquals("0", model.getCode());
        assertEquals("用户未登录", model.getMsg());
        // The refusal is still a parsed reply delivered to onSuccess, and nothing is kept under
        // bindings.
        assertNull(backend.written.get("bindings"));
    }

    @Test
    public void httpErrorReachesOnFailure() throws Exception {
        RecordingHandler handler = new RecordingHandler();
        new ApiClient().send(handler, new CodeMsgParser(), "/no/such/path");
        handler.await();

        assertNull(handler.success);
        // An unknown path must reach onFailure as ResultCode.NOT_FOUND, never onSuccess.
        assertEquals(ResultCode.NOT_FOUND, handler.failure);
    }

    @Test
    public void signCoversEachParameterWithItsValue() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(Arrays.asList(
                new BasicNameValuePair("page", "2"), new BasicNameValuePair("city_id", "12")));
        String sign = HttpManager.instance.getForm("http://api.weddingplanner.example/new/ad/list", params).header("sign");
        // The expected sign is the upper-case SHA-1 hex of SIGN_PREFIX, then each name directly
        // followed by its value, then SIGN_SUFFIX. For page=2 and city_id=12 the middle is
        // city_id12page2, with city_id first although page was added first.
        assertEquals(DigestUtils.shaHex(HashUtils.SIGN_PREFIX + "city_id12page2" + HashUtils.SIGN_SUFFIX).toUpperCase(), sign);
    }
}
