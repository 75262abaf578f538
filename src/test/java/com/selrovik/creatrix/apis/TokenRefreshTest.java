package com.selrovik.creatrix.apis;

import static org.junit.Assert.assertNotEquals;

import com.selrovik.creatrix.library.LibraryScreens;
import com.selrovik.creatrix.library.view.LibraryDashboard;

import org.junit.Test;

/** An expired access token is refreshed on the server's 401 and the call goes through, as any screen sees it. */
public class TokenRefreshTest extends LibraryScreens {

    @Test
    public void aScreensCallRefreshesTheExpiredTokenAndGoesThrough() {
        String expired = signIn("student").getACCESSTOKEN();
        server.expireAccessTokens();
        LibraryDashboard screen = host(new LibraryDashboard());
        waitFor(() -> shown(screen.getView()).contains("Strength of Materials"));
        assertNotEquals(expired, prefs().getACCESSTOKEN());
    }
}
