/*
 * Three drawer sections; DrawerSectionSwitchMap maps each one to a case number.
 */
package com.welretec.welretec.ui.news.list.drawer;

enum DrawerSection {
    GENERAL,
    SETTINGS,
    SOURCES
}
