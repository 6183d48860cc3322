// Part of the stand-in for the app's servers: the book catalogue and the lists built on it, read from data/.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Books, categories, ranks, channels and the fixed lists; immutable once loaded. */
final class Catalogue {
    private static final Comparator<Book> BY_READ_NUM = Comparator.comparingLong((Book b) -> b.readNum).reversed();

    final Map<Integer, Book> books = new LinkedHashMap<>();
    final List<Map<String, Object>> categories;
    final int categoryPageSize;
    final List<Map<String, Object>> ranks;
    final int rankPageSize;
    final Map<String, Object> channels;
    final Map<String, Object> lists;
    final List<Map<String, Object>> pages;
    final Map<String, Object> config;
    final Map<String, Object> ad;
    final Map<String, Object> payment;
    /** The package the configuration's newest_version.url names: a placeholder, not installable. */
    final byte[] updateApk;

    Catalogue(Path dir) throws IOException {
        Map<String, Object> c = read(dir, "categories.json");
        categories = list(c.get("categories"));
        categoryPageSize = num(c.get("page_size"), 10);
        Map<String, Object> r = read(dir, "ranks.json");
        ranks = list(r.get("ranks"));
        rankPageSize = num(r.get("page_size"), 10);
        channels = read(dir, "channels.json");
        lists = read(dir, "lists.json");
        pages = list(read(dir, "pages.json").get("pages"));
        config = read(dir, "config.json");
        ad = read(dir, "ad.json");
        payment = read(dir, "payment.json");
        updateApk = Files.readAllBytes(dir.resolve("update.apk"));
        for (Map<String, Object> m : list(read(dir, "books.json").get("books"))) {
            Book b = new Book(m, this);
            books.put(b.id, b);
        }
    }

    Book book(int id) {
        return books.get(id);
    }

    Book book(String id) {
        return books.get(Req.toInt(id, -1));
    }

    String categoryName(int id) {
        Map<String, Object> c = category(id);
        return c == null ? "" : str(c.get("name"));
    }

    Map<String, Object> category(int id) {
        return find(categories, "id", id);
    }

    Map<String, Object> rank(int id) {
        return find(ranks, "id", id);
    }

    /** Books of one gender in the order a rank names: read_num, add_time (newest first) or finished. */
    List<Book> rankBooks(Map<String, Object> rank) {
        int gender = num(rank.get("gender"), 0);
        String order = str(rank.get("order"));
        List<Book> out = new ArrayList<>();
        for (Book b : books.values()) {
            if (gender != 0 && b.gender != gender) continue;
            if ("finished".equals(order) && !b.finished()) continue;
            out.add(b);
        }
        if ("add_time".equals(order)) {
            out.sort(Comparator.comparing((Book b) -> b.addTime).reversed());
        } else {
            out.sort(BY_READ_NUM);
        }
        return out;
    }

    List<Book> categoryBooks(int categoryId) {
        List<Book> out = new ArrayList<>();
        for (Book b : books.values()) {
            if (b.categoryId == categoryId) out.add(b);
        }
        out.sort(BY_READ_NUM);
        return out;
    }

    /** Books whose name or author (and, for a full search, category or tags) hold the keyword. */
    List<Book> search(String keyword, boolean nameAndAuthorOnly) {
        List<Book> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return out;
        for (Book b : books.values()) {
            boolean hit = b.name.toLowerCase(Locale.ROOT).contains(k) || b.author.toLowerCase(Locale.ROOT).contains(k);
            if (!hit && !nameAndAuthorOnly) {
                hit = b.categoryName().toLowerCase(Locale.ROOT).contains(k) || b.tags.toLowerCase(Locale.ROOT).contains(k);
            }
            if (hit) out.add(b);
        }
        out.sort(BY_READ_NUM);
        return out;
    }

    List<Book> byReadNum() {
        List<Book> out = new ArrayList<>(books.values());
        out.sort(BY_READ_NUM);
        return out;
    }

    List<Map<String, Object>> channelList() {
        return list(channels.get("channels"));
    }

    Map<String, Object> channel(int chanId) {
        return find(channelList(), "chan_id", chanId);
    }

    Map<String, Object> section(int tmpId) {
        for (Map<String, Object> c : channelList()) {
            Map<String, Object> s = find(list(c.get("sections")), "tmp_id", tmpId);
            if (s != null) return s;
        }
        return null;
    }

    /** The entry whose numeric field key equals id, or null. */
    static Map<String, Object> find(List<Map<String, Object>> all, String key, int id) {
        for (Map<String, Object> e : all) {
            if (num(e.get(key), -1) == id) return e;
        }
        return null;
    }

    List<Book> books(Object ids) {
        List<Book> out = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Book b = book(num(id, -1));
                if (b != null) out.add(b);
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1) return new ArrayList<>();
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object e : (List<?>) o) {
                if (e instanceof Map) out.add((Map<String, Object>) e);
            }
        }
        return out;
    }

    static int num(Object o, int def) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof String) return Req.toInt((String) o, def);
        return def;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static Map<String, Object> read(Path dir, String name) throws IOException {
        return Json.parseObject(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    /** One book of the catalogue. */
    static final class Book {
        final int id;
        final String name;
        final String author;
        final String brief;
        final String tags;
        final String isAction;
        final String addTime;
        final String updateTime;
        final int gender;
        final int categoryId;
        final int payType;
        final int chapterPrice;
        final long readNum;
        final List<Chapter> chapters = new ArrayList<>();
        private final Catalogue cat;

        Book(Map<String, Object> m, Catalogue cat) {
            this.cat = cat;
            id = num(m.get("book_id"), 0);
            name = str(m.get("book_name"));
            author = str(m.get("author_name"));
            brief = str(m.get("book_brief"));
            tags = str(m.get("book_tags"));
            isAction = str(m.get("book_is_action"));
            addTime = str(m.get("add_time"));
            updateTime = str(m.get("update_time"));
            gender = num(m.get("gender"), 0);
            categoryId = num(m.get("category_id"), 0);
            payType = num(m.get("pay_type"), 2);
            chapterPrice = num(m.get("chapter_price"), 10);
            readNum = num(m.get("read_num"), 0);
            int free = num(m.get("free_chapters"), 3);
            int n = 0;
            for (Map<String, Object> c : list(m.get("chapters"))) {
                n++;
                chapters.add(new Chapter(this, n, str(c.get("title")), str(c.get("text")), n <= free));
            }
        }

        boolean finished() {
            return "1".equals(isAction);
        }

        String categoryName() {
            return cat.categoryName(categoryId);
        }

        int wordNum() {
            int w = 0;
            for (Chapter c : chapters) w += c.words();
            return w;
        }

        int freeCount() {
            int n = 0;
            for (Chapter c : chapters) if (c.free) n++;
            return n;
        }

        int totalPrice() {
            int p = 0;
            for (Chapter c : chapters) p += c.price();
            return p;
        }

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }

        Chapter chapter(String chapterId) {
            int cid = Req.toInt(chapterId, -1);
            for (Chapter c : chapters) if (c.id == cid) return c;
            return null;
        }

        String cover(String base) {
            return base + "/static/cover/" + id + ".png";
        }

        /** The book as every list of the servers shows it (the union of the list beans' fields). */
        Map<String, Object> item(String base) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", String.valueOf(id));
            m.put("book_name", name);
            m.put("author_name", author);
            m.put("book_brief", brief);
            m.put("book_cover", cover(base));
            m.put("book_logo", cover(base));
            m.put("book_tags", tags);
            m.put("book_read_num", String.valueOf(readNum));
            m.put("read_num", String.valueOf(readNum));
            m.put("book_word_num", String.valueOf(wordNum()));
            m.put("book_is_action", isAction);
            m.put("category_id", String.valueOf(categoryId));
            m.put("category_name", categoryName());
            m.put("category_category", categoryName());
            m.put("book_typeid", String.valueOf(categoryId));
            m.put("classify", String.valueOf(gender));
            m.put("chapter_count", String.valueOf(chapters.size()));
            m.put("chapter_new_name", last().title);
            m.put("chapter_new_id", String.valueOf(last().id));
            m.put("pay_type", String.valueOf(payType));
            m.put("word_price", String.valueOf(chapterPrice));
            m.put("total_price", String.valueOf(totalPrice()));
            m.put("free_chapter_count", String.valueOf(freeCount()));
            m.put("file_type", "1");
            m.put("book_level", "0");
            m.put("add_time", addTime);
            // the app reads update_time as epoch seconds (BookAdapter, BookDetailsViewModel)
            m.put("update_time", String.valueOf(LocalDateTime.parse(updateTime.replace(' ', 'T'))
                    .atZone(ZoneId.systemDefault()).toEpochSecond()));
            m.put("end_time", finished() ? updateTime : "");
            m.put("chan_id", "");
            m.put("tag_id", "");
            return m;
        }

        /** The detail file of the book host: the item plus the detail-only fields and the chapters. */
        Map<String, Object> detail(String base) {
            Map<String, Object> m = item(base);
            m.put("gender", String.valueOf(gender));
            m.put("word_coin", String.valueOf(chapterPrice));
            m.put("pay_start_cid", firstPaidId());
            m.put("is_delete", "0");
            m.put("source_id", "0");
            m.put("book_actors", "");
            m.put("book_path", "");
            m.put("subhead", "");
            m.put("content", brief);
            List<Object> list = new ArrayList<>();
            for (Chapter c : chapters) {
                list.add(Json.obj("_id", String.valueOf(c.id), "chapter_name", c.title,
                        "words_count", String.valueOf(c.words()), "is_free", c.free ? "1" : "0"));
            }
            m.put("chapters", list);
            return m;
        }

        private String firstPaidId() {
            for (Chapter c : chapters) if (!c.free) return String.valueOf(c.id);
            return "0";
        }
    }

    /**
     * One chapter; its id is its number in the book (the app opens the catalogue's chapter _id at index _id - 1
     * and syncs the shelf's chapter as index + 1), its key the book id times 100 plus that number, e.g. 1000104.
     */
    static final class Chapter {
        final Book book;
        final int id;
        final int key;
        final String title;
        final String text;
        final boolean free;

        Chapter(Book book, int id, String title, String text, boolean free) {
            this.book = book;
            this.id = id;
            this.key = book.id * 100 + id;
            this.title = title;
            this.text = text;
            this.free = free;
        }

        int words() {
            return text.replace("\n", "").length();
        }

        /** The first 100 characters: all of a chapter that an unpaid reader may see. */
        String opening() {
            return text.length() > 100 ? text.substring(0, 100) : text;
        }

        int price() {
            return free ? 0 : book.chapterPrice;
        }

        Map<String, Object> listEntry() {
            return Json.obj("_id", String.valueOf(id), "chapter_name", title, "words_count", String.valueOf(words()),
                    "is_free", free ? "1" : "0", "uptime", book.updateTime);
        }
    }
}
