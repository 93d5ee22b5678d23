package database

/** One SQL statement with its bound arguments. */
interface SqlStatement {
    val sql: String
    val args: Array<Any?>
}

class RawSqlQuery(override val sql: String, override val args: Array<Any?> = emptyArray()) : SqlStatement
