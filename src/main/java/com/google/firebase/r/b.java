package com.google.firebase.r;

/**
 * Stateless, so one shared instance serves every container lookup.
 */
final class b implements com.google.firebase.components.h_2 {
  private static final b a = new b();

  private b() {}

  public static com.google.firebase.components.h_2 b() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return new c(
        container.d(f_2.class), d_2.a());
  }
}
