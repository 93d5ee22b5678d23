package com.lanlatix.weparty.rank.dialog;

/**
 * The placeholder of com.lanlatix.weparty.rank.dialog.RankDialogPlaceholder.
 */
public final class RankDialogPlaceholder {
}
