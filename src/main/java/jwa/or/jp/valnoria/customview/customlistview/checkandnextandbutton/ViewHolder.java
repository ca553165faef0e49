/*
 * Caches a row's title text, image and button so recycled list rows skip repeated view lookups.
 */
package jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ビューホルダークラス
 */
public class ViewHolder{

    public TextView textView;

    public ImageView imageView;

    public Button button;
}
