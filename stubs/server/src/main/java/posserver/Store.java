/*
 * Stand-in for the app's POS backend server (which can't be had): the in-memory store.
 * Loads stubs/server/seed.json and keeps the live state: order lines per table (or take-away queue) and bill, the order master of
 * each open table/queue (type, customer, currency, price code, guests, start time), parked retail carts
 * (holders) and the customer list.
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class Store {

    /**
     * One order line of a table's (or take-away queue's) bill.
     * Amounts follow the app's util/CalculateData: sub = price * qty plus the subtotals of the line's
     * add-ons (add-ons are billed through their main line, so sub and net already include them; the
     * entries in addOns carry only their own sub = net = price * qty for display); disDol = sub * disPer%;
     * svcDol and sTaxDol on (sub - disDol); vatDol on (sub - disDol + sTaxDol); net = sub - disDol + svcDol
     * + sTaxDol + vatDol. In the app's JSON, taxPer/taxDol is the VAT and taxPer1/taxDol1 the specific tax.
     * img is a server-relative path ("img?id=..."), made absolute when sent to the app.
     */
    public static final class OrderLine {
        public int id;
        public String otlId, billNo, itemId, itemName, uomId, uomName, note, img;
        public double qty, price, disPer, disDol, sTaxPer, sTaxDol, vatPer, vatDol, svcPer, svcDol, sub, net;
        /** True when the whole qty has gone to the kitchen (then print counts as qty). */
        public boolean sent;
        public List<OrderLine> addOns = new ArrayList<>();
        /** Line number, unique within its table/queue. */
        public int line;
        /** Quantity already sent to the kitchen (meaningful while sent is false). */
        public double print;
        public double foc, afterDis;
        public String priceCode = "", type = "", currency;

        /** Quantity the kitchen has received. */
        public double printed() {
            return sent ? qty : print;
        }
    }

    /** The order master of an open table or take-away queue. */
    public static final class Master {
        public String otlId, name, type, cusId, cusName, tel, addr, currency, priceCode, uid, dateStart;
        public int guests;
    }

    /** The store of the server started last (PosServer.start). */
    public static volatile Store current;

    public JsonObject seed;
    /** Every live order line of every table and bill, in the order added. */
    final List<OrderLine> all = new ArrayList<>();
    final Map<String, Master> masters = new LinkedHashMap<>();
    /** Parked retail carts, each an order master (app JSON of CheckoutOrderMaster) keyed by otlId. */
    public final List<JsonObject> holders = new ArrayList<>();
    /** Live customer records (seed shape: id, name, tel1, tel2, addr, currency, priceCode, lat, lng). */
    final List<JsonObject> customers = new ArrayList<>();
    int nextLineId = 1;
    int nextQueue = 1;
    int nextCustomer = 1;

    public Store() {
        seed = new JsonObject();
        File dir = seedDir();
        merge(new File(dir, "seed.json"));
        for (JsonElement e : arr("customers")) customers.add(e.getAsJsonObject().deepCopy());
        nextCustomer = customers.size() + 1;
    }

    /** Folder holding the seed file: system property posserver.seedDir, else stubs/server found upward. */
    static File seedDir() {
        String p = System.getProperty("posserver.seedDir");
        if (p != null) return new File(p);
        File d = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File f = d; f != null; f = f.getParentFile()) {
            File c = new File(f, "stubs/server");
            if (new File(c, "seed.json").isFile()) return c;
        }
        return new File(d, "stubs/server");
    }

    private void merge(File f) {
        if (!f.isFile()) return;
        try {
            JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) seed.add(en.getKey(), en.getValue());
        } catch (IOException ex) {
            throw new IllegalStateException("cannot read " + f, ex);
        }
    }

    /** A top-level seed array (a new empty one if the seed has none). */
    public JsonArray arr(String key) {
        JsonElement e = seed.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    /** The seed record of array key whose field idKey equals id, or null. */
    public JsonObject find(String key, String idKey, String id) {
        for (JsonElement e : arr(key)) {
            JsonObject o = e.getAsJsonObject();
            if (eq(str(o, idKey), id)) return o;
        }
        return null;
    }

    // ---- order lines -------------------------------------------------------------------------

    public synchronized List<OrderLine> lines(String otlId, String billNo) {
        List<OrderLine> r = new ArrayList<>();
        for (OrderLine l : all)
            if (eq(l.otlId, otlId) && eq(l.billNo, billNo)) r.add(l);
        return r;
    }

    /** Every line of a table/queue, all bills. */
    public synchronized List<OrderLine> tableLines(String otlId) {
        List<OrderLine> r = new ArrayList<>();
        for (OrderLine l : all)
            if (eq(l.otlId, otlId)) r.add(l);
        return r;
    }

    /** Bill numbers with lines, in ascending numeric order. */
    public synchronized List<String> bills(String otlId) {
        LinkedHashSet<String> r = new LinkedHashSet<>();
        for (OrderLine l : all)
            if (eq(l.otlId, otlId)) r.add(l.billNo);
        List<String> out = new ArrayList<>(r);
        out.sort((a, b) -> Integer.compare(toInt(a), toInt(b)));
        return out;
    }

    /**
     * After invoicing: removes the bill's lines; a table/queue left without lines is free again
     * (its master is dropped). A parked retail cart with this otlId is removed too.
     */
    public synchronized void closeBill(String otlId, String billNo) {
        all.removeIf(l -> eq(l.otlId, otlId) && eq(l.billNo, billNo));
        holders.removeIf(h -> eq(str(h, "otlId"), otlId));
        dropIfEmpty(otlId);
    }

    public synchronized Master master(String otlId) {
        return masters.get(otlId);
    }

    /** The master of otlId, created (started now) when missing. */
    synchronized Master ensureMaster(String otlId, String type) {
        Master m = masters.get(otlId);
        if (m == null) {
            m = new Master();
            m.otlId = otlId;
            m.type = type;
            m.name = otlId;
            m.dateStart = now();
            masters.put(otlId, m);
        }
        return m;
    }

    synchronized void dropIfEmpty(String otlId) {
        for (OrderLine l : all)
            if (eq(l.otlId, otlId)) return;
        masters.remove(otlId);
    }

    synchronized int nextLineNo(String otlId) {
        int max = 0;
        for (OrderLine l : all)
            if (eq(l.otlId, otlId)) max = Math.max(max, l.line);
        return max + 1;
    }

    synchronized String newQueueId() {
        String id;
        do {
            id = String.format("Q%04d", nextQueue++);
        } while (masters.containsKey(id));
        return id;
    }

    public String tableName(String otlId) {
        JsonObject t = find("tables", "id", otlId);
        if (t != null) return str(t, "name");
        Master m = masters.get(otlId);
        return m != null && m.name != null ? m.name : otlId;
    }

    /** Recomputes a line's amounts from price, qty, add-ons and rates (util/CalculateData). */
    static void compute(OrderLine l) {
        double addOnSub = 0;
        for (OrderLine a : l.addOns) {
            a.sub = a.price * a.qty;
            a.afterDis = a.sub;
            a.net = a.sub;
            addOnSub += a.sub;
        }
        l.sub = l.price * l.qty + addOnSub;
        l.disDol = l.sub * l.disPer / 100;
        l.afterDis = l.sub - l.disDol;
        l.svcDol = l.afterDis * l.svcPer / 100;
        l.sTaxDol = l.afterDis * l.sTaxPer / 100;
        l.vatDol = (l.afterDis + l.sTaxDol) * l.vatPer / 100;
        l.net = l.afterDis + l.svcDol + l.sTaxDol + l.vatDol;
    }

    // ---- helpers -----------------------------------------------------------------------------

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return Integer.MAX_VALUE;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
