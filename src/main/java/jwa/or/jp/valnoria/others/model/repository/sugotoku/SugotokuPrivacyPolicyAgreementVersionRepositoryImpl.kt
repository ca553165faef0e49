/*
 * Adapts AgreedPolicyVersionStore to the repository interface. read wraps the stored agreed
 * version in a SugotokuPrivacyPolicyAgreementVersion, and update writes that value's version field
 * back. Both run inside runCatching, so an exception from the store comes back as a failed Result
 * instead of propagating.
 */
package jwa.or.jp.valnoria.others.model.repository.sugotoku

import app.prefs.AgreedPolicyVersionStore

import jwa.or.jp.valnoria.others.model.repository.data.SugotokuPrivacyPolicyAgreementVersion

class SugotokuPrivacyPolicyAgreementVersionRepositoryImpl(
        private val sugotokuPrivacyPolicyManager: AgreedPolicyVersionStore
) : SugotokuPrivacyPolicyAgreementVersionRepository {

    override suspend fun read(): Result<SugotokuPrivacyPolicyAgreementVersion> =
            runCatching {
                SugotokuPrivacyPolicyAgreementVersion(
                        version = sugotokuPrivacyPolicyManager.getAgreedPolicyVersion()
                )
            }

    override suspend fun update(version: SugotokuPrivacyPolicyAgreementVersion): Result<Unit> =
            runCatching {
                // Only the version field is written to the store, and a successful Result carries
                // Unit.
                sugotokuPrivacyPolicyManager.setAgreedPolicyVersion(version.version)
            }
}
