/*
 * Gson adapter that maps JSON integers to Booleans and back: reading gives true only for 1, and
 * writing emits 1 or 0.
 */
package jwa.or.jp.valnoria.others.model.data.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Int <-> Booleanの暗黙的な変換に対応するJsonアダプタ
 **/
class IntToBooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun read(`in`: JsonReader): Boolean {
        // A JSON null must still be consumed before returning, and it reads as false.
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            false
        } else
            `in`.nextInt() == 1
    }

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
            return
        }

        out.value(if (value) 1L else 0L)
    }

}
