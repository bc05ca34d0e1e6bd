// Stand-in for the app's own info pages and article pages, written for this project: small HTML
// pages and a generated PNG per article.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Pages {

    private Pages() {}

    /** Terms, privacy and FAQ; null for any other name. Links between them stay under /info/. */
    static String info(String name) {
        switch (name) {
            case "terms":
                return page("Terms of Use",
                        "<p>By using Welretec you agree to read the news with an open mind.</p>"
                        + "<p>Articles come from many sources; their trust scores are an estimate, not a promise.</p>"
                        + "<p>Your account may be closed if it is used to send spam.</p>"
                        + "<p>See also the <a href=\"privacy\">Privacy Policy</a>.</p>");
            case "privacy":
                return page("Privacy Policy",
                        "<p>We keep your user name, e-mail and the articles you like or dislike.</p>"
                        + "<p>We never sell your data. You can ask us to delete your account at any time.</p>"
                        + "<p>See also the <a href=\"terms\">Terms of Use</a>.</p>");
            case "faq":
                return page("FAQ",
                        "<h2>How is the level of trust computed?</h2>"
                        + "<p>Each article gets a score from 0 to 100%. Above 66% it counts as trusted, below 33% as untrusted.</p>"
                        + "<h2>Why do I need an account?</h2>"
                        + "<p>Only to like or dislike articles. Reading is free for everyone.</p>"
                        + "<h2>Where can I learn more about checking facts?</h2>"
                        + "<p>Try <a href=\"https://example.org/\">example.org</a> (opens outside the app).</p>"
                        + "<p>Read our <a href=\"terms\">Terms of Use</a> and <a href=\"privacy\">Privacy Policy</a>.</p>");
            default:
                return null;
        }
    }

    static String article(ArticleStore.Article a, String imageUrl) {
        return page(a.title,
                "<p><em>" + esc(a.feed.replaceAll("-$", "")) + " &middot; " + esc(a.pubDate) + " &middot; trust "
                + Math.round(a.trusted * 100) + "%</em></p>"
                + "<img src=\"" + esc(imageUrl) + "\" alt=\"\" style=\"width:100%\">"
                + "<p>" + esc(a.description) + "</p>"
                + "<p><a href=\"https://example.org/\">Related reading</a></p>");
    }

    static String video(ArticleStore.Article a) {
        return page(a.title, "<div style=\"background:#000;color:#fff;padding:40px;text-align:center\">&#9654; video</div>"
                + "<p>" + esc(a.description) + "</p>");
    }

    /** A 320x180 PNG whose colour tells trusted (green), untrusted (red) and unknown (grey) apart. */
    static byte[] image(ArticleStore.Article a) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(a.trusted >= ArticleStore.TRUSTED_MIN ? new Color(0x4CAF50)
                : a.trusted <= ArticleStore.UNTRUSTED_MAX ? new Color(0xE53935) : new Color(0x9E9E9E));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.fillOval(130, 60, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>"
                + "<body style=\"font-family:sans-serif;margin:16px\"><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
