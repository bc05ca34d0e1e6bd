/*
 * Marker type for progress states, told apart by their concrete classes.
 */
package com.welretec.welretec.ui.base;

public interface ProgressState
{
}
