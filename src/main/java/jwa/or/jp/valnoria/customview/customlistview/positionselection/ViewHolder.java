package jwa.or.jp.valnoria.customview.customlistview.positionselection;

/**
 * ビューホルダークラス
 */
public class ViewHolder extends jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton.ViewHolder{

}
