/*
 * Builds a TravelFilterModel of filter options from a JSON response whose "data" object holds
 * three groups: sj, tx and zp. Each group must be present, or parsing throws. Within a group every
 * array is optional, and an absent array leaves its list unset on the model. An entry is either an
 * object whose name and url are copied, or a plain string used as both.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.travel.TravelFilterModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelFilterParser extends JsonParser {

	@Override
	public Object parse( String query ) throws Exception {
		// Throws if the text is not a JSON object or lacks a "data" object; parse passes the
		// exception to its caller.
		JSONObject dataJSONObject = new JSONObject( query ).getJSONObject( "data" );
		
		TravelFilterModel travelFilter = new TravelFilterModel();
		
		JSONObject sj = dataJSONObject.getJSONObject( "sj" );
		
		// optJSONArray returns null when the key is missing or not an array, so the null check
		// skips that list instead of failing.
		JSONArray jsonArrayTemp = sj.optJSONArray( "sort" );
		// This variable is reused, but each list gets a fresh ArrayList, so no two model lists
		// share an instance.
		ArrayList<SearchTag> searchTagList;
		SearchTag searchTag;
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				// getJSONObject throws if an entry is not an object, while optString falls back to
				// an empty string for a missing name or url.
				JSONObject item = jsonArrayTemp.getJSONObject( i );
				searchTag = new SearchTag();
				searchTag.setName( item.optString( "name" ) );
				searchTag.setUrl( item.optString( "url" ) );
				searchTagList.add( searchTag );
			}
			travelFilter.setSjSortList( searchTagList );
		}
		
		jsonArrayTemp = sj.optJSONArray( "travelDestAll" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				searchTag.setName( item );
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setSjDestList( searchTagList );
		}
		
		jsonArrayTemp = sj.optJSONArray( "service" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				searchTag.setName( item );
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setSjServiceList( searchTagList );
		}
		
		jsonArrayTemp = sj.optJSONArray( "price" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				searchTag.setName( item );
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setSjPriceList( searchTagList );
		}
		
		
		// tx is required like sj; if it is missing, the exception ends parsing after sj was read,
		// and no model is returned.
		JSONObject tx = dataJSONObject.getJSONObject( "tx" );
		jsonArrayTemp = tx.optJSONArray( "travelDestAll" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			// A fixed option is placed first, so index 0 is never a server entry; for example,
			// three destinations give four tags.
			searchTagList.add( new SearchTag( "", "不限", "", "" ) );
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				searchTag.setName( item );
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setTxDestList( searchTagList );
		}
		jsonArrayTemp = tx.optJSONArray( "type" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			// The type list gets the same fixed first option, ahead of the object entries.
			searchTagList.add( new SearchTag( "", "不限", "", "" ) );
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				JSONObject item = jsonArrayTemp.getJSONObject( i );
				searchTag = new SearchTag();
				searchTag.setName( item.optString( "name" ) );
				searchTag.setUrl( item.optString( "url" ) );
				searchTagList.add( searchTag );
			}
			travelFilter.setTxTypeList( searchTagList );
		}
		// Unlike the destination and type lists, the price and sort lists get no fixed first
		// option.
		jsonArrayTemp = tx.optJSONArray( "price" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				searchTag.setName( item );
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setTxPriceList( searchTagList );
		}
		jsonArrayTemp = tx.optJSONArray( "sort" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				JSONObject item = jsonArrayTemp.getJSONObject( i );
				searchTag = new SearchTag();
				searchTag.setName( item.optString( "name" ) );
				searchTag.setUrl( item.optString( "url" ) );
				searchTagList.add( searchTag );
			}
			travelFilter.setTxSortList( searchTagList );
		}
		
		
		// zp is required as well; a missing zp throws after sj and tx were parsed.
		JSONObject zp = dataJSONObject.getJSONObject( "zp" );
		jsonArrayTemp = zp.optJSONArray( "travelDestAll" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			searchTagList.add( new SearchTag( "", "不限", "", "" ) );
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				searchTag.setName( item );
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setZpDestList( searchTagList );
		}
		jsonArrayTemp = zp.optJSONArray( "pageType" );
		if ( null != jsonArrayTemp ) {
			searchTagList = new ArrayList<SearchTag>();
			for ( int i = 0; i < jsonArrayTemp.length(); i++ ) {
				String item = jsonArrayTemp.getString( i );
				searchTag = new SearchTag();
				// Only these two codes get a display name. Any other code keeps the name a new
				// SearchTag starts with, while every code is still stored as the url.
				if ( "ZhaoPianJi".equals( item ) ) {
					searchTag.setName( "官方作品" );
				} else if ( "KeZhao".equals( item ) ) {
					searchTag.setName( "客照欣赏" );
				}
				searchTag.setUrl( item );
				searchTagList.add( searchTag );
			}
			travelFilter.setZpPageTypeList( searchTagList );
		}
		
		
		return travelFilter;
	}
	
}
