// Stand-in for Google sign-in's GoogleSignInClient: silent sign-in always succeeds with a local
// account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.account == null) {
            GoogleSignIn.account = new GoogleSignInAccount("Jugador");
        }
        return Tasks.forResult(GoogleSignIn.account);
    }
}
