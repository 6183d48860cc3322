// Part of the stand-in for the app's servers: users, their tokens and what is kept per user (in memory).
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A caller of the main API is the account of its {@code token} header or, with no token, the guest
 * account of its {@code deviceid} header. A caller of the payment SDK is the account of its
 * {@code Token} header, handed out by sys_init.
 */
final class Accounts {
    /** How long an SMS code stays valid. */
    static final long SMS_TTL_MS = 5 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> byId = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> sdkTokens = new HashMap<>();
    private final Map<String, Integer> guests = new HashMap<>();
    private final Map<String, Integer> phones = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextId = 100001;
    private int nextOrder = 1;

    /** Every account's chapter error reports, oldest account first (test-only). */
    synchronized List<Map<String, Object>> reports() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account a : byId.values()) out.addAll(a.reports);
        return out;
    }

    Account byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : byId.get(id);
    }

    Account bySdkToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = sdkTokens.get(token);
        return id == null ? null : byId.get(id);
    }

    Account byPhone(String phone) {
        Integer id = phones.get(phone);
        return id == null ? null : byId.get(id);
    }

    Account byUuid(String uuid) {
        if (uuid == null || uuid.isEmpty()) return null;
        for (Account a : byId.values()) if (a.uuid.equals(uuid)) return a;
        return null;
    }

    /** The guest account of a device, created on its first call. */
    Account guest(String deviceKey) {
        Integer id = guests.get(deviceKey);
        if (id != null && byId.containsKey(id)) return byId.get(id);
        Account a = create();
        a.guest = true;
        a.nick = "游客" + a.id;
        guests.put(deviceKey, a.id);
        return a;
    }

    /** The account of a phone number, created (registered) on its first login. */
    Account forPhone(String phone) {
        Account a = byPhone(phone);
        if (a != null) return a;
        a = create();
        a.phone = phone;
        a.nick = "书友" + phone.substring(phone.length() - 4);
        phones.put(phone, a.id);
        return a;
    }

    void bindPhone(Account a, String phone) {
        if (!a.phone.isEmpty()) phones.remove(a.phone);
        a.phone = phone;
        phones.put(phone, a.id);
    }

    String issueToken(Account a) {
        String t = hex(16);
        tokens.put(t, a.id);
        return t;
    }

    String issueSdkToken(Account a) {
        String t = hex(16);
        sdkTokens.put(t, a.id);
        return t;
    }

    /** Moves a guest's shelf and reading history into the account that logged in on its device. */
    void mergeGuest(Account guest, Account into) {
        if (guest == null || guest == into) return;
        for (Map.Entry<Integer, String> e : guest.shelf.entrySet()) into.shelf.putIfAbsent(e.getKey(), e.getValue());
        for (Map.Entry<Integer, String> e : guest.history.entrySet()) into.history.putIfAbsent(e.getKey(), e.getValue());
        guest.shelf.clear();
        guest.history.clear();
    }

    /** Deletes an account with its tokens and phone binding. */
    void remove(Account a) {
        byId.remove(a.id);
        tokens.values().removeIf(id -> id == a.id);
        sdkTokens.values().removeIf(id -> id == a.id);
        guests.values().removeIf(id -> id == a.id);
        phones.values().removeIf(id -> id == a.id);
    }

    /** Issues a new six-digit code for a phone, replacing any earlier one. */
    String newSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, new Sms(code, System.currentTimeMillis() + SMS_TTL_MS));
        return code;
    }

    String lastSms(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    /** True when the code is the live one last sent to the phone; a matching code is used up. */
    boolean useSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || code == null || code.isEmpty()) return false;
        if (System.currentTimeMillis() > s.expires) {
            sms.remove(phone);
            return false;
        }
        if (!s.code.equals(code)) return false;
        sms.remove(phone);
        return true;
    }

    Order newOrder(Account a, Map<String, Object> product, int rechargeType) {
        String id = "ZY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        Order o = new Order(id, a.id, product, rechargeType, now());
        orders.put(id, o);
        return o;
    }

    private Account create() {
        Account a = new Account(nextId++, hex(16), System.currentTimeMillis());
        byId.put(a.id, a);
        return a;
    }

    /** Random bytes as lower-case hex, for tokens and ids. */
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static final class Sms {
        final String code;
        final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** A payment order; the stand-in has no payment channel, so its status stays 0 (unpaid). */
    static final class Order {
        final String id;
        final int accountId;
        final Map<String, Object> product;
        final int rechargeType;
        final String createTime;
        final int status = 0;

        Order(String id, int accountId, Map<String, Object> product, int rechargeType, String createTime) {
            this.id = id;
            this.accountId = accountId;
            this.product = product;
            this.rechargeType = rechargeType;
            this.createTime = createTime;
        }
    }

    /** One user: profile, balance, VIP state, shelf, history, feedback and purchases. */
    static final class Account {
        final int id;
        final String uuid;
        final long created;
        boolean guest;
        String phone = "";
        String nick = "";
        String gender = "0";
        String cover = "";
        /** The book (and chapter) this user was brought in by, shown once by the mine tab; "0" is none. */
        String promotionBook = "0";
        String promotionChapter = "0";
        int balance;
        int totalBalance;
        long vipEffective;
        long vipExpire;
        /** Book id to the chapter id last synced for it, in the order added. */
        final LinkedHashMap<Integer, String> shelf = new LinkedHashMap<>();
        /** Book id to the chapter id last read, most recent last. */
        final LinkedHashMap<Integer, String> history = new LinkedHashMap<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> reports = new ArrayList<>();
        final Set<Integer> bought = new LinkedHashSet<>();
        final List<Map<String, Object>> consumes = new ArrayList<>();
        final Map<String, Integer> recommendCursor = new HashMap<>();

        Account(int id, String uuid, long created) {
            this.id = id;
            this.uuid = uuid;
            this.created = created;
        }

        String userNumber() {
            return String.valueOf(80000000 + id);
        }

        boolean vip() {
            return vipExpire > System.currentTimeMillis();
        }

        String createTime() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(created));
        }

        String vipExpireText() {
            return vipExpire == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(vipExpire));
        }

        /** The profile as v1/user/info, v1/user/update and v1/user/login show it (the login view adds its own types). */
        Map<String, Object> profile() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(id));
            m.put("user_id", String.valueOf(id));
            m.put("nick_name", nick);
            m.put("cover", cover);
            m.put("phone", phone);
            m.put("gender", gender);
            m.put("uuid", uuid);
            m.put("user_number", userNumber());
            m.put("gmt_create", String.valueOf(created / 1000));
            m.put("create_time", createTime());
            m.put("vip_effective_time", String.valueOf(vipEffective / 1000));
            m.put("vip_expire_time", vipExpireText());
            m.put("is_vip", vip() ? "1" : "0");
            m.put("book_balance", String.valueOf(balance));
            m.put("total_book_balance", String.valueOf(totalBalance));
            m.put("book_currency", String.valueOf(balance));
            m.put("wechat_unionid", "");
            m.put("wechat_openid", "");
            return m;
        }
    }
}
