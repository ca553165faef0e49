/*
 * A function object that passes each query string unchanged to the view model's doSearch.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal class ForecastPointSearchQueryAction(
    private val viewModel: ForecastPointSearchViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.doSearch(query)
    }
}
