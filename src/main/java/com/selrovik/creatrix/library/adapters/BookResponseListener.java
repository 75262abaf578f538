package com.selrovik.creatrix.library.adapters;

public interface BookResponseListener {
    void onReturn(String bookId, String userId, String issueId, int position);

    void onRenewal(int position);
}
