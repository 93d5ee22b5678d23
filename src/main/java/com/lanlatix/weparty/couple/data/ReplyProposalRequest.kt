package com.lanlatix.weparty.couple.data

/** The answer to a marriage proposal (user/replyProposal). */
class ReplyProposalRequest
