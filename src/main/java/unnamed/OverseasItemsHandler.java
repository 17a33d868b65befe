/*
 * Parses the destination-list response for the overseas-wedding step screen. Each element of
 * data.items is appended to the activity's destination list, and the wheel is then given that
 * list.
 */
package unnamed;

import com.torvara.android.view.overseaswedding.OverseasWeddingThreddStepActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverseasItemsHandler extends BusinessHandler
{

    public final OverseasWeddingThreddStepActivity activity;

    public OverseasItemsHandler(OverseasWeddingThreddStepActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity= activity;
    }


    @Override
    public void onSuccess(Object result)
    {
        try
        {
            // A missing "data" or "items" makes getJSON throw a JSONException,
            // which this catch handles.
            JSONArray items = new JSONObject(result.toString()).getJSONObject("data").getJSONArray("items");
            for (int i = 0; i < items.length(); ++i)
            {
                // Items are appended without clearing the list first, so a second successful
                // response adds its items after the earlier ones. optString turns a non-string
                // element into its string form.
                OverseasWeddingThreddStepActivity.getDestinations(this.activity).add(items.optString(i));
            }
            OverseasWeddingThreddStepActivity.getDestWheel(this.activity).setItems(OverseasWeddingThreddStepActivity.getDestinations(this.activity));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {}
}
