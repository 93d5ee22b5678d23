package requestid

import java.util.UUID

/** Makes the id that ties a combo of gift sends together. */
object RequestIdGenerator {
    fun nextRequestId(): String = UUID.randomUUID().toString()
}
