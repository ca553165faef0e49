/*
 * Five NavType objects convert navigation arguments to and from a Bundle and a route string. The
 * string form is always JSON from kotlinx.serialization wrapped in Uri.encode, and parseValue
 * reverses it with Uri.decode followed by JSON decoding. ScreenParameter keeps that same string in
 * the Bundle, while the other four store a Parcelable there, so those types must be both
 * serializable and Parcelable. Each Parcelable get uses the typed getParcelable on API 33
 * (TIRAMISU) and later, and the older untyped call below that. Every non-nullable type throws
 * IllegalArgumentException when its Bundle value is absent, while MyLocation returns null.
 */
package app.navigation

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.PointData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import navigation.EventConfig

/** The route argument types, read as NavTypes.X. */
object NavTypes {
/**
 * ScreenParameter is stored as a URI-encoded JSON string both in the Bundle and in the route, so one
 * format serves both paths.
 */
val navigationRouteNavType = object : NavType<ScreenParameter>(
    isNullableAllowed = false // If true, the value may be null
) {
    // A missing key makes getString return null, which reaches the throw. A present value goes
    // through parseValue, so it must be the encoded string that put wrote.
    override fun get(bundle: Bundle, key: String): ScreenParameter? {
        return bundle.getString(key)?.let { str ->
            parseValue(str)
        } ?: throw IllegalArgumentException("NavigationRoute is null")
    }

    // The target type is inferred from the return type. Malformed or mismatched JSON makes the
    // decode call throw.
    override fun parseValue(value: String): ScreenParameter {
        return Json.decodeFromString(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ScreenParameter) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: ScreenParameter): String {
        // Uri.encode escapes characters such as '/', '?' and '&' that would otherwise split the
        // route; for example, '/' becomes %2F.
        return Uri.encode(Json.encodeToString(value))
    }
}

val pointDataNavType = object : NavType<PointData>(
    isNullableAllowed = false // If true, the value may be null
) {
    override fun get(bundle: Bundle, key: String): PointData? {
        // On API 33 and later the class-typed overload is used. Earlier versions fall back to the
        // deprecated untyped call.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, PointData::class.java)
        } else {
            bundle.getParcelable<PointData>(key)
        }
        // The value is null if the key is absent or holds another type. Both cases end in the
        // throw.
        return result ?: throw IllegalArgumentException("PointData is null")
    }

    override fun parseValue(value: String): PointData {
        return Json.decodeFromString(PointData.serializer(), Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: PointData) {
        // The Bundle holds the Parcelable itself, not the JSON string. So get reads it back
        // directly, and only the route path uses parseValue.
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: PointData): String {
        return Uri.encode(Json.encodeToString(PointData.serializer(), value))
    }
}

/**
 * Nullable is allowed here, so get returns null instead of throwing. Encoding a null value gives
 * the JSON literal null, which parseValue decodes back to null.
 */
val myLocationNavType = object : NavType<MyLocation?>(
    isNullableAllowed = true // If true, the value may be null
) {
    override fun get(bundle: Bundle, key: String): MyLocation? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, MyLocation::class.java)
        } else {
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): MyLocation? {
        return Json.decodeFromString<MyLocation?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: MyLocation?) {
        // putParcelable accepts null, which keeps a null location stored under the key.
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: MyLocation?): String {
        return Uri.encode(
            Json.encodeToString<MyLocation?>(value)
        )
    }
}

val forecastNotificationNavType = object : NavType<ForecastNotificationScreenTransitionData>(
    isNullableAllowed = false // If true, the value may be null
) {
    override fun get(bundle: Bundle, key: String): ForecastNotificationScreenTransitionData {
        // Both SDK branches produce a nullable value, which the elvis turns into an exception when
        // it is missing.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, ForecastNotificationScreenTransitionData::class.java)
        } else {
            bundle.getParcelable<ForecastNotificationScreenTransitionData>(key)
        }) ?: throw IllegalArgumentException("ForecastNotificationScreenTransitionData is null")
    }

    override fun parseValue(value: String): ForecastNotificationScreenTransitionData {
        return Json.decodeFromString(
            ForecastNotificationScreenTransitionData.serializer(),
            Uri.decode(value)
        )
    }

    override fun put(bundle: Bundle, key: String, value: ForecastNotificationScreenTransitionData) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: ForecastNotificationScreenTransitionData): String {
        return Uri.encode(
            Json.encodeToString(
                ForecastNotificationScreenTransitionData.serializer(), value
            )
        )
    }
}

val rainCloudNotificationNavType = object : NavType<RainCloudNotificationScreenTransitionData>(
    isNullableAllowed = false // If true, the value may be null
) {
    override fun get(bundle: Bundle, key: String): RainCloudNotificationScreenTransitionData {
        // Same pattern as the forecast type: typed or untyped lookup by SDK level, with a throw on
        // null.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, RainCloudNotificationScreenTransitionData::class.java)
        } else {
            bundle.getParcelable<RainCloudNotificationScreenTransitionData>(key)
        }) ?: throw IllegalArgumentException("RainCloudNotificationScreenTransitionData is null")
    }

    override fun parseValue(value: String): RainCloudNotificationScreenTransitionData {
        return Json.decodeFromString(
            RainCloudNotificationScreenTransitionData.serializer(),
            Uri.decode(value)
        )
    }

    override fun put(bundle: Bundle, key: String, value: RainCloudNotificationScreenTransitionData) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: RainCloudNotificationScreenTransitionData): String {
        return Uri.encode(
            Json.encodeToString(
                RainCloudNotificationScreenTransitionData.serializer(), value
            )
        )
    }
}
}

/** The route type of the nav host: a [ScreenParameter] as URI-encoded JSON. */
val screenParameterNavType get() = NavTypes.navigationRouteNavType
