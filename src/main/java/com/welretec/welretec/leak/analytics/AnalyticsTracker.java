/*
 * Sends app usage events to Firebase Analytics. Each public method builds a Bundle of parameters
 * and passes it to the private logEvent, which forwards it to the one FirebaseAnalytics instance
 * taken in the constructor. Screen views go from logScreenViewFromActivity through logScreenView
 * to makeScreenBundle. logSetLanguage also sets a user property. The methods share no state other
 * than that instance, so they can be called in any order.
 */
package com.welretec.welretec.leak.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.branch.referral.Branch;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    /**
     * Every event goes to this instance through logEvent; logSetLanguage also uses it directly to
     * set a user property.
     */
    private final FirebaseAnalytics analytics;

    /**
     * Takes the analytics instance for the given context and passes the same context on to Branch.getAutoInstance.
     */
    public AnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        // The returned Branch instance is not kept.
        Branch.getAutoInstance(context);
    }

    /**
     * Uses Firebase's standard screen parameter keys, so logScreenView can send the standard
     * SCREEN_VIEW event.
     */
    private Bundle makeScreenBundle(String name, String screenClass) {
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);

        return bundle;
    }

    /**
     * Every event passes through this one method, so a change here affects all of them.
     */
    private void logEvent(String name, Bundle bundle) {
        analytics.logEvent(name, bundle);
    }

    public void logNewsViewPerSearch(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        logEvent("news_view_per_search", bundle);
    }
    /**
     * Two known codes are turned into readable names, and any other string is sent unchanged:
     * "FAQ" is sent as document_name "FAQ". A null docName makes the string switch throw
     * NullPointerException.
     */
    public void logOpenDocument(String docName) {
        Bundle bundle;
        switch (docName) {
            case "PRIVACY":
                bundle = new Bundle();
                bundle.putString("document_name", "Privacy Policy");
                logEvent("open_document", bundle);
                break;
            case "TERMS":
                bundle = new Bundle();
                bundle.putString("document_name", "Terms of Use");
                logEvent("open_document", bundle);
                break;
            default:
                bundle = new Bundle();
                bundle.putString("document_name", docName);
                logEvent("open_document", bundle);
                break;
        }
    }

    public void logFirstFeature(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("feature", name);
        logEvent("first_feature", bundle);
    }

    /**
     * The type string is used as the event name. A null trustValue sends the event without trust
     * fields.
     */
    public void logItemViewed(String type, String id, String name, String source, Double trustValue) {
        if (type.equals("share")) {
            type = "share";
        }

        String trustLevel = null;
        if(trustValue != null) {
            // For example, 0.2 gives "fake", 0.5 gives "mostly_real" and 0.7 gives "real"; the
            // boundary values 0.33 and 0.66 give "fake" and "real".
            trustLevel = trustValue <= 0.33?
                    "fake" : trustValue >= 0.66? "real" : "mostly_real";
        }

        // The name is cut to its first 100 characters before it is sent.
        name = kotlin.text.StringsKt.take(name,100);

        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("item_name", name);
        bundle.putString("source", source);
        // trust_level and trust_value are added together or not at all.
        if(trustLevel != null && trustValue != null) {
            bundle.putString("trust_level", trustLevel);
            bundle.putDouble("trust_value", trustValue);
        }
        logEvent(type, bundle);
    }

    /**
     * Both branches send the time since startTime, measured by Seconds.secondsBetween against the current time; only
     * the event name depends on fromExit.
     */
    public void logResume(DateTime startTime, boolean fromExit) {
        Bundle bundle;
        String eventName;
        if(fromExit) {
            bundle = new Bundle();
            // secondsBetween counts whole seconds, so a start 90.5 seconds ago gives 90. A
            // startTime in the future gives a negative interval.
            Seconds seconds = Seconds.secondsBetween(startTime, DateTime.now());
            bundle.putInt("time_interval",seconds.getSeconds());
            eventName = "resume_from_exit";
        } else {
            bundle = new Bundle();
            Seconds seconds = Seconds.secondsBetween(startTime, DateTime.now());
            bundle.putInt("time_interval",seconds.getSeconds());
            eventName = "resume_from_background";
        }
        logEvent(eventName, bundle);
    }

    /**
     * Uses the runtime class of the activity, so a subclass reports its own simple name.
     * checkNotNull throws if no simple name is available.
     */
    public void logScreenViewFromActivity(String name, Activity screen) {
        String screenClass = Reflection.getOrCreateKotlinClass(screen.getClass()).getSimpleName();
        Intrinsics.checkNotNull(screenClass);
        logScreenView(name, screenClass);
    }

    public void logScreenView(String name, String screenClass) {
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, makeScreenBundle(name, screenClass));
    }

    public void logOpenSavedStories() {
        logEvent("open_saved_stories_page", new Bundle());
    }

    public void logRefresh(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("news_category", category);
        logEvent("refresh", bundle);
    }

    public void logSearchTerm(String searchTerm) {
        Bundle bundle = new Bundle();
        bundle.putString("term", searchTerm);

        logEvent("search_term", bundle);
    }

    public void logSetCategory(boolean add, String item) {
        Bundle bundle = new Bundle();
        // The key records the direction: add=true with "Sport" sends {"add": "Sport"}, and
        // add=false sends {"remove": "Sport"}.
        bundle.putString(add ? "add" : "remove", item);

        logEvent("set_category", bundle);
    }

    public void logSetLanguage(String language) {
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        logEvent("set_language", bundle);

        // Besides the event, the language is stored as the App_Language user property.
        analytics.setUserProperty("App_Language", language);
    }

    public void logSwitchTab(String tab) {
        Bundle bundle = new Bundle();
        bundle.putString("select_tab", tab);
        logEvent("switch_to_tab", bundle);
    }

    /**
     * LeastTrusted and MostTrusted get readable labels. Null or any other value becomes "All", and
     * the null check keeps the string switch from throwing. ("MostTrusted", "Home") sends "Real
     * News - Home".
     */
    public void logSwitchTrustType(String trustType, String withinTab) {
        String selectedTrustType;

        if (trustType != null) {
            switch (trustType) {
                case "LeastTrusted":
                    selectedTrustType = "Fake News";
                    break;
                case "MostTrusted":
                    selectedTrustType = "Real News";
                    break;
                default:
                    selectedTrustType = "All";
                    break;
            }
        } else {
            selectedTrustType = "All";
        }

        Bundle bundle = new Bundle();
        bundle.putString("select_trust_type", selectedTrustType + " - " + withinTab);
        logEvent("switch_to_trust_type", bundle);
    }
}
