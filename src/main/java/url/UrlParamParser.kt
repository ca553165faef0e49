package url

/**
 * Adds the platform's URL parameter (a "key=value" string resource such as sugotoku_url_param) to
 * a page URL, for the Sugotoku in-app web view. The callers use it in three forms: in one step
 * (buildUrl(url, param)), or as a parameterised URL that buildUrl / toUrl then hands on.
 */
object UrlParamParser {
    fun withParam(url: String, param: String): String {
        if (param.isEmpty()) return url
        val separator = if (url.contains('?')) '&' else '?'
        return url + separator + param
    }

    fun buildParams(url: String, param: String): String = withParam(url, param)

    fun buildUrl(url: String, param: String): String = withParam(url, param)

    fun buildUrl(paramsUrl: String): String = paramsUrl

    fun toUrl(paramsUrl: String): String = paramsUrl
}
