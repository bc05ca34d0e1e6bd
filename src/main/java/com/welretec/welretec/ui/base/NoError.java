/*
 * Singleton error state that makes BaseStateHandler hide any shown error.
 */
package com.welretec.welretec.ui.base;

public final class NoError implements ErrorState
{
    public static final NoError INSTANCE = new NoError();


    private NoError()
    {
    }
}
