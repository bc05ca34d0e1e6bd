package com.google.firebase.r;

import android.content.Context;

import com.google.firebase.components.q;

/**
 * Creates components that provide version info for a specific library.
 */
public class h_2 {

  /**
   * Creates a component with a specified version.
   */
  public static com.google.firebase.components.d_2<?> a(String library, String version) {
    // The f_2 value is fixed at registration time and needs no dependencies.
    return com.google.firebase.components.d_2.g(
        f_2.a(library, version), f_2.class);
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
  public static com.google.firebase.components.d_2<?> b(
      String library, a<Context> extractor) {
    // The Context is required, so building fails if the container cannot supply one.
    com.google.firebase.components.d_2.b builder =
        com.google.firebase.components.d_2.h(f_2.class);
    builder.b(q.i(Context.class));
    // The extractor runs only when the container creates the component, not when it is registered.
    builder.f(g_2.b(library, extractor));
    return builder.d();
  }

  // Builds the library version from the container's Context.
  static f_2 access$000(String library, a extractor, com.google.firebase.components.e_2 container) {
    // The Context is read from the container at that point, so the extractor receives the
    // container's instance.
    return f_2.a(library, extractor.a((Context) container.a(Context.class)));
  }
}
