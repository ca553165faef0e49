package jwa.or.jp.valnoria.others.model.repository.abtest

/**
 * Generic over T so that each A/B test can expose its own value type.
 */
interface AbTestRepository<T> {

    /**
     * <p>現在のAbTestの設定値を取得します。</p>
     * @param continuation コルーチン関連を管理するコンティニュエーション(KotlinのsuspendとセットアップのJavaクラス実装用)
     * @return A/Bテストの設定値
     */
    suspend fun getValue(): T

}
