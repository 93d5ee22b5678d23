package com.lanlatix.weparty.module.eldevia.fragment

/** The mic-grab game's page in a room, as `EldeViaModule.getFragment` hands it out. */
interface IEldeViaFragment
