/*
 * Gets the application version by creating a new ApplicationVersionDataApi on every call and
 * requesting with Unit; a null result is passed through.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.ApplicationVersionDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.ApplicationVersionResult

class ApplicationInfoRepositoryImpl(val app: Application) : ApplicationInfoRepository {
    override suspend fun getApplicationVersion(): ApplicationVersionResult? {
        return ApplicationVersionDataApi(app).request(Unit)
    }
}
