/*
 * Callbacks that a request row fires with its position when reject or approve is tapped.
 */
package com.selrovik.creatrix.library.adapters;

public interface BookRequestListener {
    void onReject(int position);

    void onAccept(int position);
}
