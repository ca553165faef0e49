/*
 * Lists the step sequences; each constant gives its allowed step values between a shared start
 * marker and a shared finish marker.
 */
package jwa.or.jp.valnoria.model.db.room.step

/**
 * このアプリで用いる同じ紐づけのround数を示すデータタイプ
 */
enum class StepType {
    /**
     * 使っていない
     */
    NONE {
        override val numberOfSteps: List<Int> = listOf(0)
    },
    /**
     * ポイントガイドで使う
     */
    POINT_GUIDE_STEP {
        // The enum class sets initialValue and finishValue before this body runs, so the list is
        // [0, 1, 2, 3, 4, 99].
        override val numberOfSteps: List<Int> = listOf(initialValue, 1, 2, 3, 4, finishValue)
    };

    val initialValue: Int = 0
    val finishValue: Int = 99
    abstract val numberOfSteps: List<Int>
}
