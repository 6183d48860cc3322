// Part of the stand-in for the app's servers: the payment SDK's host (Ok.baseu, NeMaS paths).
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Form-encoded POSTs answered as {@code {"code":10000,"message":...,"result":...}}; 10000 is the
 * only success (FunUtils.SUCCESS_CODE). The caller is the account of the {@code Token} header
 * that sys_init handed out. Failure codes: 10001 bad parameter or unknown item, 10002 not logged
 * in, 10003 no such order ("查无此订单"), 10004 order not paid, 10007 not enough book coins (the
 * code ReadActivity answers with the coin dialog).
 */
final class SdkApi {
    static final int SUCCESS = 10000;
    static final int BAD_PARAM = 10001;
    static final int NOT_LOGGED_IN = 10002;
    static final int NO_ORDER = 10003;
    static final int NOT_PAID = 10004;
    static final int NO_COINS = 10007;

    static final Set<String> PATHS = Set.of("/public/sys_init", "/pay/buy", "/pay/order_status", "/chapterefs/content",
            "/book/buy", "/recharge/type_list", "/recharge/product_list", "/user/user_space", "/pay/order_list",
            "/consume/order_list", "/novel/detail");

    private final StubServer s;

    SdkApi(StubServer s) {
        this.s = s;
    }

    void handle(Req r) throws IOException {
        if (!"POST".equals(r.method)) throw new Req.ApiError(405, "方法不允许");
        try {
            switch (r.path) {
                case "/public/sys_init": sysInit(r); break;
                case "/pay/buy": buy(r); break;
                case "/pay/order_status": orderStatus(r); break;
                case "/chapterefs/content": content(r); break;
                case "/book/buy": chapterBuy(r); break;
                case "/recharge/type_list": ok(r, s.cat.payment.get("pay_types")); break;
                case "/recharge/product_list": products(r); break;
                case "/user/user_space": userSpace(r); break;
                case "/pay/order_list": orderList(r); break;
                case "/consume/order_list": consumeList(r); break;
                default: novelDetail(r); break;
            }
        } catch (Req.ApiError e) {
            fail(r, e.code, e.getMessage());
        }
    }

    private Accounts.Account caller(Req r) {
        return s.accounts.bySdkToken(r.header("Token"));
    }

    private Accounts.Account required(Req r) {
        Accounts.Account a = caller(r);
        if (a == null) throw new Req.ApiError(NOT_LOGGED_IN, "请先登录");
        return a;
    }

    /**
     * Hands out a token. The app passes the uuid of the account it logged into as the device id,
     * so the token belongs to that account; an unknown device gets an account of its own.
     */
    private void sysInit(Req r) throws IOException {
        String device = r.header("Device-Id");
        Accounts.Account a = s.accounts.byUuid(device);
        if (a == null) a = s.accounts.guest("sdk:" + device);
        String token = s.accounts.issueSdkToken(a);
        Map<String, Object> login = Json.obj("token", token, "uid", a.id, "is_device", a.guest ? 1 : 0,
                "is_register", a.guest ? 0 : 1, "login_type", a.guest ? 0 : 1, "platform_type", 1);
        Map<String, Object> conf = new LinkedHashMap<>();
        conf.put("show_ad_time", 0);
        conf.put("os_key_id", Des3.encrypt(s.ossKey, Des3.SDK_OSS_KEY));
        conf.put("skip_ad_time", 0);
        conf.put("total_video_num", 0);
        conf.put("put_video_num", 0);
        conf.put("put_video_msg", "");
        conf.put("mbps_time", 0);
        conf.put("share_coin", 0);
        conf.put("coupons_rel_id", 0);
        conf.put("vip_book_discount", 100);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("vip_effective_time", a.vipEffective / 1000);
        user.put("is_register", a.guest ? 0 : 1);
        user.put("sex", Req.toInt(a.gender, 0));
        user.put("slogan", "");
        user.put("uid", a.id);
        user.put("rmd_code", "");
        user.put("rmd_id", "");
        user.put("gmt_create", a.created / 1000);
        user.put("sign", 0);
        user.put("filepath", "");
        user.put("age", 0);
        user.put("avatar", a.cover.isEmpty() ? "" : s.base + "/" + a.cover);
        user.put("nickname", a.nick);
        user.put("birthday", "");
        user.put("push_notify", 0);
        user.put("user_number", a.userNumber());
        user.put("user_id", String.valueOf(a.id));
        user.put("token", token);
        user.put("channel_id", r.header("Channel"));
        user.put("is_vip", a.vip() ? 1 : 0);
        user.put("vip_expire_time", a.vipExpireText());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("open_status", new ArrayList<>());
        result.put("login_info", login);
        result.put("free_time", Json.obj("free_time", 0));
        result.put("sys_conf", conf);
        result.put("menu_list", new ArrayList<>());
        result.put("user_info", user);
        result.put("new_user_cashout", 0);
        result.put("tips", Json.obj("has_task", 0));
        result.put("readtime_info", Json.obj("today_readtime", 0, "today_time", 0));
        result.put("sign_info", Json.obj("coin", 0, "is_sign", 0));
        result.put("hot_info", new ArrayList<>());
        ok(r, result);
    }

    private Map<String, Object> product(int productId) {
        return Catalogue.find(Catalogue.list(s.cat.payment.get("products")), "product_id", productId);
    }

    /**
     * Creates the order and says it is not paid: the stand-in has no payment channel, so no order
     * ever becomes paid. The order id is given back for a later status query.
     */
    private void buy(Req r) throws IOException {
        Accounts.Account a = required(r);
        Map<String, Object> p = product(Req.toInt(r.formField("product_id"), -1));
        if (p == null) throw new Req.ApiError(BAD_PARAM, "商品不存在");
        int type = Req.toInt(r.formField("recharge_type"), -1);
        boolean known = false;
        for (Map<String, Object> t : Catalogue.list(s.cat.payment.get("pay_types"))) {
            known |= Catalogue.num(t.get("recharge_type"), -2) == type && Catalogue.num(t.get("status"), 0) == 1;
        }
        if (!known) throw new Req.ApiError(BAD_PARAM, "支付方式不可用");
        Accounts.Order o = s.accounts.newOrder(a, p, type);
        StubServer.log("order " + o.id + " for account " + a.id + " (" + p.get("product_name") + "): not paid");
        fail(r, NOT_PAID, "订单未支付", Json.obj("order_id", o.id));
    }

    private void orderStatus(Req r) throws IOException {
        Accounts.Account a = caller(r);
        Accounts.Order o = s.accounts.orders.get(r.formField("order_id"));
        if (o == null || a == null || o.accountId != a.id) throw new Req.ApiError(NO_ORDER, "查无此订单");
        Map<String, Object> result = Json.obj("order_status", o.status, "product_id", Catalogue.num(o.product.get("product_id"), 0),
                "product_type", Catalogue.num(o.product.get("product_type"), 0));
        if (o.status != 1) {
            fail(r, NOT_PAID, "订单未支付", result);
            return;
        }
        ok(r, result);
    }

    private Catalogue.Chapter chapter(Req r) throws IOException {
        Catalogue.Book b = s.cat.book(r.formField("book_id"));
        Catalogue.Chapter c = b == null ? null : b.chapter(r.formField("chapter_id"));
        if (c == null) throw new Req.ApiError(BAD_PARAM, "章节不存在");
        return c;
    }

    /** Free, bought, or a VIP book read by a VIP: the chapter is the reader's. */
    private static boolean owns(Accounts.Account a, Catalogue.Chapter c) {
        if (c.free) return true;
        if (a == null) return false;
        return a.bought.contains(c.key) || (c.book.payType == 1 && a.vip());
    }

    /** Price and pay state of a chapter, and a URL of its text: all of it when owned, else the opening. */
    private void content(Req r) throws IOException {
        Accounts.Account a = caller(r);
        Catalogue.Chapter c = chapter(r);
        boolean owned = owns(a, c);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("content", s.chapterTicket(c, owned));
        result.put("price", c.book.chapterPrice);
        result.put("name", c.title);
        result.put("pay_status", owned ? 0 : 1);
        result.put("pay_type", c.book.payType);
        result.put("user_book_balance", a == null ? 0 : a.balance);
        result.put("orig_price", c.book.chapterPrice);
        ok(r, result);
    }

    /** Buys one chapter (asset_type 1) or every unowned chapter of its book (2) with book coins. */
    private void chapterBuy(Req r) throws IOException {
        Catalogue.Chapter c = chapter(r);
        Accounts.Account a = caller(r);
        boolean whole = "2".equals(r.formField("asset_type"));
        List<Catalogue.Chapter> targets = new ArrayList<>();
        for (Catalogue.Chapter x : whole ? c.book.chapters : List.of(c)) if (!owns(a, x)) targets.add(x);
        int price = 0;
        for (Catalogue.Chapter x : targets) price += x.price();
        int balance = a == null ? 0 : a.balance;
        if (price > balance) throw new Req.ApiError(NO_COINS, "书币余额不足，请先充值");
        StringBuilder sets = new StringBuilder();
        if (a != null && !targets.isEmpty()) {
            a.balance -= price;
            for (Catalogue.Chapter x : targets) {
                a.bought.add(x.key);
                if (sets.length() > 0) sets.append(',');
                sets.append(x.id);
            }
            a.consumes.add(Json.obj("id", a.consumes.size() + 1, "asset_type", whole ? 2 : 1, "chapter_name",
                    whole ? "" : c.title, "book_name", c.book.name, "create_time", Accounts.now(), "price", price,
                    "chapter_sets", sets.toString()));
            StubServer.log("account " + a.id + " bought " + sets + " of book " + c.book.id + " for " + price + " coins");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_id", a == null ? 0 : a.id);
        result.put("user_balance", balance - price);
        result.put("total_balance", a == null ? 0 : a.totalBalance);
        result.put("today_balance", 0);
        result.put("gmt_modified", (int) (System.currentTimeMillis() / 1000));
        result.put("book_balance", balance - price);
        result.put("total_book_balance", a == null ? 0 : a.totalBalance);
        result.put("real_amount", price);
        result.put("buy_chapter_status", 2);
        ok(r, result);
    }

    private void products(Req r) throws IOException {
        int type = Req.toInt(r.formField("product_type"), 0);
        int recharge = Req.toInt(r.formField("recharge_type"), 0);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : Catalogue.list(s.cat.payment.get("products"))) {
            if (type != 0 && Catalogue.num(p.get("product_type"), 0) != type) continue;
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("recharge_type", recharge);
            m.put("app_id", "");
            out.add(m);
        }
        ok(r, out);
    }

    /** Balance and VIP state, as the account holds them. */
    private void userSpace(Req r) throws IOException {
        Accounts.Account a = required(r);
        ok(r, Json.obj("k_coin", 0, "is_vip", a.vip() ? 1 : 0, "vip_expire_time", a.vipExpireText(),
                "vip_effective_time", (int) (a.vipEffective / 1000), "book_balance", a.balance,
                "total_book_balance", a.totalBalance));
    }

    /** Paid recharge orders (page_index from 1, page_num per page). */
    private void orderList(Req r) throws IOException {
        Accounts.Account a = required(r);
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Accounts.Order o : s.accounts.orders.values()) {
            n++;
            if (o.accountId != a.id || o.status != 1) continue;
            out.add(Json.obj("product_name", o.product.get("product_name"), "amount", o.product.get("amount"),
                    "create_time", o.createTime, "gift_amount", o.product.get("gift_amount"), "id", n,
                    "orig_price", o.product.get("orig_price"), "price", o.product.get("price"),
                    "product_type", o.product.get("product_type"), "recharge_type", o.rechargeType, "user_id", a.id));
        }
        ok(r, Catalogue.page(out, Req.toInt(r.formField("page_index"), 1), Req.toInt(r.formField("page_num"), 10)));
    }

    private void consumeList(Req r) throws IOException {
        Accounts.Account a = required(r);
        List<Object> out = new ArrayList<>(a.consumes);
        java.util.Collections.reverse(out);
        ok(r, Catalogue.page(out, Req.toInt(r.formField("page_index"), 1), Req.toInt(r.formField("page_num"), 10)));
    }

    private void novelDetail(Req r) throws IOException {
        Catalogue.Book b = s.cat.book(r.formField("nid"));
        if (b == null) throw new Req.ApiError(BAD_PARAM, "书籍不存在");
        Accounts.Account a = caller(r);
        StringBuilder sets = new StringBuilder();
        for (Catalogue.Chapter c : b.chapters) {
            if (a != null && a.bought.contains(c.key)) {
                if (sets.length() > 0) sets.append(',');
                sets.append(c.id);
            }
        }
        ok(r, Json.obj("book_id", b.id, "book_name", b.name, "pay_type", b.payType, "total_price", b.totalPrice(),
                "chapter_count", b.chapters.size(),
                "user_book_chapter_list", Json.obj("chapter_sets", sets.toString(), "asset_type", 1)));
    }

    private static void ok(Req r, Object result) throws IOException {
        r.sendJson(200, Json.obj("code", SUCCESS, "message", "success", "result", result));
    }

    private static void fail(Req r, int code, String message) throws IOException {
        r.sendJson(200, Json.obj("code", code, "message", message));
    }

    private static void fail(Req r, int code, String message, Object result) throws IOException {
        r.sendJson(200, Json.obj("code", code, "message", message, "result", result));
    }
}
