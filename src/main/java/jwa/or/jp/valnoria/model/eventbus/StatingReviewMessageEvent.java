package jwa.or.jp.valnoria.model.eventbus;

/**
 * レビュー依頼のメッセージイベント
 */
public class StatingReviewMessageEvent {
}
