/*
 * Holds one user attribute that Gson fills from the name, type, required and options JSON keys.
 * The setters are private, so outside code can only read the values. Equality and hashing cover
 * all four fields, and the nested options compare through their own equals. toString delegates to
 * c().
 */
package attribute

import com.google.gson.annotations.SerializedName
import com.microsoft.identity.common.java.nativeauth.util.d

/**
 * UserAttributes APIのレスポンス
 *
 * @property name ユーザー属性名
 * @property type ユーザー属性の値のタイプ
 * @property required 必須ユーザー属性かどうかを表すフラグ
 * @property options ユーザー属性の値のオプション
 */
internal class UserAttributeApiResult
    : d {

    // SerializedName fixes the JSON key, so renaming the property does not change which key Gson
    // reads.
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("required")
    var required: Boolean? = null
        private set

    @SerializedName("options")
    var options: UserAttributeOptionsApiResult? = null
        private set

    // options is printed through its own toString, for example
    // options=UserAttributeOptionsApiResult(regex=...).
    override fun c(): String {
        return "UserAttributeApiResult(name=$name, type=$type, required=$required" +
                ", options=$options)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAttributeApiResult) return false
        // A null field equals only another null, so two instances with no fields set are equal.
        return name == other.name &&
                type == other.type &&
                required == other.required &&
                options == other.options
    }

    // Uses the same four fields as equals, with a null field counting as 0, so equal objects
    // always get equal hashes.
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return c()
    }
}
