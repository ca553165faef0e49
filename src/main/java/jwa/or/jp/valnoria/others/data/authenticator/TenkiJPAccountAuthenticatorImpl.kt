package jwa.or.jp.valnoria.others.data.authenticator

import domain.AdInfo
import android.app.Activity
import android.content.Context
import ads.ui.AdController
import auth.storage.SecureAccountStorage
import model.AccessToken

/**
 * Each method wraps its call in runCatching, so exceptions from authRemoteDataSource reach callers
 * as a failed Result instead of being thrown.
 */
class TenkiJPAccountAuthenticatorImpl(
    private val context: Context,
    private val authRemoteDataSource: AdController,
) : AdInfo {

    override suspend fun getAccessToken(): Result<String> = runCatching {
        authRemoteDataSource.loadAd()
    }

    override suspend fun login(activity: Activity): Result<AccessToken> = runCatching {
        val authLoginResult = authRemoteDataSource.showBrandAd(activity)
        // If saving the identifier throws, login returns a failure even though showBrandAd already
        // succeeded.
        SecureAccountStorage.saveCurrentAccountIdentifier(
            context,
            authLoginResult.identifier
        )
        AccessToken(authLoginResult.accessToken)
    }

    override suspend fun register(activity: Activity): Result<AccessToken> = runCatching {
        // Unlike login, register stores no account identifier.
        val accessToken = authRemoteDataSource.showSplashAd(activity)
        AccessToken(accessToken)
    }

    override suspend fun logout(): Result<Unit> = runCatching {
        authRemoteDataSource.requestConfig()
    }

    override suspend fun cancelAccount(activity: Activity): Result<String> = runCatching {
        authRemoteDataSource.showRewardAd(activity)
    }

}
