/*
 * Two tab values, SAVED and CANCELED, for the sources screen.
 */
package com.welretec.welretec.ui.sources;

public enum SourceTab {
    SAVED,
    CANCELED
}
