package jwa.or.jp.valnoria.others.model.db.room.migrate

/**
 * DataSourceMigrator の結果
 */
sealed interface DataSourceMigratorResult {
    /**
     * Migrateに成功した
     */
    object Success : DataSourceMigratorResult

    /**
     * Migrateに失敗した
     */
    class Failed(val message: String): DataSourceMigratorResult
}
