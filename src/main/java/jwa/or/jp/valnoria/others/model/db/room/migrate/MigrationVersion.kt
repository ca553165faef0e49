/*
 * Lists the data versions in order; next gives each version's successor, and latest marks where
 * the migrator stops.
 */
package jwa.or.jp.valnoria.others.model.db.room.migrate

/**
 * マイグレーションの対象となるバージョン一覧
 *
 * V0 => (migrate) => V1
 */
enum class MigrationVersion(val version: Int) {
    V0(0),
    V1(version = 1);

    /**
     * 次の、マイグレーションが必要なバージョン
     */
    val next: MigrationVersion? get() = when(this) {
        V0 -> {
            V1
        }
        V1 -> {
            // 最新バージョンなので次はない
            null
        }
    }

    companion object {
        /**
         * 最新版のマイグレーション番号を取得
         */
        val latest = V1

        /**
         * Unknown numbers give null, which the migrator treats as nothing to migrate.
         */
        fun from(version: Int): MigrationVersion? {
            values().forEach {
                if (it.version == version) return it
            }
            return null
        }
    }
}
