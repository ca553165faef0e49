/*
 * Wraps a no-argument callback and passes each call on to it unchanged.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

private class ReadingMoreClickListener(
    private val onReadingMoreClicked: () -> Unit
) : () -> Unit{
    override operator fun invoke() {
        onReadingMoreClicked()
    }
}
