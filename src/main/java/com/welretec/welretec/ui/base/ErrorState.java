/*
 * Marker type for error states; BaseStateHandler and StateMerger branch on its concrete classes.
 */
package com.welretec.welretec.ui.base;

public interface ErrorState
{
}
