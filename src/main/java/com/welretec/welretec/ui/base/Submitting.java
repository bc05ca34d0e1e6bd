/*
 * Singleton progress state that BaseStateHandler treats like Loading, showing the indicator.
 */
package com.welretec.welretec.ui.base;

public final class Submitting implements ProgressState
{
    public static final Submitting INSTANCE = new Submitting();


    private Submitting()
    {
    }
}
