/*
 * Turns a server error whose code matches NOT_REGISTER into IdNoExistError and passes every other
 * error through unchanged.
 */
package app.network

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.profile.data.IdNoExistError
import platform.ServerError

object ErrorMapper {

  fun mapError(error: ServerError): ServerError {
    return if (error.serverCode == ServerCode.NOT_REGISTER.code) IdNoExistError() else error
  }
}
