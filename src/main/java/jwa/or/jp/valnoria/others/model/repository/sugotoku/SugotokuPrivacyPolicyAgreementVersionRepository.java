package jwa.or.jp.valnoria.others.model.repository.sugotoku;

import annotations3.NonNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.repository.data.SugotokuPrivacyPolicyAgreementVersion;

import kotlin.Unit;
import kotlin.Result;

/**
 * スゴトク用
 * プライバシーポリシー同意状態を管理するリポジトリ
 */
public interface SugotokuPrivacyPolicyAgreementVersionRepository {

    // 同意したプライバシーポリシーのバージョンを読み込み
    @Nullable
    public Object read_IoAF18A(@NonNull kotlin.coroutines.Continuation<? super Result<SugotokuPrivacyPolicyAgreementVersion>> $completion);

    // 同意したプライバシーポリシーのバージョンを更新
    @Nullable
    public Object update_gIAlu_s(@NonNull SugotokuPrivacyPolicyAgreementVersion agreedModelPrivacyPolicyAgreementVersion, @NonNull kotlin.coroutines.Continuation<? super Result<Unit>> $completion);
}
