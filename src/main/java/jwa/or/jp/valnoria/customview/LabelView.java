/*
 * Draws a block of text that wraps to the measured width, with an extra gap above and below every
 * line. onMeasure fixes the width first, then wraps the text into mListLineText, and only then
 * measures the height, which needs the line count. It also sets mAscent and mLineHeight, which
 * onDraw uses to place each baseline. Setters that change the text or its size request a new
 * layout so this order runs again before drawing.
 */
package jwa.or.jp.valnoria.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.R;

/**
 * Simpleな カスタムView
 * おしゃれなUIをほしい人は継承して再GUI化\(^o^)/
 */
public class LabelView extends View {

    private String mText = "";                  // 表示するテキスト（改行含む）
    private int mTextSize;                      // テキストサイズ
    private int mTextColor = Color.BLACK;       // テキストの色
    private Paint mTextPaint;                   // テキスト描画用のオブジェクト
    private int mAscent;                        // 上部の空間っ
    private int mLineHeight;                    // 行の高さ
    private List<String> mListLineText = new ArrayList<String>();
                                                // テキスト（コンポーネントサイズに合わせて改行済み）
    private int mLinePaddingTop;                // 上部のパディング
    private int mLinePaddingBottom;             // 下部のパディング

    /**
     * コンストラクタ
     *
     * @param context
     */
    public LabelView(Context context) {
        super(context);
        initLabelView();
    }

    /**
     * コンストラクタ
     * @param context
     * @param attrs
     */
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLabelView();
        // Attributes are read by position in R.styleable.LabelView: text, textColor, textSize,
        // linePaddingTop, linePaddingBottom.
        TypedArray arrayTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        // レイアウトXMLからテキストの設定(app:text)を取得
        CharSequence text = arrayTypedArray.getString(0);
        if (text != null) {
            setText(text.toString());
        }
        // レイアウトXMLからテキストカラー(app:textColor)を取得
        setColor(arrayTypedArray.getColor(1, Color.BLACK));
        // レイアウトXMLから フォントサイズ(app:textSize)を取得
        int textSize = arrayTypedArray.getDimensionPixelOffset(2, 0);
        // レイアウトXMLから テキストの上側パディング(app:linePaddingTop)を取得
        mLinePaddingTop = arrayTypedArray.getDimensionPixelOffset(3, 0);
        // レイアウトXMLから テキストの下側パディング(app:linePaddingBottom)を取得
        mLinePaddingBottom = arrayTypedArray.getDimensionPixelOffset(4, 0);

        arrayTypedArray.recycle();
        // Only a positive app:textSize, in pixels, replaces the 16dp default set in initLabelView.
        if (textSize > 0) {
            setTextSize(textSize);
        }
    }

    /**
     * LabelView専用の初期化作業
     */
    private final void initLabelView() {
        // テキスト描画用Paint
        mTextPaint = new Paint();
        // AntiAliasモード有効
        mTextPaint.setAntiAlias(true);
        // フォントサイズの初期値 -> 16dp
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        // 文字色の初期値 -> BLACK
        mTextPaint.setColor(Color.BLACK);
    }

    /**
     * テキスト設定
     *
     * @param text
     */
    public void setText(final String text) {
        // The same text again changes nothing and triggers no layout pass.
        if (!mText.equals(text)) {
            mText = text;
            // 行リストクリア
            mListLineText.clear();
            // The wrapped lines are cleared here and rebuilt by onMeasure in the layout pass
            // requested next.
            requestLayout();
            invalidate();
        }
    }

    /**
     * テキストサイズ設定
     *
     * @param textSize
     */
    @SuppressWarnings("SameParameterValue")
    public void setTextSize(final int textSize) {
        if (mTextSize != textSize) {
            mTextSize = textSize;
            mTextPaint.setTextSize(mTextSize);
            requestLayout();
            invalidate();
        }
    }

    /**
     * テキストカラー設定
     *
     * @param textColor
     */
    public void setColor(int textColor) {
        // A color change leaves the size unchanged, so only a redraw is requested.
        if (mTextColor != textColor) {
            mTextColor = textColor;
            mTextPaint.setColor(mTextColor);
            invalidate();
        }
    }

    /**
     * 表示領域の測定の際に呼び出される処理
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // widthMeasureSpec ... 自分(このVIew）のサイズに対する 制約情報（幅に対して）
        // heightMeasureSpec ... 自分(このVIew）のサイズに対する 制約情報(高さに対して）
        // 幅の計算
        int calcWidth = measureWidth(widthMeasureSpec);
        // 改行処理
        updateLineBreakedText(mTextPaint, mText, calcWidth - (getPaddingLeft() + getPaddingRight()));
        // 高さの計算
        int calcHeight = measureHeight(heightMeasureSpec);
        // 計算結果を登録
        setMeasuredDimension(calcWidth, calcHeight);
    }

    /**
     * 幅を計算する
     *
     * @param measureSpec
     * @return
     */
    private int measureWidth(final int measureSpec) {
        int spec = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        // 値決定
        if (spec == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // WRAP_CONTENT
            result = (int) mTextPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
            // AT_MOST
            if (spec == MeasureSpec.AT_MOST) {
                // Width is capped at the parent's limit; when the single-line width is larger,
                // updateLineBreakedText then wraps the text into several lines.
                result = Math.min(result, size);
            }
        }
        return result;
    }

    /**
     * 高さを計算する
     * @param measureSpec
     * @return
     */
    private int measureHeight(final int measureSpec) {
        int spec = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        // onMeasure で幅が確定済みなので行数もきまっているはず(mListLineText)
        // Ascent is negative, above the baseline, so -mAscent is a positive distance.
        mAscent = (int) mTextPaint.ascent();
        // mLineHeight is set before the mode check so it holds for every mode, because onDraw
        // spaces lines by it even when the height is EXACTLY.
        mLineHeight = (int) (-mAscent + mTextPaint.descent() + getLinePaddingTop() + getLinePaddingBottom());
        // 値決定
        if (spec == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // WRAP_CONTENT
            float lineHeight = -mAscent + mTextPaint.descent() + getLinePaddingTop() + getLinePaddingBottom();
            mLineHeight = (int)lineHeight;
            int lineCount = mListLineText.size();
            // With an ascent of -30, a descent of 8 and line paddings of 2 and 2, a line is 42 px
            // tall; three lines with top and bottom padding of 10 give 42*3+20 = 146.
            result = (mLineHeight * lineCount) + getPaddingTop() + getPaddingBottom();
            // AT_MOST
            if (spec == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    /**
     * テキストの改行処理
     * @param textPaint
     * @param text
     * @param canvasWidth
     */
    private void updateLineBreakedText(Paint textPaint, final String text, int canvasWidth) {
        List<String> listLineText = mListLineText;
        listLineText.clear();

        // A null text still gives one empty entry, so the view measures one line tall.
        if (text == null) {
            // 未設定に対する処理
            listLineText.add("");
        } else {
            // split drops trailing empty strings, so trailing newlines add no lines.
            final String[] multiLineText = text.split("\n");
            final int len = multiLineText.length;
            for (int i = 0; i < len; i++) {
                // 改行で分割された行単位の処理
                int currStart = 0;
                String currLine = multiLineText[i];
                int lineBreakPos = 1;
                // breakText returns how many leading characters of the rest fit in canvasWidth.
                // The loop stops when it returns 0, which happens once the rest is empty or not
                // even one character fits, so an empty source line adds no entry. Ten characters
                // with room for five give two entries, and then the empty rest ends the loop.
                while (lineBreakPos != 0) {
                    String currText = currLine.substring(currStart);
                    // 改行位置を breakText で計算
                    lineBreakPos = textPaint.breakText(currText, true, canvasWidth, null);
                    if (lineBreakPos != 0) {
                        int lineSize = lineBreakPos + 0;
                        listLineText.add(currText.substring(0, lineSize));
                        currStart += lineSize;
                    }
                }
            }
        }
    }

    /**
     * 描画処理
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mText != null) {
            // 自分が使えるエリアの左上を原点として描画するので
            // Padding.Top はそのままだとテキストの上端がギリギリに来てしまうので
            // 補正してあげないとダメ
            int currY = -mAscent + getPaddingTop() + getLinePaddingTop();
            int lineCount = mListLineText.size();
            // A single line draws mText itself rather than its wrapped entry.
            if (lineCount == 1) {
                canvas.drawText(mText, getPaddingLeft(), currY, mTextPaint);
            } else {
                for (int i = 0; i < lineCount; i++) {
                    // Each baseline sits mLineHeight below the one before it, so with a 42 px line
                    // height the third line is 84 px below the first.
                    currY = -mAscent + getPaddingTop() + getLinePaddingTop() + (mLineHeight * i);
                    canvas.drawText(mListLineText.get(i), getPaddingLeft(), currY, mTextPaint);
                }
            }
        }
    }

    /**
     * Number of lines from the last measure pass; it is zero after setText until layout runs
     * again.
     */
    public int getLineCount() {
        return mListLineText.size();
    }

    public int getLineHeight() {
        return mLineHeight;
    }

    public Paint getPaint() {
        return mTextPaint;
    }

    public int getLinePaddingTop() {
        return mLinePaddingTop;
    }

    public int getLinePaddingBottom() {
        return mLinePaddingBottom;
    }
}
