package unnamed;

/**
 * Copy (copywriter tips) types served by the cloud config. The key is the tip's "name" in the
 * copywriter_tips response, which MoreDataHolder.getCopywriterTips looks up.
 */
public enum ShareType {
	ShareSheYingDetail,
	ShareHotelDetail,
	SheYing_Order_Confirm,
	IndexQuanButton,
	OneSteps_Tips_List,
	Reserve_page_guide,
	/** "1" when booking a date from the hotel schedule first shows the consultant-callback note. */
	jiehunjiri_xiadan_agree,
	kDynamicCopyParamTypeLoginSkipAndroid;

	public String getKey() {
		return name();
	}
}
