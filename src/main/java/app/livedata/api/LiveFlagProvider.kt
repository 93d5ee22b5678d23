package app.livedata.api

/** The youtube module's view model, as the module hands it to the room. */
interface LiveFlagProvider
