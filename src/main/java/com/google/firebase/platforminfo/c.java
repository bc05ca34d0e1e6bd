package com.google.firebase.platforminfo;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of UserAgentPublisher that joins library names and versions into one string.
 */
public class c implements UserAgentPublisher {

  private final String a;
  private final GlobalLibraryVersionRegistrar b_4;

  /**
   * Constructor which takes Set of library versions and a registrar of further versions.
   *
   * @param libraryVersions name and version of libraries.
   * @param heartBeatsProvider registrar queried for further library versions.
   */
  c(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar heartBeatsProvider) {
    // The joined string is built once here, so later changes to the passed set are not reflected.
    this.a = d(libraryVersions);
    this.b_4 = heartBeatsProvider;
  }

  /** Returns the component that provides UserAgentPublisher. */
  public static com.google.firebase.components.Component<UserAgentPublisher> b() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);

    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(b.b());
    return builder.build();
  }

  /**
   * Joins entries as "b/c" pairs separated by single spaces, for example two entries give "x/1
   * y/2"; an empty set gives "".
   */
  private static String d(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();

    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      builder.append(version.getLibraryName()).append('/').append(version.getVersion());
      //   Do not put space after last element.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getUserAgent() {
    // Without this check an empty second set would leave a trailing space after the cached string.
    if (b_4.getRegisteredVersions().isEmpty()) {
      return a;
    }
    // Entries from b_4 are re-read and re-joined on every call, unlike the cached part.
    return a + ' ' + d(b_4.getRegisteredVersions());
  }
}
