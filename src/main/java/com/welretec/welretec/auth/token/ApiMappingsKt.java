/*
 * Converts the app's enums for news categories, languages, reactions, locations and trust filters
 * into the string codes sent to the server. It also turns failed HTTP calls into exceptions that
 * carry the server's error message. Each public method forwards to one private mapper, and none of
 * them keeps state, so they can be called in any order. The three Unknown news sources, the NONE
 * reaction and the UNKNOWN trust level throw IllegalStateException rather than producing a code,
 * so callers must filter them out first.
 */
package com.welretec.welretec.auth.token;

import com.google.gson.Gson;
import com.welretec.welretec.leak.errors.EmptyMessageException;
import com.welretec.welretec.model.data.lang.Language;
import com.welretec.welretec.model.data.location.Location;
import com.welretec.welretec.model.data.news.NewsSource;
import com.welretec.welretec.model.data.news.TrustLevel;
import com.welretec.welretec.ui.news.details.NewsReaction;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiMappingsKt {
    /**
     * Codes are neither ordered nor contiguous: Sport gives "2" and Coronavirus gives "1000". An
     * enum value without its own case here falls to the default branch and throws.
     */
    private static final String categoryCodeOf(NewsSource newsSource) {
        switch (newsSource) {
            case UnknownSearch:
            case UnknownSaved:
            case UnknownDeepLink:
                // None of the three Unknown sources has a category code, so asking for one is
                // treated as a programming error.
                throw new IllegalStateException("no server mapping");
            case Video:
                return "100";
            case Breaking:
                return "200";
            case Technology:
                return "3";
            case Sport:
                return "2";
            case Finance:
                return "4";
            case Travel:
                return "6";
            case Entertainment:
                return "7";
            case Health:
                return "8";
            case Lifestyle:
                return "5";
            case Coronavirus:
                return "1000";
            case Good:
                return "1001";
            case Liberal:
                return "1002";
            case Conservative:
                return "1003";
            case Trending:
                return "20";
            case All:
                return "0";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Codes are upper-case two-letter strings; for example, Swedish gives "SV".
     */
    private static final String languageCodeOf(Language language) {
        switch (language) {
            case English:
                return "EN";
            case Spanish:
                return "ES";
            case Chinese:
                return "ZH";
            case Russian:
                return "RU";
            case Swedish:
                return "SV";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final String reactionCodeOf(NewsReaction newsReaction) {
        switch (newsReaction) {
            case LIKE:
                return "1";
            case DISLIKE:
                return "-1";
            case NONE:
                // NONE has no server code, so only LIKE ("1") and DISLIKE ("-1") may be passed.
                throw new IllegalStateException("shouldn't be used");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final String locationCodeOf(Location location) {
        switch (location) {
            case US:
                return "US";
            case World:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns an EmptyMessageException only for an HttpException whose error body is JSON with a
     * non-null "error" field. A missing body, a read failure, malformed JSON or a null message all
     * return the original exception unchanged.
     */
    private static final Throwable unwrapError(Exception exception) {
        if (exception instanceof HttpException) {
            Response<?> response = ((HttpException) exception).response();
            ResponseBody errorBody;
            String body;
            // errorBody() is read once inside the condition and then reused. OkHttp's string()
            // reads the whole body and closes it, so the body can't be read a second time.
            if (response != null && (errorBody = response.errorBody()) != null) {
                try {
                    body = errorBody.string();
                } catch (IOException ioException) {
                    // A failed read is treated like a missing body instead of being propagated.
                    body = null;
                }
            } else {
                body = null;
            }
            if (body != null) {
                try {
                    // If fromJson returns null, the NullPointerException on the next line is
                    // caught below, and the original exception is returned.
                    ErrorResponse errorResponse = new Gson().fromJson(body, ErrorResponse.class);
                    if (errorResponse.getErrorMessage() != null) {
                        String errorMessage = errorResponse.getErrorMessage();
                        return new EmptyMessageException(errorMessage);
                    }
                } catch (Exception parseException) {
                    // An unparseable error body falls back to the original exception.
                }
            }
        }
        return exception;
    }

    private static final String filterCodeOf(TrustLevel trustLevel) {
        // A null trust level means no filter and maps to "all". It must be checked before the
        // switch, because switching on a null enum throws NullPointerException.
        if (trustLevel == null) {
            return "all";
        }
        switch (trustLevel) {
            case TRUSTED:
                return "trusted";
            case FAKE:
                return "untrusted";
            case UNKNOWN:
                // Only TRUSTED, FAKE or null are valid inputs.
                throw new IllegalStateException("wrong filter passed");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The public methods only delegate, so any exception thrown by a private mapper reaches the
     * caller unchanged.
     */
    public static final String toCategoryCode(NewsSource newsSource) {
        return categoryCodeOf(newsSource);
    }

    public static final String toLanguageCode(Language language) {
        return languageCodeOf(language);
    }

    public static final String toReactionCode(NewsReaction newsReaction) {
        return reactionCodeOf(newsReaction);
    }

    public static final String toLocationCode(Location location) {
        return locationCodeOf(location);
    }

    /**
     * Returns the mapped Throwable rather than throwing it, so the caller decides whether to
     * rethrow it.
     */
    public static final Throwable mapError(Exception exc) {
        return unwrapError(exc);
    }

    public static final String toFilterCode(TrustLevel trustLevel) {
        return filterCodeOf(trustLevel);
    }
}
