/*
 * Exposes one WebBroadcastManager, typed as FamilyMembersView, created on first access.
 */
package com.lanlatix.weparty.webview.broadcast

import app.family.view.FamilyMembersView

internal val webBroadcastManager: FamilyMembersView by lazy { WebBroadcastManager() }
