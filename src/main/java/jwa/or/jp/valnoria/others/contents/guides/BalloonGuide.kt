/*
 * Wraps a balloon from the Balloon library that is built once, from the balloon_point_guide
 * layout, for each instance. show fills the layout's title and message text views and then places
 * the balloon against the given anchor view. A click routes to dismiss. The handler passed to k1
 * calls the caller's onBalloonCompleted and then dismiss. The touch handler passed to l1 does
 * nothing.
 */
package jwa.or.jp.valnoria.others.contents.guides

import android.app.Activity
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.textview.MaterialTextView
import com.skydoves.balloon.Balloon

import D1.b_2

import jwa.or.jp.valnoria.others.R

class BalloonGuide(
    private val activity: Activity,
    private val onBalloonCompleted: () -> Unit
) {
        /**
         * Built eagerly in the constructor from the activity, so each BalloonGuide is tied to that
         * activity. The overlay colour is black with its alpha set to 128 of 255, about half
         * opaque.
         */
        private val balloon: Balloon =
                Balloon.Builder(activity)
                        .d1(R.layout.balloon_point_guide)
                        .o1(1f)
                        .a1(Integer.MIN_VALUE)
                        .V0(0)
                        .X0(16f)
                        .W0(R.color.balloon_point_guide)
                        .T0(0.8f)
                        .g1(24)
                        .c1(true)
                        .n1(b_2(0f))
                        .m1(
                                ColorUtils.setAlphaComponent(
                                        ContextCompat.getColor(activity, android.R.color.black),
                                        128
                                )
                        )
                        .j1 { view -> onBalloonClick(view) }
                        .k1 { onBalloonDismissed() }
                        .l1 { view: View, motionEvent: MotionEvent ->
                                ignoreTouch(view, motionEvent)
                        }
                        .a()

        private fun onBalloonClick(view: View) {
                dismiss()
        }

        private fun onBalloonDismissed() {
                // The caller's callback runs before dismiss, so the next-step work starts even if
                // dismiss has other effects.
                onBalloonCompleted.invoke()
                dismiss()
        }

        @Suppress("Unused")
        private fun ignoreTouch(view: View, motionEvent: MotionEvent) {
                // NO-OP.
        }

        private fun dismiss() {
                balloon.I()
        }

        fun show(anchor: View, title: String, message: String) {
                // Converts 132 dp to pixels with the screen density, and toInt truncates. At
                // density 2.0 this gives 264 px, and at 2.75 it gives 363 px. The value is passed
                // to N0 with the anchor and 0.
                val dx: Int =
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                132f,
                                activity.resources.displayMetrics
                        ).toInt()
                // Text is set on the views from U() before N0 is called, so the content is in
                // place when the balloon is placed.
                with(balloon.U()) {
                        findViewById<MaterialTextView>(R.id.balloon_title).text = title
                        findViewById<MaterialTextView>(R.id.balloon_message).text = message
                }
                balloon.N0(anchor, 0, dx)
        }
}
