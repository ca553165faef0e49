/*
 * Hosts the end card shown after a video ad, holding its size, a flag that enables taps, and a
 * full-size error message view. The message view is built lazily on first use, and its text and
 * size depend on whether the resolved language is Japanese or English.
 */
package jp.tjkapp.adfurikunsdk.moviereward.rtb;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import jwa.or.jp.tenkijp3.R;

import unnamed.AppConstants;
import unnamed.ClickHandler;
import unnamed.LanguageMap;
import unnamed.LocaleResolver;
import unnamed.StringUtil2;

public final class RtbEndCardView extends RelativeLayout {
    public static final int DEFAULT_STATE = 0;
    public int endCardHeight;
    public int endCardWidth;
    /**
     * Set to true by the ad activity only once playback completes.
     */
    public boolean clickEnabled;
    public TextView errorView;

    public RtbEndCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getEndCardWidth() {
        return this.endCardWidth;
    }

    public final void setEndCardWidth(int endCardWidth) {
        this.endCardWidth = endCardWidth;
    }

    public final int getEndCardHeight() {
        return this.endCardHeight;
    }

    public final void setEndCardHeight(int endCardHeight) {
        this.endCardHeight = endCardHeight;
    }

    public final void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * Builds the error view once, on the first call, using the given visibility. Later calls
     * change it only when VISIBLE is requested, so a later GONE or INVISIBLE request leaves the
     * current visibility unchanged.
     */
    private final void setErrorView(int visibility) {
        if (this.errorView == null) {
            TextView view = new TextView(this.getContext());
            int lang = AppConstants.languageSetting;
            String language;
            // Language from the SDK setting, falling back to the device locale
            switch(LanguageMap.switchMap[LocaleResolver.ordinalOf(lang)]) {
                case 1:
                    language = "ja";
                    break;
                case 2:
                    language = "en";
                    break;
                default:
                    // Default case: the result is "ja" only when the device locale language is
                    // Japanese, and "en" otherwise.
                    String t = "ja";
                    language = "en";
                    if (t.equals(Locale.getDefault().getLanguage())) {
                        language = "ja";
                    }
                    break;
            }

            boolean isJa = language.equals("ja");
            if (isJa) {
                view.setText(R.string.adfurikun_rtb_endcard_error_message_ja);
            } else {
                view.setText(R.string.adfurikun_rtb_endcard_error_message_en);
            }

            view.setBackgroundColor(Color.parseColor("#555555"));
            // -1 is opaque white and 17 is Gravity.CENTER; Japanese text is set at 28 sp and
            // English at 32 sp.
            view.setTextColor(-1);
            view.setGravity(17);
            view.setTextSize(isJa ? 28.0F : 32.0F);
            view.setVisibility(visibility);
            this.errorView = view;
            this.addView(view);
            if (this.errorView != null) {
                // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the message covers
                // the whole card.
                this.errorView.setLayoutParams(new LayoutParams(-1, -1));
            }

            if (!StringUtil2.isBlank("")) {
                if (this.errorView != null) {
                    this.errorView.setOnClickListener(new ClickHandler(this, 2));
                }
            }
        }

        if (visibility == TextView.VISIBLE) {
            if (this.errorView != null) {
                this.errorView.setVisibility(TextView.VISIBLE);
            }
        }
    }
}
