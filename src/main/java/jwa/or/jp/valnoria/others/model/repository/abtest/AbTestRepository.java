package jwa.or.jp.valnoria.others.model.repository.abtest;

import annotations3.NonNull;
import annotations3.Nullable;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

/**
 * Generic over T so that each A/B test can expose its own value type.
 */
@Metadata
public interface AbTestRepository<T> {

    /**
     * <p>現在のAbTestの設定値を取得します。</p>
     * @param continuation コルーチン関連を管理するコンティニュエーション(KotlinのsuspendとセットアップのJavaクラス実装用)
     * @return A/Bテストの設定値
     */
    @Nullable
    public abstract Object getValue(@NonNull Continuation<? super T> continuation);

}
