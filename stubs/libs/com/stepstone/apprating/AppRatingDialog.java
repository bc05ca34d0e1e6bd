// Stand-in for StepStone's app rating library (com.stepstone.apprating, not served here), written
// for this project from the app's calls: an AppCompat AlertDialog with a title, a description, a
// row of selectable stars and three buttons; the choice goes to the activity's RatingDialogListener.
package com.stepstone.apprating;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

/**
 * Builds the rating dialog as a plain AppCompat AlertDialog that show() creates and displays at
 * once, from the Builder's texts, colours and options, with a RatingBar and an optional EditText.
 * The StepStone library instead shows an AppRatingDialogFragment, which the FragmentManager can
 * restore after a configuration change. This stub's dialog is not kept that way, so it disappears
 * when the activity is recreated, for example on rotation.
 */
public final class AppRatingDialog {

    private final FragmentActivity activity;
    private final Builder data;

    private AppRatingDialog(FragmentActivity activity, Builder data) {
        this.activity = activity;
        this.data = data;
    }

    /** Shows the dialog; the activity must implement RatingDialogListener. */
    public void show() {
        if (!(activity instanceof RatingDialogListener)) {
            throw new IllegalStateException("The activity must implement RatingDialogListener");
        }
        final RatingDialogListener listener = (RatingDialogListener) activity;
        int pad = Math.round(20 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);
        if (data.descriptionRes != 0) {
            TextView description = new TextView(activity);
            description.setText(data.descriptionRes);
            if (data.descriptionColorRes != 0) description.setTextColor(color(data.descriptionColorRes));
            content.addView(description);
        }
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(data.numberOfStars);
        stars.setStepSize(1f);
        stars.setRating(data.defaultRating);
        if (data.starColorRes != 0) stars.setProgressTintList(ColorStateList.valueOf(color(data.starColorRes)));
        // wrap_content, or a RatingBar stretches and draws more stars than asked.
        LinearLayout.LayoutParams starsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        starsParams.gravity = Gravity.CENTER_HORIZONTAL;
        starsParams.topMargin = pad / 2;
        content.addView(stars, starsParams);
        final EditText comment = data.commentInputEnabled ? new EditText(activity) : null;
        if (comment != null) content.addView(comment);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(content).setCancelable(data.cancelable);
        if (data.titleRes != 0) {
            SpannableString title = new SpannableString(activity.getString(data.titleRes));
            if (data.titleColorRes != 0) {
                title.setSpan(new ForegroundColorSpan(color(data.titleColorRes)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.setTitle(title);
        }
        if (data.positiveTextRes != 0) {
            builder.setPositiveButton(data.positiveTextRes, (dialog, which) -> listener.onPositiveButtonClicked(
                    Math.round(stars.getRating()), comment == null ? "" : comment.getText().toString()));
        }
        if (data.negativeTextRes != 0) {
            builder.setNegativeButton(data.negativeTextRes, (dialog, which) -> listener.onNegativeButtonClicked());
        }
        if (data.neutralTextRes != 0) {
            builder.setNeutralButton(data.neutralTextRes, (dialog, which) -> listener.onNeutralButtonClicked());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(data.canceledOnTouchOutside);
        dialog.show();
    }

    private int color(@ColorRes int res) {
        return ContextCompat.getColor(activity, res);
    }

    /** Collects the dialog's texts, colours and options; create() binds them to an activity. */
    public static final class Builder {
        private int positiveTextRes, negativeTextRes, neutralTextRes, titleRes, descriptionRes;
        private int titleColorRes, descriptionColorRes, starColorRes;
        private int defaultRating = 0, numberOfStars = 5;
        private boolean commentInputEnabled = true, cancelable = true, canceledOnTouchOutside = true;

        public Builder() {}

        public Builder setPositiveButtonText(@StringRes int res) { positiveTextRes = res; return this; }
        public Builder setNegativeButtonText(@StringRes int res) { negativeTextRes = res; return this; }
        public Builder setNeutralButtonText(@StringRes int res) { neutralTextRes = res; return this; }
        public Builder setTitle(@StringRes int res) { titleRes = res; return this; }
        public Builder setDescription(@StringRes int res) { descriptionRes = res; return this; }
        public Builder setTitleTextColor(@ColorRes int res) { titleColorRes = res; return this; }
        public Builder setDescriptionTextColor(@ColorRes int res) { descriptionColorRes = res; return this; }
        public Builder setStarColor(@ColorRes int res) { starColorRes = res; return this; }
        public Builder setDefaultRating(int rating) { defaultRating = rating; return this; }
        public Builder setNumberOfStars(int count) { numberOfStars = count; return this; }
        public Builder setCommentInputEnabled(boolean enabled) { commentInputEnabled = enabled; return this; }
        public Builder setCancelable(boolean value) { cancelable = value; return this; }
        public Builder setCanceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; return this; }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
