/*
 * Finds the Activity behind a Context.
 */
package com.welretec.welretec.leak;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {

    public static final Activity asActivity(Context $this$asActivity) {
        Activity activity;
        // Returns the context itself when it is an Activity. Otherwise it unwraps ContextWrapper
        // layers through getBaseContext() recursively, and throws IllegalArgumentException naming
        // the class of the first non-wrapper reached, for example when the chain ends in an
        // application context.
        if ($this$asActivity instanceof Activity) {
            activity = (Activity) $this$asActivity;
        } else {
            if (!($this$asActivity instanceof ContextWrapper)) {
                throw new IllegalArgumentException("context with class " + $this$asActivity.getClass().getName()
                        + " can not be cast to Activity");
            }
            Context baseContext = ((ContextWrapper) $this$asActivity).getBaseContext();
            activity = asActivity(baseContext);
        }
        return activity;
    }
}
