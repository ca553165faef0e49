/*
 * Draws a row of dots under a ViewPager, filling the dot for the current page in a darker colour.
 * setViewPager must be called before any page count is known. It registers a listener so that each
 * page selection refreshes the count and the highlighted index, and then redraws the view. The dot
 * width, centre spacing and measured width all come from the RADIUS and DISTANCE constants.
 */
package jwa.or.jp.valnoria.contents.tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils

/**
 * ViewPagerのコンテンツが何ページ目かを表示できます。
 */
class PageIndicator : View {
    // ViewPager
    private var mViewPager: androidx.viewpager.widget.ViewPager? = null
    // 要素数
    private var mNumOfViews: Int = 0
    // 現在の位置
    private var mPosition: Int = 0
    // 幅
    private var mWidth: Int = 0

    /**
     * コンストラクタです。
     *
     * @param context [Context]
     */
    constructor(context: Context) : super(context) {}

    /**
     * コンストラクタです。
     *
     * @param  context [Context]
     * @param  attrs [AttributeSet]
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * コンストラクタです。
     *
     * @param  context [Context]
     * @param  attrs [AttributeSet]
     * @param  defStyle [int]
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * [ViewPager]のインデックスを更新します。
     *
     * @param  position [ViewPager]の位置
     */
    fun setPosition(position: Int) {
        // Indexes at or past the known page count are ignored, so the highlight never points at a
        // missing dot. Setting currentItem also moves the pager when this is called from outside.
        if (position < mNumOfViews) {
            mPosition = position
            mViewPager?.currentItem = mPosition

            invalidate()
        }
    }

    /**
     * [ViewPager]とUIを連動させます。
     *
     * @param  viewPager [ViewPager]
     */
    fun setViewPager(viewPager: androidx.viewpager.widget.ViewPager) {
        mViewPager = viewPager
        // Reads the count immediately so the first measure and draw have a page count before any
        // page is selected.
        updateNumOfViews()
        mViewPager!!.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffest: Float, positionOffestPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The count is refreshed on every selection, so adapter size changes show up after
                // the next page change.
                updateNumOfViews()
                setPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * [View]の大きさを設定します。
     *
     * @param  widthMeasureSpec [View]の幅
     * @param  heightMeasureSpec [View]の高さ
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(widthMeasureSpec)
        // When the parent sets only an upper bound, the width asked for becomes the dot-row width
        // from updateNumOfViews instead of the offered space.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = mWidth
            setMeasuredDimension(width, height)
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), heightMeasureSpec)
    }

    /**
     * [View]の中身を描画します。
     *
     * @param  canvas [Canvas]
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint()
        paint.strokeWidth = 1f
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true

        if (mNumOfViews > 0) {
            for (i in 0 until mNumOfViews) {
                // The row is centred: with 3 dots and a width of 161, the first centre is (161 −
                // 2·35)/2 = 45.5, and the others follow at 80.5 and 115.5.
                val cx = (width.toFloat() - (mNumOfViews - 1).toFloat() * DISTANCE) / 2f + i.toFloat() * DISTANCE
                val cy = height.toFloat() / 2f

                if (mPosition == i) {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = Utils.getColorResource(R.color.primary_black)
                } else {
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = Utils.getColorResource(R.color.primary_silver)
                }

                canvas.drawCircle(cx, cy, RADIUS, paint)
            }
        }
    }

    /**
     * [ViewPager]に含まれるコンポーネント数を更新します。
     *
     */
    private fun updateNumOfViews() {
        // mViewPager must already be set; calling this before setViewPager throws.
        mNumOfViews = if (mViewPager!!.adapter == null) {
            0
        } else {
            mViewPager!!.adapter!!.count
        }
        // Adds 0.5 before truncating to round to the nearest pixel: 3 dots give 7·3 + 35·4 + 0.5 =
        // 161.5, so the width is 161.
        mWidth = (RADIUS * mNumOfViews + DISTANCE * (mNumOfViews + 1) + 0.5).toInt()
    }

    companion object {
        // 半径
        private const val RADIUS = 7f
        // 間隔
        private const val DISTANCE = 35f
    }
}
