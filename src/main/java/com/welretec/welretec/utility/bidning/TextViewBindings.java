/*
 * Static binding helpers for text widgets. They show an input error from an ObservableString, put
 * a tinted drawable on the right or left of a TextView, and animate numeric text in a TickerView.
 * setTickerText keeps its delayed Runnable in the view's tag under R.id.tag_id, so a later call
 * can cancel it before scheduling another. A static map from font names to font resource ids is
 * filled when the class loads.
 */
package com.welretec.welretec.utility.bidning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import io.scal.welretec.R;

import java.util.HashMap;
import java.util.Map;

import com.welretec.welretec.ui.base.observable.ObservableString;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextViewBindings {

    /**
     * Keys are font names as strings and values are R.font ids; the map is filled once in the
     * static initializer.
     */
    private static final Map<String, Integer> FONT_RESOURCES;

    /**
     * The error is shown only when inputError is non-null and isErrorShown() is true. In every other
     * case the error is removed and error display is turned off.
     */
    public static final void setInputError(final TextInputLayout textInputLayout, final ObservableString inputError) {
        if ((inputError != null) && inputError.isErrorShown()) {
            textInputLayout.setErrorEnabled(true);
            // The message is a function of Context, so its text is resolved from the layout's own
            // context at display time; a null function passes null to setError.
            final Function1<Context, String> errorMessage = inputError.getErrorMessage();
            String str;

            if (errorMessage == null) {
                str = null;
            } else {
                final Context context = textInputLayout.getContext();
                str = errorMessage.invoke(context);
            }
            textInputLayout.setError(str);
        } else {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    public static final void setRightDrawable(final TextView textView, final Drawable drawable, final Integer color) {
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order;
        // only index 2 is replaced and the other three are passed back unchanged.
        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], textView.getCompoundDrawables()[1], drawable, textView.getCompoundDrawables()[3]);
        // A null color clears the drawable's color filter, and any other color tints it. Nothing
        // is done when the drawable is null.
        if (drawable != null) {
            if (color == null) {
                DrawableCompat.clearColorFilter(drawable);
            } else {
                // The color is an ARGB int, applied as a tint on the drawable itself.
                DrawableCompat.setTint(drawable, color);
            }
        }
    }

    public static final void setLeftDrawable(final TextView textView, final Drawable drawable, final Integer color) {
        // Same as setRightDrawable, but index 0, the left drawable, is the one replaced.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, textView.getCompoundDrawables()[1], textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
        if (drawable != null) {
            if (color == null) {
                DrawableCompat.clearColorFilter(drawable);

            } else {
                DrawableCompat.setTint(drawable, color);
            }
        }
    }

    public static final void setTickerText(final TickerView tickerView, final CharSequence text) {
        // Each change animates over 1200 ms, and the number list lets the ticker scroll digits 0
        // to 9.
        tickerView.setAnimationDuration(1200L);
        tickerView.setCharacterLists(TickerUtils.provideNumberList());
        // The tag may hold anything or nothing; only a Runnable is treated as an earlier scheduled
        // update.
        final Object tag = tickerView.getTag(R.id.tag_id);
        Runnable oldTicker = null;
        if (tag instanceof Runnable) {
            oldTicker = (Runnable) tag;
        }

        // Cancelling the earlier delayed update keeps two quick calls on an empty ticker from both
        // firing, so only the latest text is applied.
        if (oldTicker != null) {
            tickerView.removeCallbacks(oldTicker);
        }

        // Null text becomes the empty string, and setText's true argument makes the change
        // animate.
        final Runnable ticker = () -> {
            String inputText = null;
            if (text != null) {
                inputText = text.toString();
            }
            if (inputText == null) {
                inputText = "";
            }

            tickerView.setText(inputText, true);
        };

        String str = null;
        if (tickerView.getText() != null) {
            str = tickerView.getText().toString();
        }

        // An empty ticker gets its value after a short delay; otherwise it is set right away
        if ((str == null) || StringsKt.isBlank(str)) {
            // The tag is set only on the delayed path so the next call can find and cancel this
            // runnable. Removing one that has already run does nothing.
            tickerView.setTag(R.id.tag_id, ticker);
            // The text is applied 150 ms later rather than at once.
            tickerView.postDelayed(ticker, 150);
        } else {
            ticker.run();
        }
    }

    static {
        // Ten font names, each mapped to its own font resource.
        FONT_RESOURCES = new HashMap<>();
        FONT_RESOURCES.put("avenirBold", R.font.avenir_next_ltpro_bold);
        FONT_RESOURCES.put("avenirDemi", R.font.avenir_next_ltpro_demi);
        FONT_RESOURCES.put("avenirHeavy", R.font.avenir_next_ltpro_heavy);
        FONT_RESOURCES.put("avenirItalic", R.font.avenir_next_ltpro_italic);
        FONT_RESOURCES.put("avenirLight", R.font.avenir_next_ltpro_light);
        FONT_RESOURCES.put("avenirMedium", R.font.avenir_next_ltpro_medium);
        FONT_RESOURCES.put("avenirMediumItalic", R.font.avenir_next_ltpro_medium_italic);
        FONT_RESOURCES.put("avenirRegular", R.font.avenir_next_ltpro_regular);
        FONT_RESOURCES.put("avenirThin", R.font.avenir_next_ltpro_thin);
        FONT_RESOURCES.put("avenirUltralight", R.font.avenir_next_ltpro_ultralight);
    }
}
