package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Dependency;

/**
 * Creates components that provide version info for a specific library.
 */
public class h_2 {

  /**
   * Creates a component with a specified version.
   */
  public static com.google.firebase.components.Component<?> a(String library, String version) {
    // The LibraryVersion value is fixed at registration time and needs no dependencies.
    return com.google.firebase.components.Component.intoSet(
        LibraryVersion.create(library, version), LibraryVersion.class);
  }

  /**
   * An extractor of a library version.
   *
   * <p>Used by the {@link #b(String, a)} method to read the version at runtime.
   */
  public interface a<T> {
    String a(T t);
  }

  /**
   * Creates a component with version information from the Android context.
   */
  public static com.google.firebase.components.Component<?> b(
      String library, a<Context> extractor) {
    // The Context is required, so building fails if the container cannot supply one.
    com.google.firebase.components.Component.Builder builder =
        com.google.firebase.components.Component.intoSetBuilder(LibraryVersion.class);
    builder.add(Dependency.required(Context.class));
    // The extractor runs only when the container creates the component, not when it is registered.
    builder.factory(container -> access$000(library, extractor, container));
    return builder.build();
  }

  // Builds the library version from the container's Context.
  static LibraryVersion access$000(String library, a extractor, com.google.firebase.components.ComponentContainer container) {
    // The Context is read from the container at that point, so the extractor receives the
    // container's instance.
    return LibraryVersion.create(library, extractor.a((Context) container.get(Context.class)));
  }
}
