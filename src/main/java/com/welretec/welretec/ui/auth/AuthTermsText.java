/*
 * Fills a TextView with the sign-up terms sentence, made of two plain text resources with a
 * privacy link and a terms link placed after them. Each link text gets a ClickableSpan that opens
 * the matching info screen and a blue ForegroundColorSpan. Both spans use the same range, taken as
 * the builder's length before and after the link is appended. The movement method is set last so
 * the spans react to taps.
 */
package com.welretec.welretec.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welretec.welretec.leak.ContextUtils;
import com.welretec.welretec.ui.info.InfoActivity;

import io.scal.welretec.R;

public final class AuthTermsText {

    public static void setupTermsText(TextView textView) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(textView.getContext().getString(R.string.auth_terms_info_1));
        stringBuilder.append(' ');
        // Taken after the space, so the space is neither blue nor clickable; for a 10-character
        // first part, start is 11.
        int start = stringBuilder.length();
        stringBuilder.append(textView.getContext().getString(R.string.auth_terms_info_privacy));
        // SPAN_INCLUSIVE_EXCLUSIVE leaves the end open, so the space appended after the link stays
        // outside the span.
        stringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Activity activity = ContextUtils.asActivity(widget.getContext());
                        InfoActivity.Launcher launcher = InfoActivity.Launcher;
                        Context context = widget.getContext();
                        activity.startActivity(launcher.privacyIntent(context));
                    }
                },
                start,
                stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        stringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.colorBlue)),
                start,
                stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        stringBuilder.append(' ');
        stringBuilder.append(textView.getContext().getString(R.string.auth_terms_info_2));
        stringBuilder.append(' ');
        // Measured the same way for the second link; its range starts after the second plain part
        // and its trailing space.
        int newStart = stringBuilder.length();
        stringBuilder.append(textView.getContext().getString(R.string.auth_terms_info_terms));
        stringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Activity activity = ContextUtils.asActivity(widget.getContext());
                        InfoActivity.Launcher launcher = InfoActivity.Launcher;
                        Context context = widget.getContext();
                        activity.startActivity(launcher.termsIntent(context));
                    }
                },
                newStart,
                stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        stringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.colorBlue)),
                newStart,
                stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        textView.setText(stringBuilder);
        // Without LinkMovementMethod, taps never reach the ClickableSpans and both links stay
        // inert.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
