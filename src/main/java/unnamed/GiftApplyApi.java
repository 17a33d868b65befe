/*
 * Client for the gift-application endpoints. Each public method packs an OrderGift or a user id
 * into name/value pairs and hands them to the inherited request helpers, together with a target
 * URL and an optional parser. initEnvironment installs SignedRequestBuilder, whose buildHeaders
 * sorts the pairs and hashes them with a timestamp and a fixed salt. It then adds the timestamp
 * and a shortened digest as headers. The host scheme and every URL are fixed when the instance is
 * constructed.
 */
package unnamed;

import com.squareup.okhttp.Headers;

import android.text.TextUtils;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.library.controller.BusinessHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GiftApplyApi extends ApiClient
{
    /**
     * Extends HttpManager's headers with a request signature; without a pair list, the base
     * headers pass through unchanged.
     */
    static class SignedRequestBuilder extends HttpManager {

        @Override
        public Headers buildHeaders(ArrayList<NameValuePair> list) {
        	Headers.Builder builder = super.buildHeaders(list).newBuilder();
            if(list != null)
            {
                // Collections.sort reorders the caller's list in place, so the list stays in
                // signing order after this call.
                Collections.sort(list, new SignParamComparator(this));
                StringBuilder stringbuilder = new StringBuilder();
                Iterator<NameValuePair> iterator = list.iterator();
                // Joins the sorted pairs as name=value, with the value URL-encoded as UTF-8. An
                // empty or null value drops its name as well, but the separator is still added
                // whenever another pair follows. For sorted pairs a=1, b empty and c="x y", the
                // string is "a=1&&c=x+y".
                do
                {
                    if(!iterator.hasNext())
                        break;
                    NameValuePair namevaluepair = iterator.next();
                    String name = namevaluepair.getName();
                    String value = namevaluepair.getValue();
                    if(!TextUtils.isEmpty(value))
                        try
                        {
                            stringbuilder.append(name);
                            stringbuilder.append("=");
                            stringbuilder.append(URLEncoder.encode(value, "UTF-8"));
                        }
                        catch(UnsupportedEncodingException unsupportedencodingexception)
                        {
                            // Only the stack trace is printed; the name and "=" already appended
                            // stay in the string.
                            unsupportedencodingexception.printStackTrace();
                        }
                    if(iterator.hasNext())
                        stringbuilder.append("&");
                } while(true);
                // The timestamp is in Unix seconds. The SHA-1 hex digest covers the timestamp,
                // then the joined pairs, then the salt, so changing this order changes the digest.
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
                String digest = DigestUtils.shaHex((new StringBuilder()).append(timestamp).append(stringbuilder.toString()).append("YOUR_SIGNING_SALT").toString());
                // Keeps the first and last five of the 40 hex characters, so serstr is always 10
                // characters long: a digest starting "3f2a1" and ending "9c0de" gives
                // "3f2a19c0de".
                String head = digest.substring(0, 5);
                String tail = digest.substring(-5 + digest.length());
                // The header named pubkey carries the timestamp, not a key.
                builder.add("pubkey", timestamp);
                builder.add("serstr", (new StringBuilder()).append(head).append(tail).toString());
            }
            return builder.build();
        }

        public SignedRequestBuilder()
        {
        }

        /**
         * The argument is ignored, so both constructors build the same object.
         */
        public SignedRequestBuilder(RequestSigner _pcls1)
        {
            this();
        }
    }


    /** The scheme follows the "force_http" setting, read when the client is built, as ApiClient's. */
    public final String apiHost = (PrefsStore.getInstance().getBoolean("force_http", false) ? "http" : "https") + "://b.wedding-shop.example";
    public final String mobileHost = (PrefsStore.getInstance().getBoolean("force_http", false) ? "http" : "https") + "://m.wedding-shop.example";
    /**
     * Each endpoint URL joins apiHost or mobileHost with a path.
     */
    public final String applyInitUrl = (new StringBuilder()).append(apiHost).append("/api/gift/apply-init").toString();
    /**
     * These initializers read apiHost and mobileHost, so those two fields must stay declared above
     * them, because instance fields initialize in textual order.
     */
    public final String submitApplyUrl = (new StringBuilder()).append(apiHost).append("/api/gift/submit-apply").toString();
    public final String submitApplyAddressUrl = (new StringBuilder()).append(apiHost).append("/api/gift/submit-apply-address").toString();
    public final String submitApplyAllUrl = (new StringBuilder()).append(apiHost).append("/api/gift/submit-apply-all").toString();
    public final String applyDetailShowUrl = (new StringBuilder()).append(apiHost).append("/api/gift/apply-detail-show").toString();
    public final String cityGiftUrl = (new StringBuilder()).append(mobileHost).append("/HunYan/cityGift").toString();

	public GiftApplyApi(RequestConfig param) {
		super(param);
	}

	@Override
	public void initEnvironment() {
		// Sets the inherited environment to the signing builder. Passing null is accepted, since
		// that constructor ignores its argument.
		environment = new SignedRequestBuilder(null);
	}

    /**
     * Sends the application and the delivery address in one request. It uses the same twelve pairs
     * as submitApply, followed by the six address pairs of submitApplyAddress, without apply_id.
     * No parser is passed.
     */
    public void submitApplyAll(BusinessHandler businesshandler, OrderGift ordergift)
    {
        ArrayList<NameValuePair> arraylist = new ArrayList<NameValuePair>();
        arraylist.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
        arraylist.add(new BasicNameValuePair("appoint_order_id", ordergift.getAppointId()));
        arraylist.add(new BasicNameValuePair("user_name", ordergift.getUserName()));
        arraylist.add(new BasicNameValuePair("mobile", ordergift.getPhoneNumber()));
        arraylist.add(new BasicNameValuePair("identity_no", ordergift.getUserIdNumber()));
        arraylist.add(new BasicNameValuePair("identity_img", ordergift.getUserIdImage()));
        arraylist.add(new BasicNameValuePair("pay_image", ordergift.getOrderImage()));
        arraylist.add(new BasicNameValuePair("desk", ordergift.getDeskCount()));
        arraylist.add(new BasicNameValuePair("price", ordergift.getDeskPrice()));
        arraylist.add(new BasicNameValuePair("total_price", ordergift.getTotalAmount()));
        arraylist.add(new BasicNameValuePair("date", ordergift.getDate()));
        arraylist.add(new BasicNameValuePair("storage_img_type", "aliyun"));
        arraylist.add(new BasicNameValuePair("city", ordergift.getCity()));
        arraylist.add(new BasicNameValuePair("region", ordergift.getConsigneeRegion()));
        arraylist.add(new BasicNameValuePair("address", ordergift.getConsigneeAddress()));
        arraylist.add(new BasicNameValuePair("consignee", ordergift.getConsigneeName()));
        arraylist.add(new BasicNameValuePair("consignee_mobile", ordergift.getConsigneePhone()));
        arraylist.add(new BasicNameValuePair("comment", ordergift.getConsigneeRemarks()));
        requestWithList(businesshandler, null, submitApplyAllUrl, arraylist);
    }

    /**
     * Submits the application without address data; the user id comes from UserSession, not from
     * the OrderGift.
     */
    public void submitApply(BusinessHandler businesshandler, OrderGift ordergift)
    {
        ArrayList<NameValuePair> arraylist = new ArrayList<NameValuePair>();
        arraylist.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
        arraylist.add(new BasicNameValuePair("appoint_order_id", ordergift.getAppointId()));
        arraylist.add(new BasicNameValuePair("user_name", ordergift.getUserName()));
        arraylist.add(new BasicNameValuePair("mobile", ordergift.getPhoneNumber()));
        arraylist.add(new BasicNameValuePair("identity_no", ordergift.getUserIdNumber()));
        arraylist.add(new BasicNameValuePair("identity_img", ordergift.getUserIdImage()));
        arraylist.add(new BasicNameValuePair("pay_image", ordergift.getOrderImage()));
        arraylist.add(new BasicNameValuePair("desk", ordergift.getDeskCount()));
        arraylist.add(new BasicNameValuePair("price", ordergift.getDeskPrice()));
        arraylist.add(new BasicNameValuePair("total_price", ordergift.getTotalAmount()));
        arraylist.add(new BasicNameValuePair("date", ordergift.getDate()));
        arraylist.add(new BasicNameValuePair("storage_img_type", "aliyun"));
        requestWithList(businesshandler, null, submitApplyUrl, arraylist);
    }

    public void requestApplyInit(BusinessHandler businesshandler)
    {
        // Only the current session's user id is sent, and OrderGiftInitParser handles the
        // response.
        requestWithPairs(businesshandler, new OrderGiftInitParser(), applyInitUrl, new BasicNameValuePair("user_id", UserSession.getUserId()));
    }

    /**
     * Sends the address for the application named by getApplyId, using the same six address pairs
     * as submitApplyAll.
     */
    public void submitApplyAddress(BusinessHandler businesshandler, OrderGift ordergift)
    {
        ArrayList<NameValuePair> arraylist = new ArrayList<NameValuePair>();
        arraylist.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
        arraylist.add(new BasicNameValuePair("apply_id", ordergift.getApplyId()));
        arraylist.add(new BasicNameValuePair("city", ordergift.getCity()));
        arraylist.add(new BasicNameValuePair("region", ordergift.getConsigneeRegion()));
        arraylist.add(new BasicNameValuePair("address", ordergift.getConsigneeAddress()));
        arraylist.add(new BasicNameValuePair("consignee", ordergift.getConsigneeName()));
        arraylist.add(new BasicNameValuePair("consignee_mobile", ordergift.getConsigneePhone()));
        arraylist.add(new BasicNameValuePair("comment", ordergift.getConsigneeRemarks()));
        requestWithList(businesshandler, null, submitApplyAddressUrl, arraylist);
    }

    public void requestApplyDetail(BusinessHandler businesshandler, String orderId, String userId)
    {
        // Unlike the other calls, this one takes the user id from the caller. The parameters come
        // as order id then user id, but the pairs are sent with user id first.
        requestWithPairs(businesshandler, new OrderGiftParser(), applyDetailShowUrl, new BasicNameValuePair("user_id", userId), new BasicNameValuePair("order_id", orderId));
    }

}
