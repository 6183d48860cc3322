// Part of the stand-in for the app's servers: the main API (BASE_URL, paths v1/...).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain JSON; {@code code} 0 is success, anything else a refusal with its {@code msg} (the app
 * toasts it, except "未登录"). The caller is the account of the {@code token} header or, with no
 * token, the guest account of the {@code deviceid} header.
 */
final class MainApi {
    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 404;
    static final int REFUSED = 403;

    private final StubServer s;

    MainApi(StubServer s) {
        this.s = s;
    }

    void handle(Req r) throws IOException {
        try {
            route(r);
        } catch (Req.ApiError e) {
            r.sendJson(e.code == 405 || e.code == 413 ? e.code : 200, Json.obj("code", e.code, "msg", e.getMessage()));
        }
    }

    private void route(Req r) throws IOException {
        switch (r.method + " " + r.path) {
            case "POST /v1/user/sms": sms(r); break;
            case "POST /v1/user/login": login(r); break;
            case "POST /v1/user/bind": bind(r); break;
            case "GET /v1/user/info": ok(r, info(caller(r))); break;
            case "POST /v1/user/update": update(r); break;
            case "GET /v1/user/feedback": feedbackList(r); break;
            case "POST /v1/user/feedback": feedback(r); break;
            case "POST /v1/user/logoff": logoff(r); break;
            case "POST /v1/upload/image": upload(r); break;
            case "POST /v1/pay/xsy/notify": payNotify(r); break;
            case "GET /v1/agreement": agreement(r); break;
            case "GET /v1/book/shelf": shelf(r); break;
            case "POST /v1/book/shelf": join(r); break;
            case "DELETE /v1/book/shelf": delete(r); break;
            case "POST /v1/book/shelf/sync": sync(r); break;
            case "GET /v1/book/history": history(r); break;
            case "POST /v1/book/history": readRecord(r); break;
            case "POST /v1/book/report": report(r); break;
            case "GET /v1/book/tip": tip(r); break;
            case "GET /v1/book/list": list(r); break;
            case "GET /v1/book/recommend": recommend(r); break;
            case "GET /v1/book/detail": detail(r); break;
            case "GET /v1/book/cat": categories(r); break;
            case "GET /v1/chan/book": column(r); break;
            default:
                r.sendJson(404, Json.obj("code", NOT_FOUND, "msg", "接口不存在"));
        }
    }

    // ---- account -------------------------------------------------------------------------

    private Accounts.Account caller(Req r) {
        String token = r.header("token");
        if (!token.isEmpty()) {
            Accounts.Account a = s.accounts.byToken(token);
            if (a == null) throw new Req.ApiError(NOT_LOGGED_IN, "未登录");
            return a;
        }
        return s.accounts.guest(r.header("deviceid"));
    }

    private static String phone(Map<String, Object> body) {
        String phone = str(body.get("phone"));
        if (!phone.matches("1\\d{10}")) throw new Req.ApiError(BAD_REQUEST, "手机号格式错误");
        return phone;
    }

    private void sms(Req r) throws IOException {
        String phone = phone(r.json());
        String code = s.accounts.newSms(phone);
        // the stand-in's SMS gateway: the message goes to the server log
        StubServer.log("SMS to " + phone + ": 您的验证码是" + code + "，5分钟内有效。");
        ok(r, null);
    }

    private void login(Req r) throws IOException {
        Map<String, Object> body = r.json();
        String type = str(body.get("login_type"));
        Accounts.Account a;
        if ("5".equals(type)) {
            String guestId = str(body.get("guest_id"));
            a = s.accounts.guest(guestId.isEmpty() ? r.header("deviceid") : guestId);
        } else if ("2".equals(type)) {
            String phone = phone(body);
            String code = str(body.get("sms_code"));
            if (code.isEmpty()) throw new Req.ApiError(BAD_REQUEST, "请输入验证码");
            if (!s.accounts.useSms(phone, code)) throw new Req.ApiError(BAD_REQUEST, "验证码错误或已失效");
            a = s.accounts.forPhone(phone);
            // the books the device kept as a guest go with it into the account
            if (r.header("token").isEmpty()) s.accounts.mergeGuest(s.accounts.guest(r.header("deviceid")), a);
        } else {
            throw new Req.ApiError(BAD_REQUEST, "不支持的登录方式");
        }
        String token = s.accounts.issueToken(a);
        Map<String, Object> d = new LinkedHashMap<>(a.profile());
        d.put("user_id", a.id);
        d.put("token", token);
        d.put("token_expire", 30 * 86400);
        d.put("is_vip", a.vip() ? 1 : 0);
        d.put("book_balance", a.balance);
        d.put("total_book_balance", a.totalBalance);
        d.put("gender", Req.toInt(a.gender, 0));
        d.put("login_ip", "127.0.0.1");
        ok(r, d);
    }

    private void bind(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        String phone = phone(body);
        String code = str(body.get("sms_code"));
        if (code.isEmpty()) throw new Req.ApiError(BAD_REQUEST, "请输入验证码");
        Accounts.Account owner = s.accounts.byPhone(phone);
        if (owner != null && owner != a) throw new Req.ApiError(REFUSED, "该手机号已绑定其他账号");
        if (!s.accounts.useSms(phone, code)) throw new Req.ApiError(BAD_REQUEST, "验证码错误或已失效");
        s.accounts.bindPhone(a, phone);
        ok(r, null);
    }

    private Map<String, Object> info(Accounts.Account a) {
        Map<String, Object> d = a.profile();
        d.put("promotion", Json.obj("book_id", a.promotionBook, "chapter_id", a.promotionChapter));
        return d;
    }

    /**
     * Only the nickname and gender are the user's to change; VIP state and balances sent here are
     * the client's own claims and are not taken (they change only by the SDK's purchases).
     */
    private void update(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        if (body.get("nick_name") != null) {
            String nick = str(body.get("nick_name"));
            if (nick.isEmpty()) throw new Req.ApiError(BAD_REQUEST, "昵称不能为空");
            if (nick.length() > 16) throw new Req.ApiError(BAD_REQUEST, "昵称不能超过16个字");
            a.nick = nick;
        }
        if (body.get("gender") != null) {
            String g = str(body.get("gender"));
            if (!g.equals("0") && !g.equals("1") && !g.equals("2")) throw new Req.ApiError(BAD_REQUEST, "性别参数错误");
            a.gender = g;
        }
        ok(r, a.profile());
    }

    private void feedbackList(Req r) throws IOException {
        Accounts.Account a = caller(r);
        ok(r, Json.obj("msg_list", new ArrayList<>(a.feedback), "total_pn", 1));
    }

    private void feedback(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        String msg = str(body.get("msg"));
        String img = str(body.get("img"));
        if (msg.isEmpty() && img.isEmpty()) throw new Req.ApiError(BAD_REQUEST, "反馈内容不能为空");
        if (msg.length() > 500) throw new Req.ApiError(BAD_REQUEST, "反馈内容不能超过500字");
        if (!img.isEmpty() && !s.uploads.containsKey(img)) throw new Req.ApiError(BAD_REQUEST, "图片不存在");
        Map<String, Object> m = Json.obj("send_id", String.valueOf(a.id), "msg", msg, "img", img, "create_time", Accounts.now());
        a.feedback.add(m);
        List<Object> sent = new ArrayList<>();
        sent.add(m);
        ok(r, sent);
    }

    private void logoff(Req r) throws IOException {
        Accounts.Account a = caller(r);
        s.accounts.remove(a);
        StubServer.log("account " + a.id + " deleted");
        ok(r, null);
    }

    private void upload(Req r) throws IOException {
        Accounts.Account a = caller(r);
        String kind = null;
        Req.Part file = null;
        for (Req.Part p : r.parts()) {
            if ("file_type".equals(p.name)) kind = p.text();
            else if ("file".equals(p.name)) file = p;
        }
        if (!"user_cover".equals(kind) && !"feedback".equals(kind)) throw new Req.ApiError(BAD_REQUEST, "file_type 参数错误");
        if (file == null || file.data.length == 0) throw new Req.ApiError(BAD_REQUEST, "请选择图片");
        String ext = "jpg";
        if (file.filename != null && file.filename.lastIndexOf('.') >= 0) {
            String e = file.filename.substring(file.filename.lastIndexOf('.') + 1).toLowerCase();
            if (e.matches("png|jpg|jpeg|gif|webp")) ext = e;
        }
        String object = s.saveUpload(kind, ext, file.data);
        if ("user_cover".equals(kind)) a.cover = object;
        ok(r, Json.obj("object", object, "url", s.base + "/" + object));
    }

    /** The app reports a paid order here; only an order the payment side marked paid is accepted. */
    private void payNotify(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        Accounts.Order o = s.accounts.orders.get(str(body.get("order_id")));
        if (o == null || o.accountId != a.id) throw new Req.ApiError(NOT_FOUND, "查无此订单");
        if (o.status != 1) throw new Req.ApiError(REFUSED, "订单未支付");
        ok(r, null);
    }

    private void agreement(Req r) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : s.cat.pages) {
            if (Boolean.TRUE.equals(p.get("agreement"))) {
                out.add(Json.obj("name", p.get("name"), "url", s.base + "/h5/" + p.get("page") + ".html"));
            }
        }
        ok(r, out);
    }

    // ---- shelf and history ---------------------------------------------------------------

    private void shelf(Req r) throws IOException {
        Accounts.Account a = caller(r);
        List<Integer> ids = new ArrayList<>(a.shelf.keySet());
        ok(r, Catalogue.page(ids, r.intParam("p", 1), Math.min(100, r.intParam("psize", 10))));
    }

    private Catalogue.Book book(Object id) {
        Catalogue.Book b = s.cat.book(str(id));
        if (b == null) throw new Req.ApiError(NOT_FOUND, "书籍不存在");
        return b;
    }

    private void join(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        Catalogue.Book b = book(body.get("book_id"));
        a.shelf.putIfAbsent(b.id, "0");
        ok(r, null);
    }

    private void delete(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        Object list = body.get("book_list");
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) throw new Req.ApiError(BAD_REQUEST, "请选择要删除的书籍");
        for (Object id : (List<?>) list) a.shelf.remove(Req.toInt(str(id), -1));
        ok(r, null);
    }

    /** A guest's local shelf sent before login: each known book is kept with its chapter. */
    private void sync(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        for (Map<String, Object> e : Catalogue.list(body.get("book_list"))) {
            Catalogue.Book b = s.cat.book(str(e.get("book_id")));
            if (b != null) a.shelf.put(b.id, str(e.get("chapter_id")));
        }
        ok(r, null);
    }

    private void history(Req r) throws IOException {
        Accounts.Account a = caller(r);
        List<Object> all = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(a.history.keySet());
        for (int k = ids.size() - 1; k >= 0; k--) {
            Catalogue.Book b = s.cat.book(ids.get(k));
            Map<String, Object> m = b.item(s.base);
            m.put("chapter_id", a.history.get(ids.get(k)));
            all.add(m);
        }
        ok(r, Catalogue.page(all, r.intParam("p", 1), Math.min(100, r.intParam("psize", 10))));
    }

    private void readRecord(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        Catalogue.Book b = book(body.get("book_id"));
        a.history.remove(b.id);
        a.history.put(b.id, str(body.get("chapter_id")));
        ok(r, null);
    }

    private void report(Req r) throws IOException {
        Map<String, Object> body = r.json();
        Accounts.Account a = caller(r);
        Catalogue.Book b = book(body.get("book_id"));
        Object types = body.get("report_type");
        if (!(types instanceof List) || ((List<?>) types).isEmpty()) throw new Req.ApiError(BAD_REQUEST, "请选择错误类型");
        a.reports.add(Json.obj("book_id", b.id, "chapter_id", str(body.get("chapter_id")), "report_type", types,
                "create_time", Accounts.now()));
        ok(r, null);
    }

    // ---- books ---------------------------------------------------------------------------

    private void tip(Req r) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Catalogue.Book b : s.cat.search(r.param("k"), true)) {
            out.add(Json.obj("author_name", b.author, "book_id", String.valueOf(b.id), "book_name", b.name,
                    "book_read_num", String.valueOf(b.readNum)));
        }
        ok(r, Catalogue.page(out, r.intParam("p", 1), Math.min(50, r.intParam("psize", 20))));
    }

    /**
     * Two callers share this path: the search (k, psize, p) reads {book, recommend}; the category
     * list (k, p, category_id) reads a plain list. The category_id parameter tells them apart.
     */
    private void list(Req r) throws IOException {
        int p = r.intParam("p", 1);
        if (r.query.containsKey("category_id")) {
            List<Catalogue.Book> books = new ArrayList<>();
            int category = Req.toInt(r.param("category_id"), 0);
            List<Catalogue.Book> pool = r.param("k").isEmpty() ? s.cat.byReadNum() : s.cat.search(r.param("k"), false);
            for (Catalogue.Book b : pool) if (category == 0 || b.categoryId == category) books.add(b);
            ok(r, s.items(Catalogue.page(books, p, s.cat.categoryPageSize)));
            return;
        }
        List<Catalogue.Book> found = s.cat.search(r.param("k"), false);
        List<Catalogue.Book> recommend = new ArrayList<>();
        if (p == 1) {
            int size = Catalogue.num(s.cat.lists.get("recommend_size"), 4);
            for (Catalogue.Book b : s.cat.byReadNum()) {
                if (recommend.size() >= size) break;
                if (found.contains(b)) continue;
                boolean related = found.isEmpty();
                for (Catalogue.Book f : found) related |= f.categoryId == b.categoryId || f.gender == b.gender;
                if (related) recommend.add(b);
            }
        }
        ok(r, Json.obj("book", s.items(Catalogue.page(found, p, Math.min(50, r.intParam("psize", 20)))),
                "recommend", s.items(recommend)));
    }

    /** "You may like": the category's books, then others of the same readers; each call moves on by one batch. */
    private void recommend(Req r) throws IOException {
        Accounts.Account a = caller(r);
        int category = Req.toInt(r.param("category_id"), 0);
        int size = Math.max(1, Math.min(20, r.intParam("psize", 3)));
        Map<String, Object> c = s.cat.category(category);
        int gender = c == null ? 0 : Catalogue.num(c.get("gender"), 0);
        List<Catalogue.Book> pool = new ArrayList<>(s.cat.categoryBooks(category));
        for (Catalogue.Book b : s.cat.byReadNum()) if (!pool.contains(b) && (gender == 0 || b.gender == gender)) pool.add(b);
        List<Catalogue.Book> batch = new ArrayList<>();
        if (!pool.isEmpty()) {
            String key = String.valueOf(category);
            int start = a.recommendCursor.getOrDefault(key, 0) % pool.size();
            for (int k = 0; k < Math.min(size, pool.size()); k++) batch.add(pool.get((start + k) % pool.size()));
            a.recommendCursor.put(key, start + size);
        }
        ok(r, s.items(batch));
    }

    private void detail(Req r) throws IOException {
        Catalogue.Book b = book(r.param("book_id"));
        r.sendJson(200, Json.obj("code", 0, "msg", "ok", "result", b.detail(s.base)));
    }

    private void categories(Req r) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.cat.categories) {
            out.add(Json.obj("category_id", str(c.get("id")), "category_name", c.get("name")));
        }
        ok(r, out);
    }

    /** One section of a channel, its books paged. */
    private void column(Req r) throws IOException {
        Map<String, Object> section = s.cat.section(Req.toInt(r.param("chan_id"), -1));
        if (section == null) throw new Req.ApiError(NOT_FOUND, "栏目不存在");
        List<Catalogue.Book> books = s.cat.books(section.get("books"));
        int size = Math.min(50, r.intParam("psize", Catalogue.num(s.cat.channels.get("page_size"), 10)));
        Map<String, Object> chan = Json.obj("tmp_id", str(section.get("tmp_id")), "chan_name", section.get("chan_name"),
                "direction", section.get("direction"), "book", s.items(Catalogue.page(books, r.intParam("p", 1), size)));
        List<Object> chans = new ArrayList<>();
        chans.add(chan);
        r.sendJson(200, Json.obj("code", 0, "msg", "ok", "chan", chans, "banner", new ArrayList<>()));
    }

    private static void ok(Req r, Object data) throws IOException {
        Map<String, Object> m = Json.obj("code", 0, "msg", "ok");
        if (data != null) m.put("data", data);
        r.sendJson(200, m);
    }

    /** A JSON value as text: numbers without a fraction, null as "". */
    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString().trim();
    }
}
