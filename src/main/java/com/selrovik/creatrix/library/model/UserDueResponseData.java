/*
 * Response type that adds a user list and a catalog list to BaseResponse's fields; these match the
 * two lists that DueBooksContract.showBooks receives.
 */
package com.selrovik.creatrix.library.model;

import com.selrovik.creatrix.apis.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserDueResponseData extends BaseResponse {
    /**
     * Both lists start empty, so a getter returns an empty list unless a setter has replaced it;
     * the setters accept null.
     */
    private List<LibraryUser> User = new ArrayList<>();

    private List<LibraryBookModel> catalog = new ArrayList<>();

    public List<LibraryUser> getUser ()
    {
        return User;
    }

    public void setUser (List<LibraryUser> User)
    {
        this.User = User;
    }

    public List<LibraryBookModel> getCatalog ()
    {
        return catalog;
    }

    public void setCatalog (List<LibraryBookModel> catalog)
    {
        this.catalog = catalog;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [User = "+User+", catalog = "+catalog+"]";
    }
}
