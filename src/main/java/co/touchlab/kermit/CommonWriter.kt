/*
 * Prints each entry to stdout as the severity, a colon, the optional parenthesized tag and the
 * message, then prints the throwable's stack trace when one is present.
 */
package co.touchlab.kermit

class CommonWriter : LogWriter() {
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val result = StringBuilder().apply {
            append("${severity}:")
            append(" ")
            // An empty tag adds nothing, not even "() ".
            if (tag.isNotEmpty()) {
                append("($tag)")
                append(" ")
            }
            append(message)
        }.toString()
        println(result)
        throwable?.printStackTrace()
    }
}
