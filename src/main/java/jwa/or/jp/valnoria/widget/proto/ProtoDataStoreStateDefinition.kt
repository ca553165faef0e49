/*
 * Stores Glance widget state as protobuf messages, one DataStore per file key, each kept in the
 * app's files directory as "<fileKey>.pb". Stores are created lazily and cached by key, so every
 * call for the same key shares one DataStore instance; DataStore allows only one active instance
 * per file. getUiModel and saveUiModel convert between the stored proto and a UI model through the
 * two supplied mapping functions. The serializer's default instance is treated as "nothing saved":
 * it is never written, and reading it yields null.
 */
package jwa.or.jp.valnoria.widget.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.glance.state.GlanceStateDefinition
import com.google.protobuf.MessageLite
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal open class ProtoDataStoreStateDefinition<T : MessageLite, U>(
    private val serializer: ProtoSerializer<T>,
    private val toUiModel: (T) -> U?,
    private val toProto: (U?) -> T
) : GlanceStateDefinition<T> {

    /**
     * Cache of DataStores by file key, shared by every caller of this definition object.
     */
    private val dataStores = ConcurrentHashMap<String, DataStore<T>>()

    private fun dataStoreFile(context: Context, fileKey: String): File =
        File(context.filesDir, "$fileKey.pb")

    private fun getOrCreateDataStore(context: Context, fileKey: String): DataStore<T> {
        // The produceFile lambda captures the Context passed on the first call for a key, and
        // later calls with that key reuse that store.
        return dataStores.getOrPut(fileKey) {
            DataStoreFactory.create(
                serializer = serializer,
                produceFile = { dataStoreFile(context, fileKey) }
            )
        }
    }

    suspend fun getUiModel(context: Context, fileKey: String): U? {
        // firstOrNull suspends until the store emits its current value, which is the default
        // instance when no file exists yet.
        val currentState = getDataStore(context, fileKey).data.firstOrNull()
        // 保存状態がデフォルトインスタンスと等しい場合は null を返します。
        return when {
            // With no saved file, DataStore emits the default instance, so this branch returns
            // null rather than mapping an empty message.
            currentState == serializer.defaultInstance() -> null
            currentState != null -> toUiModel(currentState)
            else -> null
        }
    }

    suspend fun saveUiModel(context: Context, fileKey: String, uiModel: U?) {
        val currentModel = uiModel
        // A null uiModel still goes through toProto, so how null maps decides whether the save
        // below is skipped.
        val protoToSave = toProto(currentModel)

        // デフォルトのinstanceを保存しない
        if (protoToSave == serializer.defaultInstance()) {
            Timber.w("saveUiModel: Skipping save because uiModel is default for fileKey: $fileKey")
            return
        }
        // updateData replaces the whole stored message and ignores the current value.
        getDataStore(context, fileKey).updateData { protoToSave }
    }

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<T> {
        return getOrCreateDataStore(context, fileKey)
    }

    override fun getLocation(context: Context, fileKey: String): File {
        return dataStoreFile(context, fileKey)
    }
}
