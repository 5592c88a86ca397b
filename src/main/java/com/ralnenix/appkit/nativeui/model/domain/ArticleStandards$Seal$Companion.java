/*
 * Empty final class with no fields or methods of its own.
 */
package com.ralnenix.appkit.nativeui.model.domain;

public final class ArticleStandards$Seal$Companion {
}
