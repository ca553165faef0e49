/*
 * Lists step numbers for each step type; the types share a start value and a finish value.
 */
package jwa.or.jp.valnoria.others.model.db.room.step

enum class StepType {

    NONE {
        override val numberOfSteps: List<Int> = listOf(0)
    },
    POINT_GUIDE_STEP {
        // Built once when the enum is created, as [0, 1, 99]; changing initialValue later does not
        // change this list.
        override val numberOfSteps: List<Int> = listOf(initialValue, 1, finishValue)
    },
    ;

    var initialValue = 0

    val finishValue = 99

    abstract val numberOfSteps: List<Int>
}
