/*
 * Parses wedding package responses into one shared page state, in one of two modes fixed at
 * construction: a list of id and price pairs, or a single package's detail with team and area
 * fields. Nothing is set unless the code field is "0", and the same state object is returned
 * either way, so a failed response leaves its earlier values in place.
 */
package unnamed;

import com.torvara.android.model.weddingCelebration.SeriesPriceModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesInfoModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 婚庆套系价格列表及详情
 *
 */
public class WeddingSeriesParser extends JsonParser<WeddingCelebrationPageState> {
    /**
     * Obtained from the registry when the parser is created; every parse writes into and returns
     * this one object.
     */
    public WeddingCelebrationPageState view = (WeddingCelebrationPageState) ClassRegistry.forCode("87");
    /**
     * true selects price-list parsing, false selects detail parsing.
     */
    public boolean priceList = false;

    public WeddingSeriesParser(boolean priceList) {
        super();
        this.priceList = priceList;
    }

    @Override
    public WeddingCelebrationPageState parse(String response) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        // A missing or non-"0" code skips all parsing.
        if ("0".equals(jsonObject.optString("code"))) {
            if (priceList) {
                //套系价格列表
                ArrayList<SeriesPriceModel> list = new ArrayList<SeriesPriceModel>();
                JSONArray dataArray = jsonObject.optJSONArray("data");
                // Each element yields one model, and its price comes from the priceDxl key.
                for (int i = 0; i < dataArray.length(); i++) {
                    SeriesPriceModel model = new SeriesPriceModel();
                    JSONObject data = dataArray.optJSONObject(i);
                    model.setId(data.optString("id"));
                    model.setPrice(data.optString("priceDxl"));
                    list.add(model);
                }
                view.setSeriesPrices(list);
            } else {
                // Server keys map onto model fields by position; for example, regionDinning fills
                // weddingArea and propLight fills stage.
                JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                WeddingCelebrationSeriesInfoModel model = new WeddingCelebrationSeriesInfoModel();
                model.setEmcee(dataJsonObject.optString("teamHost"));
                model.setMakeup(dataJsonObject.optString("teamMakeup"));
                model.setShooting(dataJsonObject.optString("teamVideo"));
                model.setCameraShooting(dataJsonObject.optString("teamPhoto"));
                model.setTeamOther(dataJsonObject.optString("teamOther"));
                model.setWelcomeArea(dataJsonObject.optString("regionWelcome"));
                model.setCeremonyArea(dataJsonObject.optString("regionCeremony"));
                model.setWeddingArea(dataJsonObject.optString("regionDinning"));
                model.setFloriculture(dataJsonObject.optString("decoration"));
                model.setStage(dataJsonObject.optString("propLight"));
                model.setAdditionProject(dataJsonObject.optString("complimentary"));
                view.setSeriesInfoModel(model);
            }
        }
        return view;
    }
}
