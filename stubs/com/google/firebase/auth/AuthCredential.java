// Stand-in for Firebase Auth's credential (not served here): the user id is the "sub" claim of
// the Google ID token (a JWT), or the token itself when it is not a JWT.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class AuthCredential {
    private final String idToken;
    private final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    String uid() {
        String token = idToken != null && !idToken.isEmpty() ? idToken : accessToken;
        if (token == null || token.isEmpty()) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                return claims.optString("sub", token);
            } catch (Exception e) {
                return token;
            }
        }
        return token;
    }
}
