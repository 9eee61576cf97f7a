/*
 * Stand-in for the app's POS backend server (which can't be had): the back-office state kept beside
 * a Store - invoices, shift sessions, tips, the authorization log and the membership cards - and the
 * look-ups into the seed (company, currencies, users, customers, employees, items, locations,
 * payment methods) that the office and report endpoints share.
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class OfficeData {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    /** Weakly held both ways: the server's routes keep the state alive as long as the server is. */
    private static final Map<Store, WeakReference<OfficeData>> ALL = new WeakHashMap<>();

    /** The office state of a store, made on first use. */
    static OfficeData of(Store store) {
        synchronized (ALL) {
            WeakReference<OfficeData> ref = ALL.get(store);
            OfficeData d = ref == null ? null : ref.get();
            if (d == null) {
                d = new OfficeData(store);
                ALL.put(store, new WeakReference<>(d));
            }
            return d;
        }
    }

    // ---- records ---------------------------------------------------------------------------------

    /** One invoiced line. Amounts are in the invoice currency; addOns are shown on receipts only. */
    static final class Line {
        String itemId, itemName, groupId, uomId, uomName, note;
        double qty, price, disPer, disDol, sub, sTax, vat, svc, net;
        final List<Line> addOns = new ArrayList<>();
    }

    /** One payment received, in its own currency, with its value in the invoice and base currencies. */
    static final class Pay {
        String payId, payName, cur;
        boolean cash;
        double amt, inInvoice, base;
    }

    static final class Invoice {
        String invId, otlId, tableName, billNo, type, status = "Paid", cur, cusId, cusName, empId, empName,
                cashier, locId, sessionId, priceCode, startTime;
        LocalDateTime date;
        int cusCount;
        double sub, disDol, sTax, vat, svc, tip, net, paid, change;
        final List<Line> lines = new ArrayList<>();
        final List<Pay> pays = new ArrayList<>();
    }

    /** Cash counted into (cash-in) or out of (cash-out, per note) a shift session. */
    static final class Cash {
        String cur;
        int noteId, noteCount;
        double amt, base;
    }

    /** An opened shift (a shift time of a location, opened by a user). */
    static final class Session {
        String id, shiftId, shiftName, locId, uid, status = "Open", closedBy;
        LocalDateTime opened, closed;
        final List<Cash> cashIn = new ArrayList<>();
        final List<Cash> cashOut = new ArrayList<>();
        double cashInTotal, countedTotal;
    }

    static final class LogEntry {
        LocalDateTime time;
        String user, action, result, locId, detail;
    }

    static final class Card {
        String cardId, cardName, cardType, cusId, locId, status;
        LocalDate issued, expires;
    }

    static final class CardTx {
        String traId, cardId, type, locId, status, user, note;
        LocalDateTime time;
        double amount;

        /** Effect on the card balance: payments take away, top-ups and refunds add; a void has none. */
        double effect() {
            if (!"Completed".equalsIgnoreCase(status)) return 0;
            return "Payment".equalsIgnoreCase(type) ? -amount : amount;
        }
    }

    /** A currency of the seed: rate = units of it per one unit of the base currency. */
    static final class Cur {
        String code, name, symbol;
        double rate;
        boolean base;
        int decAmt, decQty, decPer, decPrice, decRate, decCost, decLine;
        final List<Double> notes = new ArrayList<>();
    }

    // ---- state -----------------------------------------------------------------------------------

    final Store store;
    final List<Invoice> invoices = new ArrayList<>();
    final List<Session> sessions = new ArrayList<>();
    final Map<String, Double> tips = new HashMap<>();
    final List<LogEntry> log = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<CardTx> cardTx = new ArrayList<>();
    int nextInvoice = 1, nextSession = 1;

    /** The tip stored for a table's bill by PUT bill tip, 0 when none. */
    synchronized double tip(String table, String bill) {
        Double t = tips.get(table + "/" + bill);
        return t == null ? 0 : t;
    }

    private OfficeData(Store store) {
        this.store = store;
        LocalDate today = LocalDate.now();
        for (JsonElement e : store.arr("cards")) {
            JsonObject o = e.getAsJsonObject();
            Card c = new Card();
            c.cardId = Store.str(o, "cardId");
            c.cardName = Store.str(o, "cardName");
            c.cardType = Store.str(o, "cardType");
            c.cusId = Store.str(o, "cusId");
            c.locId = Store.str(o, "locId");
            c.status = Store.str(o, "status");
            c.issued = today.minusDays((long) Store.num(o, "issuedDaysAgo"));
            c.expires = c.issued.plusDays((long) Store.num(o, "validDays"));
            cards.add(c);
        }
        for (JsonElement e : store.arr("cardTransactions")) {
            JsonObject o = e.getAsJsonObject();
            CardTx t = new CardTx();
            t.traId = Store.str(o, "traId");
            t.cardId = Store.str(o, "cardId");
            t.type = Store.str(o, "type");
            t.locId = Store.str(o, "locId");
            t.status = Store.str(o, "status");
            t.user = Store.str(o, "user");
            t.note = Store.str(o, "note");
            t.amount = Store.num(o, "amount");
            String time = Store.str(o, "time");
            t.time = today.minusDays((long) Store.num(o, "daysAgo"))
                    .atTime(time == null ? LocalTime.NOON : LocalTime.parse(time));
            cardTx.add(t);
        }
    }

    synchronized void log(String user, String action, String result, String locId, String detail) {
        LogEntry l = new LogEntry();
        l.time = LocalDateTime.now();
        l.user = user;
        l.action = action;
        l.result = result;
        l.locId = locId;
        l.detail = detail;
        log.add(l);
    }

    synchronized Session session(String id) {
        for (Session s : sessions)
            if (s.id.equalsIgnoreCase(nz(id))) return s;
        return null;
    }

    // ---- seed look-ups ---------------------------------------------------------------------------

    JsonObject company() {
        JsonElement e = store.seed.get("company");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    String companyText(String key) {
        return nz(Store.str(company(), key));
    }

    List<Cur> currencies() {
        List<Cur> r = new ArrayList<>();
        for (JsonElement e : store.arr("currencies")) {
            JsonObject o = e.getAsJsonObject();
            Cur c = new Cur();
            c.code = Store.str(o, "code");
            c.name = nz(Store.str(o, "name"));
            c.symbol = nz(Store.str(o, "symbol"));
            c.rate = o.has("rate") ? Store.num(o, "rate") : 1;
            if (c.rate <= 0) c.rate = 1;
            c.base = o.has("base") && o.get("base").getAsBoolean();
            c.decAmt = (int) Store.num(o, "decAmt");
            c.decQty = (int) Store.num(o, "decQty");
            c.decPer = o.has("decPer") ? (int) Store.num(o, "decPer") : 2;
            c.decPrice = o.has("decPrice") ? (int) Store.num(o, "decPrice") : c.decAmt;
            c.decCost = o.has("decCost") ? (int) Store.num(o, "decCost") : c.decAmt;
            c.decLine = o.has("decLine") ? (int) Store.num(o, "decLine") : c.decAmt;
            c.decRate = o.has("decRate") ? (int) Store.num(o, "decRate") : 0;
            if (o.has("notes") && o.get("notes").isJsonArray())
                for (JsonElement n : o.getAsJsonArray("notes")) {
                    if (n.isJsonPrimitive()) c.notes.add(n.getAsDouble());
                    else c.notes.add(Store.num(n.getAsJsonObject(), "value"));
                }
            r.add(c);
        }
        return r;
    }

    /** The currency with this code; null for an unknown code. */
    Cur cur(String code) {
        for (Cur c : currencies())
            if (c.code.equalsIgnoreCase(nz(code))) return c;
        return null;
    }

    Cur base() {
        List<Cur> all = currencies();
        for (Cur c : all)
            if (c.base) return c;
        return all.get(0);
    }

    /** The company's default currency (the base currency when the company names none). */
    Cur defaultCur() {
        Cur c = cur(companyText("currency"));
        return c != null ? c : base();
    }

    /** Converts an amount between currencies through their rates against the base currency. */
    double convert(double amount, String from, String to) {
        Cur f = cur(from), t = cur(to);
        double fr = f == null ? 1 : f.rate, tr = t == null ? 1 : t.rate;
        return amount / fr * tr;
    }

    double toBase(double amount, String from) {
        return convert(amount, from, base().code);
    }

    static double round(double v, int dec) {
        if (Double.isNaN(v) || Double.isInfinite(v)) return 0;
        return new BigDecimal(Double.toString(v)).setScale(Math.max(0, dec), RoundingMode.HALF_UP).doubleValue();
    }

    JsonObject user(String name) {
        for (JsonElement e : store.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (nz(Store.str(u, "uname")).equalsIgnoreCase(nz(name))) return u;
        }
        return null;
    }

    /** The user a value names: its user name, user id or employee id. */
    JsonObject userByAny(String v) {
        for (JsonElement e : store.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (nz(Store.str(u, "uname")).equalsIgnoreCase(nz(v)) || nz(Store.str(u, "uid")).equalsIgnoreCase(nz(v))
                    || nz(Store.str(u, "empId")).equalsIgnoreCase(nz(v))) return u;
        }
        return null;
    }

    String employeeName(String empId) {
        JsonObject e = store.find("employees", "id", empId);
        return e == null ? nz(empId) : nz(Store.str(e, "name"));
    }

    /** Live customers (created and changed through the app), as id and name pairs. */
    List<String[]> customers() {
        List<String[]> r = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : store.customers) r.add(new String[]{Store.str(c, "id"), nz(Store.str(c, "name"))});
        }
        return r;
    }

    String customerName(String cusId) {
        if (cusId == null || cusId.isEmpty()) return "";
        for (String[] c : customers())
            if (cusId.equals(c[0])) return c[1];
        return cusId;
    }

    JsonObject item(String itemId) {
        return store.find("items", "id", itemId);
    }

    String itemName(String itemId) {
        JsonObject i = item(itemId);
        return i == null ? nz(itemId) : nz(Store.str(i, "name"));
    }

    String itemGroup(String itemId) {
        return nz(Store.str(item(itemId), "group"));
    }

    String groupName(String groupId) {
        JsonObject g = store.find("itemGroups", "id", groupId);
        return g == null ? nz(groupId) : nz(Store.str(g, "name"));
    }

    String locationName(String locId) {
        JsonObject l = store.find("locations", "locId", locId);
        return l == null ? nz(locId) : nz(Store.str(l, "locName"));
    }

    boolean isLocation(String locId) {
        return store.find("locations", "locId", locId) != null;
    }

    JsonObject paymentMethod(String payId) {
        return store.find("paymentMethods", "payId", payId);
    }

    List<JsonObject> paymentMethods() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : store.arr("paymentMethods")) r.add(e.getAsJsonObject());
        r.sort((a, b) -> Double.compare(Store.num(a, "sort"), Store.num(b, "sort")));
        return r;
    }

    /** The floor (outlet group) name of a table, "" for a take-away queue or a retail cart. */
    String floorName(String otlId) {
        JsonObject t = store.find("tables", "id", otlId);
        if (t == null) return "";
        JsonObject f = store.find("floors", "id", Store.str(t, "floor"));
        return f == null ? "" : nz(Store.str(f, "name"));
    }

    Card card(String cardId) {
        for (Card c : cards)
            if (c.cardId.equals(cardId)) return c;
        return null;
    }

    /** Card balance from its completed transactions up to and including the given day. */
    synchronized double cardBalance(String cardId, LocalDate upTo) {
        double b = 0;
        for (CardTx t : cardTx)
            if (t.cardId.equals(cardId) && !t.time.toLocalDate().isAfter(upTo)) b += t.effect();
        return b;
    }

    /** An amount with thousands separators and the given decimals, e.g. 1,234.50. */
    static String amount(double v, int dec) {
        java.text.DecimalFormat f = new java.text.DecimalFormat(dec > 0 ? "#,##0." + "0000000000".substring(0, Math.min(dec, 10)) : "#,##0",
                java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(round(v, dec) + 0.0);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }
}
