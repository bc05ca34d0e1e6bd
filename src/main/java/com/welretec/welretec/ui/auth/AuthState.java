/*
 * The three modes an authentication screen can be in.
 */
package com.welretec.welretec.ui.auth;

public enum AuthState {
    SIGN_IN,
    SIGN_UP,
    RECOVERY
}
