/*
 * A final implementation of AppSchemeProvider that adds no members.
 */
package com.ralnenix.ogkit.base;

public final class DefaultAppSchemeProvider implements AppSchemeProvider {
}
