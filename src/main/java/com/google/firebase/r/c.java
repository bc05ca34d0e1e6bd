package com.google.firebase.r;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of i_2 that joins library names and versions into one string.
 */
public class c implements i_2 {

  private final String a;
  private final d_2 b_4;

  /**
   * Constructor which takes Set of library versions and a registrar of further versions.
   *
   * @param libraryVersions name and version of libraries.
   * @param heartBeatsProvider registrar queried for further library versions.
   */
  c(Set<f_2> libraryVersions, d_2 heartBeatsProvider) {
    // The joined string is built once here, so later changes to the passed set are not reflected.
    this.a = d(libraryVersions);
    this.b_4 = heartBeatsProvider;
  }

  /** Returns the component that provides i_2. */
  public static com.google.firebase.components.d_2<i_2> b() {
    com.google.firebase.components.d_2.b builder = com.google.firebase.components.d_2.a(i_2.class);

    builder.b(q.k(f_2.class));
    builder.f(b.b());
    return builder.d();
  }

  /**
   * Joins entries as "b/c" pairs separated by single spaces, for example two entries give "x/1
   * y/2"; an empty set gives "".
   */
  private static String d(Set<f_2> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<f_2> iterator = versions.iterator();

    while (iterator.hasNext()) {
      f_2 version = iterator.next();
      builder.append(version.b()).append('/').append(version.c());
      //   Do not put space after last element.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String a() {
    // Without this check an empty second set would leave a trailing space after the cached string.
    if (b_4.b().isEmpty()) {
      return a;
    }
    // Entries from b_4 are re-read and re-joined on every call, unlike the cached part.
    return a + ' ' + d(b_4.b());
  }
}
