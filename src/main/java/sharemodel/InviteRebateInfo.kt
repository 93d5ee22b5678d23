package sharemodel

/** The server's answer whether the invite rebate entry shows (ShareHttpService.isShowInviteRebate). */
class InviteRebateInfo
