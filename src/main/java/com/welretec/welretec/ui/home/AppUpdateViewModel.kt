/*
 * Asks the Play update service for update info and turns the answer into an UpdateState that the
 * home screen observes and acts on. checkForUpdate posts a HasNewUpdate whose flag says whether
 * the dialog should be shown now. That flag is limited, per version code, to once per calendar day
 * by a day number kept in private preferences. dismissUpdate reposts the same state with the flag
 * off, and startUpdate launches the immediate update flow from it. An update that is already in
 * progress is resumed directly, without posting anything.
 */
package com.welretec.welretec.ui.home

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.base.BaseViewModel
import java.util.Calendar

class AppUpdateViewModel(context: Context) : BaseViewModel() {

    private val appUpdateManager = AppUpdateManagerFactory.create(context)
    private val preferences = context.getSharedPreferences("update_pref", Context.MODE_PRIVATE)

    private val updateInfoMutable = MutableLiveData<UpdateState?>()
    val updateInfo: LiveData<UpdateState?> = updateInfoMutable

    fun checkForUpdate(activity: BaseActivity<*>) {
        val scheduledTask = appUpdateManager.appUpdateInfo
        scheduledTask.addOnSuccessListener {
            // The result arrives asynchronously; if the activity is no longer resumed by then, it
            // is dropped and updateInfo keeps its previous value.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // The update dialog is shown at most once a day
                    val dayOfYear = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                    // Keyed by the update's available version code, so a different update gets its own day. Day
                    // -1 means never shown.
                    val previousShownDay = preferences.getInt(it.availableVersionCode().toString(), -1)

                    // Remember the day the dialog was shown
                    if (dayOfYear != previousShownDay) {
                        val editor = preferences.edit()
                        // Clearing first leaves at most one version code stored, so an older
                        // version's entry does not linger next to the new one.
                        editor.clear()
                        editor.putInt(it.availableVersionCode().toString(), dayOfYear)
                        editor.apply()
                    }

                    updateInfoMutable.postValue(
                        UpdateState.HasNewUpdate(
                            dayOfYear != previousShownDay,
                            it,
                            AppUpdateType.IMMEDIATE
                        )
                    )
                } else if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Resume an update that is already in progress
                    appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, 2)
                } else {
                    // Null tells the observer there is nothing to offer.
                    updateInfoMutable.postValue(null)
                }
            }
        }
        // Failures are ignored
        scheduledTask.addOnFailureListener { }
    }

    fun dismissUpdate(hasNewUpdate: UpdateState.HasNewUpdate) {
        // The copy flips only the show flag. LiveData hands its last value to any new observer, so
        // this keeps a recreated screen from showing the dialog again.
        updateInfoMutable.postValue(hasNewUpdate.copy(false, hasNewUpdate.appUpdateInfo, hasNewUpdate.appUpdateType))
    }

    /**
     * Does nothing for any state other than HasNewUpdate.
     */
    fun startUpdate(updateInformation: UpdateState, activity: Activity) {
        if (updateInformation is UpdateState.HasNewUpdate) {
            appUpdateManager.startUpdateFlowForResult(
                updateInformation.appUpdateInfo, updateInformation.appUpdateType,
                activity, 1
            )
        }
    }

}
