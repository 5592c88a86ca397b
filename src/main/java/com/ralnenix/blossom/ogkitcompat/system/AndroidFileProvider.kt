package com.ralnenix.blossom.ogkitcompat.system

import androidx.core.content.FileProvider

/**
 * File provider implementation for android.
 */
public class AndroidFileProvider : FileProvider()
