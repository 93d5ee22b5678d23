/*
 * Renders stack trace elements as lines in the usual Java trace style and passes method-chain
 * requests to a shared TraceClassifier. Both methods build their text in buffers held by the
 * object and cleared at the start of each call.
 */
package diagnostics

object StackTraceFormatter {
    @JvmField
    val builder = StringBuilder(1024)
    @JvmField
    val classifier = TraceClassifier()

    @JvmStatic
    fun formatStackTrace(elems: Array<StackTraceElement?>?): String {
        if (elems == null) return ""
        // Clears the shared buffer so text from a previous call does not carry over.
        builder.setLength(0)
        for (element in elems) {
            if (element == null) continue
            val className = element.className
            val methodName = element.methodName
            builder.append(className)
            builder.append('.')
            builder.append(methodName)
            if (element.isNativeMethod) {
                builder.append("(Native Method)")
            } else {
                val fileName = element.fileName
                if (fileName == null) {
                    builder.append("(Unknown Source)")
                } else {
                    val lineNumber = element.lineNumber
                    builder.append('(')
                    builder.append(fileName)
                    // A negative line number is left out, giving Foo.bar(Foo.kt) rather than
                    // Foo.bar(Foo.kt:12).
                    if (lineNumber >= 0) {
                        builder.append(':')
                        builder.append(lineNumber)
                    }
                    builder.append(')')
                }
            }
            // Every frame, the last included, ends with CRLF.
            builder.append("\r\n")
        }
        return builder.toString()
    }

    @JvmStatic
    fun getMethodChain(elems: Array<StackTraceElement?>?): String {
        return classifier.buildMethodChain(elems)
    }
}
