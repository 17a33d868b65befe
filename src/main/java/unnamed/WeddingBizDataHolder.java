/*
 * Deprecated holder of public, pre-created lists of wedding business data plus one detail model.
 * Nothing here fills the lists, and reset ignores its key and changes nothing.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizBranch;
import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.model.wedding.WeddingSeriesModel;

import java.util.ArrayList;

@Deprecated
public class WeddingBizDataHolder implements ActionListener {
    public ArrayList<WeddingBizBranch> branches = new ArrayList<WeddingBizBranch>();
    public ArrayList<String> arrayList = new ArrayList<String>();
    public ArrayList<WeddingSeriesModel> seriesModelList = new ArrayList<WeddingSeriesModel>();
    public ArrayList<WeddingSeriesModel> weddingSeriesModels = new ArrayList<WeddingSeriesModel>();
    public ArrayList<WeddingBizModel> weddingBizs = new ArrayList<WeddingBizModel>();

    public WeddingBizDetailModel getDetail() {
        return detail;
    }

    public void setDetail(WeddingBizDetailModel detail) {
        this.detail = detail;
    }

    /**
     * Starts as a fresh model, so getDetail returns non-null unless setDetail has been given null.
     */
    public WeddingBizDetailModel detail = new WeddingBizDetailModel();

    @Override
    public void reset(String key) {

    }
}
