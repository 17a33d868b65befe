/*
 * Deprecated parser that reads a response's code and msg into a TitleDescription as title and
 * description. If it was built with an ItemView, it also pushes the result there with setItem.
 */
package unnamed;

import org.json.JSONObject;

@Deprecated
public class ResultParser2 extends JsonParser<ItemView.TitleDescription> {
    public ItemView holder;
    /**
     * Built with a holder, result keeps this fresh instance; built with a result, the given one
     * replaces it, and that one may be null.
     */
    public ItemView.TitleDescription result = new ItemView.TitleDescription();

    public ResultParser2(ItemView.TitleDescription result) {
        this.result = result;
    }

    public ResultParser2(ItemView holder) {
        this.holder = holder;
    }

    @Override
    public ItemView.TitleDescription parse(String data) throws Exception {
        // Any exception is logged and swallowed, and result is returned as it stands: still null
        // if null was passed in and the JSON failed before the null check below.
        try {
            JSONObject jo = new JSONObject(data);
            String title = jo.getString("code");
            String description = jo.getString("msg");
            if (result == null) {
                result = new ItemView.TitleDescription();
            }
            result.setTitle(title);
            result.setDescription(description);

            if (holder != null) {
                holder.setItem(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("parser"+e.toString());
        }
        return result;
    }
}
