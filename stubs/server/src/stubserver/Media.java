// Part of the stand-in for the app's servers: placeholder images, the voice pack and the H5 pages, made in code.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;
import javax.imageio.ImageIO;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

final class Media {
    /** The files SpeechUtil loads from the unpacked voice pack. */
    static final String[] VOICE_FILES = {"text.dat", "male.dat", "female.dat"};

    private Media() {
    }

    /**
     * A solid placeholder picture in a colour taken from the seed, with a lighter band across the
     * top and a darker one across the bottom, encoded as an RGB PNG.
     */
    static byte[] png(int width, int height, int seed) {
        int h = (int) Math.floorMod(seed * 2654435761L, 360L);
        int base = hsv(h, 0.45, 0.80);
        int light = hsv(h, 0.25, 0.95);
        int dark = hsv(h, 0.60, 0.55);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            int c = y < height / 4 ? light : (y >= height * 3 / 4 ? dark : base);
            for (int x = 0; x < width; x++) img.setRGB(x, y, c);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The voice pack TTsDownloadUtil unpacks (a tar.gz, whatever its name): text.dat, male.dat and
     * female.dat under one folder. They are stand-in model files, not a real synthesizer model.
     */
    static byte[] voicePack() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(out))) {
            for (String name : VOICE_FILES) {
                byte[] data = ("stand-in voice model file " + name + "\n").getBytes(StandardCharsets.US_ASCII);
                TarArchiveEntry e = new TarArchiveEntry("melnelixTTS/" + name);
                e.setSize(data.length);
                e.setModTime(1767225600000L);
                tar.putArchiveEntry(e);
                tar.write(data);
                tar.closeArchiveEntry();
            }
        }
        return out.toByteArray();
    }

    /** A small HTML page for a page entry of pages.json. */
    static String page(Map<String, Object> page) {
        StringBuilder sb = new StringBuilder();
        String title = escape(Catalogue.str(page.get("title")));
        sb.append("<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(title).append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        Object paragraphs = page.get("paragraphs");
        if (paragraphs instanceof List) {
            for (Object p : (List<?>) paragraphs) sb.append("<p>").append(escape(String.valueOf(p))).append("</p>\n");
        }
        sb.append("</body></html>\n");
        return sb.toString();
    }

    private static int hsv(int h, double s, double v) {
        double c = v * s;
        double x = c * (1 - Math.abs((h / 60.0) % 2 - 1));
        double m = v - c;
        double r, g, b;
        if (h < 60) { r = c; g = x; b = 0; }
        else if (h < 120) { r = x; g = c; b = 0; }
        else if (h < 180) { r = 0; g = c; b = x; }
        else if (h < 240) { r = 0; g = x; b = c; }
        else if (h < 300) { r = x; g = 0; b = c; }
        else { r = c; g = 0; b = x; }
        return (int) ((r + m) * 255) << 16 | (int) ((g + m) * 255) << 8 | (int) ((b + m) * 255);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
