/*
 * Callbacks for a book's return, with fine details, or renewal, by list position.
 */
package com.selrovik.creatrix.library.adapters;

public interface BookResponseListener {
    void onReturn(String fineType, String fineCollected, String comments, int position);

    void onRenewal(int position);
}
