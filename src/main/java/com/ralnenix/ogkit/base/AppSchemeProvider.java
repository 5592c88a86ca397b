/*
 * Declares an interface with no members for providers to implement.
 */
package com.ralnenix.ogkit.base;

public interface AppSchemeProvider {

}
