/*
 * Wraps a downstream collector and filters what reaches it. The guide step is read from the
 * repository again on every emission, so values start being dropped as soon as the step leaves its
 * initial value, even partway through a stream.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlinx.coroutines.flow.FlowCollector

class PointGuideStepCollector(
    private val collector: FlowCollector<Boolean>,
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 値が true かつガイドのステップが初期値のときだけ通す
        val currentStep = activity.viewModel.pointGuideStepRepository.getCurrentStep()
        if (value && currentStep == activity.viewModel.pointGuideStepRepository.stepType.initialValue)
            collector.emit(value)
    }
}
