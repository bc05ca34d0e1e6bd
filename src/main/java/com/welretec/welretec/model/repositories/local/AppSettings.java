package com.welretec.welretec.model.repositories.local;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.LiveData;

import com.welretec.welretec.model.data.lang.Language;
import com.welretec.welretec.model.data.location.Location;
import com.welretec.welretec.model.data.news.NewsSource;
import com.welretec.welretec.model.data.rating.RatingDialogState;

import java.util.List;

/**
 * Local app settings: first run, fetch time, language, location, news sources and rating dialog
 * state.
 */
public interface AppSettings {

    boolean isFirstRun();

    void setFirstRun(boolean isFirstRun);

    long getLastFetchTime();

    void clearFetchTime();

    LiveData<Language> getLanguageState();

    void setLanguage(Language language);

    Configuration getLocaleConfiguration(Context context);

    Context wrapContext(Context context);


    boolean isLocationEnabled();

    Location getLocation();

    LiveData<Location> getLocationState();

    void setLocation(Location location);

    void clearLocation();

    List<Language> getLanguages();

    void setNewsSources(List<? extends NewsSource> newsSources);

    void clearNewsSources();

    LiveData<List<NewsSource>> getNewsSources();

    /**
     * Sources kept under the Spanish key, separate from the default list returned by
     * getNewsSources.
     */
    LiveData<List<NewsSource>> getSpanishNewsSources();

    /**
     * Keep the type name as it stands; changing it breaks every implementer.
     */
    org.joda.time.DateTime getRouter();

    RatingDialogState getRatingDialogState();

    void setRatingDialogState(RatingDialogState ratingDialogState);

    boolean isRatingDialogShown();

    void resetRatingState();

    void setNotificationsEnabled(boolean enabled);
}
