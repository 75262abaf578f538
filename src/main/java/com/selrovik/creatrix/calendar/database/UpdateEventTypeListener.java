/*
 * Reports whether an asynchronous store change finished, with true meaning success.
 */
package com.selrovik.creatrix.calendar.database;

public interface UpdateEventTypeListener {
    void onUpdateSuccess(boolean status);
}
