/*
 * Defines AppMain as a subclass of Main, passing BuildConfig's class to Main's constructor.
 */
package app

import com.ralnenix.blossom.ogkitcompat.main.Main

class AppMain : Main(BuildConfig::class.java)
