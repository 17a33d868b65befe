package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the picture servers and the picture uploads (seed: seed-media.json): every host the
 * seed data names in a picture URL (img.example, img.wedding.example, the forum's ...) or that
 * seed-media.json lists (images.example, where the app builds URLs from file names) answers any
 * picture path with a small solid-colour PNG, its colour picked from the seed's palette by the path,
 * so lists, banners and galleries show pictures. The upload token server (STS, the seed's host and
 * path) hands out a fresh temporary key for the seed's lifetime; a picture PUT to the object store
 * is kept in memory (kind "uploads") and its URL then answers with the same bytes.
 */
public class MediaRoutes extends Routes {

    static final Pattern PICTURE_URL = Pattern.compile("https?://([A-Za-z0-9.-]+)/[^\"\\s]*\\.(?:jpe?g|png|gif|webp)",
            Pattern.CASE_INSENSITIVE);

    /** The picture hosts of the seed data, found on the first request. */
    Set<String> pictureHosts;

    /** Uploaded pictures by "host path". */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

    /** Tokens handed out so far (each token is new). */
    final AtomicInteger tokens = new AtomicInteger();

    public MediaRoutes() {
        super("media");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        JSONObject sts = seed.getJSONObject("sts");
        if (sts.getString("host").equals(host) && sts.getString("path").equals(path)) {
            return token(sts);
        }
        if (host == null || !isPicture(path)) {
            return null;
        }
        if ("PUT".equals(method) && p.containsKey("_body")) {
            byte[] bytes = p.get("_body").getBytes(Charset.forName("ISO-8859-1"));
            uploads.put(host + " " + path, bytes);
            Map<String, String> upload = new LinkedHashMap<String, String>();
            upload.put("url", "http://" + host + path);
            upload.put("bytes", String.valueOf(bytes.length));
            backend.record("uploads", upload);
            return new Backend.Reply(200, "");
        }
        if ("GET".equals(method) && uploads.containsKey(host + " " + path)) {
            return new Backend.Reply(200, "", uploads.get(host + " " + path),
                    path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        }
        if ("GET".equals(method) && pictureHosts(backend).contains(host)) {
            return new Backend.Reply(200, "", picture(path), "image/png");
        }
        return null;
    }

    /** A new temporary key of the seed's lifetime, in the token server's Credentials form. */
    Backend.Reply token(JSONObject sts) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject credentials = new JSONObject(true);
        credentials.put("AccessKeyId", sts.getString("accessKeyId"));
        credentials.put("AccessKeySecret", sts.getString("accessKeySecret"));
        credentials.put("SecurityToken", "token-" + tokens.incrementAndGet());
        credentials.put("Expiration", iso.format(new Date(System.currentTimeMillis()
                + sts.getLongValue("lifetimeSeconds") * 1000L)));
        return Backend.ok(Backend.obj("Credentials", credentials));
    }

    /** A picture's path, with or without a size style after it ("/hc/901.jpg-appdetail"). */
    static boolean isPicture(String path) {
        return path.matches("(?i).+\\.(jpe?g|png|gif|webp)([-@!_].*)?");
    }

    synchronized Set<String> pictureHosts(Backend backend) {
        if (pictureHosts == null) {
            pictureHosts = new TreeSet<String>(seed.getJSONObject("picture").getJSONArray("hosts").toJavaList(String.class));
            collectHosts(backend.seed.toJSONString());
            for (Routes part : backend.parts) {
                collectHosts(part.seed.toJSONString());
            }
        }
        return pictureHosts;
    }

    void collectHosts(String seedText) {
        Matcher m = PICTURE_URL.matcher(seedText);
        while (m.find()) {
            pictureHosts.add(m.group(1));
        }
    }

    /** A PNG of the seed's size in one colour of its palette, the same one for the same path. */
    byte[] picture(String path) {
        JSONObject spec = seed.getJSONObject("picture");
        JSONArray colours = spec.getJSONArray("colours");
        int rgb = Integer.parseInt(colours.getString(Math.abs(path.hashCode() % colours.size())).substring(1), 16);
        BufferedImage image = new BufferedImage(spec.getIntValue("width"), spec.getIntValue("height"),
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
