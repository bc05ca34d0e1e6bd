/*
 * Keeps one SavedData value, stored under dbKey in the localData shared preferences, and exposes
 * it as LiveData. At construction a coroutine reads the stored value and posts it. saveData and
 * clear update the LiveData at once and then write the same value to preferences in a separate
 * coroutine.
 */
package com.welretec.welretec.model.repositories.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Saved data repository as LiveData
 */
class ClassDBRepository<SavedData : Any>(
    context: Context,
    private val savedDataClass: KClass<SavedData>,
    private val dbKey: String
) : PreferencesBase(context.getSharedPreferences("localData", Context.MODE_PRIVATE)) {
    private val mediatorData: MediatorLiveData<SavedData?> = MediatorLiveData()

    private val liveData: LiveData<SavedData?> = mediatorData

    fun clear(){
        // Set at once on the main thread, like saveData, so a later saveData is not overwritten.
        mediatorData.value = null
        updateSavedDataCache(null)
    }

    fun getData(): LiveData<SavedData?> {
        return liveData
    }

    fun saveData(savedData: SavedData) {
        // LiveData setValue must run on the main thread, and observers see the new value before
        // the preference write finishes.
        mediatorData.value = savedData
        updateSavedDataCache(savedData)
    }

    /**
     * Update cache
     */
    private fun updateSavedDataCache(savedData: SavedData?) {
        launch {
            setPref(dbKey, savedData)
        }
    }

    init {
        launch { mediatorData.postValue(getPref(dbKey, savedDataClass)) }
    }
}
