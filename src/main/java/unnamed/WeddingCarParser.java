/*
 * Parses a wedding-car detail reply into a WeddingCar. The result holds top-level fields, images,
 * styles with colors and per-color time-price options, recommended packages with their items, mien
 * images and an optional brand intro. The raw reply is also handed to the inherited parseDetail
 * together with the car. Scalar fields use opt reads and come back empty when absent. The imgs,
 * styles, recommended_packages and mien arrays, and every object inside styles, colors and items,
 * are read strictly, so a missing one throws out of parse.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.weddingCar.WeddingCar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCarParser extends CouponDetailParser {
    @Override
    public Object parse(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        String code = jsonObject.getString("code");
        // Any code but "1" skips all parsing and returns null rather than an empty car.
        if ("1".equals(code)) {
            // jsonObject is reassigned to the data object here, so every later read comes from
            // data, while json still holds the whole reply.
            jsonObject = jsonObject.getJSONObject("data");
            WeddingCar weddingCar = new WeddingCar();
            weddingCar.setId(jsonObject.optString("id"));
            weddingCar.setTitle(jsonObject.optString("title"));
            weddingCar.setPriceMin(jsonObject.optString("priceMin"));
            weddingCar.setOriginalPriceMin(jsonObject.optString("originalPriceMin"));
            weddingCar.setFee_description(jsonObject.optString("fee_description"));
            weddingCar.setCall(jsonObject.optString("call"));
            // The car's price unit comes from the data's serviceTime key, and every recommended
            // package below copies it.
            weddingCar.setPriceUnit(jsonObject.optString("serviceTime"));
            // parseDetail receives the full reply text, not the data object.
            parseDetail(json, weddingCar);
            ArrayList<String> imgList = new ArrayList<>();
            // getJSONArray throws if imgs is absent; an empty array simply yields an empty list.
            JSONArray imgArray = jsonObject.getJSONArray("imgs");
            for (int i = 0; i < imgArray.length(); i++)
                imgList.add(imgArray.optString(i));
            weddingCar.setImgs(imgList);
            ArrayList<WeddingCar.CarStyle> styleList = new ArrayList<>();
            JSONArray styleArray = jsonObject.getJSONArray("styles");
            for (int j = 0; j < styleArray.length(); j++) {
                JSONObject styleObject = styleArray.getJSONObject(j);
                WeddingCar.CarStyle carStyle = new WeddingCar.CarStyle();
                carStyle.setName(styleObject.optString("name"));
                ArrayList<WeddingCar.CarStyle.CarColor> colorList = new ArrayList<>();
                JSONArray colorArray = styleObject.getJSONArray("colors");
                for (int c = 0; c < colorArray.length(); c++) {
                    JSONObject colorObject = colorArray.getJSONObject(c);
                    WeddingCar.CarStyle.CarColor carColor = new WeddingCar.CarStyle.CarColor();
                    carColor.setId(colorObject.optString("id"));
                    carColor.setColor(colorObject.optString("color"));
                    carColor.setPrice(colorObject.optString("price"));
                    carColor.setOriginalPrice(colorObject.optString("originalPrice"));
                    carColor.setFee_description(colorObject.optString("fee_description"));
                    carColor.setOutRingPrice(colorObject.optString("outRingPrice"));
                    carColor.setOutMilesPrice(colorObject.optString("outMilesPrice"));
                    carColor.setOutTimePrice(colorObject.optString("outTimePrice"));
                    // A color's price unit is its serviceTime, the same value used for its first
                    // time-price option below.
                    carColor.setPriceUnit(colorObject.optString("serviceTime"));
                    ArrayList<WeddingCar.CarStyle.CarColor.CarTimePrice> timePriceList = new ArrayList<>();
                    // Builds up to two time-price options from the key pairs serviceTime/price and
                    // serviceTime2/price2. An option is kept only when its service time is
                    // non-empty, so a price without a time is dropped. Example:
                    // {"serviceTime":"4h","price":"999","serviceTime2":"","price2":"1299"} keeps
                    // one option with time 4h, type serviceTime and price 999, and discards the
                    // 1299 slot.
                    WeddingCar.CarStyle.CarColor.CarTimePrice carTimePrice = new WeddingCar.CarStyle.CarColor.CarTimePrice();
                    String serviceTime = colorObject.optString("serviceTime");
                    if (serviceTime != null && !TextUtils.isEmpty(serviceTime)) {
                        carTimePrice.setCarServiceTime(serviceTime);
                        // The type records which key the time came from, which tells the first
                        // slot apart from the second.
                        carTimePrice.setServiceTimeType("serviceTime");
                    }
                    String price = colorObject.optString("price");
                    // The price is set independently, so a kept option has no price when the price
                    // key is missing or empty.
                    if (price != null && !TextUtils.isEmpty(price))
                        carTimePrice.setCarPrice(price);
                    if (serviceTime != null && !TextUtils.isEmpty(serviceTime))
                        timePriceList.add(carTimePrice);
                    // A fresh object is needed here, because reusing the first would overwrite an
                    // option already added to the list.
                    carTimePrice = new WeddingCar.CarStyle.CarColor.CarTimePrice();
                    serviceTime = colorObject.optString("serviceTime2");
                    if (serviceTime != null && !TextUtils.isEmpty(serviceTime)) {
                        carTimePrice.setCarServiceTime(serviceTime);
                        carTimePrice.setServiceTimeType("serviceTime2");
                    }
                    String price2 = colorObject.optString("price2");
                    if (price2 != null && !TextUtils.isEmpty(price2))
                        carTimePrice.setCarPrice(price2);
                    if (serviceTime != null && !TextUtils.isEmpty(serviceTime))
                        timePriceList.add(carTimePrice);
                    // The list is empty when neither service time is present.
                    carColor.setCarTimePrices(timePriceList);
                    colorList.add(carColor);
                }
                carStyle.setColors(colorList);
                styleList.add(carStyle);
            }
            weddingCar.setStyles(styleList);
            ArrayList<WeddingCar.CarPackage> packageList = new ArrayList<>();
            JSONArray packageArray = jsonObject.getJSONArray("recommended_packages");
            for (int k = 0; k < packageArray.length(); k++) {
                JSONObject packageObject = packageArray.getJSONObject(k);
                WeddingCar.CarPackage carPackage = new WeddingCar.CarPackage();
                carPackage.setId(packageObject.optString("id"));
                carPackage.setName(packageObject.optString("name"));
                carPackage.setDiscount(packageObject.optString("discount"));
                carPackage.setPackage_price(packageObject.optString("package_price"));
                carPackage.setMarket_price(packageObject.optString("market_price"));
                carPackage.setSubtract_price(packageObject.optString("subtract_price"));
                // Taken from the car-level serviceTime, not from the package object.
                carPackage.setPriceUnit(weddingCar.getPriceUnit());
                ArrayList<WeddingCar.CarPackage.CarPackageInfo> packageInfoList = new ArrayList<>();
                // optJSONArray makes items optional; a package without them gets an empty info
                // list.
                JSONArray itemArray = packageObject.optJSONArray("items");
                if (itemArray != null)
                    for (int m = 0; m < itemArray.length(); m++) {
                        JSONObject itemObject = itemArray.getJSONObject(m);
                        WeddingCar.CarPackage.CarPackageInfo carPackageInfo = new WeddingCar.CarPackage.CarPackageInfo();
                        carPackageInfo.setStyleName(itemObject.optString("styleName"));
                        carPackageInfo.setColorId(itemObject.optString("colorId"));
                        carPackageInfo.setTitle(itemObject.optString("title"));
                        carPackageInfo.setCover(itemObject.optString("cover"));
                        carPackageInfo.setPrice(itemObject.optString("price"));
                        carPackageInfo.setOriginalPrice(itemObject.optString("originalPrice"));
                        carPackageInfo.setColor(itemObject.optString("color"));
                        // optInt yields 0 when num is missing.
                        carPackageInfo.setNum(itemObject.optInt("num"));
                        carPackageInfo.setOutRingPrice(itemObject.optString("outRingPrice"));
                        carPackageInfo.setOutMilesPrice(itemObject.optString("outMilesPrice"));
                        carPackageInfo.setOutTimePrice(itemObject.optString("outTimePrice"));
                        String itemServiceTime = itemObject.optString("serviceTime");
                        // An item gets a price unit and type only when its serviceTime is
                        // non-empty; items have no second time slot.
                        if (!TextUtils.isEmpty(itemServiceTime)) {
                            carPackageInfo.setPriceUnit(itemServiceTime);
                            carPackageInfo.setServiceTimeType("serviceTime");
                        }
                        packageInfoList.add(carPackageInfo);
                    }
                carPackage.setPackageInfos(packageInfoList);
                packageList.add(carPackage);
            }
            weddingCar.setCarPackages(packageList);
            ArrayList<String> mienList = new ArrayList<>();
            // mien is required, like imgs: a missing key throws.
            JSONArray mienArray = jsonObject.getJSONArray("mien");
            for (int n = 0; n < mienArray.length(); n++)
                mienList.add(mienArray.optString(n));
            weddingCar.setMiens(mienList);
            ArrayList<String> brandImgList = new ArrayList<>();
            // brand_intro is optional; without it the brand description stays unset and the image
            // list stays empty.
            JSONObject brandIntro = jsonObject.optJSONObject("brand_intro");
            if (brandIntro != null) {
                weddingCar.setBrandDesc(brandIntro.optString("desc"));
                JSONArray brandImgArray = brandIntro.optJSONArray("img");
                if (brandImgArray != null)
                    for (int i = 0; i < brandImgArray.length(); i++)
                        brandImgList.add(brandImgArray.getString(i));
            }
            // The brand image list is set in every successful parse, empty when there is no brand
            // intro or img array.
            weddingCar.setBrandImgs(brandImgList);
            return weddingCar;
        }
        return null;

    }
}
