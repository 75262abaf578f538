package com.selrovik.creatrix.library.adapters;

import com.selrovik.creatrix.library.model.BookModel;

import java.util.List;

/**
 * One department row of the catalog home: its name and the books shown under it.
 */
public class BookCategory {
    private String category;
    private List<BookModel> data;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<BookModel> getData() {
        return data;
    }

    public void setData(List<BookModel> data) {
        this.data = data;
    }
}
