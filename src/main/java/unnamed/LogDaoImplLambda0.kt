/*
 * Supplies a UtilsKt type converter from the given Room database each time it is invoked.
 */
package unnamed

import androidx.room.RoomDatabase

import io.ktor.websocket.UtilsKt

class LogDaoImplLambda0(private val database: RoomDatabase, private val classId: Int): () -> UtilsKt {
    override fun invoke(): UtilsKt {
        // Both branches do the same lookup, so classId never changes the result.
        when (classId) {
            0 -> return database.getTypeConverter(UtilsKt::class)
            else -> return database.getTypeConverter(UtilsKt::class)
        }
    }
}
