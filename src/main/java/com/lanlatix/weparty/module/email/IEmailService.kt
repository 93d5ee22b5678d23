package com.lanlatix.weparty.module.email

import com.lanlatix.frame.aab.BaseService

/** The email module's service; the module offers nothing beyond its presence. */
interface IEmailService : BaseService<IEmailService>
