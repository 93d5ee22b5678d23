/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.lanlatix.weparty.message.datasource.dao

interface MessageDaoMarker
