package badge

/** The activity badge entry of the operation module. */
interface ActivityBadgeLiveSource
