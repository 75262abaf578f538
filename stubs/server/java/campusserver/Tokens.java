// Stand-in campus server: access and refresh tokens, random strings mapped to a user and an expiry.
package campusserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * A sign-in opens a session with one refresh token; each refresh adds an access token to it.
 * Signing out ends the session with all its tokens.
 */
public class Tokens {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static class Token {
        final String userId;
        final String session;
        final boolean refresh;
        long expiresAt;

        Token(String userId, String session, boolean refresh, long expiresAt) {
            this.userId = userId;
            this.session = session;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Token> tokens = new HashMap<>();
    private long accessSeconds = 3600;
    private long refreshSeconds = 86400;

    public synchronized void clear() {
        tokens.clear();
        accessSeconds = 3600;
        refreshSeconds = 86400;
    }

    public synchronized long accessSeconds() {
        return accessSeconds;
    }

    public synchronized long refreshSeconds() {
        return refreshSeconds;
    }

    public synchronized void setLifetimes(long accessSeconds, long refreshSeconds) {
        this.accessSeconds = accessSeconds;
        this.refreshSeconds = refreshSeconds;
    }

    /** Opens a session for the user; returns its refresh token. */
    public synchronized String newRefreshToken(String userId) {
        String value = random();
        tokens.put(value, new Token(userId, value, true, now() + refreshSeconds));
        return value;
    }

    /** A new access token in the session of a valid refresh token. */
    public synchronized String newAccessToken(String refreshToken) {
        Token parent = tokens.get(refreshToken);
        String value = random();
        tokens.put(value, new Token(parent.userId, parent.session, false, now() + accessSeconds));
        return value;
    }

    /** The user id of a valid, unexpired access token; null otherwise. */
    public synchronized String accessUser(String value) {
        return user(value, false);
    }

    /** The user id of a valid, unexpired refresh token; null otherwise. */
    public synchronized String refreshUser(String value) {
        return user(value, true);
    }

    private String user(String value, boolean refresh) {
        Token token = value == null ? null : tokens.get(value);
        return token != null && token.refresh == refresh && token.expiresAt > now() ? token.userId : null;
    }

    /** Ends the session of this token: none of its tokens works after. */
    public synchronized void endSession(String value) {
        Token token = tokens.get(value);
        if (token != null) tokens.values().removeIf(t -> t.session.equals(token.session));
    }

    /** Makes every access token expired, so the app's next call gets 401 and refreshes. */
    public synchronized void expireAccessTokens() {
        for (Token token : tokens.values()) {
            if (!token.refresh) token.expiresAt = 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String random() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }
}
