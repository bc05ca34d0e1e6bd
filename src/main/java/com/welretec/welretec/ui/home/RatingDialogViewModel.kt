/*
 * Decides when the store rating dialog is due, shows it, and reschedules it from the user's
 * answer. The schedule is a RatingDialogState in AppSettings holding an earliest time and an
 * open-count threshold. checkRatingDialog emits an event once both are reached, and the home
 * screen reacts by calling showRatingDialog. The dialog's buttons come back through the activity
 * to remindLater, remindSoon or submitRating, and each of these writes a new schedule.
 */
package com.welretec.welretec.ui.home

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.stepstone.apprating.AppRatingDialog
import com.stepstone.apprating.listener.RatingDialogListener
import com.welretec.welretec.leak.StoreUtils
import com.welretec.welretec.leak.livedata.SingleActionLiveData
import com.welretec.welretec.model.data.rating.RatingDialogState
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.BaseViewModel
import io.scal.welretec.R
import org.joda.time.DateTime
import org.joda.time.Duration

class RatingDialogViewModel(private val localDataRepository: AppSettings) : BaseViewModel() {

    private val ratingEventsMutable = SingleActionLiveData<UpdateEvent>()
    val ratingEvents: SingleActionLiveData<UpdateEvent> = ratingEventsMutable

    private fun scheduleRatingReminder(additionalTime: Duration, additionalOpenCount: Long) {
        // Example: remindLater sets the earliest time to the same moment 60 days from now.
        val dataTime = DateTime.now().plus(additionalTime)
        // The open-count threshold builds on openedCount, the same counter checkRatingDialog
        // compares. Example: a counter of 12 with remindSoon gives a threshold of 22.
        val openedCount = localDataRepository.openedCount + additionalOpenCount
        localDataRepository.setRatingDialogState(
            RatingDialogState(
                dataTime = dataTime,
                openedCount = openedCount
            )
        )
    }

    fun checkRatingDialog() {
        // Show the rating dialog only when the app was opened enough times and the scheduled time allows it
        val currentNumber = localDataRepository.openedCount
        val ratingState = localDataRepository.ratingDialogState
        // Both conditions must hold. With a threshold of 22 and a time five days ahead, a counter
        // of 25 still shows nothing until those days pass.
        if (currentNumber >= ratingState.openedCount && ratingState.dataTime.isBeforeNow) {
            ratingEventsMutable.value = UpdateEvent.NoUpdate.instance
        }
    }

    fun remindLater() {
        val additionalTime = Duration.standardDays(60L)
        scheduleRatingReminder(additionalTime, 30L)
    }

    fun remindSoon() {
        val additionalTime = Duration.standardDays(5L)
        scheduleRatingReminder(additionalTime, 10L)
    }

    fun submitRating(rate: Int, activity: Activity) {
        // Four or five stars send the user to the store page; lower ratings only reschedule.
        if (rate >= 4) {
            StoreUtils.redirectToStore(activity, false)
            Toast.makeText(activity, activity.getString(R.string.rating_dialog_store_redirect), Toast.LENGTH_LONG)
                .show()
        }

        // A rating of 0, the dialog's default, gets the short delay; any other rating gets the
        // same 60 days and 30 opens as remindLater.
        if (rate == 0) {
            remindSoon()
        } else {
            val additionalTime = Duration.standardDays(60L)
            scheduleRatingReminder(additionalTime, 30L)
        }
    }

    fun showRatingDialog(activity: Activity) {
        // The dialog reports back through RatingDialogListener and needs a FragmentActivity to host it, so
        // anything else fails fast.
        if (activity !is RatingDialogListener || activity !is FragmentActivity) {
            throw IllegalStateException("activity should extend from FragmentActivity and RatingDialogListener")
        }

        // Scheduling before showing covers a dialog cancelled by back or an outside touch, which
        // fires no button callback: it still is not offered again for 5 days and 10 opens. A
        // button press then overwrites this schedule.
        remindSoon()

        val ratingDialogBuilder = AppRatingDialog.Builder()
        ratingDialogBuilder.setPositiveButtonText(R.string.rating_dialog_positive)
        ratingDialogBuilder.setNegativeButtonText(R.string.rating_dialog_negative)
        ratingDialogBuilder.setNeutralButtonText(R.string.rating_dialog_neutral)
        ratingDialogBuilder.setDefaultRating(0)
        ratingDialogBuilder.setNumberOfStars(5)
        ratingDialogBuilder.setTitle(R.string.rating_dialog_title)
        ratingDialogBuilder.setDescription(R.string.rating_dialog_description)
        ratingDialogBuilder.setCommentInputEnabled(false)
        ratingDialogBuilder.setStarColor(R.color.colorBlue)
        ratingDialogBuilder.setTitleTextColor(R.color.colorBlueDark)
        ratingDialogBuilder.setDescriptionTextColor(R.color.colorBlueLight)
        ratingDialogBuilder.setCancelable(true)
        ratingDialogBuilder.setCanceledOnTouchOutside(true)
        ratingDialogBuilder.create(activity).show()
    }
}
