package bannerdata

/** The room list's rank banner page under the name its adapter gives it. */
typealias RoomFlowStateInfo = banneritem.RoomListBannerItem
