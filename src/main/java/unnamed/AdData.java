package unnamed;

/**
 * One ad of a roll view's ad cache: its title, image, link target, and the product it advertises
 * (pro_id, pro_url), which the hotel list remembers for the ad on screen.
 */
public class AdData extends BaseModel {
    public String pro_id = "";
    public String pro_url = "";
    public String title = "";
    public String imageUrl = "";
    public String target = "";

    public AdData() {
    }

    public AdData(String proId, String proUrl, String title, String imageUrl, String target) {
        this.pro_id = proId;
        this.pro_url = proUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.target = target;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String proId) {
        this.pro_id = proId;
    }

    public String getPro_url() {
        return pro_url;
    }

    public void setPro_url(String proUrl) {
        this.pro_url = proUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTarget() {
        return target;
    }
}
