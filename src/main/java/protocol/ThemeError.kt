package protocol

import app.network.ErrorMapper
import platform.ServerError

/** A theme call's failure as the user is shown it. */
fun mapThemeError(error: ServerError): ServerError = ErrorMapper.mapError(error)
