/*
 * Holds a wedding business's works listing: the main list, a recommended list, and the page
 * number, total and error message as strings. reset replaces both lists with fresh empty ones and
 * leaves pageNo, total and errorMessage as they were.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizWorksModel;

import java.util.ArrayList;

public class WeddingBizWorksData implements ActionListener{
	public ArrayList<WeddingBizWorksModel> works =
	    	new ArrayList<WeddingBizWorksModel>();
	
	public ArrayList<WeddingBizWorksModel> recommendedWorks = 
	    	new ArrayList<WeddingBizWorksModel>();
	
	/**
	 * Page number as text, starting at "0"; setPageNo stores whatever string it is given.
	 */
	public String pageNo = "0";
	
    public String errorMessage = "";

	/** Number of works of the follow state asked for last, as the server sent it (text). */
	public String total = "";

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
	
	public ArrayList<WeddingBizWorksModel> getWorks(){
		return this.works;
	}
	
	public ArrayList<WeddingBizWorksModel> getRecommendedWorks(){
		return this.recommendedWorks;
	}
	
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
    }

	public String getPageNo() {
		return pageNo;
    }
	
	public void setWorks(ArrayList<WeddingBizWorksModel> works) {
		this.works = works;
    }

	public void setRecommendedWorks(
            ArrayList<WeddingBizWorksModel> recommendedWorks) {
    	this.recommendedWorks = recommendedWorks;
    }

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public void reset(String act) {
		
		this.works =
		    	new ArrayList<WeddingBizWorksModel>();
		
		this.recommendedWorks = 
	    	new ArrayList<WeddingBizWorksModel>();	
	}

	public void setErrorMessage(String errorMessage) {
	    this.errorMessage = errorMessage;
    }
}
