package webtoapp

import jwa.or.jp.valnoria.others.model.data.WebToApp

/**
 * liteプラン訴求のアクションか
 */
fun WebToApp.Action.isLitePlanRelated(): Boolean = this == WebToApp.Action.APPEAL_LITE_PLAN

/**
 * 画面遷移のアクションか
 */
fun WebToApp.Action.isScreenTransition(): Boolean = this == WebToApp.Action.TRANSITION
