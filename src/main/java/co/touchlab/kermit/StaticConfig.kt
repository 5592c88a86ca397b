/*
 * Holds a minimum severity and a writer list as a LoggerConfig with value semantics: instances
 * with equal fields are equal, and hashCode folds both fields as 31 * severity hash + list hash,
 * which keeps it consistent with equals.
 */
package co.touchlab.kermit

public class StaticConfig(
        override val minSeverity: Severity,
        override val logWriterList: List<LogWriter>,
) : LoggerConfig {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StaticConfig) return false

                if (minSeverity != other.minSeverity) return false
                // List equality compares the writers pairwise in order, relying on the equals of
                // each LogWriter.
                if (logWriterList != other.logWriterList) return false

                return true
        }

        override fun hashCode(): Int {
                var result = minSeverity.hashCode()
                result = 31 * result + logWriterList.hashCode()
                return result
        }

        override fun toString(): String {
                return "StaticConfig(minSeverity=$minSeverity, logWriterList=$logWriterList)"
        }
}
