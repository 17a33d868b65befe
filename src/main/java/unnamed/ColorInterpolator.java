/*
 * Blends two colors channel by channel for a given fraction, and the result is always fully
 * opaque.
 */
package unnamed;

import android.graphics.Color;

public class ColorInterpolator {
    public ColorInterpolator(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int startColor;
    public int endColor;

    /**
     * The alpha of both inputs is ignored. Fraction 0 gives startColor and 1 gives endColor; red
     * going from 0 to 255 at 0.5 gives 127.5 plus 0.5, cast to 128.
     */
    public int interpolate(float fraction){

        int a = 255;
        int r1 = Color.red(startColor);
        int g1 = Color.green(startColor);
        int b1 = Color.blue(startColor);

        int r2 = Color.red(endColor);
        int g2 = Color.green(endColor);
        int b2 = Color.blue(endColor);

        //四舍五入
        int r3 = (int)(r1 + ((r2 - r1)* fraction +0.5));
        int g3 = (int)(g1 + ((g2 - g1)* fraction +0.5));
        int b3 = (int)(b1 + ((b2 - b1)* fraction +0.5));

        return Color.argb(a, r3, g3, b3);

    }
}
