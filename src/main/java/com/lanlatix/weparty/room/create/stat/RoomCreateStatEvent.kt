/*
 * Defines the statistics event logged as "room_create_click": the action comes from the
 * constructor, and fixed extra keys cover button, picture, room name and id, result, code, error
 * and page.
 */
package com.lanlatix.weparty.room.create.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class RoomCreateStatEvent internal constructor(override val action: StatisticsAction) : BaseStatEvent("room_create_click") {

  val btnKey: Extra = Extra("btn")
  val picKey: Extra = Extra("pic")
  val roomNameKey: Extra = Extra("room_name")
  val roomIdKey: Extra = Extra("room_id")
  val resultKey: Extra = Extra("result")
  var codeKey: Extra = Extra("code")
  var errorKey: Extra = Extra("error")
  val pageKey: Extra = Extra("page")

  enum class Page(override val value: String, val desc: String): StatisticsAction {
    CREATE_ROOM("1", "创建房间页面")
  }

  /**
   * Both enums implement StatisticsAction, so a page or a button constant can serve as the event's
   * action.
   */
  enum class Btn(override val value: String, val desc: String): StatisticsAction {
    CREATE_ROOM("create_room", "点击创建房间"),
    RETURN("return", "点击返回上一页"),
  }
}
