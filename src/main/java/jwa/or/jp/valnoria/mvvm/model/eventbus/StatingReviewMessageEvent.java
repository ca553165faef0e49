package jwa.or.jp.valnoria.mvvm.model.eventbus;

/**
 * レビュー起動
 */
public class StatingReviewMessageEvent {

    /**
     * コンストラクタ
     */
    public StatingReviewMessageEvent() {
        // Empty
    }

}
