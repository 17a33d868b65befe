/*
 * Builds and submits a wedding car order when setLoading is called; load does nothing. It composes
 * an order title and total cost and sends them as a JSON summary, then branches. A plain car with
 * a quantity goes through one request with a loading listener, while a car package goes through
 * another request and also builds cart items for the head car and each fleet entry before opening
 * the order creation screen. Nothing happens when car is null.
 */
package unnamed;

import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WeddingCarOrderClickListener implements ActionCallback3 {
    @Override
    public void load() {}

    @Override
    public void setLoading(boolean success) {
        if (car != null) {
            String orderTitle = "";
            double cost = 0;
            // Without a package the title is quantity + "辆" + car title and the cost is quantity
            // times the car's minimum price; 3 cars at "1200" give 3600.0.
            if (carPackage == null) {
                orderTitle = ""
                        + activity.addSubNumView.getNum()
                        + "辆" + car.getTitle();
                cost = activity.addSubNumView.getNum()
                        * Double.parseDouble(car.getPriceMin());
            } else {
                // With a package one head car is counted at its minimum price, then each map entry
                // adds "+n辆title" and n times its price; a head car at 1000 plus 2 cars at 500
                // gives 2000.0 and a title like "1辆A+2辆B".
                orderTitle = "1辆" + car.getTitle();
                // parseDouble throws on a null or non-numeric price string, which stops the order
                // before any request is sent.
                cost = Double.parseDouble(car.getPriceMin());
                // The map's own iteration order sets the order of the parts in the title and,
                // further down, of the fleet items in the cart.
                for (Map.Entry entry : activity.packageCountMap.entrySet()) {
                    WeddingCar.CarPackage.CarPackageInfo packageInfo = (WeddingCar.CarPackage.CarPackageInfo) entry.getKey();
                    int num = (Integer) entry.getValue();
                    orderTitle += "+" + num + "辆" + packageInfo.getTitle(); // 标题
                    cost += num * Double.parseDouble(packageInfo.getPrice()); // 总支付
                }
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Total", orderTitle);
                // Cost is stored as a string such as "3600.0元", since concatenation prints the
                // double in Java's default form.
                jsonObject.put("Cost", cost + "元");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (carPackage == null) { // 婚车
                // Only the plain-car request sets a loading listener; the package request below
                // uses a default HttpRequest2.
                RequestConfig.Builder builder = new RequestConfig.Builder();
                builder.setLoadingListener(new ActivityHolder(activity));
                builder.build();
                HttpRequest2 request = new HttpRequest2(builder);
                // The two branches differ in handler class and numeric code, 37 here and 38 below,
                // and share the "11" argument and the JSON summary.
                request.send(
                        new BookingResultHandler(this,
                                activity), 37, "11",
                        jsonObject.toString());
            } else {// 婚车套餐
                // The summary request is sent and the cart is built straight away, without waiting
                // for that request's reply.
                HttpRequest2 request = new HttpRequest2();
                request.send(
                        new BizFeedRequestHandler(this,
                                activity), 38, "11",
                        jsonObject.toString()); // 套餐
                List<ShopcartItem> data = new ArrayList<ShopcartItem>(); // 下单数据
                // 添加主车
                ShopcartItem item = new ShopcartItem();
                item.setId(car.getId());
                item.setTitle(car.getTitle());
                // The cover falls back to an empty string when the car has no images, so get(0) is
                // never called on an empty list.
                item.setCover(activity.car.getImgs().isEmpty() ? ""
                        : activity.car.getImgs()
                                .get(0));
                // The car's base price unit is set first and is overwritten below when a service
                // time is selected.
                item.setPriceUnit(car.getPriceUnit());

                // 款式
                if (activity.selectedPackageStyleBtn != null) {
                    // Each selected button or view carries its model in its tag; a missing
                    // selection or tag leaves that item field unset.
                    WeddingCar.CarStyle carStyle = (WeddingCar.CarStyle) activity.selectedPackageStyleBtn
                            .getTag();
                    if (carStyle != null) {
                        item.setTypeName(carStyle.getName());
                    }
                }

                // 颜色 价格(加价)
                if (activity.selectedPackageColorView != null) {
                    WeddingCar.CarStyle.CarColor carColor = (WeddingCar.CarStyle.CarColor) activity.selectedPackageColorView
                            .getTag();
                    if (carColor != null) {
                        item.setColorId(carColor.getId());
                        item.setColorValue(carColor.getColor());
                        // The color price is set here and replaced by the time price below when
                        // one is present, so the chosen time option sets the final price.
                        item.setPrice(carColor.getPrice()); // 车价格
                        item.setOutRingPrice(carColor
                                .getOutRingPrice());// 车加长外环单价
                        item.setOutMilesPrice(carColor
                                .getOutMilesPrice());// 车加长里程单价
                        item.setOutTimePrice(carColor
                                .getOutTimePrice());// 车加长时间单价
                    }
                }

                // 使用时间 价格
                if (activity.selectedPackageTimeBtn != null) {
                    WeddingCar.CarStyle.CarColor.CarTimePrice carTimePrice = (WeddingCar.CarStyle.CarColor.CarTimePrice) activity.selectedPackageTimeBtn
                            .getTag();
                    String carServiceTime = carTimePrice
                            .getCarServiceTime(); // 用车时长
                    // The service time and its type are set together and only when the time string
                    // is present.
                    if (carServiceTime != null) {
                        item.setPriceUnit(carServiceTime);
                        item.setServiceTimeType(carTimePrice
                                .getServiceTimeType());
                    }

                    String carPrice = carTimePrice
                            .getCarPrice();// 车价(用车时长)
                    if (carPrice != null) {
                        item.setPrice(carPrice);
                    }
                }

                // 套餐属性
                item.setPackageId(carPackage.getId());
                item.setPackageDiscount(carPackage
                        .getDiscount());
                item.setHeadCar(true); // 是主车
                // The head car count is fixed at 1, matching the "1辆" in the title and the single
                // minimum price in the cost.
                item.setCount(1); // 数量
                data.add(item);

                // 添加车队
                for (Map.Entry entry : activity.packageCountMap.entrySet()) {
                    WeddingCar.CarPackage.CarPackageInfo packageInfo = (WeddingCar.CarPackage.CarPackageInfo) entry.getKey();

                    ShopcartItem item2 = new ShopcartItem();
                    // Fleet items take the package id as their own id, not a car id, and copy
                    // style, color, prices and time unit from the package info.
                    item2.setId(carPackage.getId());
                    item2.setTitle(packageInfo.getTitle());
                    item2.setCover(packageInfo.getCover());
                    item2.setTypeName(packageInfo.getStyleName());
                    item2.setColorId(packageInfo.getColorId());
                    item2.setColorValue(packageInfo.getColor());
                    item2.setPrice(packageInfo.getPrice());
                    item2.setOutRingPrice(packageInfo
                            .getOutRingPrice());// 车加长外环单价
                    item2.setOutMilesPrice(packageInfo
                            .getOutMilesPrice());// 车加长里程单价
                    item2.setOutTimePrice(packageInfo
                            .getOutTimePrice());// 车加长时间单价
                    item2.setPackageId(carPackage.getId());
                    item2.setPackageDiscount(carPackage
                            .getDiscount());
                    item2.setHeadCar(false); // 不是主车
                    // The count is the map value, the same number used for this entry in the title
                    // and cost.
                    item2.setCount((Integer) entry.getValue());// 数量
                    item2.setPriceUnit(packageInfo.getPriceUnit()); // 到时间格式
                    item2.setServiceTimeType(packageInfo
                            .getServiceTimeType()); // 到时间类型

                    data.add(item2);
                }

                // The cart is handed over through a static setter, so it has to be set before the
                // order screen starts, which is why the jump comes after.
                WeddingCarCreateOrderActivity.setShopcartData(
                        data, true);
                activity.jumpActivity(WeddingCarCreateOrderActivity.class);
            }
        }
    }

    public WeddingCarOrderClickListener(
            WeddingCarDetailActivity weddingCarDetailActivity,
            WeddingCar weddingCar, WeddingCar.CarPackage carPackage) {
        activity = weddingCarDetailActivity;
        car = weddingCar;
        this.carPackage = carPackage;
    }

    public final WeddingCarDetailActivity activity;
    public final WeddingCar               car;
    /**
     * A null carPackage selects the plain-car branch at both decision points in setLoading.
     */
    public final WeddingCar.CarPackage    carPackage;
}
