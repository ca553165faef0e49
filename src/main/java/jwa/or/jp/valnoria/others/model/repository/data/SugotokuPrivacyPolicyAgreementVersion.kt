package jwa.or.jp.valnoria.others.model.repository.data

/**
 * すごとくにおけるプライバシーポリシー同意のバージョンを定義する
 * @param version バージョン
 */
data class SugotokuPrivacyPolicyAgreementVersion(val version: Int)
