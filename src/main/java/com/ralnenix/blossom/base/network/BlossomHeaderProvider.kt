/*
 * Supplies one User-Agent header whose value is built once, at construction, by passing the given
 * contributors to concat.
 */
package com.ralnenix.blossom.base.network

import com.ralnenix.ogkit.network.NetworkHeaderProvider

class BlossomHeaderProvider(
    userAgentContributors: List<BlossomUserAgentProvider.Contributor>,
) : NetworkHeaderProvider {
    override val headers = mapOf("User-Agent" to concat(userAgentContributors))
}
