/*
 * Fetches the raw topic response from the API and, before returning it, logs each topic and passes
 * the whole response to the Firebase manager to set notification user properties. As a result,
 * every successful read also updates those properties.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTopicsRawDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import timber.log.Timber
import javax.inject.Inject

class FcmTopicsRawDataRepositoryImpl @Inject constructor(
    private val firebaseManager: FirebaseManager,
    private val api: FcmTopicsRawDataApi
) : FcmTopicsRawDataRepository {

    /**
     * Builds both dependencies from the Application, for callers that construct this without
     * injection.
     */
    constructor(
        app: Application
    ) : this(
        FirebaseManager.getInstance(),
        FcmTopicsRawDataApi(app)
    )

    override suspend fun getFcmTopicsRawData(): FcmTopicsRawData {
        api.request(Any()).apply {
            for (topic in topicList) {
                Timber.d("getFcmTopicsRawData() topic = $topic")
            }
            firebaseManager.setNotificationUserProperties(this)
            return this
        }
    }
}
