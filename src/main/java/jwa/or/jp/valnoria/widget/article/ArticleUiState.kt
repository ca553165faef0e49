/*
 * Models the three states an article widget can render: loading, a failure with its message, or
 * loaded content.
 */
package jwa.or.jp.valnoria.widget.article

/**
 * 記事ウィジェットUI状態モデル
 */
sealed class ArticleUiState {
    data class Error(
        val jisName: String, 
        val message: String, 
        val isSubscriptionRequired: Boolean
    ) : ArticleUiState()
    data object Loading : ArticleUiState()
    data class Success(val uiModel: ArticleListWidgetUiModel) : ArticleUiState()
}
