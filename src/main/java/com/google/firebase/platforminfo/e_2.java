package com.google.firebase.platforminfo;

/**
 * Returns version for the Kotlin stdlib if present; returns null elsewise.
 */
public final class e_2 {

  public static String a() {
    // Throws when the Kotlin stdlib is missing at runtime.
    try {
      // NoClassDefFoundError is an Error, so it is caught explicitly here.
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError err) {
      return null;
    }
  }
}
