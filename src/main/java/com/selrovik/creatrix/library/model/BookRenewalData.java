package com.selrovik.creatrix.library.model;

public class BookRenewalData
{
    private BookUrls catalog;

    public BookUrls getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (BookUrls catalog)
    {
        this.catalog = catalog;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [BookUrls = "+catalog+"]";
    }
}
