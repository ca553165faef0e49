/*
 * Adapts the view model to a String-to-Unit function that forwards each query to doSearch.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal class DoSearchReference(
    private val viewModel: ForecastPointSearchViewModel,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.doSearch(query)
    }
}
