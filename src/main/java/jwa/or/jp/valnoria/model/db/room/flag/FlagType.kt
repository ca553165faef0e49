/*
 * Enum of the flag keys kept in flag_table. Each key carries the default that FlagEntity uses when
 * no value is given, and every constant here defaults to false.
 */
package jwa.or.jp.valnoria.model.db.room.flag

enum class FlagType {
    /**
     * FlagTypeConverter returns NONE when a stored name matches no constant.
     */
    NONE{
        override val initialValue: Boolean = false
    },
    /**
     * 利用規約に同意したかどうか
     */
    AGREE_TERM_OF_USE_V2{
        override val initialValue: Boolean = false
    },

    /**
     * 常にお天気通知がONか
     */
    FORECAST_NOTIFICATION_FORCE_SUBSCRIBE{
        override val initialValue: Boolean = false
    },

    /**
     * スライドチュートリアルを読了したか
     */
    SAW_SLIDE_TUTORIAL{
        override val initialValue: Boolean = false
    },

    /**
     * 位置情報の許可設定を済ませたかどうか
     */
    HAD_SET_LOCATION_PERMISSION{
        override val initialValue: Boolean = false
    },

    /**
     * ドロワーボタンの通知ドット表示
     */
    DRAWER_BUTTON_NOTIFICATION_DOT{
        override val initialValue: Boolean = false
    },

    /**
     * 未読のお知らせ
     */
    NEW_NOTICE_FLAG{
        override val initialValue: Boolean = false
    },

    /**
     * 現在地タブを表示するかどうか
     */
    SHOW_CURRENT_LOCATION_TAB{
        override val initialValue: Boolean = false
    };

    /**
     * Every constant must override this. Stored rows are read back by constant name, so renaming a
     * constant turns its old rows into NONE.
     */
    abstract val initialValue: Boolean
}
