package com.privifen.nanjingair.dagger;

/**
 * A contract between components and the classes that uses them.
 * @param <C> The component.
 */
public interface HasComponent<C> {
  /**
   * Gets the component.
   *
   * @return C the component.
   */
  C getComponent();
}
