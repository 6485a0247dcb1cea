package com.galderen.modiplay.ui

/**
 * Menu indices 0 to 2, in the order main, remote, setting.
 */
private const val MENU_MAIN = 0
private const val MENU_REMOTE = 1
private const val MENU_SETTING = 2
