/*
 * Shared singleton whose arrays deque is created empty when the class loads.
 */
package kotlinx.serialization.json.internal;

import kotlin.collections.ArrayDeque;

public final class CharArrayPool extends CharArrayPoolBase {
    public static final CharArrayPool INSTANCE;

    static {
        CharArrayPool charArrayPool = new CharArrayPool();
        charArrayPool.arrays = new ArrayDeque();
        INSTANCE = charArrayPool;
    }
}
