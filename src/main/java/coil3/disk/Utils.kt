/*
 * Exposes one shared value, built once on first read by UtilsLambda(0).
 */
package coil3.disk

val instance by lazy(UtilsLambda(0))
