/*
 * Keeps story drafts in ObjectCache keyed by story id, using "newStoryDraft" for a story with no
 * id yet. It also builds a JSON array string from a story's photos, removing characters outside
 * the XML ranges from each description before quoting it.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryDraftUtils {

    /**
     * Returns true only when the cache put completes; any exception, including one from a null
     * story, is printed and gives false.
     */
    public static boolean saveDraft(Story story) {
        boolean result = false;
        try {
            String storyId = TextUtils.isEmpty(story.getStoryId()) ? "newStoryDraft" : story.getStoryId();
            ObjectCache.INSTANCE.put(storyId, story);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * When the draft exists it is looked up twice; when it is absent, a plain new Story is
     * returned, not marked as a draft.
     */
    public static Story getOrCreateDraft() {
        return loadDraft("newStoryDraft") == null ? 
                new Story() : loadDraft("newStoryDraft");
    }

    /**
     * An empty or null id falls back to the new-story draft. A missing entry makes setDraft fail
     * on null; the exception is caught and null is returned, as it is when the cached object is
     * not a Story.
     */
    public static Story loadDraft(String id) {
        if (TextUtils.isEmpty(id)) {
            return getOrCreateDraft();
        } else {
            Story s = null;
            try {
                s = (Story) ObjectCache.INSTANCE.get(id);
                s.setDraft(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }
    }
    
    /**
     * Deletes the file named by HashUtils.hash of the id in the HTTP cache directory, if it
     * exists; ObjectCache itself is not called.
     */
    public static void deleteDraft(String storyId) {
        File draft = new File(AppPaths.getHttpCacheDir(), HashUtils.hash(storyId));
        if (draft.exists()) {
            draft.delete();
        }
    }
    
    public static String buildPhotoJson(List<StoryPhoto> photos) {
        if (photos == null || photos.size() == 0) {
            return "[]";
        }else{
            StringBuffer fastBuffer = new StringBuffer("[");
            for (StoryPhoto photo : photos) {
                // A null description becomes an empty string, which quote turns into an empty
                // quoted value.
                String content = photo.getDescription() == null ? "" : stripInvalidChars(photo.getDescription());
                fastBuffer.append("{").append("\"image_path\":\"").append(photo.getPhotoId()).append(
                        "\",").append("\"content\":").append(JSONObject.quote(content))
                        .append("},");
            }
            // Drops the comma after the last object, so two photos give [{...},{...}].
            fastBuffer.setLength(fastBuffer.length() - 1);
            fastBuffer.append("]");
            return fastBuffer.toString();
        }
    }
    
    public static void clearNewDraft() {
        deleteDraft("newStoryDraft");
    }
    
    public static Map<String, List<StoryPhoto>> groupPhotosByUrl(Story s) {
        List<StoryPhoto> photos = s.getStoryPhotos();
        Map<String, List<StoryPhoto>> groupPhotos = new HashMap<String, List<StoryPhoto>>();
        for (StoryPhoto p : photos) {
            // Only photos without a photo id are grouped; photos with the same URL, including a
            // null URL, go into one list.
            if (!TextUtils.isEmpty(p.getPhotoId())) {
                continue;
            }

            if (groupPhotos.containsKey(p.getUrl())) {
                groupPhotos.get(p.getUrl()).add(p);
            } else {
                List<StoryPhoto> tmp = new ArrayList<>();
                tmp.add(p);
                groupPhotos.put(p.getUrl(), tmp);
            }
        }
        return groupPhotos;
    }
    
    /**
     * str must be non-null; the method returns at the first invalid char.
     */
    public static boolean containsInvalidChar(String str) {
        char[] tmp = str.toCharArray();
        for (int i = 0;i < tmp.length; i++) {
            if (isInvalidXmlChar(tmp[i])) {
                return true;
            }
        }
        return false;
    }
    
    public static String stripInvalidChars(String str) {
        char[] tmp = str.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for (char c : tmp) {
            if (!isInvalidXmlChar(c)) {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    
    /**
     * For example, 'A' (0x41) is valid, while 0x1F and 0xFFFE are invalid.
     */
    public static boolean isInvalidXmlChar(char c) {
        // Accepts #x0 | #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF],
        // so surrogate halves (e.g. of emoji) count as invalid
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || 
                (c >= 0x20 && c <= 0xD7FF) || 
                (c >= 0xE000 && c <= 0xFFFD) || 
                (c >= 0x10000 && c <= 0x10FFFF));
    }

}
