/*
 * Calls the app's reply parsers on JSON written inline and checks the models they build, plus one
 * round trip through FileUtil.zipFiles. Success replies must keep paging fields, nested arrays and
 * keyed maps. Failure codes give an empty model or keep the code and msg. Malformed or incomplete
 * replies must throw rather than return a partly filled model, and the fastjson case reads a model
 * straight from JSON without a parser class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.torvara.android.model.ListDataModel;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.model.overseaswedding.OverseasWeddingIndexModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.wedding.WeddingCouponDetailModel;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.zip.ZipFile;

/**
 * The parsers' rules on replies written here: paging, nested objects, the code/msg envelope, a
 * fastjson model and broken replies; and the names FileUtil zips. org.json is Android's, hence
 * Robolectric; the parsers need no app, so a plain Application stands in for the manifest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelParsersTest {

    /**
     * A fresh directory for each test, removed by JUnit afterwards; only the zip test uses it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listParserKeepsPagingFieldsAndSkipsNonObjects() throws Exception {
        // The array has three entries: a full object, a bare string, and an object with only id
        // and name.
        String reply = "{\"code\":\"1\",\"data\":{\"list\":{\"total\":23,\"curPageNo\":2,\"totalPage\":3,"
                + "\"data\":[{\"id\":\"7\",\"name\":\"Bali\",\"price\":\"19999\",\"background\":\"b.jpg\"},"
                + "\"not an object\",{\"id\":\"8\",\"name\":\"Maldives\"}]}}}";
        ListDataModel page = new OverseasWeddingListParser().parse(reply);
        assertEquals(23, page.getTotal());
        assertEquals(2, page.getCurPageNo());
        // The string is dropped, so the count is 2. The second object is kept although it lacks
        // price and background.
        assertEquals(2, page.getData().size());
        OverseasWeddingIndexModel first = (OverseasWeddingIndexModel) page.getData().get(0);
        assertEquals("7", first.getId());
        assertEquals("Bali", first.getName());
        assertEquals("19999", first.getPrice());

        // Code "0" with no data does not throw; the parser gives an empty page with total 0.
        ListDataModel failed = new OverseasWeddingListParser().parse("{\"code\":\"0\",\"msg\":\"busy\"}");
        assertEquals(0, failed.getTotal());
        assertTrue(failed.getData().isEmpty());
    }

    @Test
    public void detailParsersFillNestedObjects() throws Exception {
        String reply = "{\"code\":\"1\",\"data\":{\"id\":\"42\",\"name\":\"Veil\",\"isCollect\":\"1\","
                + "\"summary\":\"lace\",\"price\":\"299\",\"content\":["
                + "{\"imagePath\":\"p1.jpg\",\"content\":\"front\"},{\"imagePath\":\"p2.jpg\",\"content\":\"back\"}]}}";
        Product product = new ProductDetailParser().parse(reply);
        assertEquals("42", product.getId());
        // isCollect "1" reads as a favourite.
        assertTrue(product.isFav());
        assertEquals(2, product.getPhotos().size());
        // Each content entry becomes a photo, in array order, with imagePath as its URL and
        // content as its text.
        assertEquals("p2.jpg", product.getPhotos().get(1).getUrl());
        assertEquals("back", product.getPhotos().get(1).getContent());

        String methods = "{\"code\":\"1\",\"data\":{\"default\":\"alipay\",\"methods\":{"
                + "\"alipay\":{\"name\":\"Alipay\",\"remark\":\"\",\"is_available\":\"1\"},"
                + "\"wxpay\":{\"name\":\"WeChat\",\"remark\":\"soon\",\"is_available\":\"0\"}}}}";
        OrderPayMethodsModel pay = new OrderPayMethodsParser().parse(methods);
        assertEquals("alipay", pay.getDefaultMethod());
        // methods is an object keyed by method id and is kept as a map of 2 entries; default names
        // one of those keys.
        assertEquals(2, pay.getPayMethods().size());
        assertEquals("WeChat", pay.getPayMethods().get("wxpay").getName());
        assertEquals("0", pay.getPayMethods().get("wxpay").getIsAvailable());
    }

    @Test
    public void codeMsgParserKeepsSuccessAndFailureCodes() throws Exception {
        CodeMsgModel ok = new CodeMsgParser().parse("{\"code\":\"1\",\"msg\":\"ok\",\"data\":{\"id\":5}}");
        assertEquals("1", ok.getCode());
        assertEquals("ok", ok.getMsg());
        // The data object comes back as its JSON text, not parsed.
        assertEquals("{\"id\":5}", ok.getData());

        CodeMsgModel refused = new CodeMsgParser().parse("{\"code\":\"-3\",\"msg\":\"already claimed\"}");
        assertEquals("-3", refused.getCode());
        assertEquals("already claimed", refused.getMsg());
        // With no data, the model holds an empty string, not null.
        assertEquals("", refused.getData());

        try {
            new CodeMsgParser().parse("{\"msg\":\"no code\"}");
            // Without a code the reply is refused with JSONException, even though msg is present.
            fail("a reply without code must not parse");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void fastjsonFillsCouponDetailModel() {
        String json = "{\"name\":\"Gold series\",\"price\":\"5999\",\"biz_call\":\"400-1\","
                + "\"couponMessage\":{\"backValue\":\"200\",\"benefitValue\":[\"album\",\"dress\"]}}";
        WeddingCouponDetailModel model = JSON.parseObject(json, WeddingCouponDetailModel.class);
        // The JSON's name field is expected in getSeriesName, and biz_call keeps its underscore in
        // the getter.
        assertEquals("Gold series", model.getSeriesName());
        assertEquals("5999", model.getPrice());
        assertEquals("400-1", model.getBiz_call());
        // wapUrl is absent from the JSON yet reads as an empty string, whereas an absent
        // couponMessage below stays null.
        assertEquals("", model.getWapUrl());
        assertEquals("200", model.getCouponMessage().getBackValue());
        assertEquals(2, model.getCouponMessage().getBenefitValue().size());

        WeddingCouponDetailModel bare = JSON.parseObject("{\"price\":\"1\"}", WeddingCouponDetailModel.class);
        assertNull(bare.getCouponMessage());
    }

    @Test
    public void brokenRepliesThrowInsteadOfGivingHalfModels() throws Exception {
        // The three replies are not JSON at all, JSON cut off before its closing braces, and an
        // empty string; each must end in JSONException.
        String[] broken = {"<html>502 Bad Gateway</html>", "{\"code\":\"1\",\"data\":{\"id\":\"42\"", ""};
        for (String reply : broken) {
            try {
                new ProductDetailParser().parse(reply);
                fail("parsed: " + reply);
            } catch (JSONException expected) {
            }
        }
        // A detail without its photo array is refused as a whole.
        try {
            new ProductDetailParser().parse("{\"code\":\"1\",\"data\":{\"id\":\"42\"}}");
            fail("parsed a detail without content");
        } catch (JSONException expected) {
        }
        // A list reply with code "1" but no data object throws as well.
        try {
            new OverseasWeddingListParser().parse("{\"code\":\"1\"}");
            fail("parsed a list without data");
        } catch (NullPointerException expected) {
        }
        // An empty data object is accepted and yields no items.
        assertFalse(new OverseasWeddingListParser().parse("{\"code\":\"1\",\"data\":{}}").getData().size() > 0);
    }

    @Test
    public void happyTimeHomeWithNoAlbumsReadsAsNoAlbumYet() throws Exception {
        AlbumHolder holder = new AlbumHomeParser().parse("{\"code\":\"1\",\"msg\":\"\",\"data\":[]}");
        // A first album with no id is the album page's "no album yet": it offers 创建相册.
        assertEquals("", holder.getAlbums().get(0).getH_id());
        // The album id read from the reply is empty as well.
        assertEquals("", holder.getAlbumId());
    }

    @Test
    public void zippedFolderKeepsChineseNames() throws Exception {
        File cards = folder.newFolder("请柬");
        assertTrue(new File(cards, "婚礼.txt").createNewFile());
        File zip = folder.newFile("cards.zip");
        // Zips the folder itself, not just its contents, so the folder's name leads each entry
        // path.
        FileUtil.zipFiles(Collections.singletonList(cards), zip);
        ZipFile read = new ZipFile(zip);
        // java.util.zip.ZipFile reads entry names as UTF-8, so the Chinese folder and file names
        // must survive the round trip joined by a forward slash. The first entry must be the file
        // itself, not a separate folder entry.
        assertEquals("请柬/婚礼.txt", read.entries().nextElement().getName());
        read.close();
    }
}
