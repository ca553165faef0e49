/*
 * Maps each kind of membership content to its string key, and fromValue finds an entry by an
 * exact, case-sensitive match on that key.
 */
package jwa.or.jp.valnoria.others.model.data

enum class MembershipContentType(val value: String)
{
    REGISTER("register"),
    LOGIN("login"),
    MEMBERSHIP("membership"),
    DAILY_WEATHER_CHECK("daily_weather_check"),
    /**
     * The key does not follow the constant name: MY_ELTAVIK matches "mybousai".
     */
    MY_ELTAVIK("mybousai"),
    OPEN_EXTERNAL_LINK("open_external_link");

    companion object
    {
        // Any key with no match, such as "Login", throws IllegalArgumentException instead of
        // returning null.
        fun fromValue(value: String): MembershipContentType = MembershipContentType.entries.firstOrNull { it.value == value } ?:
            throw IllegalArgumentException("Unknown MembershipContentType value: $value")
    }
}
