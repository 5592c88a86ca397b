package com.ralnenix.blossom.base.network

/**
 * Joins the values of the enabled [contributors] in ascending priority with ";", leaving out
 * null values, e.g. "App=true;AppType=Android;App_adjust_adid=b".
 */
fun concat(contributors: List<BlossomUserAgentProvider.Contributor>): String =
    contributors
        .filter { it.isEnabled }
        .sortedWith(ContributorPriorityComparator())
        .mapNotNull { it.get() }
        .joinToString(";")
