package com.welretec.welretec.model.repositories.local

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import org.joda.time.DateTime
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Stores each value as JSON under its key in the given preferences; a null value removes the key.
 * Its coroutines run one at a time on a background thread, so writes land in the order given.
 */
open class PreferencesBase(private val preferences: SharedPreferences) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed write from cancelling the scope's other coroutines.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + storageDispatcher

    /**
     * Returns null when the key is absent.
     */
    fun <T : Any> getPref(key: String, valueClass: KClass<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, valueClass.javaObjectType) }

    fun setPref(key: String, value: Any?) {
        preferences.edit().apply {
            // Removing the key, instead of storing a JSON null, makes getPref return null for it.
            if (value == null) remove(key) else putString(key, gson.toJson(value))
        }.apply()
    }

    private companion object {
        /**
         * Lives in the companion, so every PreferencesBase instance shares this one thread.
         */
        val storageDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        // Joda's DateTime is kept as its epoch milliseconds.
        val gson: Gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, object : TypeAdapter<DateTime>() {
            override fun write(out: JsonWriter, value: DateTime?) {
                if (value == null) out.nullValue() else out.value(value.millis)
            }

            // Expects the bare millisecond number that write emits.
            override fun read(reader: JsonReader): DateTime = DateTime(reader.nextLong())
        }).create()
    }
}
