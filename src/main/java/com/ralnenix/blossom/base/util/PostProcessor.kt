package com.ralnenix.blossom.base.util

/**
 * Post-processing applied by a chain of [Processor]s.
 */
interface PostProcessor {

    /**
     * One step of the post-processing; steps run in ascending [priority].
     */
    interface Processor {
        val priority: Int
    }
}
