/*
 * Models the series introduction for a wedding coupon as parsed by fastjson: top-level strings for
 * prices, business id and call field, plus six nested blocks for costume, photos taken, free
 * products, shooting location, service team and goods images. Each block is a non-static inner
 * class reached through a field of the outer model, and all but GoodSImage extend BaseModel. Only
 * freeProduct is renamed from its JSON key; the rest bind by field name. The accessors pass fields
 * through unchanged.
 */
package com.torvara.android.model.wedding;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.BaseModel;

public class WeddingCouponSeriesIntroModel extends BaseModel{

    /**
     * Defaults to "" like the other top-level strings, so missing keys give empty text rather than
     * null.
     */
    public String moreComment = "";

    /**
     * None of the six block references has an initializer, so each is null when its key is
     * missing; a caller must null-check a block before reading its values.
     */
    public CostumeModeling costumeModeling;

    public TakePhotos takePhotos;

    @JSONField(name = "freeProducts")
    public FreeProduct freeProduct;

    public ShootingLocation shootingLocation;

    public ServiceTeam serviceTeam;

    public GoodSImage goodSImage;

    /**
     * price and marketPrice are strings with the same names as in WeddingCouponDetailModel, which
     * is why no annotation is needed here.
     */
    public String price = "";

    public String marketPrice = "";

    public String bizId = "";

    /**
     * Camel case bizCall, whereas WeddingCouponDetailModel uses biz_call, so the two models expect
     * differently named keys for their call field.
     */
    public String bizCall = "";

    public String getBizCall() {
        return bizCall;
    }

    public String getBizId() {
        return bizId;
    }

    public CostumeModeling getCostumeModeling() {
        return costumeModeling;
    }

    public FreeProduct getFreeProduct() {
        return freeProduct;
    }

    public GoodSImage getGoodSImage() {
        return goodSImage;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMoreComment() {
        return moreComment;
    }

    public String getPrice() {
        return price;
    }

    public ServiceTeam getServiceTeam() {
        return serviceTeam;
    }

    public ShootingLocation getShootingLocation() {
        return shootingLocation;
    }

    public TakePhotos getTakePhotos() {
        return takePhotos;
    }

    public void setBizCall(String bizCall) {
        this.bizCall = bizCall;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCostumeModeling(CostumeModeling costumeModeling) {
        this.costumeModeling = costumeModeling;
    }

    public void setFreeProduct(FreeProduct freeProduct) {
        this.freeProduct = freeProduct;
    }

    public void setGoodSImage(GoodSImage goodSImage) {
        this.goodSImage = goodSImage;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMoreComment(String moreComment) {
        this.moreComment = moreComment;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceTeam(ServiceTeam serviceTeam) {
        this.serviceTeam = serviceTeam;
    }

    public void setShootingLocation(ShootingLocation shootingLocation) {
        this.shootingLocation = shootingLocation;
    }

    public void setTakePhotos(TakePhotos takePhotos) {
        this.takePhotos = takePhotos;
    }

    /**
     * Holds four strings for costume counts and remarks; counts such as brideDressNum stay
     * strings, so "" must be handled before any numeric use.
     */
    public class CostumeModeling extends BaseModel{

        public String brideDressNum = "";

        public String groomDressNum = "";

        public String dressComment = "";

        public String dressAddition = "";

        public String getBrideDressNum() {
            return brideDressNum;
        }

        public String getDressAddition() {
            return dressAddition;
        }

        public String getDressComment() {
            return dressComment;
        }

        public String getGroomDressNum() {
            return groomDressNum;
        }

        public void setBrideDressNum(String brideDressNum) {
            this.brideDressNum = brideDressNum;
        }

        public void setDressAddition(String dressAddition) {
            this.dressAddition = dressAddition;
        }

        public void setDressComment(String dressComment) {
            this.dressComment = dressComment;
        }

        public void setGroomDressNum(String groomDressNum) {
            this.groomDressNum = groomDressNum;
        }
    }

    /**
     * Photo counts and a comment, all strings that default to "".
     */
    public class TakePhotos extends BaseModel{

        public String photoBaseNum = "";

        public String photoDesignNum = "";

        public String photoDiskNum = "";

        public String photoComment = "";

        public String getPhotoBaseNum() {
            return photoBaseNum;
        }

        public String getPhotoComment() {
            return photoComment;
        }

        public String getPhotoDesignNum() {
            return photoDesignNum;
        }

        public String getPhotoDiskNum() {
            return photoDiskNum;
        }

        public void setPhotoBaseNum(String photoBaseNum) {
            this.photoBaseNum = photoBaseNum;
        }

        public void setPhotoComment(String photoComment) {
            this.photoComment = photoComment;
        }

        public void setPhotoDesignNum(String photoDesignNum) {
            this.photoDesignNum = photoDesignNum;
        }

        public void setPhotoDiskNum(String photoDiskNum) {
            this.photoDiskNum = photoDiskNum;
        }
    }

    /**
     * Field names double as JSON keys; table and poster, like the other two, stay "" when absent.
     */
    public class FreeProduct extends BaseModel{

        public String additionAlbum = "";

        public String additionPhotoFrame = "";

        public String table = "";

        public String poster = "";

        public String getAdditionAlbum() {
            return additionAlbum;
        }

        public String getAdditionPhotoFrame() {
            return additionPhotoFrame;
        }

        public String getPoster() {
            return poster;
        }

        public String getTable() {
            return table;
        }

        public void setAdditionAlbum(String additionAlbum) {
            this.additionAlbum = additionAlbum;
        }

        public void setAdditionPhotoFrame(String additionPhotoFrame) {
            this.additionPhotoFrame = additionPhotoFrame;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setTable(String table) {
            this.table = table;
        }
    }

    /**
     * Outdoor, indoor and comment strings for shooting places, each defaulting to "".
     */
    public class ShootingLocation extends BaseModel{

        public String photoOutdoor = "";

        public String photoIndoor = "";

        public String photoLocationComment = "";

        public String getPhotoIndoor() {
            return photoIndoor;
        }

        public String getPhotoLocationComment() {
            return photoLocationComment;
        }

        public String getPhotoOutdoor() {
            return photoOutdoor;
        }

        public void setPhotoIndoor(String photoIndoor) {
            this.photoIndoor = photoIndoor;
        }

        public void setPhotoLocationComment(String photoLocationComment) {
            this.photoLocationComment = photoLocationComment;
        }

        public void setPhotoOutdoor(String photoOutdoor) {
            this.photoOutdoor = photoOutdoor;
        }
    }

    /**
     * Photograph and markup entries, each paired with an "Additional" string; all four bind by
     * their own names.
     */
    public class ServiceTeam extends BaseModel{

        public String servicePhotograph = "";

        public String servicePhotographAdditional = "";

        public String serviceMarkup = "";

        public String serviceMarkupAdditional = "";

        public String getServiceMarkup() {
            return serviceMarkup;
        }

        public String getServiceMarkupAdditional() {
            return serviceMarkupAdditional;
        }

        public String getServicePhotograph() {
            return servicePhotograph;
        }

        public String getServicePhotographAdditional() {
            return servicePhotographAdditional;
        }

        public void setServiceMarkup(String serviceMarkup) {
            this.serviceMarkup = serviceMarkup;
        }

        public void setServiceMarkupAdditional(String serviceMarkupAdditional) {
            this.serviceMarkupAdditional = serviceMarkupAdditional;
        }

        public void setServicePhotograph(String servicePhotograph) {
            this.servicePhotograph = servicePhotograph;
        }

        public void setServicePhotographAdditional(String servicePhotographAdditional) {
            this.servicePhotographAdditional = servicePhotographAdditional;
        }
    }

    /**
     * The one block not extending BaseModel; it holds two string lists bound to the keys
     * "interior" and "outdoorScene".
     */
    public class GoodSImage{

        /**
         * Neither list has an initializer, so either may be null when its key is absent; a caller
         * checks for null before iterating.
         */
        public List<String> interior;

        public List<String> outdoorScene;

        public List<String> getInterior() {
            return interior;
        }

        public List<String> getOutdoorScene() {
            return outdoorScene;
        }

        public void setInterior(List<String> interior) {
            this.interior = interior;
        }

        public void setOutdoorScene(List<String> outdoorScene) {
            this.outdoorScene = outdoorScene;
        }
    }

}
