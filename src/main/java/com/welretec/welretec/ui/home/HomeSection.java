/*
 * Lists home screen sections; NEWS is the only one.
 */
package com.welretec.welretec.ui.home;

public enum HomeSection {
    NEWS;
}
