/*
 * Back-press callback that starts disabled and, once enabled, passes each back press to the
 * onBackAction function it holds.
 */
package jwa.or.jp.valnoria.others.contents.base;

import kotlin.jvm.functions.Function0;

import androidx.activity.OnBackPressedCallback;

import kotlin.Metadata;

/**
 * 戻る操作を受け取り、保持している処理を呼び出す。初期状態は無効
 * */
@Metadata
public final class BackPressCallback extends OnBackPressedCallback {

    Function0 onBackAction;

    protected BackPressCallback() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
        onBackAction.invoke();
    }
}
