package app.stub

/**
 * Payload of the REFRESH_TOKEN_NOTIFY push; only its arrival is read.
 */
class PkInfoPush
