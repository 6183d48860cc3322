// Part of the stand-in for the app's servers: the running server, its routing, media and test-only paths.
package stubserver;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One process answering the four hosts of the app on 127.0.0.1: the main API ({@code /v1/...}),
 * the file CDN ({@code /zyxs/...}, images, H5 pages, the voice pack), the book host
 * ({@code /api/book/...}) and the payment SDK's host ({@code /public/...}, {@code /pay/...},
 * {@code /chapterefs/...}, ...). All state is in memory and lasts as long as the server.
 * Obtained from {@link Main#start(int)}.
 */
public final class StubServer {
    private static final Pattern COVER = Pattern.compile("^/static/cover/(\\d+)\\.png$");
    private static final Pattern BANNER = Pattern.compile("^/static/banner/(\\d+)\\.png$");
    private static final Pattern PAGE = Pattern.compile("^/h5/([a-z0-9-]+)\\.html$");
    private static final Pattern OSS = Pattern.compile("^/oss/chapter/([0-9a-f]+)\\.txt$");
    static final String VOICE_PATH = "/tts/melnelixTTs.tar.gz";
    static final String UPDATE_PATH = "/static/app/update.apk";

    final Catalogue cat;
    final Accounts accounts = new Accounts();
    final String base;
    /** The plain OSS access key; sys_init hands it out encrypted as sys_conf.os_key_id. */
    final String ossKey;
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Object[]> tickets = new LinkedHashMap<String, Object[]>(64, 0.75f, false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
            return size() > 20000;
        }
    };
    private final Map<String, byte[]> images = new HashMap<>();
    private final boolean verbose;
    private final Http http;
    private final MainApi mainApi;
    private final FileHost fileHost;
    private final SdkApi sdkApi;
    /** Ad switch (test-only): position and network of the one ad served, or null for none. */
    String adPosition;
    String adNetwork;
    int adVersion;
    /** Newest app version the configuration names (test-only), or null for the version the app asks with. */
    String newestVersion;
    /** The configuration's ads_gift_time_video in seconds (test-only), or null for the data's. */
    String giftTimeVideo;
    /** Books taken down (test-only): their files answer 404 while shelves keep them. */
    final Set<Integer> unlisted = new HashSet<>();
    /** Book-host files held back (test-only) until released: the name's last part, e.g. "cat-1". */
    final Map<String, CountDownLatch> heldFiles = new ConcurrentHashMap<>();
    private byte[] voicePack;
    private int nextUpload = 1;

    StubServer(int port, Path dataDir) throws IOException {
        cat = new Catalogue(dataDir);
        adVersion = Catalogue.num(cat.ad.get("ad_version"), 1);
        verbose = Boolean.getBoolean("stubserver.verbose") || "1".equals(System.getenv("STUB_SERVER_VERBOSE"));
        ossKey = accounts.hex(12);
        mainApi = new MainApi(this);
        fileHost = new FileHost(this);
        sdkApi = new SdkApi(this);
        synchronized (this) {
            // requests wait on this lock until the root URL is known
            http = new Http(port, this::handle);
            base = "http://127.0.0.1:" + http.port();
        }
        log("listening on " + base + " (data " + dataDir.toAbsolutePath().normalize() + ")");
    }

    /** The port the server listens on (the real one when started on port 0). */
    public int port() {
        return http.port();
    }

    /** The server's root, e.g. {@code http://127.0.0.1:18080}, without a trailing slash. */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void handle(Req r) {
        fileHost.awaitRelease(r.path);
        try {
            synchronized (this) {
                route(r);
            }
        } catch (Req.ApiError e) {
            int status = e.code >= 400 && e.code < 600 ? e.code : 400;
            // files answer a missing path as a web server does, with no JSON "msg" for the app to toast
            if (r.path.startsWith("/__test/")) r.sendJson(status, Json.obj("code", e.code, "msg", e.getMessage()));
            else r.sendText(status, "text/plain; charset=utf-8", e.getMessage());
        } catch (Exception e) {
            log("error on " + r.method + " " + r.path + ": " + e);
            r.sendJson(500, Json.obj("code", 500, "msg", "服务器错误"));
        }
        if (verbose) log(r.method + " " + r.target + " -> " + r.status);
    }

    private void route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/v1/")) {
            mainApi.handle(r);
        } else if (p.startsWith("/zyxs/") || p.startsWith("/api/book/")) {
            fileHost.handle(r);
        } else if (SdkApi.PATHS.contains(p)) {
            sdkApi.handle(r);
        } else if (p.startsWith("/__test/")) {
            testAdmin(r);
        } else {
            media(r);
        }
    }

    /** Images, uploads, H5 pages, the update package, the voice pack and the SDK's chapter text. */
    private void media(Req r) throws IOException {
        String p = r.path;
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) throw new Req.ApiError(405, "方法不允许");
        Matcher m = COVER.matcher(p);
        if (m.matches() && cat.book(Req.toInt(m.group(1), -1)) != null) {
            r.send(200, "image/png", image("c" + m.group(1), 160, 220, Req.toInt(m.group(1), 0)));
            return;
        }
        m = BANNER.matcher(p);
        if (m.matches() && isBanner(Req.toInt(m.group(1), -1))) {
            r.send(200, "image/png", image("b" + m.group(1), 360, 150, Req.toInt(m.group(1), 0) * 7 + 3));
            return;
        }
        if (p.startsWith("/upload/") && uploads.containsKey(p.substring(1))) {
            r.send(200, contentType(p), uploads.get(p.substring(1)));
            return;
        }
        m = PAGE.matcher(p);
        if (m.matches()) {
            for (Map<String, Object> page : cat.pages) {
                if (m.group(1).equals(page.get("page"))) {
                    r.sendText(200, "text/html; charset=utf-8", Media.page(page));
                    return;
                }
            }
        }
        if (UPDATE_PATH.equals(p)) {
            r.send(200, "application/vnd.android.package-archive", cat.updateApk);
            return;
        }
        if (VOICE_PATH.equals(p)) {
            if (voicePack == null) voicePack = Media.voicePack();
            r.send(200, "application/gzip", voicePack);
            return;
        }
        m = OSS.matcher(p);
        if (m.matches()) {
            if (!ossKey.equals(r.param("key"))) {
                r.sendText(403, "text/plain; charset=utf-8", "AccessDenied");
                return;
            }
            Object[] t = tickets.get(m.group(1));
            if (t != null) {
                Catalogue.Chapter c = (Catalogue.Chapter) t[0];
                // an unpaid chapter's URL gives the opening only
                r.sendText(200, "text/plain; charset=utf-8", (Boolean) t[1] ? c.text : c.opening());
                return;
            }
        }
        throw new Req.ApiError(404, "Not Found");
    }

    /** A one-off URL for the text of a chapter, full or only its opening; the key marker is left for the SDK. */
    String chapterTicket(Catalogue.Chapter c, boolean full) {
        String t = accounts.hex(16);
        tickets.put(t, new Object[] {c, full});
        return base + "/oss/chapter/" + t + ".txt?key=osskey201908";
    }

    String saveUpload(String kind, String ext, byte[] data) {
        String path = "upload/" + kind + "/" + System.currentTimeMillis() + "-" + (nextUpload++) + "." + ext;
        uploads.put(path, data);
        return path;
    }

    /**
     * Test-only calls, never made by the app: POST /__test/balance?token=&coins=,
     * /__test/vip?token=&days=, /__test/promotion?token=&book_id=[&chapter_id=],
     * /__test/ad?on=1[&position=splash][&network=youlianghui], /__test/version?name=,
     * /__test/gift?seconds=, /__test/unlist?book_id=, /__test/hold?file=&on=1|0; GET or POST
     * /__test/sms?phone= reads the last code sent to a phone, /__test/reports the chapter error
     * reports received.
     */
    private void testAdmin(Req r) throws IOException {
        String p = r.path;
        if ("/__test/sms".equals(p)) {
            String code = accounts.lastSms(r.param("phone"));
            if (code == null) throw new Req.ApiError(404, "没有发给该号码的验证码");
            r.sendJson(200, Json.obj("code", 0, "msg", "ok", "data", Json.obj("phone", r.param("phone"), "code", code)));
            return;
        }
        if ("/__test/reports".equals(p)) {
            r.sendJson(200, Json.obj("code", 0, "msg", "ok", "data", accounts.reports()));
            return;
        }
        if (!"POST".equals(r.method)) throw new Req.ApiError(405, "方法不允许");
        switch (p) {
            case "/__test/balance": {
                Accounts.Account a = testAccount(r);
                int coins = r.intParam("coins", -1);
                if (coins < 0) throw new Req.ApiError(400, "coins 参数错误");
                if (coins > a.balance) a.totalBalance += coins - a.balance;
                a.balance = coins;
                log("test: account " + a.id + " balance set to " + coins);
                r.sendJson(200, Json.obj("code", 0, "msg", "ok", "data", a.profile()));
                return;
            }
            case "/__test/vip": {
                Accounts.Account a = testAccount(r);
                int days = r.intParam("days", -1);
                if (days < 0) throw new Req.ApiError(400, "days 参数错误");
                long now = System.currentTimeMillis();
                a.vipEffective = days == 0 ? 0 : now;
                a.vipExpire = days == 0 ? 0 : now + days * 86400000L;
                log("test: account " + a.id + " VIP " + (days == 0 ? "off" : "for " + days + " days"));
                r.sendJson(200, Json.obj("code", 0, "msg", "ok", "data", a.profile()));
                return;
            }
            case "/__test/promotion": {
                Accounts.Account a = testAccount(r);
                Catalogue.Book b = cat.book(r.param("book_id"));
                if (b == null) throw new Req.ApiError(400, "book_id 参数错误");
                a.promotionBook = String.valueOf(b.id);
                a.promotionChapter = String.valueOf(r.intParam("chapter_id", 0));
                log("test: account " + a.id + " promoted book " + b.id);
                r.sendJson(200, Json.obj("code", 0, "msg", "ok"));
                return;
            }
            case "/__test/ad": {
                boolean on = "1".equals(r.param("on"));
                String position = r.param("position").isEmpty() ? "splash" : r.param("position");
                String network = r.param("network").isEmpty() ? "youlianghui" : r.param("network");
                if (!((java.util.List<?>) cat.ad.get("positions")).contains(position)) {
                    throw new Req.ApiError(400, "position 参数错误");
                }
                adPosition = on ? position : null;
                adNetwork = on ? network : null;
                adVersion++;
                log("test: ad " + (on ? network + " at " + position : "off") + " (ad_version " + adVersion + ")");
                r.sendJson(200, Json.obj("code", 0, "msg", "ok"));
                return;
            }
            case "/__test/gift": {
                giftTimeVideo = r.param("seconds").isEmpty() ? null : String.valueOf(r.intParam("seconds", 0));
                log("test: ads_gift_time_video " + (giftTimeVideo == null ? "as in the data" : giftTimeVideo));
                r.sendJson(200, Json.obj("code", 0, "msg", "ok"));
                return;
            }
            case "/__test/unlist": {
                Catalogue.Book b = cat.book(r.param("book_id"));
                if (b == null) throw new Req.ApiError(400, "book_id 参数错误");
                unlisted.add(b.id);
                log("test: book " + b.id + " taken down");
                r.sendJson(200, Json.obj("code", 0, "msg", "ok"));
                return;
            }
            case "/__test/hold": {
                CountDownLatch held = heldFiles.remove(r.param("file"));
                if (held != null) held.countDown();
                if ("1".equals(r.param("on"))) heldFiles.put(r.param("file"), new CountDownLatch(1));
                log("test: " + r.param("file") + ("1".equals(r.param("on")) ? " held" : " released"));
                r.sendJson(200, Json.obj("code", 0, "msg", "ok"));
                return;
            }
            case "/__test/version": {
                newestVersion = r.param("name").isEmpty() ? null : r.param("name");
                log("test: newest version " + (newestVersion == null ? "as asked" : newestVersion));
                r.sendJson(200, Json.obj("code", 0, "msg", "ok"));
                return;
            }
            default:
                throw new Req.ApiError(404, "Not Found");
        }
    }

    /** The account named by a test call: a main-API or SDK token, or a phone. */
    private Accounts.Account testAccount(Req r) {
        String token = r.param("token");
        Accounts.Account a = token.isEmpty() ? null : accounts.byToken(token);
        if (a == null) a = accounts.bySdkToken(token);
        if (a == null && !r.param("phone").isEmpty()) a = accounts.byPhone(r.param("phone"));
        if (a == null) throw new Req.ApiError(404, "账号不存在");
        return a;
    }

    private boolean isBanner(int id) {
        for (Map<String, Object> c : cat.channelList()) {
            if (Catalogue.find(Catalogue.list(c.get("banners")), "id", id) != null) return true;
        }
        return false;
    }

    /** Books as the lists show them. */
    List<Object> items(List<Catalogue.Book> books) {
        List<Object> out = new ArrayList<>();
        for (Catalogue.Book b : books) out.add(b.item(base));
        return out;
    }

    private byte[] image(String key, int w, int h, int seed) {
        return images.computeIfAbsent(key, k -> Media.png(w, h, seed));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }
}
