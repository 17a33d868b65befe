package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates and caches instances of registered classes, looked up by code.
 */
public class ClassRegistry {

	/**
	 * Two-level cache keyed by category, then by code. Created lazily on first lookup and never
	 * cleared, so each code yields one shared instance.
	 */
	public static HashMap<String, HashMap<String, ActionListener>> cache = null;
	
	/**
	 * Code to fully qualified class name. Null until initClassNames runs, which forCode and
	 * findByClassName trigger.
	 */
	public static HashMap<String, String> classNames = null;
	
	/**
	 * This method retrieves the response from the cache by category.
	 * 
	 * @param category category
	 * @param code code
	 * @return the response object
	 */
	public static ActionListener getCached(String category, String code) {
		// A null or empty code is never cached or instantiated.
		if(code == null || "".equals(code)) {
			return null;
		}
		if(cache == null) {
			cache = new HashMap<String, HashMap<String, ActionListener>>();
		}
		
		if(cache.get(category) == null) {
			HashMap<String, ActionListener> map = new HashMap<String, ActionListener>();
			cache.put(category, map);
		}
		
		// containsKey rather than a null check, so a failed instantiation (null) is cached too and
		// is not retried.
		if(cache.get(category).containsKey(code)) {
			return cache.get(category).get(code);
		}
		
		// instantiate reads classNames without initialising it, so callers must have run
		// initClassNames first, as forCode does.
		ActionListener uja = instantiate(code);
		cache.get(category).put(code, uja);
		return uja;
	}
	
	/**
	 * Method for retrieve the object instance by class name.
	 * 
	 * @param className class name
	 * @return instance object
	 */
	public static ActionListener findByClassName(String className) {
		// Reverse lookup by value scans every entry. The first matching code wins if a class name
		// were registered twice.
		if(classNames == null) {
			initClassNames();
		}
		
		if(classNames.containsValue(className)) {
			for(Map.Entry<String, String> entry : classNames.entrySet()) {
				if(entry.getValue().equals(className)) {
					return forCode(entry.getKey());
				}
			}
		}
		return null;
	}
	
	/**
	 * This method retrieves the object from cache by code, using the code's
	 * first character as the category.
	 * 
	 * @param code the code
	 * @return the response object
	 */
	public static ActionListener forCode(String code) {
		if(classNames == null) {
			initClassNames();
		}
		
		if(code == null || "".equals(code)) {
			return null;
		}
		// The category is the code's first character. "dpl2" lands in category "d". Codes starting
		// with any other character, such as "9" or "c", return null even if registered.
		if(code.startsWith("1")) {
			return getCached("1", code);
		} else if(code.startsWith("2")) {
			return getCached("2", code);
		} else if(code.startsWith("3")) {
			return getCached("3", code);
		} else if(code.startsWith("4")) {
			return getCached("4", code);
		} else if(code.startsWith("5")) {
			return getCached("5", code);
		} else if(code.startsWith("6")) {
			return getCached("6", code);
		} else if (code.startsWith("7")) {
			return getCached("7", code);
		} else if (code.startsWith("8")) {
			return getCached("8", code);
		} else if (code.startsWith("a")) {
			return getCached("a", code);
		} else if (code.startsWith("b")) {
			return getCached("b", code);
		} else if (code.startsWith("d")) {
			return getCached("d", code);
		} else if (code.startsWith("h")) {
			return getCached("h", code);
		}
		return null;
	}
	
	/**
	 * Initialize the class name mappings.
	 */
	public static void initClassNames() {
		// The map is built fully before being assigned, so classNames never holds a partly filled
		// map. Calling again replaces it but leaves cached instances alone.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("61", MoreDataHolder.class.getName());
		
        map.put("22", HotelDetail.class.getName());
        map.put("21", HotelFilterState.class.getName());
        map.put("23", HotelListModel.class.getName());
        map.put("24", HotelSearchModel.class.getName());
        map.put("25", HotelServiceCache.class.getName());
        map.put("31", CitySelectionState.class.getName());
        map.put("32", EventService.class.getName());
        map.put("41", WeddingHomeHolder.class.getName());
        map.put("51", SessionState.class.getName());
        map.put("33", CardListResult.class.getName());
        map.put("71", ForumHomeData.class.getName());
        map.put("72", ThreadCache.class.getName());
        map.put("73", ForumDetailHolder.class.getName());
        map.put("74", TopicDetailHolder.class.getName());
        map.put("75", TopicReplyHolder.class.getName());
        map.put("76", TopicListData.class.getName());
        map.put("77", UserProfileHolder.class.getName());
        map.put("53", WeddingSeatState.class.getName());
        map.put("54", WeddingSeatHolder.class.getName());
        map.put("55", MessageCenterData.class.getName());
        
        map.put("81", FilterModule.class.getName());
        map.put("82", WeddingBizDataHolder.class.getName());
        map.put("83", CommentService.class.getName());
        map.put("84", WeddingBizWorksData.class.getName());
        map.put("85", PhotoHolder.class.getName());
        map.put("89", WeddingCouponHolder.class.getName());
        map.put("42", ListCache.class.getName());
        map.put("12", CacheManager.class.getName());
        map.put("52", InvitationDataStore.class.getName());
        map.put("87", WeddingCelebrationPageState.class.getName());
        map.put("88", SearchFilterState.class.getName());
        
        map.put("a1", StoryCacheBean.class.getName());
        map.put("a2", StoryPage.class.getName());
        map.put("a3", StoryReplyHolder.class.getName());
        
        map.put("b1", HoneymoonDetail.class.getName());
        
        map.put("dpl2", DiscoveryReplyList.class.getName());
		map.put("d1", DiscoveryHomeData.class.getName());
		map.put("d2", DiscoverySearchHolder.class.getName());
		map.put("d3", ProductDataSource.class.getName());
		
		map.put("h1", AlbumHolder.class.getName());
		
		classNames = map;
	}
	
	/**
	 * Method for creating a new instance of the class registered for a code.
	 * 
	 * @param code the registered code
	 * @return the instance object
	 */
	public static ActionListener instantiate(String code) {
		// For an unregistered code className is null, and Class.forName then throws a
		// NullPointerException, which none of these catch blocks handle.
		String className = classNames.get(code);
		try {
			// Needs an accessible no-argument constructor. A class that is not a ActionListener
			// throws ClassCastException, which is not caught here.
			return (ActionListener) Class.forName(className).newInstance();
		} catch (InstantiationException e) {
			Logger2.log(e.toString());
		} catch (IllegalAccessException e) {
			Logger2.log(e.toString());
		} catch (ClassNotFoundException e) {
			Logger2.log(e.toString());
		}
		return null;
	}
}
