/*
 * Describes one wedding-car listing and its nested offer data. The top level holds a price range,
 * images and counts, a list of car packages that are each made of per-car entries, and a list of
 * car styles that each offer colors with their own prices and time-based price entries. Data nests
 * downward: WeddingCar to CarPackage to CarPackageInfo, and WeddingCar to CarStyle to CarColor to
 * CarTimePrice, with each level held in a public List field. Many price setters turn a null or
 * empty argument into "0". The nested classes are static, so they keep no link to an outer
 * instance.
 */
package com.torvara.android.model.weddingCar;

import android.text.TextUtils;

import com.torvara.android.model.wedding.BaseDetailModel;

import java.util.List;

import unnamed.BaseModel;

public class WeddingCar extends BaseDetailModel {
    /**
     * These lists start as null and stay null until they are set, so callers must check for null
     * before iterating them.
     */
    public List<CarPackage> carPackages;
    public List<CarStyle> styles;
    public String priceUnit;
    public String id;
    public String title;
    /**
     * Because the fields are public, code that writes priceMin or originalPriceMin directly skips
     * the setters' "0" default. Only values passed through setPriceMin or setOriginalPriceMin are
     * guaranteed non-empty.
     */
    public String priceMin;
    public String brandDesc;
    public List<String> brandImgs;
    public List<String> imgs;
    /**
     * hot and count are primitive ints, so they read 0 when never set, unlike the String and List
     * fields, which read null.
     */
    public int hot;
    public List<String> miens;
    public int count;
    public String call;
    public String originalPriceMin;
    /**
     * Stored exactly as given by its setter, with no default for null or empty text.
     */
    public String fee_description;

    public String getFee_description() {
        return fee_description;
    }

    public void setFee_description(String fee_description) {
        this.fee_description = fee_description;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public List<String> getBrandImgs() {
        return brandImgs;
    }

    public void setBrandImgs(List<String> brandImgs) {
        this.brandImgs = brandImgs;
    }

    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public List<CarPackage> getCarPackages() {
        return carPackages;
    }

    public void setCarPackages(List<CarPackage> carPackages) {
        this.carPackages = carPackages;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getMiens() {
        return miens;
    }

    public void setMiens(List<String> miens) {
        this.miens = miens;
    }

    public String getOriginalPriceMin() {
        return originalPriceMin;
    }

    public void setOriginalPriceMin(String originalPriceMin) {
        // TextUtils.isEmpty is true for null and for a zero-length string. So
        // setOriginalPriceMin(null) and setOriginalPriceMin("") both store "0", and "199" is
        // stored unchanged. A single space " " is also kept as is, because its length is 1.
        this.originalPriceMin = TextUtils.isEmpty(originalPriceMin) ? "0" : originalPriceMin;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        // This follows the same rule as setOriginalPriceMin. A listing with no price reads back
        // "0" rather than null or "", so Double.parseDouble on the getter's value does not throw
        // for the missing case.
        this.priceMin = TextUtils.isEmpty(priceMin) ? "0" : priceMin;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public List<CarStyle> getStyles() {
        return styles;
    }

    public void setStyles(List<CarStyle> styles) {
        this.styles = styles;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 婚车套餐
     */
    public static class CarPackage extends BaseModel {
        /**
         * A package groups several cars under one name with its own price figures. Its priceUnit
         * is a separate field from the outer listing's priceUnit and is not copied from it.
         */
        public String id;
        public String name;
        /**
         * The four price strings are not derived from one another here. For example, market_price
         * "3000" and package_price "2500" do not set subtract_price to "500". Each field holds
         * whatever its setter received, or "0" when that was null or empty.
         */
        public String discount;
        public String market_price;
        public String package_price;
        public String subtract_price;
        public String priceUnit;
        /**
         * One entry per car within the package. The list is null until set, and this class never
         * fills it.
         */
        public List<CarPackageInfo> packageInfos;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            // An empty or null discount becomes "0", so the getter's value can be parsed as a
            // number without a null check.
            this.discount = TextUtils.isEmpty(discount) ? "0" : discount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = TextUtils.isEmpty(market_price) ? "0" : market_price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CarPackageInfo> getPackageInfos() {
            return packageInfos;
        }

        public void setPackageInfos(List<CarPackageInfo> packageInfos) {
            this.packageInfos = packageInfos;
        }

        public String getPackage_price() {
            return package_price;
        }

        public void setPackage_price(String package_price) {
            this.package_price = TextUtils.isEmpty(package_price) ? "0" : package_price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getSubtract_price() {
            return subtract_price;
        }

        public void setSubtract_price(String subtract_price) {
            this.subtract_price = TextUtils.isEmpty(subtract_price) ? "0" : subtract_price;
        }

        /**
         * 婚车套餐组套
         */
        public static class CarPackageInfo extends BaseModel {
            public String title;
            public String originalPrice;
            public String price;
            public String priceUnit;
            public String cover;
            public String color;
            public String colorId;
            public String serviceTimeType;
            public String styleName;
            /**
             * num is a primitive int and reads 0 when never set, whereas the String fields around
             * it read null.
             */
            public int num;
            /**
             * The three out*Price fields, like price and originalPrice, default to "0" in their
             * setters. By contrast, title, priceUnit, cover, color, colorId, serviceTimeType and
             * styleName are stored exactly as given, null included.
             */
            public String outTimePrice;
            public String outRingPrice;
            public String outMilesPrice;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getColorId() {
                return colorId;
            }

            public void setColorId(String colorId) {
                this.colorId = colorId;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                // For example, setOriginalPrice("") stores "0" and setOriginalPrice("588") stores
                // "588". The same rule applies to the other four price setters of this class.
                this.originalPrice = TextUtils.isEmpty(originalPrice) ? "0" : originalPrice;
            }

            public String getOutMilesPrice() {
                return outMilesPrice;
            }

            public void setOutMilesPrice(String outMilesPrice) {
                this.outMilesPrice = TextUtils.isEmpty(outMilesPrice) ? "0" : outMilesPrice;
            }

            public String getOutRingPrice() {
                return outRingPrice;
            }

            public void setOutRingPrice(String outRingPrice) {
                this.outRingPrice = TextUtils.isEmpty(outRingPrice) ? "0" : outRingPrice;
            }

            public String getOutTimePrice() {
                return outTimePrice;
            }

            public void setOutTimePrice(String outTimePrice) {
                this.outTimePrice = TextUtils.isEmpty(outTimePrice) ? "0" : outTimePrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = TextUtils.isEmpty(price) ? "0" : price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getServiceTimeType() {
                return serviceTimeType;
            }

            public void setServiceTimeType(String serviceTimeType) {
                this.serviceTimeType = serviceTimeType;
            }

            public String getStyleName() {
                return styleName;
            }

            public void setStyleName(String styleName) {
                this.styleName = styleName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * 婚车款式类
     */
    public static class CarStyle extends BaseModel {
        /**
         * A style has a name and the colors it is offered in. colors is null until set.
         */
        public String name;
        public List<CarColor> colors;

        public List<CarColor> getColors() {
            return colors;
        }

        public void setColors(List<CarColor> colors) {
            this.colors = colors;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 婚车颜色
         */
        public static class CarColor extends BaseModel {
            /**
             * Each color carries its own full price set, so two colors of one style can hold
             * different prices. Its five price setters default null or empty text to "0" in the
             * same way as CarPackageInfo's setters.
             */
            public String id;
            public String color;
            public String priceUnit;
            public String originalPrice;
            public String price;
            public String outTimePrice;
            public String outRingPrice;
            public String outMilesPrice;
            /**
             * Time-specific price entries for this color. The list is null until set and is never
             * filled by this class.
             */
            public List<CarTimePrice> carTimePrices;
            /**
             * Stored as given, without the "0" default that the price setters apply.
             */
            public String fee_description;

            public String getFee_description() {
                return fee_description;
            }

            public void setFee_description(String fee_description) {
                this.fee_description = fee_description;
            }

            public List<CarTimePrice> getCarTimePrices() {
                return carTimePrices;
            }

            public void setCarTimePrices(List<CarTimePrice> carTimePrices) {
                this.carTimePrices = carTimePrices;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = TextUtils.isEmpty(originalPrice) ? "0" : originalPrice;
            }

            public String getOutMilesPrice() {
                return outMilesPrice;
            }

            public void setOutMilesPrice(String outMilesPrice) {
                this.outMilesPrice = TextUtils.isEmpty(outMilesPrice) ? "0" : outMilesPrice;
            }

            public String getOutRingPrice() {
                return outRingPrice;
            }

            public void setOutRingPrice(String outRingPrice) {
                this.outRingPrice = TextUtils.isEmpty(outRingPrice) ? "0" : outRingPrice;
            }

            public String getOutTimePrice() {
                return outTimePrice;
            }

            public void setOutTimePrice(String outTimePrice) {
                this.outTimePrice = TextUtils.isEmpty(outTimePrice) ? "0" : outTimePrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = TextUtils.isEmpty(price) ? "0" : price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            /**
             * 婚车颜色上面的价格日期信息
             */
            public static class CarTimePrice extends BaseModel {
                /**
                 * All three values are stored exactly as given. setCarPrice keeps null or empty
                 * text rather than turning it into "0", so callers reading carPrice must handle
                 * both cases.
                 */
                public String carPrice;
                public String carServiceTime;
                public String serviceTimeType;

                public String getCarPrice() {
                    return carPrice;
                }

                public void setCarPrice(String carPrice) {
                    this.carPrice = carPrice;
                }

                public String getCarServiceTime() {
                    return carServiceTime;
                }

                public void setCarServiceTime(String carServiceTime) {
                    this.carServiceTime = carServiceTime;
                }

                public String getServiceTimeType() {
                    return serviceTimeType;
                }

                public void setServiceTimeType(String serviceTimeType) {
                    this.serviceTimeType = serviceTimeType;
                }
            }
        }
    }
}
