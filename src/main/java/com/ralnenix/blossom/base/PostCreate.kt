package com.ralnenix.blossom.base

/**
 * A component that runs once after the app and its Koin modules have been created.
 */
interface PostCreate {
    fun onPostCreate()
}
