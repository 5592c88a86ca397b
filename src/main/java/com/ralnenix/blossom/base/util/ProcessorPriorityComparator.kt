/*
 * Orders processors by ascending priority, so the lowest value comes first.
 */
package com.ralnenix.blossom.base.util

class ProcessorPriorityComparator : Comparator<PostProcessor.Processor> {
    override fun compare(first: PostProcessor.Processor, second: PostProcessor.Processor): Int =
        compareValues(first.priority, second.priority)
}
