package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the picture servers (seed: seed-media.json): every host the seed data names in a
 * picture URL (img.example, img.wedding.example, the forum's ...) answers any picture path with a
 * small solid-colour PNG, its colour picked from the seed's palette by the path, so lists,
 * banners and galleries show pictures.
 */
public class MediaRoutes extends Routes {

    static final Pattern PICTURE_URL = Pattern.compile("https?://([A-Za-z0-9.-]+)/[^\"\\s]*\\.(?:jpe?g|png|gif|webp)",
            Pattern.CASE_INSENSITIVE);

    /** The picture hosts of the seed data, found on the first request. */
    Set<String> pictureHosts;

    public MediaRoutes() {
        super("media");
    }

    @Override
    public Backend.Reply handle(Backend backend, String method, String host, String path,
                                Map<String, String> p) {
        if (host != null && "GET".equals(method) && isPicture(path) && pictureHosts(backend).contains(host)) {
            return new Backend.Reply(200, "", picture(path), "image/png");
        }
        return null;
    }

    /** A picture's path, with or without a size style after it ("/hc/901.jpg-appdetail"). */
    static boolean isPicture(String path) {
        return path.matches("(?i).+\\.(jpe?g|png|gif|webp)([-@!_].*)?");
    }

    synchronized Set<String> pictureHosts(Backend backend) {
        if (pictureHosts == null) {
            pictureHosts = new TreeSet<String>();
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
