package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torvara.android.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: sampled decoding within a size, scaling, JPEG compression to a size limit (to a
 * file in the app's image cache), saving, and a box blur for the frosted backgrounds.
 */
public class BitmapUtil {

    public static final String DIR_NAME = "images";

    /** Makes sure the image cache folder exists. */
    public static File init() {
        Context context = BaseApplication.getContext();
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // ---- decoding ----

    public static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** The image at path, sampled down by powers of two while it stays at least reqWidth x reqHeight. */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        return decodeSampled(path, reqWidth, reqHeight);
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampled(path, reqWidth, reqHeight);
    }

    public static Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- scaling ----

    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true);
    }

    public static Bitmap scale(Bitmap source, int width, int height) {
        return scaleBitmap(source, width, height);
    }

    /** A copy that fits in size x size, keeping the aspect ratio. */
    public static Bitmap toThumbnail(Bitmap source, int size) {
        if (source == null) {
            return null;
        }
        float ratio = Math.min((float) size / source.getWidth(), (float) size / source.getHeight());
        if (ratio >= 1f) {
            return source;
        }
        return scaleBitmap(source, Math.round(source.getWidth() * ratio), Math.round(source.getHeight() * ratio));
    }

    // ---- compression and saving ----

    /** JPEG bytes of the bitmap at the highest quality (from 100 down in steps of 10) under maxKb. */
    public static byte[] jpegUnder(Bitmap bitmap, int maxKb) {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (maxKb > 0 && out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /** The bitmap re-encoded as JPEG under maxKb and decoded again. */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        byte[] data = jpegUnder(bitmap, maxKb);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The image at path, decoded within width x height and written as JPEG under maxKb to a new
     * file in the image cache; null when it cannot be read.
     */
    public static File compress(String path, int width, int height, int maxKb) {
        Bitmap bitmap = decodeSampled(path, width, height);
        if (bitmap == null) {
            return null;
        }
        File file = new File(init(), "c_" + System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
        return writeFile(file, jpegUnder(bitmap, maxKb)) ? file : null;
    }

    public static File compressImage(String path, int width, int height, int maxKb) {
        return compress(path, width, height, maxKb);
    }

    public static File compressImage(String path, int width, int height) {
        return compress(path, width, height, 0);
    }

    /** Saves the bitmap as JPEG in the image cache and returns the file (null on failure). */
    public static File saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(init(), "s_" + System.currentTimeMillis() + ".jpg");
        return writeFile(file, jpegUnder(bitmap, 0)) ? file : null;
    }

    /** Saves the bitmap as JPEG at path; false on failure. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return writeFile(file, jpegUnder(bitmap, 0));
    }

    public static boolean writeFile(File file, byte[] data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (IOException e) {
            Logger2.error("BitmapUtil", e.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // closing failed; the data was written or the error was logged
                }
            }
        }
    }

    // ---- blur ----

    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        return blur(source, radius, false);
    }

    /**
     * Box blur (three passes, close to a gaussian) of the given radius; with canReuse the source
     * bitmap is blurred in place when it is mutable, otherwise a copy is.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuse) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = canReuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxPass(pixels, buffer, w, h, radius, true);
            boxPass(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One horizontal (or vertical) running-average pass from in to out. */
    public static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                int idx = index(line, Math.min(length - 1, Math.max(0, i)), w, horizontal);
                int c = in[idx];
                a += (c >>> 24); red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count));
                int outIdx = index(line, Math.max(0, i - r), w, horizontal);
                int inIdx = index(line, Math.min(length - 1, i + r + 1), w, horizontal);
                int co = in[outIdx];
                int ci = in[inIdx];
                a += (ci >>> 24) - (co >>> 24);
                red += ((ci >> 16) & 0xff) - ((co >> 16) & 0xff);
                green += ((ci >> 8) & 0xff) - ((co >> 8) & 0xff);
                blue += (ci & 0xff) - (co & 0xff);
            }
        }
    }

    public static int index(int line, int position, int width, boolean horizontal) {
        return horizontal ? line * width + position : position * width + line;
    }
}
