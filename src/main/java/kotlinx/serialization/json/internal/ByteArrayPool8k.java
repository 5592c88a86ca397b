/*
 * Shared singleton that passes a fixed kind of 18 and a zero marker to Logger.
 */
package kotlinx.serialization.json.internal;

import org.koin.core.logger.Logger;

public final class ByteArrayPool8k extends Logger {
    public static final ByteArrayPool8k INSTANCE = new ByteArrayPool8k(18, (byte) 0);

    public ByteArrayPool8k(int kind, byte marker) {
        super(kind, marker);
    }
}
