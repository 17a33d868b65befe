/*
 * Builds image URLs as base + size folder + "/" + source path. The size enum supplies the folder
 * name, and the source enum chooses the base.
 */
package unnamed;

public class ImageUrlHelper {

    public enum ImageSize2 {

        large("large"), medium("medium"), medium2("medium2"), small("small"), tiny("tiny"), wap_medium("wap_medium"),wap_small("wap_small"), wap_tiny("wap_tiny");

        public String value;

        ImageSize2(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    public enum ImageSource {
        hotel, wedding, card,celebration
    }

    public static String buildUrl(ImageSize2 imageSize, String source) {
        return "http://images.example/hotel/" + imageSize.getValue() + "/" + source;
    }

    public static String buildSourceUrl(ImageSize2 imageSize, ImageSource imageSource, String source) {
        // Every switch branch reassigns url, so this initial value is never returned.
        String url = "http://files.example/mall/";
        switch (imageSource) {
            case hotel:
                url = "http://images.example/hotel/";
                break;
            case wedding:
            case celebration:
                url = "http://files.example/mall/";
                break;
            // card reaches this branch, and the result has no base at all, e.g. "small/a.jpg".
            default:
                url = "";
                break;
        }
        return url + imageSize.getValue() + "/" + source;
    }
}
