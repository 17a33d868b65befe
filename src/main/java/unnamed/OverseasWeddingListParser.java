/*
 * Turns a paged JSON response into a ListDataModel of OverseasWeddingIndexModel entries, reading
 * the paging counters and one model per element of data.list.data. Items are gathered in a local
 * list that is attached at the end, so the result always carries a list, which is empty when code
 * is not "1" or the list section is absent.
 */
package unnamed;

import com.torvara.android.model.ListDataModel;
import com.torvara.android.model.overseaswedding.OverseasWeddingIndexModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OverseasWeddingListParser  extends JsonParser<ListDataModel>{

    @Override
    public ListDataModel parse(String json) throws Exception {
        List<OverseasWeddingIndexModel> models = new ArrayList<OverseasWeddingIndexModel>();
        ListDataModel listDataModel = new ListDataModel();
        JSONObject object = new JSONObject(json);
        String code = object.optString("code");
        // Only the string "1" counts as success; any other or missing code skips parsing and
        // leaves total, current page and page count unset.
        if("1".equals(code)){
            JSONObject list = object.optJSONObject("data").optJSONObject("list");
            if(list!=null){
                listDataModel.setTotal(list.optInt("total"));
                listDataModel.setCurPageNo(list.optInt("curPageNo"));
                listDataModel.setTotalPage(list.optInt("totalPage"));
                JSONArray datas = list.optJSONArray("data");
                JSONObject obj = null;
                OverseasWeddingIndexModel model = null;
                if(datas!=null){
                    for(int i=0;i<datas.length();i++){
                        obj = datas.optJSONObject(i);
                        // Elements that are not JSON objects are skipped, so the list can be
                        // shorter than the array.
                        if(obj!=null){
                            model = new OverseasWeddingIndexModel();
                            model.setId(obj.optString("id"));
                            model.setName(obj.optString("name"));
                            model.setSubname(obj.optString("subname"));
                            model.setBackground(obj.optString("background"));
                            model.setPrice(obj.optString("price"));
                            models.add(model);
                        }
                    }
                }
            }
        }
        listDataModel.setData(models);
        return listDataModel;
    }

}
