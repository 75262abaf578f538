/*
 * Contract for a filter screen that exposes its selection, validity, key and URL.
 */
package com.selrovik.creatrix.attendance.view;

public interface AttnFilterHolder {

	public Object getValue();

	public void update(String key, String url, Object values);

	boolean isValid();

	public String getKey();

	public String getURL();

}
