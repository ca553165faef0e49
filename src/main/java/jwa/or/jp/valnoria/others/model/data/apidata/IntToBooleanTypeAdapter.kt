/*
 * Gson adapter that reads a JSON integer flag as a Boolean and writes a Boolean back as 1 or 0.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntToBooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun read(`in`: JsonReader): Boolean {
        // A JSON null is read as false
        if(`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return false
        }

        // Only 1 reads as true, so 0, 2 or -1 all read as false; a token that is not a number
        // makes nextInt throw.
        return `in`.nextInt() == 1
    }

    override fun write(out: JsonWriter, value: Boolean?) {
        // A null Boolean becomes JSON null, which read then turns into false.
        if(value == null) {
            out.nullValue()
            return
        }
        out.value(if(value) 1L else 0L)
    }
}
