/*
 * Declares the headline service type over DecorApi, adding no members of its own.
 */
package com.lanlatix.weparty.headline.manager

import com.lanlatix.frame.frame.BaseService
import decor.DecorApi

interface HeadlineService : BaseService<DecorApi>
