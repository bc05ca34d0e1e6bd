/*
 * Singleton component factory: each create call builds a new user-agent publisher c from the
 * container's LibraryVersion set and GlobalLibraryVersionRegistrar.getInstance().
 */
package com.google.firebase.platforminfo;

final class b implements com.google.firebase.components.ComponentFactory {
  private static final b a = new b();

  private b() {}

  public static com.google.firebase.components.ComponentFactory b() {
    return a;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return new c(
        container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
