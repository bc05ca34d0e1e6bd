// Stand-in for the app's own news API data, written for this project: the articles of
// articles.json, kept in memory and filtered the way the app's requests ask for.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ArticleStore {

    /** One entry of articles.json. */
    static final class Article {
        @SerializedName("ID") String id;
        @SerializedName("Language") String language;
        @SerializedName("Region") String region;
        @SerializedName("Categories") int[] categories;
        @SerializedName("Title") String title;
        @SerializedName("Description") String description;
        @SerializedName("Feed") String feed;
        @SerializedName("Trusted") double trusted;
        @SerializedName("PubDate") String pubDate;
        transient Instant published;

        boolean inCategory(int code) {
            for (int c : categories) if (c == code) return true;
            return false;
        }

        boolean isVideo() { return inCategory(StubServer.CATEGORY_VIDEO); }
    }

    static final double TRUSTED_MIN = 0.66, UNTRUSTED_MAX = 0.33;

    private final List<Article> articles; // newest first

    private ArticleStore(List<Article> articles) { this.articles = articles; }

    /** Reads the data file (system property stub.articles, stubs/server/articles.json, or the classpath). */
    static ArticleStore load(Instant now) throws IOException {
        String path = System.getProperty("stub.articles", "stubs/server/articles.json");
        InputStream in = new File(path).isFile()
                ? new FileInputStream(path) : ArticleStore.class.getResourceAsStream("/stubserver/articles.json");
        if (in == null) throw new IOException("articles.json not found at " + new File(path).getAbsolutePath());
        Article[] read;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            read = new Gson().fromJson(reader, Article[].class);
        }
        List<Article> list = new ArrayList<>(Arrays.asList(read));
        // Shift the fixed dates so that the newest article is ten minutes old and the rest keep their spacing.
        Instant newest = Instant.EPOCH;
        for (Article a : list) {
            a.published = Instant.parse(a.pubDate);
            if (a.published.isAfter(newest)) newest = a.published;
        }
        long shift = newest.until(now.minus(10, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS), ChronoUnit.SECONDS);
        for (Article a : list) {
            a.published = a.published.plusSeconds(shift);
            a.pubDate = a.published.toString();
        }
        list.sort(Comparator.comparing((Article a) -> a.published).reversed());
        return new ArticleStore(Collections.unmodifiableList(list));
    }

    int size() { return articles.size(); }

    Article byId(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    /**
     * Articles of one language and region, newest first. region "" means World (every region),
     * category null means any, trust is "all", "trusted" or "untrusted", before (epoch ms) may be null.
     */
    List<Article> list(String language, String region, Integer category, String trust, Long before) {
        List<Article> out = new ArrayList<>();
        for (Article a : articles) {
            if (!a.language.equalsIgnoreCase(language)) continue;
            if (!region.isEmpty() && !a.region.equalsIgnoreCase(region)) continue;
            if (category != null && !a.inCategory(category)) continue;
            if (trust.equals("trusted") && a.trusted < TRUSTED_MIN) continue;
            if (trust.equals("untrusted") && a.trusted > UNTRUSTED_MAX) continue;
            if (before != null && a.published.toEpochMilli() >= before) continue;
            out.add(a);
        }
        return out;
    }

    /** Search in title and description, ignoring case and accents, inside a window of UTC days (either end may be null). */
    List<Article> search(String language, String region, String text, LocalDate from, LocalDate to) {
        String needle = fold(text.trim());
        List<Article> out = new ArrayList<>();
        for (Article a : list(language, region, null, "all", null)) {
            LocalDate day = a.published.atZone(ZoneOffset.UTC).toLocalDate();
            if (from != null && day.isBefore(from)) continue;
            if (to != null && day.isAfter(to)) continue;
            if (fold(a.title + "\n" + a.description).contains(needle)) out.add(a);
        }
        return out;
    }

    /** Lower case without accents, so "opinion" finds "Opinión". */
    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The JSON object the app reads (ArticleSummaryDto, or ArticleDto when withDescription). */
    static Map<String, Object> toJson(Article a, String dataBase, boolean withDescription) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", a.id);
        m.put("Title", a.title);
        m.put("PubDate", a.pubDate);
        m.put("URL", dataBase + "page/" + a.id);
        m.put("Feed", a.feed);
        m.put("ImageURL", dataBase + "image/" + a.id + ".png");
        if (a.isVideo()) m.put("VideoURL", dataBase + "video/" + a.id);
        m.put("Trusted", a.trusted);
        if (withDescription) m.put("Description", a.description);
        return m;
    }
}
