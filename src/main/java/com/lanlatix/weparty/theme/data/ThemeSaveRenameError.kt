/*
 * A ServerError subtype built with the no-argument constructor, so callers can match it by type.
 */
package com.lanlatix.weparty.theme.data

import platform.ServerError

class ThemeSaveRenameError : ServerError()
