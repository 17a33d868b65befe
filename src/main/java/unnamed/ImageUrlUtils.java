/*
 * Appends a suffix chosen from a size enum to image URLs.
 */
package unnamed;

import android.text.TextUtils;

public class ImageUrlUtils {

	public enum ImageSize2 {
		APP_DETAIL("-appdetail"),
		APP_1200_576("-3"), // 1200*576
		APP_1200_742("-4"), // 1200*742
		APP_600_371("-5"), // 600*371
		APP_600_600("-6"); // 600*600

		public String suffix;

		ImageSize2(String suffix) {
			this.suffix = suffix;
		}

		public String getSuffix() {
			return this.suffix;
		}
	}

	/**
	 * Returns url unchanged when it is null or empty, when no size is given, or when it points at
	 * one specific host; otherwise, for example, "p.jpg" with APP_600_600 becomes "p.jpg-6".
	 */
	public static String withImageSuffix(String url, ImageSize2 imgSize) {
		if (TextUtils.isEmpty(url)) return url;
		if (imgSize == null) return url;
		if (url.contains("i.dxlfile.com")) return url;

		return url + imgSize.getSuffix();
	}

}
