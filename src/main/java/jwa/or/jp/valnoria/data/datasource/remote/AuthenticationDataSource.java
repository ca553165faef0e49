/*
 * Declares the coroutine-style authentication operations: exchanging a code for an access token,
 * sign-in, sign-up and unsubscribe driven from an Activity, and logout by ID token; each delivers
 * a kotlin Result through its continuation.
 */
package jwa.or.jp.valnoria.data.datasource.remote;

import android.app.Activity;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface AuthenticationDataSource {
    Object getAccessToken_gIAlu_s(String code, Continuation<? super Result> continuation);

    Object unsubscribe_gIAlu_s(Activity activity, Continuation<? super Result> continuation);

    Object signin_gIAlu_s(
            Activity activity,
            Continuation<? super Result> continuation
    );

    Object signup_gIAlu_s(Activity activity, Continuation<? super Result> continuation);

    Object logout_gIAlu_s(String idToken, Continuation<? super Result> continuation);
}
