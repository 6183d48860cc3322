// Part of the stand-in for the app's servers: the file CDN (BASE_FILE_URL, zyxs/...) and the book host (BASE_NOVEL_URL, api/book/...).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Files named by app version and channel (any version and channel get the same content). Most
 * are a {@code Des3Bean}: {@code {"code":0,"msg":"ok","data":"<Base64 3DES of the JSON>"}}; the
 * column pages ({@code /zyxs/chan/...-book-{id}-{page}.json}) are plain JSON.
 */
final class FileHost {
    private static final Pattern CONF = Pattern.compile("^/zyxs/v2/conf/init-quweitxtxs-(.+)-([^-/]+)\\.json$");
    private static final Pattern AD = Pattern.compile("^/zyxs/v2/ad/quweitxtxs-(.+)-([^-/]+)\\.json$");
    private static final Pattern BOOK_FILE = Pattern.compile(
            "^/zyxs/v2/book/quweitxtxs-.+-(shelf-top|shelf-dialog|topsearch|rank-(\\d+)|rank-book-(\\d+)-(\\d+)|cat-(\\d+)|cat-book-(\\d+)-(\\d+))\\.json$");
    private static final Pattern CHAN_TOP = Pattern.compile("^/zyxs/v2/chan/quweitxtxs-.+-top\\.json$");
    private static final Pattern CHAN_PROFILE = Pattern.compile("^/zyxs/v2/chan/quweitxtxs-.+-(\\d+)-profile\\.json$");
    private static final Pattern COLUMN = Pattern.compile("^/zyxs/chan/quweitxtxs-.+-book-(\\d+)-(\\d+)\\.json$");
    private static final Pattern DETAIL = Pattern.compile("^/api/book/detail/(\\d+)/(\\d+)\\.json$");
    private static final Pattern CHAPTERS = Pattern.compile("^/api/book/chapter/(\\d+)/(\\d+)/list\\.json$");
    private static final Pattern CONTENT = Pattern.compile("^/api/book/chapter/(\\d+)/(\\d+)/(\\d+)\\.json$");

    private final StubServer s;

    FileHost(StubServer s) {
        this.s = s;
    }

    /** Waits, outside the server's lock, while a test holds back the book-host file of this path. */
    void awaitRelease(String path) {
        Matcher m = BOOK_FILE.matcher(path);
        CountDownLatch held = m.matches() ? s.heldFiles.get(m.group(1)) : null;
        try {
            if (held != null) held.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void handle(Req r) throws IOException {
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) throw new Req.ApiError(405, "方法不允许");
        String p = r.path;
        Matcher m;
        if ((m = CONF.matcher(p)).matches()) {
            des3(r, config(m.group(1), m.group(2)));
        } else if ((m = AD.matcher(p)).matches()) {
            des3(r, ad());
        } else if ((m = BOOK_FILE.matcher(p)).matches()) {
            des3(r, bookFile(m));
        } else if (CHAN_TOP.matcher(p).matches()) {
            des3(r, channels());
        } else if ((m = CHAN_PROFILE.matcher(p)).matches()) {
            des3(r, profile(Req.toInt(m.group(1), -1)));
        } else if ((m = COLUMN.matcher(p)).matches()) {
            column(r, Req.toInt(m.group(1), -1), Req.toInt(m.group(2), 0));
        } else if ((m = DETAIL.matcher(p)).matches()) {
            Catalogue.Book b = book(m.group(1), m.group(2));
            des3(r, Json.obj("result", b.detail(s.base)));
        } else if ((m = CHAPTERS.matcher(p)).matches()) {
            Catalogue.Book b = book(m.group(1), m.group(2));
            List<Object> list = new ArrayList<>();
            for (Catalogue.Chapter c : b.chapters) list.add(c.listEntry());
            des3(r, Json.obj("result", list, "message", ""));
        } else if ((m = CONTENT.matcher(p)).matches()) {
            Catalogue.Book b = book(m.group(1), m.group(2));
            Catalogue.Chapter c = b.chapter(m.group(3));
            if (c == null) throw notFound();
            // a file host can't tell who paid: a paid chapter gives only what the SDK gives an unpaid reader
            des3(r, Json.obj("content", c.free ? c.text : c.opening()));
        } else {
            throw notFound();
        }
    }

    private static Req.ApiError notFound() {
        return new Req.ApiError(404, "Not Found");
    }

    /** A book by the directory and id of its path; the directory must be id / 1000. */
    private Catalogue.Book book(String dir, String id) {
        Catalogue.Book b = s.cat.book(id);
        if (b == null || s.unlisted.contains(b.id) || b.id / 1000 != Req.toInt(dir, -1)) throw notFound();
        return b;
    }

    private void des3(Req r, Object payload) throws IOException {
        r.sendJson(200, Json.obj("code", 0, "msg", "ok", "data", Des3.encrypt(Json.write(payload), Des3.APP_KEY)));
    }

    /** The app configuration, its hosts pointing back at this server; the newest version is the one asked for (or a test's). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> config(String version, String channel) {
        Map<String, Object> c = (Map<String, Object>) Json.parse(Json.write(s.cat.config));
        c.remove("_comment");
        c.put("host_main", s.base);
        c.put("host_book", s.base);
        // host_static keeps its slash: the app stores it unchanged as HOST_BASE and puts file paths right after it
        c.put("host_static", s.base + "/");
        c.put("host_book_cover", s.base);
        c.put("baidu_ai_url", s.base + StubServer.VOICE_PATH);
        if (s.giftTimeVideo != null) c.put("ads_gift_time_video", s.giftTimeVideo);
        c.put("h5_share_url", s.base + "/h5/share.html");
        Object vc = c.get("version_conf");
        if (vc instanceof Map) ((Map<String, Object>) vc).put("read_aloud_share_url", s.base + "/h5/listen.html");
        Object nv = c.get("newest_version");
        if (nv instanceof Map) {
            Map<String, Object> n = (Map<String, Object>) nv;
            n.put("version", s.newestVersion != null ? s.newestVersion : version);
            n.put("channel", channel);
            n.put("url", s.base + StubServer.UPDATE_PATH);
            n.put("create_time", "");
        }
        return c;
    }

    /** Every position present; its list is empty unless a test switched an ad on. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> ad() {
        Map<String, Object> position = new LinkedHashMap<>();
        String version = String.valueOf(s.adVersion);
        for (Object name : (List<Object>) s.cat.ad.get("positions")) {
            List<Object> list = new ArrayList<>();
            if (name.equals(s.adPosition)) {
                Map<String, Object> e = new LinkedHashMap<>((Map<String, Object>) s.cat.ad.get("test_ad"));
                e.put("position", name);
                e.put("adver_code", s.adNetwork);
                e.put("ad_version", version);
                e.put("update_time", Accounts.now());
                list.add(e);
            }
            position.put((String) name, Json.obj("ad_version", version, "ad_list", list));
        }
        Map<String, Object> adver = new LinkedHashMap<>();
        if (s.adNetwork != null) {
            Map<String, Object> t = (Map<String, Object>) s.cat.ad.get("test_ad");
            adver.put(s.adNetwork, Json.obj("rit", t.get("rit"), "app_id", t.get("ad_app_id")));
        }
        return Json.obj("position", position, "adver", adver);
    }

    private Object bookFile(Matcher m) {
        String kind = m.group(1);
        if (kind.equals("shelf-top")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : Catalogue.list(s.cat.lists.get("shelf_top"))) {
                Catalogue.Book b = s.cat.book(Catalogue.num(e.get("book_id"), -1));
                if (b == null) continue;
                out.add(Json.obj("book_id", String.valueOf(b.id), "book_name", b.name, "title", e.get("title"),
                        "book_brief", b.brief, "book_cover", b.cover(s.base)));
            }
            return out;
        }
        if (kind.equals("shelf-dialog")) return s.items(s.cat.books(s.cat.lists.get("shelf_dialog")));
        if (kind.equals("topsearch")) return s.items(s.cat.books(s.cat.lists.get("topsearch")));
        if (m.group(2) != null) return boards(s.cat.ranks, Req.toInt(m.group(2), -1));
        if (m.group(3) != null) {
            Map<String, Object> rank = s.cat.rank(Req.toInt(m.group(3), -1));
            if (rank == null) throw notFound();
            return s.items(Catalogue.page(s.cat.rankBooks(rank), Req.toInt(m.group(4), 0), s.cat.rankPageSize));
        }
        if (m.group(5) != null) return boards(s.cat.categories, Req.toInt(m.group(5), -1));
        Map<String, Object> category = s.cat.category(Req.toInt(m.group(6), -1));
        if (category == null) throw notFound();
        return s.items(Catalogue.page(s.cat.categoryBooks(Catalogue.num(category.get("id"), -1)), Req.toInt(m.group(7), 0),
                s.cat.categoryPageSize));
    }

    /** Rank boards or categories of one gender as {id, name, gender}. */
    private static List<Object> boards(List<Map<String, Object>> all, int gender) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : all) {
            if (Catalogue.num(e.get("gender"), 0) != gender) continue;
            out.add(Json.obj("id", Catalogue.str(e.get("id")), "name", e.get("name"), "gender", String.valueOf(gender)));
        }
        return out;
    }

    private Object channels() {
        List<Object> chan = new ArrayList<>();
        for (Map<String, Object> c : s.cat.channelList()) {
            chan.add(Json.obj("gender", Catalogue.str(c.get("gender")), "chan_id", Catalogue.str(c.get("chan_id")),
                    "chan_name", c.get("chan_name")));
        }
        return Json.obj("chan", chan, "chan_version", Catalogue.str(s.cat.channels.get("chan_version")));
    }

    /** A channel page: its sections (each with the first books it shows) and its banners. */
    private Object profile(int chanId) {
        Map<String, Object> c = s.cat.channel(chanId);
        if (c == null) throw notFound();
        List<Object> chan = new ArrayList<>();
        for (Map<String, Object> sec : Catalogue.list(c.get("sections"))) {
            List<Catalogue.Book> books = s.cat.books(sec.get("books"));
            int show = Catalogue.num(sec.get("show"), books.size());
            chan.add(Json.obj("tmp_id", Catalogue.str(sec.get("tmp_id")), "chan_name", sec.get("chan_name"),
                    "direction", sec.get("direction"), "book", s.items(books.subList(0, Math.min(show, books.size())))));
        }
        List<Object> banner = new ArrayList<>();
        for (Map<String, Object> b : Catalogue.list(c.get("banners"))) {
            Catalogue.Book book = s.cat.book(Catalogue.num(b.get("book_id"), -1));
            if (book == null) continue;
            String id = Catalogue.str(b.get("id"));
            banner.add(Json.obj("id", id, "chan_id", String.valueOf(chanId), "book_id", String.valueOf(book.id),
                    "book_cover", book.cover(s.base), "title", b.get("title"), "url", "",
                    "img", "static/banner/" + id + ".png", "status", "1"));
        }
        return Json.obj("chan", chan, "banner", banner);
    }

    /** The "more" page of a section, paged; plain JSON. */
    private void column(Req r, int tmpId, int page) throws IOException {
        Map<String, Object> section = s.cat.section(tmpId);
        if (section == null) throw notFound();
        List<Catalogue.Book> books = s.cat.books(section.get("books"));
        int size = Catalogue.num(s.cat.channels.get("page_size"), 10);
        r.sendJson(200, Json.obj("code", 0, "msg", "ok", "data", s.items(Catalogue.page(books, page, size))));
    }
}
