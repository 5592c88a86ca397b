package com.ralnenix.blossom.base

/**
 * Defines the priority a content contributors can be assigned to to determine the order in which they're applied.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Priority {
    /**
     * All available priorities ordered from very early / high priority to very late / low priority.
     */
    enum class Value(val value: Int) {
        /**
         * The priority most early on during the bootstrapping process.
         */
        BOOT(-8),

        /**
         * The priority assigned to all contributors provided by the app itself.
         */
        INITIAL(-4),

        /**
         * The priority for all custom content contributors that should be applied as early as possible during bootstrapping process.
         */
        FIRST(-2),

        /**
         * The priority for all custom content contributors that should be applied early during bootstrapping process.
         */
        EARLY(-1),

        /**
         * The default priority for custom content contributors.
         */
        DEFAULT(0),

        /**
         * The priority for all custom content contributors that should be applied late during bootstrapping process.
         */
        LATE(1),

        /**
         * The priority for all content contributors that should be applied as last during bootstrapping process.
         */
        LAST(2),

        /**
         * The priority most late during the bootstrapping process.
         */
        TERMINAL(8)
    }
}
