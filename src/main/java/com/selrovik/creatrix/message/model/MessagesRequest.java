package com.selrovik.creatrix.message.model;

/** Paging of the message lists (the first page by default); also the body of the contacts call. */
public class MessagesRequest {
    private String page = "1";
    private String pageSize = "20";

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }
}
