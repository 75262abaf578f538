/*
 * Declares read-only access to six stored session, network and locale values.
 */
package com.selrovik.creatrix.preference;

public interface PreferenceContract {

    String getBaseUrl();

    String getINTITUTION_ID();

    String getACCESSTOKEN();

    String getACTIVE_SEMESTER_ID();

    String getTIMEZONE();

    String getROLE();
}
