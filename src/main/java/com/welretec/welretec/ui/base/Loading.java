/*
 * Singleton progress state for which BaseStateHandler shows the loading indicator.
 */
package com.welretec.welretec.ui.base;

public final class Loading implements ProgressState
{
    public static final Loading INSTANCE = new Loading();


    private Loading()
    {
    }
}
