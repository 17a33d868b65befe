/*
 * Holds a card's pages and converts them to and from JSON array text. getJsonFromList builds the
 * text by hand with a StringBuffer, writing every page, image and text field as a quoted string;
 * getModelsFromJson parses such text with org.json and rebuilds pageModels. Both use the same
 * keys, so output from one can be read by the other. On the way, transferEnterChar escapes text
 * content when writing and formatColor widens short colors when reading.
 */
package com.torvara.android.model.invitations.newcard;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseModel;

public class CardBaseModel extends BaseModel {

	/**
	 * Null until set or filled by getModelsFromJson; getJsonFromList calls isEmpty on it directly,
	 * so it expects a list to be present.
	 */
	public List<CardPageModel> pageModels;

	public List<CardPageModel> getPageModels() {
		return pageModels;
	}

	public void setPageModels(List<CardPageModel> pageModels) {
		this.pageModels = pageModels;
	}
	
	/**
	 * #f00-->#ff0000
	 */
	private String formatColor(String originalString) {
		String finalString = originalString;
		
		// Null or empty input is returned as it is.
		if(!TextUtils.isEmpty(originalString)) {
			// Only values that start with # and are at most four characters long are expanded,
			// each character after the # doubled: #1a9 becomes #11aa99, while #abcd is five
			// characters long and passes through unchanged.
			if(originalString.charAt(0) == '#' && originalString.length() <= 4) {
				StringBuilder expanded = new StringBuilder("#");
				for (int i = 1; i < originalString.length(); i++) {
					char c = originalString.charAt(i);
					expanded.append(c).append(c);
				}
				finalString = expanded.toString();
			}
		}
		return finalString;
	}
	
	/**
	 * Replaces real newlines with a backslash followed by n, so the text stays inside one JSON
	 * string literal. The replacement "\\\\n" becomes a literal backslash and n in the output.
	 * Quotes and backslashes are escaped with a backslash first.
	 */
	private String transferEnterChar(String originalString) {
		String finalString = originalString;
		// Null or empty content is returned as it is.
		if(!TextUtils.isEmpty(originalString)) {
			// Backslashes are doubled before quotes are escaped; in the reverse order the
			// backslash added before each quote would be doubled as well. Example: a"b becomes
			// a\"b.
			finalString = originalString.replace("\\", "\\\\").replace("\"", "\\\"");
			if(finalString.contains("\n")) {
				finalString = finalString.replaceAll("\n", "\\\\n");
			}
		}
		return finalString;
	}
	
	/**
	 * Builds the output by appending pieces in a fixed order, and quotes every value, numbers
	 * included, so readers get strings. A page looks like
	 * {"pageID":"...","foreground":"...","imgLoophole":"...","imgs":[...],"text":[...]}.
	 */
	public String getJsonFromList() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		
		// An empty list skips the loop, giving [].
		if(!pageModels.isEmpty()) {
			int size = pageModels.size();
			for (int i = 0; i < size; i++) {
				CardPageModel cardPageModel = pageModels.get(i);
				sb.append("{");
				sb.append("\"pageID\":\"");
				sb.append(cardPageModel.getPageId());
				sb.append("\"").append(",");
				
				sb.append("\"foreground\":\"");
				sb.append(cardPageModel.getForeground());
				sb.append("\"").append(",");
				
				sb.append("\"imgLoophole\":\"");
				sb.append(cardPageModel.getImgLoophole());
				sb.append("\"").append(",");
				
				// imgs is always written, as [] when the page's list is null.
				sb.append("\"imgs\":").append("[");
				if(cardPageModel.getImgModels() != null) {
					int imgModelsSize = cardPageModel.getImgModels().size();
					for (int j = 0; j < imgModelsSize; j++) {
						CardImgModel cardImgModel = cardPageModel.getImgModels().get(j);
						if(cardImgModel != null) {
							sb.append("{");
							
							sb.append("\"left\":\"");
							sb.append(cardImgModel.getLeft());
							sb.append("\"").append(",");
							
							sb.append("\"top\":\"");
							sb.append(cardImgModel.getTop());
							sb.append("\"").append(",");
							
							sb.append("\"width\":\"");
							sb.append(cardImgModel.getWidth());
							sb.append("\"").append(",");
							
							sb.append("\"height\":\"");
							sb.append(cardImgModel.getHeight());
							sb.append("\"").append(",");
							
							// img and orgImg are left out when null; each one ends with its own
							// comma because scale is always written next, so no trailing comma is
							// left.
							if(cardImgModel.getImg() != null) {
								sb.append("\"img\":{");
								
								sb.append("\"url\":\"");
								sb.append(cardImgModel.getImg().getUrl());
								sb.append("\"").append(",");
								
								sb.append("\"bucket\":\"");
								sb.append(cardImgModel.getImg().getBucket());
								sb.append("\"").append(",");
								
								// The upload model's key goes under alikey, the same name
								// getModelsFromJson reads it back from.
								sb.append("\"alikey\":\"");
								sb.append(cardImgModel.getImg().getKey());
								sb.append("\"");

								sb.append("}").append(",");
							}
							
							if(cardImgModel.getOrgImg() != null) {
								sb.append("\"orgImg\":{");
								
								sb.append("\"url\":\"");
								sb.append(cardImgModel.getOrgImg().getUrl());
								sb.append("\"").append(",");
								
								sb.append("\"bucket\":\"");
								sb.append(cardImgModel.getOrgImg().getBucket());
								sb.append("\"").append(",");
								
								sb.append("\"alikey\":\"");
								sb.append(cardImgModel.getOrgImg().getKey());
								sb.append("\"");

								sb.append("}").append(",");
							}
							
							sb.append("\"scale\":\"");
							sb.append(cardImgModel.getScale());
							sb.append("\"").append(",");
							
							sb.append("\"location\":{");
							
							sb.append("\"x\":\"");
							sb.append(cardImgModel.getLocationX());
							sb.append("\"").append(",");
							
							sb.append("\"y\":\"");
							sb.append(cardImgModel.getLocationY());
							sb.append("\"");
							
							sb.append("}").append(",");
							
							sb.append("\"angle\":\"");
							sb.append(cardImgModel.getAngle());
							sb.append("\"");
							
							sb.append("}");
						}
						// A comma goes between elements and none after the last: with three
						// images, one is added after j=0 and one after j=1.
						if(j < imgModelsSize - 1) {
							sb.append(",");
						}
						
					}
				}
				sb.append("]").append(",");
				
				
				sb.append("\"text\":").append("[");
				if(cardPageModel.getTxtModels() != null) {
					int txtModelsSize = cardPageModel.getTxtModels().size();
					for (int j = 0; j < txtModelsSize; j++) {
						CardTxtModel cardTxtModel = cardPageModel.getTxtModels().get(j);
						if(cardTxtModel != null) {
							sb.append("{");
							
							sb.append("\"left\":\"");
							sb.append(cardTxtModel.getLeft());
							sb.append("\"").append(",");
							
							sb.append("\"top\":\"");
							sb.append(cardTxtModel.getTop());
							sb.append("\"").append(",");
							
							sb.append("\"width\":\"");
							sb.append(cardTxtModel.getWidth());
							sb.append("\"").append(",");
							
							sb.append("\"height\":\"");
							sb.append(cardTxtModel.getHeight());
							sb.append("\"").append(",");
							
							sb.append("\"content\":\"");
							// Only the content field gets quote, backslash and newline escaping; other text fields are
							// written as they are.
							sb.append(transferEnterChar(cardTxtModel.getContent()));
							sb.append("\"").append(",");
							
							sb.append("\"textAlign\":\"");
							sb.append(cardTxtModel.getTextAlign());
							sb.append("\"").append(",");
							
							// Written as stored, so a color read in as #0a0 goes out as #00aa00,
							// since formatColor ran when it was parsed.
							sb.append("\"color\":\"");
							sb.append(cardTxtModel.getColor());
							sb.append("\"").append(",");
							
							sb.append("\"fontSize\":\"");
							sb.append(cardTxtModel.getFontSize());
							sb.append("\"").append(",");
							
							sb.append("\"wordSpace\":\"");
							sb.append(cardTxtModel.getWordSpace());
							sb.append("\"").append(",");
							
							sb.append("\"maxLineNum\":\"");
							sb.append(cardTxtModel.getMaxLineNum());
							sb.append("\"");
							
							sb.append("}");
						}
						if(j < txtModelsSize - 1) {
							sb.append(",");
						}
						
					}
				}
				sb.append("]");
				sb.append("}");
				
				if(i < size - 1) {
					sb.append(",");
				}
			}
		}
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * Replaces pageModels with the pages parsed from json. The list is emptied first, so null,
	 * empty or unparsable input leaves it empty rather than holding older pages.
	 */
	public void getModelsFromJson(String json) {
		// Reuses an existing list object, so any code already holding that list sees the new
		// contents.
		if(pageModels == null) {
			pageModels = new ArrayList<CardPageModel>();
		}else {
			pageModels.clear();
		}
		
		if(!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				int pageModelSize = jsonArray.length();
				for (int i = 0; i < pageModelSize; i++) {
					// Top-level entries that are not JSON objects are skipped.
					JSONObject cardPageModelObj = jsonArray.optJSONObject(i);
					if(cardPageModelObj != null) {
						CardPageModel cardPageModel = new CardPageModel();
						// optString returns "" for a missing key, so absent fields come back as
						// empty strings, not null.
						cardPageModel.setPageId(cardPageModelObj.optString("pageID"));
						cardPageModel.setForeground(cardPageModelObj.optString("foreground"));
						cardPageModel.setImgLoophole(cardPageModelObj.optString("imgLoophole"));
						JSONArray cardImgModelArray = cardPageModelObj.optJSONArray("imgs");
						// A page without an imgs array keeps imgModels unset, and writing it again
						// yields "imgs":[].
						if(cardImgModelArray != null) {
							List<CardImgModel> cardImgModelList = new ArrayList<CardImgModel>();
							int cardImgModelArraySize = cardImgModelArray.length();
							for (int j = 0; j < cardImgModelArraySize; j++) {
								JSONObject cardImgModelObj = cardImgModelArray.optJSONObject(j);
								CardImgModel cardImgModel = new CardImgModel();
								
								cardImgModel.setLeft(cardImgModelObj.optString("left"));
								cardImgModel.setTop(cardImgModelObj.optString("top"));
								cardImgModel.setWidth(cardImgModelObj.optString("width"));
								cardImgModel.setHeight(cardImgModelObj.optString("height"));
								JSONObject imgModel = cardImgModelObj.optJSONObject("img");
								// img and orgImg are built only when present, matching the writer,
								// which omits them when null.
								if(imgModel != null) {
									CardImgUploadModel cardImgUxploadModel = new CardImgUploadModel();
									cardImgUxploadModel.setUrl(imgModel.optString("url"));
									cardImgUxploadModel.setBucket(imgModel.optString("bucket"));
									cardImgUxploadModel.setKey(imgModel.optString("alikey"));
									
									cardImgModel.setImg(cardImgUxploadModel);
								}
								
								JSONObject orgImgObj = cardImgModelObj.optJSONObject("orgImg");
								if(orgImgObj != null) {
									CardImgUploadModel cardImgOrgUxploadModel = new CardImgUploadModel();
									cardImgOrgUxploadModel.setUrl(orgImgObj.optString("url"));
									cardImgOrgUxploadModel.setBucket(orgImgObj.optString("bucket"));
									cardImgOrgUxploadModel.setKey(orgImgObj.optString("alikey"));
									
									cardImgModel.setOrgImg(cardImgOrgUxploadModel);
								}
								
								cardImgModel.setScale(cardImgModelObj.optString("scale"));
								JSONObject location = cardImgModelObj.optJSONObject("location");
								if(location != null) {
									cardImgModel.setLocationX(location.optString("x"));
									cardImgModel.setLocationY(location.optString("y"));
								}
								cardImgModel.setAngle(cardImgModelObj.optString("angle"));
								
								cardImgModelList.add(cardImgModel);
							}
							cardPageModel.setImgModels(cardImgModelList);
						}
						
						JSONArray cardTxtModelArray = cardPageModelObj.optJSONArray("text");
						if(cardTxtModelArray != null) {
							List<CardTxtModel> cardTxtModelList = new ArrayList<CardTxtModel>();
							int cardTxtModelArraySize = cardTxtModelArray.length();
							for (int j = 0; j < cardTxtModelArraySize; j++) {
								JSONObject cardTxtModelObj = cardTxtModelArray.optJSONObject(j);
								CardTxtModel cardTextModel = new CardTxtModel();
								
								// The JSON parser undoes the escaping that transferEnterChar
								// applied on writing, so content comes back with real quotes and
								// newlines.
								cardTextModel.setContent(cardTxtModelObj.optString("content"));
								cardTextModel.setColor(formatColor(cardTxtModelObj.optString("color")));
								cardTextModel.setLeft(cardTxtModelObj.optString("left"));
								cardTextModel.setTop(cardTxtModelObj.optString("top"));
								cardTextModel.setWidth(cardTxtModelObj.optString("width"));
								cardTextModel.setHeight(cardTxtModelObj.optString("height"));
								cardTextModel.setTextAlign(cardTxtModelObj.optString("textAlign"));
								cardTextModel.setFontSize(cardTxtModelObj.optString("fontSize"));
								cardTextModel.setWordSpace(cardTxtModelObj.optString("wordSpace"));
								cardTextModel.setMaxLineNum(cardTxtModelObj.optString("maxLineNum"));
								
								cardTxtModelList.add(cardTextModel);
							}
							cardPageModel.setTxtModels(cardTxtModelList);
						}
						pageModels.add(cardPageModel);
						
					}
				}
				
				
			} catch (Exception e) {
				// A parse error is only printed; pages added before it stay in the list, and the
				// method returns normally.
				e.printStackTrace();
			}
			
			
		}
	}
	
}
