package jwa.or.jp.valnoria.others.model.repository.sugotoku

import jwa.or.jp.valnoria.others.model.repository.data.SugotokuPrivacyPolicyAgreementVersion

/**
 * スゴトク用
 * プライバシーポリシー同意状態を管理するリポジトリ
 */
interface SugotokuPrivacyPolicyAgreementVersionRepository {

    // 同意したプライバシーポリシーのバージョンを読み込み
    suspend fun read(): Result<SugotokuPrivacyPolicyAgreementVersion>

    // 同意したプライバシーポリシーのバージョンを更新
    suspend fun update(agreedModelPrivacyPolicyAgreementVersion: SugotokuPrivacyPolicyAgreementVersion): Result<Unit>
}
