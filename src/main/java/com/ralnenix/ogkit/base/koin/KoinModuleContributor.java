package com.ralnenix.ogkit.base.koin;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

/**
 * Defines a class that is responsible for providing Koin modules.
 */
public interface KoinModuleContributor {
  /**
   * Returns the Koin module created by this contributor.
   */
  public default org.koin.core.module.Module module() {
    // The default returns a new, empty module on each call; override it to register definitions.
    return new org.koin.core.module.Module(false);
  }

  /**
   * Returns a list of all Koin modules that should be provided by the contributor.
   */
  public default List modules() {
    // Wraps module() in a one-element list, so overriding module() alone is enough for a single
    // module.
    return CollectionsKt.listOf(module());
  }

  /**
   * Returns a list of dependencies of this contributor.
   */
  public default List dependencies() {
    // A contributor has no dependencies unless it overrides this.
    return EmptyList.INSTANCE;
  }
}
