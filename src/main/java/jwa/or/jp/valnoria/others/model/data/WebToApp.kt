/*
 * Defines the deep-link vocabulary for opening the app from the web. It provides the query keys,
 * plus action and screen values that are each parsed from their raw strings into an
 * ActionParameter for the view model.
 */
package jwa.or.jp.valnoria.others.model.data

/**
 * Web(テンキーWeb)からアプリケーションに遷移させるためのDeepLinkに関する定義
 */
object WebToApp {

    /**
     * DeepLinkを実行する際にVMへの依頼を行うデータ
     *
     * @param action DeepLinkの実行アクション
     * @param screen 遷移先画面
     */
    data class ActionParameter(
        val action: Action? = null,
        val screen: Screen? = null,
    )

    /**
     * DeepLinkを実行する際に渡される際のパラメータ(キー)
     */
    enum class Parameter(val value: String) {
        ACTION("action"), // 実行アクション
        SCREEN("screen"), // 遷移先画面
    }

    /**
     * DeepLinkを実行する際のアクション
     */
    enum class Action(val value: String) {
        TRANSITION("transition"), // transition action
        APPEAL_LITE_PLAN("appeal_lite_plan"), // liteプランの広告を表示させるアクション
    ;
        companion object {
            /**
             * Returns null when value is null or matches no entry. Matching is exact and
             * case-sensitive, so "Transition" yields null.
             */
            fun from(value: String?): Action? = values().find { it.value == value }
        }
    }

    /**
     * TRANSITIONアクション時の遷移先を表す
     */
    enum class Screen(val value: String) {
        MAIN_MENU_SCREEN("main_menu_screen"),
        BILLING_SCREEN("billing_screen"),
        ADDITIONAL_CONTENT_APPEAL_RAIN_CLOUD_PUSH("additional_content_appeal_screen-rain_cloud_push"),
    ;
        companion object {
            /**
             * Uses the same exact lookup. A missing or unknown screen string yields null, leaving
             * ActionParameter.screen at its default.
             */
            fun from(value: String?): Screen? = values().find { it.value == value }
        }
    }
}
