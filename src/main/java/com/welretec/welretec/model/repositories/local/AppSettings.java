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
 * Local app settings: first run, open count, exit time, language, location, news sources, the
 * trust dialog's flag and the rating dialog's state.
 */
public interface AppSettings {

    boolean isFirstRun();

    void setFirstRun(boolean isFirstRun);

    long getOpenedCount();

    void incrementOpenedCount();

    LiveData<Language> getLanguageState();

    void setLanguage(Language language);

    Configuration getLocaleConfiguration(Context context);

    Context wrapContext(Context context);


    boolean hasEverOpened();

    Location getLocation();

    LiveData<Location> getLocationState();

    void setLocation(Location location);

    void updateLanguageFromDevice();

    List<Language> getLanguages();

    void setNewsSources(List<? extends NewsSource> newsSources);

    void saveExitTime();

    LiveData<List<NewsSource>> getNewsSources();

    /**
     * The sources offered for the current language; getNewsSources is the user's choice among
     * them.
     */
    LiveData<List<NewsSource>> getAvailableNewsSources();

    /**
     * When the app was last paused, or null before the first pause.
     */
    org.joda.time.DateTime getExitTime();

    RatingDialogState getRatingDialogState();

    void setRatingDialogState(RatingDialogState ratingDialogState);

    boolean isTrustDialogEnabled();

    void clearUserData();

    void setTrustDialogEnabled(boolean enabled);
}
