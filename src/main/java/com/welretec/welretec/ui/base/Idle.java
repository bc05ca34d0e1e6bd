/*
 * Singleton progress state for which BaseStateHandler hides the loading indicator.
 */
package com.welretec.welretec.ui.base;

public final class Idle implements ProgressState
{
    public static final Idle INSTANCE = new Idle();


    private Idle()
    {
    }
}
