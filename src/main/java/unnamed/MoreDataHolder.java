/*
 * Holds the data for several optional features: lucky days, marriage registrations, a more-apps
 * list and URL with an enabled flag, and copywriter tips keyed by string. setItem derives
 * availability from a status item, and clearByType and reset empty one feature chosen by key. The
 * tips are loaded lazily from the stored setting "copywriter_tips" on the first lookup through
 * getCopywriterTips.
 */
package unnamed;

import com.torvara.android.model.more.CopywriterTips;
import com.torvara.android.model.more.LuckyDay;
import com.torvara.android.model.more.MoreApps;
import com.torvara.android.model.wedding.WeddingRegistration;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreDataHolder implements ItemView {
	/**
	 * Getters return these live lists, not copies, so changes callers make to them show up here.
	 */
	public ArrayList<WeddingRegistration> marriageRegistrations = new ArrayList<WeddingRegistration>();
	public ArrayList<LuckyDay> luckyDays = new ArrayList<LuckyDay>();
	public ArrayList<MoreApps> moreAppList = new ArrayList<MoreApps>();
	public String moreAppsUrl = "";
	public boolean moreAppsEnabled = true;
	
	public boolean isAvailable = true;
	
	public ItemView.TitleDescription status = new ItemView.TitleDescription();
	
	public HashMap<String, CopywriterTips> copywriterTipsMap = new HashMap<String, CopywriterTips>();
	
	public String copywriterKey = "";
	
	@Override
	public void setItem(ItemView.TitleDescription item) { 
		// available only when the title is "1"
		if(item != null){
			isAvailable = "1".equals(item.getTitle());
			status = item;
		}else {
			// A null item keeps the previous status object and only clears availability.
			isAvailable = false;
		}
	}

	public ArrayList<MoreApps> getMoreApps() {
		return moreAppList;
	}

	public void setMarriageRegistrations(
			ArrayList<WeddingRegistration> marriageRegistrations) {
		this.marriageRegistrations = marriageRegistrations;
	}

	public String getMoreAppsUrl() {
		return moreAppsUrl;
	}

	public ItemView.TitleDescription getStatus() {
		return status;
	}

	public ArrayList<WeddingRegistration> getMarriageRegistrations() {
		return marriageRegistrations;
	}

	public void setMoreApps(ArrayList<MoreApps> apps) {
		moreAppList = apps;
	}

	/**
	 * Looks only in the map already held and returns "" for a missing key; unlike
	 * getCopywriterTips, it never loads from the database.
	 */
	public String getCopywriterContent(String key) {
		CopywriterTips tips = copywriterTipsMap.get(key);
		return tips != null ? tips.getContent() : "";
	}

	public String getCopywriterKey() {
		return copywriterKey;
	}

	public void setCopywriterKey(String key) {
		copywriterKey = key;
	}

	public void setMoreAppsUrl(String moreAppsURL) {
		moreAppsUrl = moreAppsURL;
	}

	/**
	 * Replaces the list with a new one instead of clearing it, so lists handed out earlier keep
	 * their old items. An unmatched type, including null, changes nothing.
	 */
	public void clearByType(String subItemType) {
		if("jiri".equals(subItemType)){
			luckyDays = new ArrayList<LuckyDay>();
		}else if("MarriageRegistry".equals(subItemType)){
			marriageRegistrations = new ArrayList<WeddingRegistration>();
		}else if("moreApps".equals(subItemType)){
			moreAppList = new ArrayList<MoreApps>();
			moreAppsUrl = "";
			moreAppsEnabled = true;
		}
	}

	public ArrayList<LuckyDay> getLuckyDays() {
		return luckyDays;
	}

	public void setLuckyDays(ArrayList<LuckyDay> luckyDays) {
		this.luckyDays = luckyDays;
	}

	public void setMoreAppsEnabled(boolean moreAppsEnabled) {
		this.moreAppsEnabled = moreAppsEnabled;
	}

	public CopywriterTips getCopywriterTips(ShareType shareType) {
		// Loading runs only while the map is empty. A null parse result or any exception leaves
		// the map empty, so the next call tries again.
		if(copywriterTipsMap.isEmpty()){
			try {
				String tipsJson = DatabaseManager.getInstance().getSetting("copywriter_tips");
				HashMap<String, CopywriterTips> parsed = new CopywriterTipsParser(false).parse(tipsJson);
				if (parsed != null) {
					copywriterTipsMap = parsed;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		CopywriterTips tips = copywriterTipsMap.get(shareType.getKey());
		// A missing key yields a new empty CopywriterTips, so this method never returns null.
		if(tips == null){
			tips = new CopywriterTips();
		}
		return tips;
	}

	public void setCopywriterTipsMap(HashMap<String, CopywriterTips> tips) {
		this.copywriterTipsMap = tips;
	}

    /** Cache-bean reset (ActionListener): clears the part the key names. */
    @Override
    public void reset(String key) {
        clearByType(key);
    }

    /** Another name of {@link #getCopywriterTips}: the server's text for a place in the app. */
    public CopywriterTips getDynamicCopy(ShareType shareType) {
        return getCopywriterTips(shareType);
    }

    /** Another name of {@link #getCopywriterContent}. */
    public String getConfigValue(String key) {
        return getCopywriterContent(key);
    }
}
