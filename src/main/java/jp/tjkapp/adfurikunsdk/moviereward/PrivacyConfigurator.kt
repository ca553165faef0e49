/*
 * Copies the shared privacy flags in RewardConfig (isChildDirected, isDeviceIdOptOut and
 * userConsent, each nullable) into each ad network SDK's own settings API, and switches on that
 * SDK's debug logging or test mode. Each apply or set method reads RewardConfig when it is called,
 * so a flag changed later reaches a network only if its method runs again. A null flag usually
 * leaves that network's setting untouched. When isChildDirected is not true, a non-null
 * isDeviceIdOptOut stands in as the child-directed signal for AdMob, IronSource and Vungle. Most
 * methods swallow exceptions so a failing SDK call does not stop initialization. Two helpers read
 * the Google Mobile Ads version by reflection and check that a Bundle holds each network's
 * required keys.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.five_corp.ad.FiveAdConfig

import android.content.Context
import android.os.Bundle

import com.amoad.AMoAdLogger
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MediationMetaData
import com.vungle.ads.VunglePrivacySettings

import jp.maio.sdk.android.MaioAds
import jp.tjkapp.adfurikunsdk.moviereward.AdNetwork.AdNetworkType

/**
 * 各広告ネットワークSDKへのプライバシー設定・ログ設定の適用を担当する。
 *
 * RewardConfig の COPPA/GDPR 設定を各広告ネットワーク固有の設定APIに反映する。
 */
object PrivacyConfigurator {

    // =========================================================================
    // Unity Ads
    // =========================================================================

    /**
     * Unity Ads のプライバシー設定とデバッグモードを適用する。
     *
     * プライバシー設定（isChildDirected / isDeviceIdOptOut / userConsent）は
     * MetaData API（"privacy.mode" / "user.nonbehavioral" / "gdpr.consent"）で設定し、
     * デバッグモードは UnityAds.setDebugMode() で設定する。
     *
     * @param context Unity Ads MetaData の初期化に使用するコンテキスト
     * @param isTestMode true の場合はデバッグモードを有効にする
     */
    @JvmStatic
    fun applyUnityPrivacy(context: Context, isTestMode: Boolean) {
        // MetaData API によるプライバシー設定
        try {
            // The keys set below are only handed to Unity Ads by commit() at the end, so a throw
            // before commit applies none of them.
            val metaData = MediationMetaData(context)
            // isDeviceIdOptOut=true の場合は privacy.mode=app、それ以外は none
            val privacyMode = RewardConfig.isDeviceIdOptOut == true
            // Only an explicit true opt-out gives "app"; both null and false give "none".
            metaData.set("privacy.mode", if (privacyMode) "app" else "none")
            // isChildDirected=true かつ isDeviceIdOptOut が true でない場合のみ行動ターゲティングを無効化する
            val nonBehavioral = (RewardConfig.isChildDirected ?: false) && !privacyMode
            // A null isChildDirected counts as false, and this key is always written. Example:
            // child=true, opt-out=null gives mode "none" and nonbehavioral true. Child=true,
            // opt-out=true gives mode "app" and nonbehavioral false.
            metaData.set("user.nonbehavioral", nonBehavioral)
            // GDPR 同意設定（ユーザーが設定した場合のみ）
            val userConsent = RewardConfig.userConsent
            // When consent is null, gdpr.consent is not written, so this method does not overwrite
            // whatever Unity Ads already holds for it.
            if (userConsent != null) {
                metaData.set("gdpr.consent", userConsent)
            }
            metaData.commit()
        } catch (e: NoSuchMethodError) {
            // Unity Ads SDK に該当メソッドが存在しない場合は設定をスキップする
        }

        // isTestModeEnabled=true の場合は強制的にデバッグモードを有効にする
        UnityAds.setDebugMode(
            if (isTestModeEnabled()) true else isTestMode
        )
    }

    // =========================================================================
    // AppLovin MAX
    // =========================================================================

    /**
     * AppLovin SDK のプライバシー設定とログ・デバッグ設定を適用する。
     *
     * @param context AppLovinPrivacySettings の設定に使用するコンテキスト
     * @param appLovinSdk 設定対象の AppLovinSdk インスタンス
     * @param isTestMode true の場合は詳細ログ・クリエイティブデバッガを有効化する
     */
    @JvmStatic
    fun applyAppLovinPrivacy(context: Context, appLovinSdk: AppLovinSdk, isTestMode: Boolean) {
        // An exception anywhere in this block ends the method silently, so a failing privacy call
        // also skips the creative debugger and verbose logging settings below.
        try {
            val isChildDirected = RewardConfig.isChildDirected
            val isDeviceIdOptOut = RewardConfig.isDeviceIdOptOut
            // isChildDirected と isDeviceIdOptOut のいずれかが true なら age-restricted として扱う。
            val isAgeRestricted = isChildDirected == true || isDeviceIdOptOut == true
            // The call is made only when at least one flag is set. With both null, AppLovin keeps
            // its own value; with child=false and opt-out=null it receives false.
            if (isChildDirected != null || isDeviceIdOptOut != null) {
                AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestricted, context)
            }
            // GDPR 同意設定（ユーザーが設定した場合のみ）
            val userConsent = RewardConfig.userConsent
            if (userConsent != null) {
                // Consent is sent only when it is non-null. If appLovinSdk.settings is null, the
                // ?. calls below are skipped without error.
                AppLovinPrivacySettings.setHasUserConsent(userConsent, context)
            }

            // AppLovin SDK のクリエイティブデバッガを有効化する
            appLovinSdk.settings?.setCreativeDebuggerEnabled(if (isTestModeEnabled()) true else isTestMode)
            // isTestModeEnabled=true の場合は強制的に詳細ログを有効にする
            appLovinSdk.settings?.setVerboseLogging(if (isTestModeEnabled()) true else isTestMode)
        } catch (e: Exception) {
        }
    }

    // =========================================================================
    // Debug flag
    // =========================================================================

    /**
     * FiveAdConfig のデバッグフラグを適用する。
     *
     * @param config 設定対象の FiveAdConfig
     * @param isTestMode true の場合はデバッグフラグを有効化する
     */
    @JvmStatic
    fun setDebugFlag(config: FiveAdConfig, isTestMode: Boolean) {
        try {
            // Same rule as the other test switches: when isTestModeEnabled() returns true, the
            // flag is forced on even if isTestMode is false. Otherwise the argument decides.
            config.isDebug = if (isTestModeEnabled()) true else isTestMode
        } catch (e: Exception) {
            // フラグ設定に失敗しても初期化を中断しない
        }
    }

    // =========================================================================
    // AMoAd
    // =========================================================================

    /**
     * AMoAd SDK のログ有効/無効を設定する。
     *
     * @param isTestMode true の場合はAMoAdのログを有効化する
     */
    @JvmStatic
    fun setAmoAdLoggingEnabled(isTestMode: Boolean) {
        try {
            val enabled = if (isTestModeEnabled()) true else isTestMode
            // Logging is set on the shared AMoAdLogger instance, so it affects every AMoAd use in
            // the process.
            AMoAdLogger.getInstance().setEnabled(enabled)
        } catch (e: Exception) {
            // ログ設定に失敗しても初期化を中断しない
        }
    }

    // =========================================================================
    // AdMob
    // =========================================================================

    /**
     * AdMob の RequestConfiguration に RewardConfig のプライバシー設定を適用する。
     *
     * TAG_FOR_CHILD_DIRECTED_TREATMENT と MAX_AD_CONTENT_RATING を設定し、
     * MobileAds.setRequestConfiguration() で反映する。
     */
    @JvmStatic
    fun applyAdMobRequestConfig() {
        try {
            // The builder starts from the current global configuration, so any fields this method
            // does not set keep their values. Only the child-directed tag and the max content
            // rating are replaced.
            val builder = MobileAds.getRequestConfiguration().toBuilder()
            val isChildDirected = RewardConfig.isChildDirected
            // This first tag may be overwritten below. Resulting tag: child=true gives TRUE
            // whatever the opt-out value. Otherwise opt-out=true gives TRUE and opt-out=false
            // gives FALSE. Child=false with opt-out=null gives FALSE, and both null give
            // UNSPECIFIED.
            if (isChildDirected != null) {
                // COPPA: 子ども向けとして扱うかどうか
                builder.setTagForChildDirectedTreatment(
                    if (isChildDirected) RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                    else RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                )
            } else {
                // isChildDirected 未設定のときは UNSPECIFIED
                builder.setTagForChildDirectedTreatment(
                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                )
            }
            val isDeviceIdOptOut = RewardConfig.isDeviceIdOptOut
            if (isDeviceIdOptOut != null) {
                // isChildDirected が true でない場合は isDeviceIdOptOut の値で上書きする。
                if (isChildDirected != true) {
                    // Example: child=null and opt-out=true gives
                    // TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE here, although isChildDirected itself
                    // was never set.
                    builder.setTagForChildDirectedTreatment(
                        if (isDeviceIdOptOut) RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                        else RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                    )
                }
                // MAX_AD_CONTENT_RATING_G: 全年齢向けコンテンツ
                val maxRating = if (isDeviceIdOptOut)
                    RequestConfiguration.MAX_AD_CONTENT_RATING_G else ""
                // The G rating is chosen only when the opt-out is true; false passes the empty
                // string instead.
                builder.setMaxAdContentRating(maxRating)
            } else {
                // When child=false, the FALSE tag set above is kept. Only the both-null case is
                // set to UNSPECIFIED here.
                if (isChildDirected == null) {
                    builder.setTagForChildDirectedTreatment(
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                    )
                }
                builder.setMaxAdContentRating("")
            }
            // Nothing reaches MobileAds until this call. A throw before it leaves the previous
            // request configuration in place.
            MobileAds.setRequestConfiguration(builder.build())
        } catch (ignored: Exception) {
            // プライバシー設定に失敗しても初期化を中断しない
        }
    }

    // =========================================================================
    // Fyber (DT Exchange)
    // =========================================================================

    /**
     * InneractiveAdManager に COPPA / GDPR 設定を適用する。
     * ユーザー同意が未設定の場合は GDPR 同意データをクリアする。
     */
    @JvmStatic
    fun applyFyberPrivacy() {
        try {
            // Each Fyber call is made only when its flag is exactly true. When a flag is false or
            // null, this method makes no call to reverse an earlier one.
            if (RewardConfig.isChildDirected == true) {
                InneractiveAdManager.currentAudienceAppliesToCoppa()
            }
            if (RewardConfig.isDeviceIdOptOut == true) {
                InneractiveAdManager.currentAudienceIsAChild()
            }
            val userConsent = RewardConfig.userConsent
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent)
            } else {
                // Unlike the other networks, a null consent here actively clears the stored GDPR
                // consent data instead of leaving it as it was.
                InneractiveAdManager.clearGdprConsentData()
            }
        } catch (e: Exception) {
            // プライバシー設定に失敗しても初期化を中断しない
        }
    }

    // =========================================================================
    // IronSource
    // =========================================================================

    /**
     * IronSource SDK のプライバシー設定を適用する。
     *
     * - is_child_directed: COPPA対応
     * - is_deviceid_optout: デバイスIDのオプトアウト
     * - setConsent(): GDPR ユーザー同意（ユーザーが設定した場合のみ）
     */
    @JvmStatic
    fun applyIronSourcePrivacy() {
        try {
            val isChildDirected = RewardConfig.isChildDirected
            if (isChildDirected != null) {
                // COPPA: 子ども向けコンテンツ対応
                IronSource.setMetaData("is_child_directed", isChildDirected.toString())
            }
            val isDeviceIdOptOut = RewardConfig.isDeviceIdOptOut
            if (isDeviceIdOptOut != null) {
                IronSource.setMetaData("is_deviceid_optout", isDeviceIdOptOut.toString())
                // isChildDirected が true でない場合は is_child_directed を isDeviceIdOptOut の値で上書きする。
                if (isChildDirected != true) {
                    // Example: child=false and opt-out=true first sends is_child_directed "false"
                    // above and then overwrites it with "true". When child=true, the first value
                    // stands.
                    IronSource.setMetaData("is_child_directed", isDeviceIdOptOut.toString())
                }
            }
            // GDPR 同意設定: ユーザーが明示的に設定した場合のみ適用（null = 設定しない）
            val userConsent = RewardConfig.userConsent
            if (userConsent != null) {
                // Consent is sent only when it is non-null; a null value leaves IronSource's
                // consent state as it was.
                IronSource.setConsent(userConsent)
            }
        } catch (e: Exception) {
            // プライバシー設定に失敗しても初期化を中断しない
        }
    }

    // =========================================================================
    // maio
    // =========================================================================

    /**
     * maio SDK のテストモードを設定する。
     *
     * @param isTestMode true の場合はテストモードを有効化する
     */
    @JvmStatic
    fun setMaioTestMode(isTestMode: Boolean) {
        try {
            // The same forcing rule applies: isTestModeEnabled() returning true turns the maio
            // test mode on whatever isTestMode is.
            MaioAds.setAdTestMode(if (isTestModeEnabled()) true else isTestMode)
        } catch (e: Exception) {
        }
    }

    // =========================================================================
    // Mintegral
    // =========================================================================

    /**
     * Mintegral SDK に COPPA / GDPR 設定を適用する。
     *
     * @param context 設定に使用するコンテキスト
     * @param sdk 設定対象の Mintegral SDK インスタンス
     */
    @JvmStatic
    fun applyMintegralPrivacy(context: Context, sdk: com.mbridge.msdk.MBridgeSDK) {
        try {
            val isChildDirected = RewardConfig.isChildDirected
            if (isChildDirected != null) {
                // Only isChildDirected drives the Mintegral COPPA status; isDeviceIdOptOut is not
                // used for this network. A null value makes no call.
                sdk.setCoppaStatus(context, isChildDirected)
            }
            val userConsent = RewardConfig.userConsent
            if (userConsent != null) {
                // Consent is passed as an integer, 1 for true and 0 for false, and only when it is
                // set.
                sdk.setConsentStatus(context, if (userConsent) 1 else 0)
            }
        } catch (e: Exception) {
        }
    }

    // -------------------------------------------------------------------------
    // Pangle (ByteDance)
    // -------------------------------------------------------------------------

    /**
     * PAGConfig.Builder にプライバシー設定を適用する。
     *
     * COPPA / GDPR および debugLog を反映する。
     *
     * @param config PAGConfig.Builder インスタンス
     * @param isTestMode true の場合は debugLog を有効化する
     */
    @JvmStatic
    fun applyPangleConfig(config: PAGConfig.Builder, isTestMode: Boolean) {
        try {
            val isChildDirected = RewardConfig.isChildDirected
            // The flags are written into the builder as 1 or 0, and null flags leave those builder
            // fields unset. Nothing here builds the config, so the caller must pass the builder to
            // Pangle after this call for the settings to take effect.
            if (isChildDirected != null) {
                // COPPA対応: 子ども向けコンテンツ
                config.setChildDirected(if (isChildDirected) 1 else 0)
            }
            val userConsent = RewardConfig.userConsent
            if (userConsent != null) {
                // GDPR: ユーザー同意
                config.setGDPRConsent(if (userConsent) 1 else 0)
            }
            // isTestModeEnabled=true の場合は強制的に詳細ログを有効にする
            config.debugLog(if (isTestModeEnabled()) true else isTestMode)
        } catch (e: Exception) {
            // プライバシー設定に失敗しても初期化を中断しない
        }
    }

    // =========================================================================
    // Vungle
    // =========================================================================

    /**
     * Vungle SDK に COPPA / GDPR 設定を適用する。
     *
     * isChildDirected が true でない場合は isDeviceIdOptOut の値を COPPA ステータスとして使用する。
     */
    @JvmStatic
    fun applyVunglePrivacy() {
        try {
            var coppaStatus = RewardConfig.isChildDirected
            val isDeviceIdOptOut = RewardConfig.isDeviceIdOptOut
            // Examples: child=true and opt-out=false keeps true. Child=null and opt-out=false
            // gives false. Child=false and opt-out=true gives true. Both null make no COPPA call.
            if (isDeviceIdOptOut != null && coppaStatus != true) {
                coppaStatus = isDeviceIdOptOut
            }
            if (coppaStatus != null) {
                VunglePrivacySettings.setCOPPAStatus(coppaStatus)
            }
            val userConsent = RewardConfig.userConsent
            if (userConsent != null) {
                // The GDPR status is set only when consent is non-null; no call clears it when
                // consent is null.
                VunglePrivacySettings.setGDPRStatus(userConsent, "3.23.0")
            }
        } catch (e: Exception) {
        }
    }

    // -------------------------------------------------------------------------
    // Version / Credentials
    // -------------------------------------------------------------------------

    /**
     * 使用中の Google Mobile Ads SDK のバージョン文字列を取得する。
     *
     * AdUtils.isNewVersionApi() の結果に応じて MobileAds.getVersion() または
     * MobileAds.getVersionString() をリフレクションで呼び出す。
     *
     * @return バージョン文字列、または取得失敗時は "unknown"
     */
    fun getSdkVersion(): String {
        return try {
            // The result of AdUtils.isNewVersionApi() only picks which static method name is
            // looked up. If that method is absent from the linked SDK, getMethod throws, and the
            // catch below returns "unknown".
            if (AdUtils.isNewVersionApi()) {
                // getVersion() の戻り値を toString() でバージョン文字列にする
                val version = MobileAds::class.java.getMethod("getVersion").invoke(null)
                version?.toString() ?: "unknown"
            } else {
                // getVersionString() で取得する
                MobileAds::class.java.getMethod("getVersionString").invoke(null)?.toString()
                    ?: "unknown"
            }
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 各広告ネットワークで必須となる認証情報が設定済みかチェックする。
     *
     * @param bundle 広告ネットワークパラメータが格納された Bundle
     * @param adNetwork 確認対象のネットワーク種別
     * @return 必須キーがすべて設定済みなら true、未設定・空・"null" 文字列の場合は false
     */
    fun hasRequiredCredentials(bundle: Bundle?, adNetwork: AdNetworkType): Boolean {
        // A null bundle fails the check before any lookup is made.
        if (bundle == null) {
            return false
        }

        return try {
            // Each branch requires every listed key to pass isUsableValue. Any network type
            // without its own branch falls to else and returns false. Example: for Pangle, appid
            // "123" with ad_slot_id "null" gives false.
            when (adNetwork) {
                AdNetworkType.ADMOB -> isUsableValue(bundle.getString("ad_unit_id"))
                AdNetworkType.AMOAD ->
                    isUsableValue(bundle.getString("sid"))
                AdNetworkType.APPLOVIN ->
                    isUsableValue(bundle.getString("zone_id"))
                AdNetworkType.PANGLE ->
                    // Pangle は App ID と Ad Slot ID が必須。
                    isUsableValue(bundle.getString("appid"))
                        && isUsableValue(bundle.getString("ad_slot_id"))
                AdNetworkType.FAN ->
                    isUsableValue(bundle.getString("placement_id"))
                // FIVE and FYBER both read the same "app_id" key, but each pairs it with a
                // different second key.
                AdNetworkType.FIVE ->
                    isUsableValue(bundle.getString("app_id"))
                        && isUsableValue(bundle.getString("slot_id"))
                AdNetworkType.FYBER ->
                    isUsableValue(bundle.getString("app_id"))
                        && isUsableValue(bundle.getString("placement_id"))
                AdNetworkType.IRONSOURCE ->
                    // IronSource は App Key と Instance ID が必須
                    isUsableValue(bundle.getString("app_key"))
                        && isUsableValue(bundle.getString("instance_id"))
                AdNetworkType.MAIO ->
                    isUsableValue(bundle.getString("media_id"))
                        && isUsableValue(bundle.getString("spot_id"))
                AdNetworkType.MINTEGRAL ->
                    // Mintegral は App Key・App ID・Placement ID・Unit ID の全4つが必須。
                    isUsableValue(bundle.getString("app_key"))
                        && isUsableValue(bundle.getString("app_id"))
                        && isUsableValue(bundle.getString("placement_id"))
                        && isUsableValue(bundle.getString("unit_id"))
                AdNetworkType.UNITY_ADS ->
                    isUsableValue(bundle.getString("game_id"))
                        && isUsableValue(bundle.getString("placement_id"))
                AdNetworkType.VUNGLE ->
                    // Vungle は App ID と Placement Reference ID が必須
                    isUsableValue(bundle.getString("application_id"))
                        && isUsableValue(bundle.getString("placement_reference_id"))
                else -> false
            }
        } catch (e: Exception) {
            // Any exception thrown while reading the bundle is reported as missing credentials
            // rather than passed on to the caller.
            false
        }
    }

    /**
     * Rejects null, empty or whitespace-only strings, and the literal text "null". The check is
     * case-sensitive, so "NULL" or " null " still counts as usable.
     */
    private fun isUsableValue(value: String?): Boolean {
        return !(value == null || value.isBlank() || value == "null")
    }
}
