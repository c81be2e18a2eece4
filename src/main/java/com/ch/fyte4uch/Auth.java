package com.ch.fyte4uch;

public class Auth {
    
    /**
     * Client identifier paired with SCOPES when requesting the OAuth 2.0 token.
     */
    public static final String KEY = "YOUR_CLIENT_ID.apps.googleusercontent.com";

    /**
     * This is the scope for the OAuth 2.0 access token,
     * which allows `youtube` operations.
     */
    public static final String[] SCOPES = { "profile", "https://www.googleapis.com/auth/youtube" };
}
