/*
 * Keeps a named, thread-safe FIFO of JSONObject events and mirrors it to a file "<name>.q" in the
 * app's cache directory. Instances come from getInstance, which caches one queue per name for the
 * life of the process and restores earlier contents from the file when a handler is supplied. The
 * overridden add, offer, poll, peek and both remove methods rewrite the whole file by joining
 * events with a separator string, while clear deletes the file. saveToFile serializes writes by
 * locking on the file object and retries a failed write up to three more times.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.os.Handler
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONObject

/**
 * Private, so queues come only from getInstance, which passes the app's cache directory as dir.
 */
class FileBackedEventQueue private constructor(name: String, dir: String, handler: Handler?) : ConcurrentLinkedQueue<JSONObject>() {

    private val file = File(dir, "${name}.q")

    init {
        // restore events that were persisted earlier
        if (file.exists() && handler != null) {
            // Restoring runs here, before any event can be added. Without a
            // handler the saved events are never restored.
            loadFromFile(this)
        }
    }

    /**
     * On an empty queue super.remove() throws NoSuchElementException before saveToFile runs, so
     * the file is left untouched.
     */
    override fun remove(): JSONObject = super.remove().also {
        saveToFile()
    }

    override val size: Int
        get() = super.size
    override fun add(element: JSONObject?): Boolean = super.add(element).also {
        saveToFile()
    }
    override fun offer(element: JSONObject?): Boolean = super.offer(element).also {
        saveToFile()
    }
    /**
     * On an empty queue this returns null but still rewrites the file with the unchanged contents.
     */
    override fun poll(): JSONObject? = super.poll().also {
        saveToFile()
    }
    override fun peek(): JSONObject? = super.peek().also {
        saveToFile()
    }
    override fun contains(element: JSONObject?): Boolean = super.contains(element)
    /**
     * Deletes the file instead of writing an empty one; the next save recreates it.
     */
    override fun clear() {
        super.clear()
        file.delete()
    }
    override fun remove(element: JSONObject?): Boolean = super.remove(element).also {
        saveToFile()
    }

    fun getFilePath(): String = file.path

    /**
     * Each event's JSON is followed by the separator, e.g. {"a":1} and {"b":2} give
     * {"a":1}#ADFURIKUN_EVENT_QUEUE{"b":2}#ADFURIKUN_EVENT_QUEUE, and an empty queue gives an
     * empty string. The iterator is weakly consistent, so events added concurrently may or may not
     * appear.
     */
    private fun toEventString(): String {
        var temp = ""
        val iter = iterator()
        while (iter.hasNext()) {
            temp += "${iter.next()}#ADFURIKUN_EVENT_QUEUE"
        }
        return temp
    }
    /**
     * Creates missing parent directories and the file first; a createNewFile failure is only
     * printed, and the write below still runs.
     */
    fun saveToFile(retryCount: Int = 0) = synchronized(file) {
        if (!file.exists()) {
            AdLog.logger.info("adfurikun", "GlossomAdsFileBasedQueue file is not exists. make: " + file.path)
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            try {
                file.createNewFile()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        try {
            // FileWriter truncates the file, so it always holds a full snapshot rather than
            // appended entries.
            val writer = FileWriter(file)
            try {
                writer.write(this.toEventString())
            } finally {
                writer.close()
            }
        } catch (e: Exception) {
            // The recursive call while holding the lock works because synchronized is reentrant,
            // and retryCount 0 to 3 allows at most four attempts in total.
            if (retryCount < 3) {
                AdLog.logger.info("adfurikun", "GlossomAdsFileBasedQueue cannot write " + file.path + ", retry: " + retryCount)
                saveToFile(retryCount + 1)
            }
            AdLog.logger.info("adfurikun", "GlossomAdsFileBasedQueue cannot write " + file.path)
        }
    }

    companion object {

        /**
         * Lazily created map from queue name to its single instance, touched only inside the
         * synchronized getInstance.
         */
        private var instances: ConcurrentHashMap<String, FileBackedEventQueue>? = null

        /**
         * Lines are read and concatenated without newlines, so only the separator delimits events.
         * Blank pieces, such as the empty one after the trailing separator, are skipped. Each
         * offer here also rewrites the file.
         */
        private fun loadFromFile(queue: FileBackedEventQueue) {
            try {
                if (queue.getFilePath().isNotBlank()) {
                    val fis = FileInputStream(queue.getFilePath())
                    val br = BufferedReader(InputStreamReader(fis))
                    var temp = ""

                    try {
                        while (true) {
                            temp += br.readLine() ?: break
                        }
                    } finally {
                        br.close()
                    }
                    if (temp.isNotBlank()) {
                        val list = temp.split("#ADFURIKUN_EVENT_QUEUE")
                        for (item in list) {
                            if (item.isNotBlank()) {
                                queue.offer(JSONObject(item))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // an unreadable queue file is ignored
            }
        }

        @Synchronized
        fun getInstance(name: String, context: Context?, handler: Handler?): FileBackedEventQueue? {
            if (instances == null) {
                instances = ConcurrentHashMap()
            }
            instances?.let {map ->
                if (map.containsKey(name)) {
                    map[name]?.let {
                        return it
                    }
                }
                // A cached queue is returned even when context is null, and for an existing name
                // the handler given on later calls is not used. Creating a new queue requires a
                // context.
                context?.let {
                    val queue = FileBackedEventQueue(name, it.applicationContext.cacheDir.absolutePath, handler)
                    map[name] = queue
                    return queue
                }
            }
            // Reached only when the name is not cached and no context was given.
            return null
        }
    }
}
