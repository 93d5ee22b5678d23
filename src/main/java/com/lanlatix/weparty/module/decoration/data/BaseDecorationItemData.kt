/*
 * Parcelable sealed root for decoration items; subclasses must live in this package and module.
 */
package com.lanlatix.weparty.module.decoration.data

import android.os.Parcelable

sealed class BaseDecorationItemData : Parcelable
