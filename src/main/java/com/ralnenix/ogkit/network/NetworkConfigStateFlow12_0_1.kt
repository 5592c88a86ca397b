package com.ralnenix.ogkit.network
