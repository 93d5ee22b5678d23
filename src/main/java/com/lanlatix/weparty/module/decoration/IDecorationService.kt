/*
 * Decoration service contract; BaseService is parameterized with this interface itself.
 */
package com.lanlatix.weparty.module.decoration

import com.lanlatix.frame.aab.BaseService

interface IDecorationService: BaseService<IDecorationService>
