/*
 * Holds the regex option of a user attribute, which Gson reads from the regex JSON key. Equality
 * and hashing use only regex, and toString delegates to c().
 */
package attribute

import com.google.gson.annotations.SerializedName
import com.microsoft.identity.common.java.nativeauth.util.d

/**
 * UserAttributes APIのユーザー属性の値のオプション
 *
 * @property regex 正規表現
 */
internal class UserAttributeOptionsApiResult
    : d {

    @SerializedName("regex")
    var regex: String? = null
        private set

    override fun c(): String {
        return "UserAttributeOptionsApiResult(regex=$regex)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAttributeOptionsApiResult) return false
        // Two instances with a null regex are equal.
        return regex == other.regex
    }

    override fun hashCode(): Int {
        // A null regex hashes to 0, which matches equals treating two nulls as equal.
        return regex?.hashCode() ?: 0
    }

    override fun toString(): String {
        return c()
    }
}
