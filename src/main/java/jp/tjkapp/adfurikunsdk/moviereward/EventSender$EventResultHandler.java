/*
 * Takes the outcome of one event request and updates EventSender's shared static state. A null
 * response counts as a failure with code 0 and no timeout. On success it updates retry
 * bookkeeping, gives the decoded URL to the EventSendListener and calls finishSend. On failure it
 * either records the failed event and schedules a retry or stores the code and timeout flag and
 * calls failSend. When B_2.q0 holds for the URL, it instead reports to the listener with false and
 * finishes.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * イベント送信結果ハンドリングクラス
 */
@Metadata
public final class EventSender$EventResultHandler implements ApiRequestType.ResultCallback
{
    EventSender$EventResultHandler()
    {
    }

    @Override
    public void onEventResult(final AdsApiResponse response)
    {
        // url keeps this initial value when the response or its URL is null; each later branch
        // tests url with B_2.q0.
        String url = "";
        if (response != null)
        {
            String urlStr = response.getRequestUrl();
            if (urlStr != null)
            {
                url = urlStr;
            }
        }
        // A null response gives code 0, isTimeout false and isSuccess false, so it always takes
        // the failure branch.
        int responseCode = response != null ? response.getResponseCode() : 0;
        boolean isTimeout = response != null && response.isTimeout();
        boolean isSuccess = response != null && response.isSuccess();

        // Elapsed seconds since EventSender's request start, as a float: 2500 ms gives 2.5.
        if (!kotlin.text.B_2.q0(url))
        {
            // 時間計測
            EventSender.setElapsedSeconds((System.currentTimeMillis() - EventSender.getRequestStartTime()) / 1000f);
        }

        // A timed-out response counts as failed even when isSuccess is also true.
        if (!isTimeout && isSuccess)
        {
            if (!kotlin.text.B_2.q0(url))
            {
                // イベントリトライ用処理
                EventSender.setRetryCount(EventSender.getRetryCount() + 1);
                EventSender.setLastEventId(EventSender.INSTANCE.getCurrentEventId());
                EventSender.setLastUrl(url);
            }

            EventSender.EventSendListener listener = EventSender.getListener();
            if (listener != null)
            {
                // The listener is called only when B_2.q0 is false for the decoded URL; otherwise
                // only a log line is written.
                String decHtml = AdUtils.urlDecode(url);
                if (!kotlin.text.B_2.q0(decHtml))
                {
                    listener.sendFinishEvent(decHtml, true, EventSender.INSTANCE.getSessionId());
                }
                else
                {
                    AdLog.Companion.v("adfurikun", "send finish event failed. decoded url is null");
                }
            }
            AdLog.Companion.v("adfurikun", "send event url = " + AdUtils.urlDecode(url));
            EventSender.finishSend(EventSender.INSTANCE);
        }
        else
        {
            String failedReason = "";
            if (response != null)
            {
                String errorMessage = response.getErrorMessage();
                if (errorMessage != null)
                {
                    failedReason = errorMessage;
                }
            }
            AdLog.Companion.v("adfurikun", "failed to send event url = " + AdUtils.urlDecode(url)
                    + ", reason = " + failedReason);
            if (!kotlin.text.B_2.q0(url))
            {
                // イベントリトライ処理準備
                EventSender.setFailedReason(failedReason);
                EventSender.setFailedEventId(EventSender.INSTANCE.getCurrentEventId());
                EventSender.setFailedUrl(url);
                // A positive delay schedules a retry and still ends this send with finishSend;
                // zero or a negative delay falls through to failSend.
                long retryDelay = EventSender.INSTANCE.getRetryDelay();
                if (retryDelay > 0)
                {
                    EventSender.scheduleRetry(EventSender.INSTANCE, failedReason, retryDelay);
                    EventSender.finishSend(EventSender.INSTANCE);
                }
                else
                {
                    // イベント失敗結果を保存
                    final MovieRewardManager manager = MovieRewardManager.INSTANCE;
                    // Before failSend, the code and timeout flag are saved in shared preferences
                    // under response_code and is_timeout, for example 500 and false.
                    SharedPrefsUtil.putIntByName(
                            manager.getAppContext(), "GlossomAdsLibrary",
                            "response_code", responseCode);
                    SharedPrefsUtil.putBooleanByName(
                            manager.getAppContext(), "GlossomAdsLibrary",
                            "is_timeout", isTimeout);
                    EventSender.failSend(EventSender.INSTANCE);
                }
            }
            else
            {
                // No failed-event state is recorded on this path, but the listener still gets a
                // finish event marked false.
                EventSender.EventSendListener listener = EventSender.getListener();
                if (listener != null)
                {
                    String decHtml = AdUtils.urlDecode(url);
                    if (!kotlin.text.B_2.q0(decHtml))
                    {
                        listener.sendFinishEvent(decHtml, false, EventSender.INSTANCE.getSessionId());
                    }
                    else
                    {
                        AdLog.Companion.v("adfurikun", "send finish event failed. decoded url is null");
                    }
                }
                EventSender.finishSend(EventSender.INSTANCE);
            }
        }
    }
}
