package stat

/** The HTTP API that stat reports go to; the app posts none of its own through it yet. */
interface StatHttpService
