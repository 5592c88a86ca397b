package com.ralnenix.ogkit.base.util
