/*
 * Wraps one shared Gson instance to convert values of a fixed class to JSON and back.
 */
package jwa.or.jp.valnoria.others.util

import com.google.gson.Gson

@Deprecated("No need to use it.")
class GsonUtil<T>(
    var clazz: Class<T>
) {
    fun serializeMutableString(entity: T): String = gson.toJson(entity)
    fun deserializeMutableString(json: String?): T = gson.fromJson(json, clazz)

    companion object {
        val gson = Gson()
    }
}
