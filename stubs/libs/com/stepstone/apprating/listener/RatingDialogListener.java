// Stand-in for StepStone's app rating library (com.stepstone.apprating, not served here), written
// for this project from the app's calls: the host activity implements this to hear the choice.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    /** Positive button: the number of stars chosen (0 if none) and the comment ("" if no input). */
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
