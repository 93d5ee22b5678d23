/*
 * A ServerError subclass with no members of its own, matched by type.
 */
package com.lanlatix.weparty.module.account.data

import platform.ServerError

class AccountNotLoginError : ServerError()
