/*
 * Defines two location scopes, the United States and the whole world.
 */
package com.welretec.welretec.model.data.location

enum class Location {
    US,
    World
}
