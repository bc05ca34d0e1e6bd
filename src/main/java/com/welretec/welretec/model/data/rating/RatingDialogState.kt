package com.welretec.welretec.model.data.rating

import k.a.a.b

/**
 * openedCount is a Long, so it never overflows at Int limits.
 */
data class RatingDialogState(val dataTime: b, val openedCount: Long)
