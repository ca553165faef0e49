/*
 * Billing contract seen from Java as Kotlin suspending functions: each method takes a Continuation
 * and returns Object. It covers sign-in, sign-out, subscription state, restoring purchases and
 * starting a subscription.
 */
package jwa.or.jp.valnoria.data.datasource;

import android.app.Activity;

import unnamed.Product;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppBillingDataSource {
    Object fetchSubscriptionState_IoAF18A(Continuation<? super Result> $completion);

    Object logIn(String appUserId, Continuation<? super Unit> $completion);

    Object logOut(Continuation<? super Unit> $completion);

    Object restorePurchases_IoAF18A(Continuation<? super Result> $completion);

    /**
     * Completes with a kotlin.Result, which carries either a value or a failure.
     */
    Object startSubscription_0E7RQCE(Activity activity, Product productId, Continuation<? super Result> $completion);
}
