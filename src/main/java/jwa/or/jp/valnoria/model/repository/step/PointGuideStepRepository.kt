/*
 * Binds the step repository to the point-guide step type as a single shared object.
 */
package jwa.or.jp.valnoria.model.repository.step

import jwa.or.jp.valnoria.model.db.room.step.StepType

object PointGuideStepRepository : StepRepository(stepType = StepType.POINT_GUIDE_STEP)
