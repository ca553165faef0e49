package jwa.or.jp.valnoria.data.datasource;

import android.app.Activity;

import unnamed.Product;
import unnamed.u96;
import unnamed.w58;
import unnamed.wj1;

/**
 * Only startSubscription takes an Activity, and only logIn takes an app user id.
 */
public interface AppBillingDataSource {
    Object fetchSubscriptionState_IoAF18A(wj1<? super u96> $completion);

    Object logIn(String appUserId, wj1<? super w58> $completion);

    Object logOut(wj1<? super w58> $completion);

    Object restorePurchases_IoAF18A(wj1<? super u96> $completion);

    Object startSubscription_0E7RQCE(Activity activity, Product productId, wj1<? super u96> $completion);
}
