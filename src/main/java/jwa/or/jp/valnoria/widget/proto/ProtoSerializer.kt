/*
 * Lets DataStore read and write one protobuf message type. Reads use the supplied parser, writes
 * use the message's own writeTo, and the given instance serves as the value when no data exists.
 */
package jwa.or.jp.valnoria.widget.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.io.InputStream
import java.io.OutputStream

internal class ProtoSerializer<T : MessageLite>(
    private val defaultValueInstance: T,
    private val parser: Parser<T>
) : Serializer<T> {

    override val defaultValue: T
        get() = defaultValueInstance

    /**
     * プロトのデフォルトインスタンスを返すアクセサ。
     *
     * @return プロトのデフォルトインスタンス値
     */
    fun defaultInstance(): T = defaultValueInstance

    override suspend fun writeTo(t: T, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): T {
        return runCatching {
            parser.parseFrom(input)
        }.getOrElse {
            // Any parse failure is wrapped in CorruptionException, the type DataStore recognises
            // as a corrupt file.
            throw CorruptionException("Cannot read ${defaultValueInstance::class}", it)
        }
    }
}
