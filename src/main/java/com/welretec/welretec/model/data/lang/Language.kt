/*
 * Enumerates five language constants, with declaration order fixing each ordinal.
 */
package com.welretec.welretec.model.data.lang

enum class Language {
    English,
    Chinese,
    Spanish,
    Swedish,
    Russian
}
