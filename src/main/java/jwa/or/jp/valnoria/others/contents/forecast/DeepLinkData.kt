/*
 * Deep-link targets keyed by path: None maps to the root, Billing to /billing.
 */
package jwa.or.jp.valnoria.others.contents.forecast

interface DeepLinkData {
  val path: String

  object None : DeepLinkData {
    override val path: String = "/"
  }

  // アプリ内課金ページ
  object Billing : DeepLinkData {
    override val path: String = "/billing"
  }
}
