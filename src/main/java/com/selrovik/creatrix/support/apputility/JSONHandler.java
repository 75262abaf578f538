/*
 * Wraps org.json parsing, reads and writes so that each JSONException becomes a logged message and
 * a fallback value instead of a checked exception. Getters start from a fallback (an empty object
 * or array, an empty string, false, Integer.MIN_VALUE or 0). They replace it only when the key
 * exists, or the index is below the array length, and the read succeeds, so callers see absent
 * data and failed reads the same way.
 */
package com.selrovik.creatrix.support.apputility;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHandler {
	
	private static final String TAG = "JSONHandler";

	/**
	 * Malformed text leaves the pre-built empty object in place and logs the whole input, so a
	 * parse failure looks like an empty document.
	 */
	public static JSONObject convertStringToJSON(String jObj) {
			JSONObject jsonobject = new JSONObject();
		

		try{

			jsonobject = new JSONObject(jObj);
		}catch(JSONException e){
			AppLog.info(TAG, "Error throws from ConvertStringToJSON name = " + jObj);
		}
	
		return jsonobject;
	}

	public static JSONArray convertStringToJSONArray(String jString) {
		
		
			JSONArray jsonarray = new JSONArray();
		
				try{
					jsonarray = new JSONArray(jString);
		}catch(JSONException e){
			AppLog.info(TAG,
					"Error throws from convertStringToJSONArray name = " + jString);
		}
		return jsonarray;
	}
	
	
	/**
	 * A missing key and a value that is not an array both give an empty array; only the second is
	 * logged, and it goes through android.util.Log rather than AppLog.
	 */
	public static JSONArray getJSONArrayFromJSONObject(JSONObject jObject,String fieldname) {
		JSONArray jsonarray = new JSONArray();
		try {
			if(jObject.has(fieldname)){
			jsonarray = jObject.getJSONArray(fieldname);
			}
		} catch (JSONException e) {
			Log.e(TAG, "Error throws from getJSONArrayFromJSONObject name = " + fieldname);
		}
		return jsonarray;
	}
	
	
	public static JSONObject getJSONObjectFromJSONArray(
			JSONArray jsonArray,int Index) {
		JSONObject jsonobject = new JSONObject();
		try {
			// Only the upper bound is checked here; an index at or past the length skips the read
			// and returns the empty object without logging.
			if (Index<jsonArray.length()) {
								jsonobject = jsonArray.getJSONObject(Index);
			}
			
		} catch (JSONException e) {
			AppLog.info(TAG,
					"Error throws from getJSONObjectFromJSONArray index ="
							+ Index);
		}
		return jsonobject;
	}
	
	public static JSONArray getJSONArrayFromJSONArray(JSONArray jsonArray,int Index) {
		JSONArray nestedArray = new JSONArray();
		try {
			if (Index<jsonArray.length()) {
								nestedArray = jsonArray.getJSONArray(Index);
			}
			
		} catch (JSONException e) {
			AppLog.info(TAG,
					"Error throws from getJSONObjectFromJSONArray index ="
							+ Index);
		}
		return nestedArray;
	}
	
	public static JSONObject getJSONObjectFromJSONObject(JSONObject jObject,
			String field) {
		JSONObject jsonobject = new JSONObject();
		
		try {
			if (jObject.has(field)) {
				jsonobject = jObject.getJSONObject(field);
			}

		} catch (JSONException e) {
			AppLog.info(TAG,
					"Error throws from getJSONObjectFromJSONArray name = "
							+ field);
		}
		return jsonobject;
	}
	
	/**
	 * An absent key yields the String "" rather than null, so a caller that casts the result must
	 * expect a String then. A stored JSON null is JSONObject.NULL, not Java null, so it passes the
	 * null check and is returned.
	 */
	public static Object get(JSONObject object,String fieldname){
		Object strValue = "";
		try{
			if(object.has(fieldname) && object.get(fieldname) != null){
				strValue = object.get(fieldname);
			}
		}catch(JSONException e){
			AppLog.info(TAG, "Error throws from getStringFromJSONObject " + " ### fieldname = "+fieldname);
		}
		return strValue;
	}
	
	public static String getStringFromJSONObject(JSONObject object,String fieldname){
		String strValue = "";
		try{
			if(object.has(fieldname) && object.getString(fieldname) != null){
				strValue = object.getString(fieldname);
			}
		}catch(JSONException e){
			AppLog.info(TAG, "Error throws from getStringFromJSONObject " + " ### fieldname = "+fieldname);
		}
		return strValue;
	}
	
	public static String getStringFromJSONArray(JSONArray jsonArray,int Index) {
		String strValue = "";

		try {
			if (Index<jsonArray.length()) {
									strValue = jsonArray.getString(Index);
			}	
		} catch (JSONException e) {
			AppLog.info(TAG,
					"Error throws from getStringFromJSONArray index ="
					+ Index);

		}
		return strValue;
	}
	

	/**
	 * The result has the input's length; an element that getString cannot read is logged and left
	 * null in its slot.
	 */
	public static String[] convertJSONArrayToArray(JSONArray jsonArray){
		int len = jsonArray.length();
		String names[] = new String[len]; 
		for (int i=0;i<len;i++){ 
			try {
				names[i] = jsonArray.getString(i);
			} catch (JSONException e) {
				AppLog.info(TAG, "Error throws from convertJSONArrayToArray");
			}
			
		}
		return names;
	}
    
	
	public static boolean getBooleanFromJSONObject(JSONObject object,String fieldName){
		boolean isStatus = false;
		try{
			
			// getBoolean throws for a value it cannot read as a boolean, which lands in the catch
			// and leaves false; a missing key also gives false.
			if(object.has(fieldName) && object.getBoolean(fieldName) == true){
							isStatus = true;
			}
		}catch(JSONException e)
		{
			AppLog.info(TAG, "Error throws from getBooleanFromJSONObject "+" fieldName ==" + fieldName);
			
		}
		return isStatus;
		
	}
	
	public static int getIntFromJSONObject(JSONObject object,String fieldName){
		// Integer.MIN_VALUE marks a missing or unreadable field, so callers can tell it from a
		// stored 0; e.g. {"n":"abc"} with fieldName "n" throws in getInt and returns MIN_VALUE.
		int value = Integer.MIN_VALUE;
		try{
			if(object.has(fieldName)){
				value = object.getInt(fieldName);
			}
		}catch(JSONException e){
			AppLog.info(TAG, "Error throws from getStringFromJSONObject " + " ### fieldname = "+fieldName);
		}
		return value;
	}
	
	
	public static int getIntFromJSONArray(JSONArray jsonArray,int Index) {
		int value = Integer.MIN_VALUE;
		try {
			if (Index<jsonArray.length()) {
								value = jsonArray.getInt(Index);
			}		
		} catch (JSONException e) {
			AppLog.info(TAG,
					"Error throws from getStringFromJSONArray ### index = "+Index);
		}
		return value;
	}
	
	/**
	 * Falls back to default_Value when the key is absent, the stored string is empty, or getString
	 * throws; e.g. {"n":""} with default "N/A" returns "N/A", while {"n":"x"} returns "x".
	 */
	public static String getStringFromJSONObject(JSONObject object,String fieldname,String default_Value){
		String strValue = "";
		try{
			if(object.has(fieldname)){
			strValue = object.getString(fieldname);
			}
			if(strValue.isEmpty()){
				strValue = default_Value;
				}
		}catch(JSONException e){
			strValue = default_Value;
			AppLog.info(TAG, "Error throws from getStringFromJSONObject " + " ### fieldname = "+fieldname);
		}
		return strValue;
		
	}
	
	
	
	
	public static long getLongFromJSONObject(JSONObject object,String fieldname){
		// Unlike the int getters, the fallback here is 0, so a missing or unreadable field cannot
		// be told apart from a stored 0.
		long nValue = 0;
		try{
			if(object.has(fieldname)){
				nValue = object.getLong(fieldname);
			}
		}catch(JSONException e){
			AppLog.info(TAG, "Error throws from getStringFromJSONObject " + " ### fieldname = "+fieldname);
		}
		return nValue;
	}
	
	
	public static void putObject(JSONObject jObject,String key,Object data){
		try {
			jObject.put(key, data);
		} catch (JSONException e) {
			AppLog.info(TAG, "JSONException in putObject ### fieldname ="+key);		
		}
		
	}
	
	
	public static void putObject(JSONArray jArray,Object data){	
			jArray.put(data);
		
		
	}
	

}
