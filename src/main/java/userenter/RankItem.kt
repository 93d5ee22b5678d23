package userenter

/** The entering user that the enter banner shows: the one entrance class, [enterattr.RankItem]. */
typealias RankItem = enterattr.RankItem
