package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

/**
 * The private property still serializes, under the key "property".
 */
@Serializable
class ForecastResponseBody(private val property: Property): ApiData {

    @Serializable
    data class Property(
        val jiscode: String,
        val name: String,
    )
}
