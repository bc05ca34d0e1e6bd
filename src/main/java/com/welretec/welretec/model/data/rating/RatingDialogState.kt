/*
 * Holds a Joda-Time DateTime and a Long opened count as one immutable value.
 */
package com.welretec.welretec.model.data.rating

import org.joda.time.DateTime

data class RatingDialogState(val dataTime: DateTime, val openedCount: Long)
