/*
 * Enumerates the info pages that can be shown: terms, privacy and FAQ.
 */
package com.welretec.welretec.ui.info;

enum InfoPage {
    TERMS,
    PRIVACY,
    FAQ;
}
