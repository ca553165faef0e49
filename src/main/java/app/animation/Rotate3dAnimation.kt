/*
 * Rotates a view in 3D, scaling each axis angle by the animation's progress and building the
 * frame's matrix with a Camera; initialize must run first so the pivot center is known.
 */
package app.animation

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * 3D rotating [Animation] that rotates around the X, Y and Z axes about the center of the view.
 */
class Rotate3dAnimation : Animation() {
    private var rotationX = 0.0f
    private var rotationY = 0.0f
    private var rotationZ = 0.0f
    private var centerX = 0f
    private var centerY = 0f
    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        // At interpolatedTime 0.5, a 90-degree target gives 45 degrees.
        val angleX = rotationX * interpolatedTime
        val angleY = rotationY * interpolatedTime
        val angleZ = rotationZ * interpolatedTime
        val matrix: Matrix = transformation.matrix
        val camera = Camera()
        camera.save()
        camera.rotateX(angleX)
        camera.rotateY(angleY)
        camera.rotateZ(angleZ)
        camera.getMatrix(matrix)
        camera.restore()
        // Moving the center to the origin before the rotation and back afterward makes the view
        // turn about its middle, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        centerX = width * .5f
        centerY = height * .5f
    }

    class Holder {
    }
}
