// Stand-in for Google sign-in's GoogleSignIn entry point; the signed-in account lives in memory.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account of the last sign-in, or null before any. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }
}
