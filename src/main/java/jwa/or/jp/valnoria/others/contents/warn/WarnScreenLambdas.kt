/*
 * Holds one fixed composable lambda each for the warning screen's title, body and message. Each
 * lambda forwards its string to the matching show function, and read-only getters expose them.
 */
package jwa.or.jp.valnoria.others.contents.warn

import androidx.compose.runtime.Composable

/**
 * 警報画面に表示するコンテンツを返すラムダ式
 */
object WarnScreenLambdas {

    /**
     * Each lambda is created once when the object initialises, so every read of a getter returns
     * the same instance.
     */
    private val titleLambda: @Composable (String) -> Unit = { title ->
        showWarnTitle(title)
    }

    private val bodyLambda: @Composable (String) -> Unit = { body ->
        showWarnBody(body)
    }
    private val messageLambda: @Composable (String) -> Unit = { message ->
        showWarnMessage(message = message)
    }

    /**
     * 警報画面に表示するメッセージを返すラムダ式
     */
    val messageLambdaValue: @Composable (String) -> Unit get() = messageLambda

    /**
     * 警報画面に表示する本文を返すラムダ式
     */
    val bodyLambdaValue: @Composable (String) -> Unit get() = bodyLambda

    /**
     * 警報画面に表示するタイトルを返すラムダ式
     */
    val titleLambdaValue: @Composable (String) -> Unit get() = titleLambda


}
