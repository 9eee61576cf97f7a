/*
 * Stand-in for the app's POS backend server (which can't be had): the back-office endpoints - login,
 * company/locations/languages, decimals, shifts (open, close and their information), payment
 * methods, currencies, tips, invoices (issued from a bill's lines and the payments received, with
 * their receipts), kitchen tickets, and the invoice list and reprint.
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import posserver.OfficeData.Cash;
import posserver.OfficeData.Cur;
import posserver.OfficeData.Invoice;
import posserver.OfficeData.Line;
import posserver.OfficeData.Pay;
import posserver.OfficeData.Session;

import static posserver.OfficeData.nz;
import static posserver.OfficeData.round;

public final class OfficeRoutes {
    private OfficeRoutes() {}

    private static final DateTimeFormatter LIST_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    public static void register(PosServer server, Store store) {
        OfficeData d = OfficeData.of(store);

        // LoginApi
        server.route("POST", "api/login", r -> login(d, r));
        // DecimalApi
        server.route("GET", "api/decimal", r -> decimals(d));
        // CompanyApi
        server.route("GET", "api/company", r -> company(d));
        server.route("GET", "api/language", r -> store.arr("languages"));
        server.route("GET", "api/location", r -> locations(store));
        // ShiftApi
        server.route("GET", "api/shift/existed", r -> data(shiftExisted(d, r.q("userId"), r.q("locId"))));
        server.route("GET", "api/shift/info/open", r -> shiftDetail(d, r.q("locId")));
        server.route("POST", "api/shift/open", r -> openShift(d, r.json()));
        server.route("GET", "api/shift/info/close", r -> closeShiftInfo(d, r.q("shiftId")));
        server.route("POST", "api/shift/close", r -> closeShift(d, r.json()));
        // PaymentApi
        server.route("GET", "api/payment-method", r -> paymentMethods(d));
        // NetApi
        server.route("GET", "api/currency", r -> currencies(d));
        server.route("PUT", "api/orders/bill/tip", r -> tip(d, r));
        // AddInvoiceApi
        server.route("POST", "api/invoice", r -> addInvoice(d, r.json()));
        server.route("GET", "api/orders/order/kitchen", r -> kitchen(d, r.q("otlId")));
        // InvoiceApi
        server.route("GET", "api/invoice", r -> invoices(d, r));
        server.route("GET", "api/invoice/receipt", r -> reprint(d, r.q("invId")));
        // back office (no app call): voids an invoice, which the shift report then lists as deleted
        server.route("DELETE", "api/invoice", r -> deleteInvoice(d, r.q("invId")));
    }

    // ---- login, company, decimals ----------------------------------------------------------------

    private static Object login(OfficeData d, PosServer.Req r) {
        String name = nz(r.q("username")).trim(), pwd = nz(r.q("password"));
        JsonObject u = d.user(name);
        JsonObject out = new JsonObject();
        if (u == null || !pwd.equals(Store.str(u, "pwd"))) {
            d.log(name, "Login", "Denied", null, u == null ? "Unknown user" : "Wrong password");
            out.addProperty("status", "FAIL");
            out.addProperty("message", "Invalid username or password");
            return out;
        }
        d.log(Store.str(u, "uname"), "Login", "Granted", null, "");
        JsonObject data = new JsonObject();
        data.addProperty("uname", Store.str(u, "uname"));
        data.addProperty("uid", Store.str(u, "uid"));
        data.addProperty("empName", d.employeeName(Store.str(u, "empId")));
        data.addProperty("empId", Store.str(u, "empId"));
        data.addProperty("app", nz(Store.str(u, "app")));
        data.addProperty("pwd", pwd);
        out.addProperty("status", "SUCCESS");
        out.addProperty("message", "Login successful");
        out.add("data", data);
        return out;
    }

    private static Object decimals(OfficeData d) {
        JsonArray list = new JsonArray();
        for (Cur c : d.currencies()) {
            JsonObject o = new JsonObject();
            o.addProperty("curId", c.code);
            o.addProperty("decPrice", c.decPrice);
            o.addProperty("decRate", c.decRate);
            o.addProperty("decLine", c.decLine);
            o.addProperty("decCost", c.decCost);
            o.addProperty("decQty", c.decQty);
            o.addProperty("decPer", c.decPer);
            o.addProperty("decAmt", c.decAmt);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("decimal", list);
        JsonObject out = new JsonObject();
        out.addProperty("status", "SUCCESS");
        out.addProperty("message", "");
        out.add("data", data);
        return out;
    }

    private static Object company(OfficeData d) {
        JsonObject o = new JsonObject();
        o.addProperty("clientId", d.companyText("clientId"));
        o.addProperty("comId", d.companyText("comId"));
        o.addProperty("comName", d.companyText("comName"));
        return o;
    }

    private static Object locations(Store store) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.arr("locations")) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("locId", Store.str(l, "locId"));
            o.addProperty("locName", Store.str(l, "locName"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject data(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("data", value);
        return o;
    }

    private static PosServer.Reply fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "FAIL");
        return new PosServer.Reply(status, o);
    }

    // ---- shifts ----------------------------------------------------------------------------------

    /** The id of the shift session open for the user (at the location, when locId names one), or "". */
    private static String shiftExisted(OfficeData d, String userId, String locId) {
        JsonObject u = d.userByAny(userId);
        String uname = u == null ? nz(userId) : Store.str(u, "uname");
        boolean byLoc = d.isLocation(locId);
        synchronized (d) {
            for (int i = d.sessions.size() - 1; i >= 0; i--) {
                Session s = d.sessions.get(i);
                if ("Open".equals(s.status) && s.uid.equalsIgnoreCase(uname) && (!byLoc || s.locId.equals(locId)))
                    return s.id;
            }
        }
        return "";
    }

    private static int minutes(String hhmm) {
        String[] p = nz(hhmm).split(":");
        try {
            return Integer.parseInt(p[0].trim()) * 60 + (p.length > 1 ? Integer.parseInt(p[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The shift time of the location that the present time falls in, or null. */
    private static JsonObject currentShift(OfficeData d, String locId) {
        LocalTime now = LocalTime.now();
        int m = now.getHour() * 60 + now.getMinute();
        for (JsonElement e : d.store.arr("shifts")) {
            JsonObject s = e.getAsJsonObject();
            if (!nz(locId).equals(Store.str(s, "locId"))) continue;
            int a = minutes(Store.str(s, "shiftStart")), b = minutes(Store.str(s, "shiftEnd"));
            boolean in = a <= b ? (m >= a && m < b) : (m >= a || m < b);
            if (in) return s;
        }
        return null;
    }

    private static JsonObject shiftDef(OfficeData d, String shiftId) {
        return d.store.find("shifts", "shiftId", shiftId);
    }

    private static Object shiftDetail(OfficeData d, String locId) {
        JsonObject def = currentShift(d, locId);
        JsonObject data = new JsonObject();
        if (def != null) {
            JsonObject shift = new JsonObject();
            for (String k : new String[]{"shiftId", "locId", "shiftName", "shiftDesc", "shiftStart", "shiftEnd"})
                shift.addProperty(k, nz(Store.str(def, k)));
            data.add("shift", shift);
        }
        JsonObject defCash = def != null && def.has("defCashIn") ? def.getAsJsonObject("defCashIn") : new JsonObject();
        JsonArray cash = new JsonArray();
        for (Cur c : d.currencies()) {
            JsonObject o = new JsonObject();
            o.addProperty("currency", c.code);
            o.addProperty("symbol", c.symbol);
            o.addProperty("defAmount", Store.num(defCash, c.code));
            o.addProperty("base_currency", c.base);
            o.addProperty("rate", 1 / c.rate);
            o.addProperty("rate1", c.rate);
            cash.add(o);
        }
        data.add("def_cash_in", cash);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Opens a session of a shift time; answers its id, the one already open for that user, or "" when refused. */
    private static Object openShift(OfficeData d, JsonObject b) {
        String uid = nz(Store.str(b, "uid")), locId = nz(Store.str(b, "locId"));
        JsonObject def = shiftDef(d, Store.str(b, "shiftId"));
        JsonObject user = d.user(uid);
        if (def == null || user == null || !d.isLocation(locId)) {
            d.log(uid, "Open shift", "Denied", locId, def == null ? "Unknown shift" : user == null ? "Unknown user" : "Unknown location");
            return data("");
        }
        String uname = Store.str(user, "uname");
        String open = shiftExisted(d, uname, locId);
        if (!open.isEmpty()) return data(open);
        Session s = new Session();
        s.shiftId = Store.str(def, "shiftId");
        s.shiftName = Store.str(def, "shiftName");
        s.locId = locId;
        s.uid = uname;
        s.opened = LocalDateTime.now();
        if (b.has("cashIn") && b.get("cashIn").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("cashIn")) {
                JsonObject ci = e.getAsJsonObject();
                Cur c = d.cur(Store.str(ci, "curId"));
                if (c == null) continue;
                Cash cash = new Cash();
                cash.cur = c.code;
                cash.amt = Store.num(ci, "amt");
                cash.base = round(cash.amt / c.rate, d.base().decAmt + 4);
                s.cashIn.add(cash);
                s.cashInTotal += cash.base;
            }
        synchronized (d) {
            s.id = String.format(Locale.ROOT, "SS%05d", d.nextSession++);
            d.sessions.add(s);
        }
        d.log(uname, "Open shift", "Granted", locId, s.id + " " + s.shiftName);
        return data(s.id);
    }

    private static Object closeShiftInfo(OfficeData d, String sessionId) {
        Session s = d.session(sessionId);
        if (s == null) return fail(404, "Shift not found");
        Cur base = d.base();
        List<Invoice> inv = new ArrayList<>(), deleted = new ArrayList<>();
        synchronized (d) {
            for (Invoice i : d.invoices)
                if (s.id.equals(i.sessionId)) ("Deleted".equals(i.status) ? deleted : inv).add(i);
        }
        double sub = 0, dis = 0, tax = 0, net = 0, cashIn = 0, change = 0;
        for (Invoice i : inv) {
            sub += d.toBase(i.sub, i.cur);
            dis += d.toBase(i.disDol, i.cur);
            tax += d.toBase(i.vat + i.sTax, i.cur);
            net += d.toBase(i.net, i.cur);
            for (Pay p : i.pays)
                if (p.cash) cashIn += p.base;
            change += d.toBase(i.change, i.cur);
        }
        JsonObject shift = new JsonObject();
        shift.addProperty("id", s.id);
        shift.addProperty("shiftId", s.shiftId);
        shift.addProperty("shiftName", s.shiftName);
        shift.addProperty("dateCashIn", s.opened.format(OfficeData.DAY_TIME));
        shift.addProperty("userCashIn", s.uid);
        shift.addProperty("dateCashOut", s.closed == null ? "" : s.closed.format(OfficeData.DAY_TIME));
        shift.addProperty("totalCashIn", round(s.cashInTotal, base.decAmt));
        shift.addProperty("total", round(sub, base.decAmt));
        shift.addProperty("discount", round(dis, base.decAmt));
        shift.addProperty("vat", round(tax, base.decAmt));
        shift.addProperty("net_sale", round(net, base.decAmt));
        shift.addProperty("totalInvoice", inv.size());
        shift.addProperty("totalInDrawer", round(s.cashInTotal + cashIn - change, base.decAmt));
        JsonArray curs = new JsonArray();
        List<Cur> all = d.currencies();
        for (int ci = 0; ci < all.size(); ci++) {
            Cur c = all.get(ci);
            JsonObject o = new JsonObject();
            o.addProperty("currency", c.code);
            o.addProperty("symbol", c.symbol);
            o.addProperty("rate", 1 / c.rate);
            o.addProperty("rate1", c.rate);
            o.addProperty("base_currency", c.base);
            double in = 0;
            for (Cash cash : s.cashIn)
                if (cash.cur.equals(c.code)) in += cash.amt;
            o.addProperty("cashIn", round(in, c.decAmt));
            JsonArray notes = new JsonArray();
            for (int ni = 0; ni < c.notes.size(); ni++) {
                double value = c.notes.get(ni);
                int id = (ci + 1) * 100 + ni + 1, count = 0;
                for (Cash cash : s.cashOut)
                    if (cash.noteId == id) count += cash.noteCount;
                JsonObject n = new JsonObject();
                n.addProperty("id", id);
                n.addProperty("name", c.symbol + " " + OfficeData.amount(value, 0));
                n.addProperty("value", value);
                n.addProperty("count", count);
                n.addProperty("total", round(count * value, c.decAmt));
                notes.add(n);
            }
            o.add("notes", notes);
            curs.add(o);
        }
        shift.add("currency", curs);

        JsonArray invoices = new JsonArray();
        Map<String, double[]> sold = new LinkedHashMap<>();
        Map<String, String[]> soldNames = new LinkedHashMap<>();
        JsonArray deletedRows = new JsonArray();
        for (Invoice i : deleted) deletedRows.add(invoiceRow(d, i, base));
        for (Invoice i : inv) {
            invoices.add(invoiceRow(d, i, base));
            for (Line l : i.lines) {
                String key = l.itemId + "\u0000" + l.uomId;
                double[] t = sold.computeIfAbsent(key, k -> new double[7]);
                soldNames.put(key, new String[]{l.itemId, l.itemName, l.uomName});
                t[0] += l.qty;
                t[1] += d.toBase(l.sub, i.cur);
                t[2] += d.toBase(l.net, i.cur);
                t[3] += d.toBase(l.disDol, i.cur);
                t[4] += d.toBase(l.vat, i.cur);
                t[5] += d.toBase(l.svc, i.cur);
                t[6] += d.toBase(l.sTax, i.cur);
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, double[]> e : sold.entrySet()) {
            String[] n = soldNames.get(e.getKey());
            double[] t = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("itemId", n[0]);
            o.addProperty("itemName", n[1]);
            o.addProperty("itemUom", n[2]);
            o.addProperty("qty", (int) Math.round(t[0]));
            o.addProperty("total", round(t[1], base.decAmt));
            o.addProperty("net", round(t[2], base.decAmt));
            o.addProperty("discount", round(t[3], base.decAmt));
            o.addProperty("vat", round(t[4], base.decAmt));
            o.addProperty("svc", round(t[5], base.decAmt));
            o.addProperty("st", round(t[6], base.decAmt));
            items.add(o);
        }
        JsonObject company = new JsonObject();
        for (String k : new String[]{"wifi", "tel1", "tel2", "invLogo", "invFooter", "addrNameKh", "addrNameEng", "addr"})
            company.addProperty(k, d.companyText(k));

        JsonObject data = new JsonObject();
        data.add("shift", shift);
        data.add("invoices", invoices);
        data.add("invoice_deleted", deletedRows);
        data.add("item_sold", items);
        data.add("company", company);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Shift " + s.id + " (" + s.shiftName + "), " + s.status.toLowerCase(Locale.ROOT));
        out.add("data", data);
        return out;
    }

    private static JsonObject invoiceRow(OfficeData d, Invoice i, Cur base) {
        JsonObject o = new JsonObject();
        o.addProperty("invId", i.invId);
        o.addProperty("cust", i.cusName);
        o.addProperty("otl", i.tableName);
        o.addProperty("date", i.date.format(OfficeData.DAY_TIME));
        o.addProperty("subTotal", round(d.toBase(i.sub, i.cur), base.decAmt));
        o.addProperty("discount", round(d.toBase(i.disDol, i.cur), base.decAmt));
        o.addProperty("vat", round(d.toBase(i.vat, i.cur), base.decAmt));
        o.addProperty("st", round(d.toBase(i.sTax, i.cur), base.decAmt));
        o.addProperty("svc", round(d.toBase(i.svc, i.cur), base.decAmt));
        o.addProperty("netTotal", round(d.toBase(i.net, i.cur), base.decAmt));
        return o;
    }

    private static Object closeShift(OfficeData d, JsonObject b) {
        Session s = d.session(Store.str(b, "id"));
        String uid = nz(Store.str(b, "uid"));
        if (s == null) {
            d.log(uid, "Close shift", "Denied", Store.str(b, "locId"), "Unknown shift " + nz(Store.str(b, "id")));
            return fail(404, "Shift not found");
        }
        synchronized (d) {
            if (!"Open".equals(s.status)) return fail(409, "Shift already closed");
            List<Cur> all = d.currencies();
            if (b.has("cashOut") && b.get("cashOut").isJsonArray())
                for (JsonElement e : b.getAsJsonArray("cashOut")) {
                    JsonObject co = e.getAsJsonObject();
                    int noteId = (int) Store.num(co, "noteId"), count = (int) Store.num(co, "noteCount");
                    int ci = noteId / 100 - 1, ni = noteId % 100 - 1;
                    if (ci < 0 || ci >= all.size() || ni < 0 || ni >= all.get(ci).notes.size() || count <= 0) continue;
                    Cur c = all.get(ci);
                    Cash cash = new Cash();
                    cash.cur = c.code;
                    cash.noteId = noteId;
                    cash.noteCount = count;
                    cash.amt = count * c.notes.get(ni);
                    cash.base = cash.amt / c.rate;
                    s.cashOut.add(cash);
                    s.countedTotal += cash.base;
                }
            s.status = "Closed";
            s.closed = LocalDateTime.now();
            JsonObject u = d.user(uid);
            s.closedBy = u == null ? uid : Store.str(u, "uname");
        }
        d.log(s.closedBy, "Close shift", "Granted", s.locId,
                s.id + " counted " + d.base().code + " " + OfficeData.amount(s.countedTotal, d.base().decAmt));
        return data(s.id);
    }

    // ---- payment methods, currencies, tips -------------------------------------------------------

    private static Object paymentMethods(OfficeData d) {
        JsonArray list = new JsonArray();
        for (JsonObject p : d.paymentMethods()) {
            Cur c = d.cur(Store.str(p, "payCur"));
            JsonObject o = new JsonObject();
            o.addProperty("payId", Store.str(p, "payId"));
            o.addProperty("payName", Store.str(p, "payName"));
            o.addProperty("payCur", Store.str(p, "payCur"));
            o.addProperty("curName", c == null ? "" : c.name);
            o.addProperty("symbol", c == null ? "" : c.symbol);
            o.addProperty("sort", (int) Store.num(p, "sort"));
            o.addProperty("total", 0);
            o.addProperty("totalExchanage", 0);
            o.addProperty("salId", "");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("payment", list);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Object currencies(OfficeData d) {
        Cur def = d.defaultCur();
        JsonArray list = new JsonArray();
        for (Cur c : d.currencies()) {
            JsonObject o = new JsonObject();
            o.addProperty("curId", c.code);
            o.addProperty("curName", c.name);
            o.addProperty("curSymbol", c.symbol);
            o.addProperty("curRate", 1 / c.rate);
            o.addProperty("curValue", c.rate);
            o.addProperty("curDefault", c.code.equals(def.code) ? 1 : 0);
            o.addProperty("decRate", c.decRate);
            o.addProperty("decPrice", c.decPrice);
            o.addProperty("decCost", c.decCost);
            o.addProperty("decQty", c.decQty);
            o.addProperty("decAmt", c.decAmt);
            o.addProperty("decPer", c.decPer);
            o.addProperty("changeAmount", 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("currency", list);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Object tip(OfficeData d, PosServer.Req r) {
        String table = nz(r.q("tableId")), bill = String.valueOf(r.qi("billId", 0));
        double tip = 0;
        try {
            tip = Double.parseDouble(nz(r.q("tip")).trim());
        } catch (NumberFormatException ignored) {
        }
        JsonObject out = new JsonObject();
        if (d.store.lines(table, bill).isEmpty()) {
            out.addProperty("status", "FAIL");
            out.addProperty("message", "Bill " + bill + " of " + d.store.tableName(table) + " has no items");
        } else if (tip < 0) {
            out.addProperty("status", "FAIL");
            out.addProperty("message", "A tip cannot be negative");
        } else {
            synchronized (d) {
                d.tips.put(table + "/" + bill, tip);
            }
            out.addProperty("status", "SUCCESS");
            out.addProperty("message", "Tip saved");
        }
        return out;
    }

    // ---- invoices --------------------------------------------------------------------------------

    /** An invoice line from a live order line, its amounts converted from the line's currency into the invoice's. */
    private static Line fromOrderLine(OfficeData d, Store.OrderLine o, String invoiceCur) {
        double f = o.currency != null && d.cur(o.currency) != null ? d.convert(1, o.currency, invoiceCur) : 1;
        Line l = new Line();
        l.itemId = o.itemId;
        l.itemName = o.itemName != null ? o.itemName : d.itemName(o.itemId);
        l.groupId = d.itemGroup(o.itemId);
        l.uomId = o.uomId;
        l.uomName = o.uomName != null ? o.uomName : o.uomId;
        l.note = o.note;
        l.qty = o.qty;
        l.price = o.price * f;
        l.disPer = o.disPer;
        l.disDol = o.disDol * f;
        l.sub = o.sub * f;
        l.sTax = o.sTaxDol * f;
        l.vat = o.vatDol * f;
        l.svc = o.svcDol * f;
        l.net = o.net * f;
        for (Store.OrderLine a : o.addOns) {
            Line al = new Line();
            al.itemId = a.itemId;
            al.itemName = a.itemName != null ? a.itemName : a.itemId;
            al.uomId = a.uomId;
            al.uomName = a.uomName != null ? a.uomName : a.uomId;
            al.qty = a.qty;
            al.price = a.price * f;
            al.sub = a.sub * f;
            al.net = a.net * f;
            l.addOns.add(al);
        }
        return l;
    }

    private static Line fromDetail(OfficeData d, JsonObject o) {
        Line l = new Line();
        l.itemId = Store.str(o, "itemId");
        l.itemName = d.itemName(l.itemId);
        l.groupId = d.itemGroup(l.itemId);
        l.uomId = Store.str(o, "uomId");
        l.uomName = l.uomId;
        l.note = Store.str(o, "desc");
        l.qty = Store.num(o, "qty");
        l.price = Store.num(o, "price");
        l.disPer = Store.num(o, "disPer");
        l.disDol = Store.num(o, "disDol");
        l.sub = Store.num(o, "sub");
        l.vat = Store.num(o, "taxDol");
        l.sTax = Store.num(o, "taxDol1");
        l.svc = Store.num(o, "svcDol");
        l.net = Store.num(o, "net");
        return l;
    }

    private static String timeOf(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) return "";
        for (String p : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm", "dd-MM-yyyy HH:mm"})
            try {
                return LocalDateTime.parse(dateTime.trim(), DateTimeFormatter.ofPattern(p)).format(OfficeData.TIME);
            } catch (DateTimeParseException ignored) {
            }
        return dateTime.trim();
    }

    /**
     * Issues the invoice of a bill: the bill's live lines (a table or take-away bill), else the lines
     * the app sends (a retail cart); the payments received, converted into the invoice currency, must
     * cover the total. The bill is then closed and the receipt answered.
     */
    private static Object addInvoice(OfficeData d, JsonObject body) {
        JsonObject in = body.has("invoice") && body.get("invoice").isJsonObject() ? body.getAsJsonObject("invoice") : new JsonObject();
        Session s = d.session(Store.str(in, "shiftId"));
        if (s == null || !"Open".equals(s.status)) return fail(400, "No open shift");
        Cur cur = d.cur(Store.str(in, "cur"));
        if (cur == null) cur = d.defaultCur();

        String otlId = nz(Store.str(in, "otlid"));
        String billNo = String.valueOf((int) Store.num(in, "billId"));
        Invoice inv = new Invoice();
        inv.otlId = otlId;
        inv.billNo = billNo;
        inv.cur = cur.code;
        inv.date = LocalDateTime.now();
        inv.sessionId = s.id;
        inv.locId = Store.str(in, "locId") != null && d.isLocation(Store.str(in, "locId")) ? Store.str(in, "locId") : s.locId;
        inv.empId = nz(Store.str(in, "empId"));
        inv.empName = d.employeeName(inv.empId);
        JsonObject cashier = inv.empId.isEmpty() ? null : d.userByAny(inv.empId);
        inv.cashier = cashier != null ? Store.str(cashier, "uname") : s.uid;
        inv.priceCode = Store.str(in, "priceCode");
        inv.cusCount = (int) Store.num(in, "cusCount");

        Store.Master master = otlId.isEmpty() ? null : d.store.master(otlId);
        List<Store.OrderLine> live = otlId.isEmpty() ? new ArrayList<>() : d.store.lines(otlId, billNo);
        if (!live.isEmpty()) {
            synchronized (d.store) {
                for (Store.OrderLine o : live) inv.lines.add(fromOrderLine(d, o, cur.code));
            }
        } else if (!ci(Store.str(in, "type")).contains("retail") && !otlId.isEmpty()) {
            return fail(400, "Bill " + billNo + " of " + d.store.tableName(otlId) + " has no items to invoice");
        } else if (in.has("invoiceDetail") && in.get("invoiceDetail").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("invoiceDetail")) inv.lines.add(fromDetail(d, e.getAsJsonObject()));
        }
        if (inv.lines.isEmpty()) return fail(400, "The bill has no items");

        String type = Store.str(in, "type");
        inv.type = type != null && !type.isEmpty() ? type : (master != null || !live.isEmpty() ? "Restaurants" : "Retails");
        inv.cusId = nz(Store.str(in, "cusId"));
        if (inv.cusId.isEmpty() && master != null) inv.cusId = nz(master.cusId);
        inv.cusName = inv.cusId.isEmpty() && master != null ? nz(master.cusName) : d.customerName(inv.cusId);
        inv.tableName = live.isEmpty() && master == null ? "" : d.store.tableName(otlId);
        String start = Store.str(in, "datefrom");
        inv.startTime = timeOf(start != null && !start.isEmpty() ? start : master != null ? master.dateStart : null);

        for (Line l : inv.lines) {
            inv.sub += l.sub;
            inv.disDol += l.disDol;
            inv.sTax += l.sTax;
            inv.vat += l.vat;
            inv.svc += l.svc;
            inv.net += l.net;
        }
        double tip = Store.num(in, "tip");
        synchronized (d) {
            Double saved = d.tips.get(otlId + "/" + billNo);
            if (tip <= 0 && saved != null) tip = saved;
        }
        inv.tip = tip;
        inv.net = round(inv.net + tip, cur.decAmt);

        if (body.has("paymentMeths") && body.get("paymentMeths").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("paymentMeths")) {
                JsonObject pm = e.getAsJsonObject();
                JsonObject method = d.paymentMethod(Store.str(pm, "setId"));
                Pay p = new Pay();
                p.payId = Store.str(pm, "setId");
                p.payName = method == null ? nz(p.payId) : Store.str(method, "payName");
                p.cash = method != null && method.has("cash") && method.get("cash").getAsBoolean();
                p.cur = nz(Store.str(pm, "cur"));
                if (p.cur.isEmpty() && method != null) p.cur = Store.str(method, "payCur");
                if (d.cur(p.cur) == null) return fail(400, "Unknown currency " + p.cur);
                p.amt = Store.num(pm, "amt");
                if (p.amt < 0) return fail(400, "A payment cannot be negative");
                p.inInvoice = d.convert(p.amt, p.cur, cur.code);
                p.base = d.toBase(p.amt, p.cur);
                inv.pays.add(p);
                inv.paid += p.inInvoice;
            }
        inv.paid = round(inv.paid, cur.decAmt + 2);
        double half = 0.5 * Math.pow(10, -cur.decAmt);
        if (inv.paid + half < inv.net)
            return fail(400, "Received " + OfficeData.amount(inv.paid, cur.decAmt) + " is less than the total "
                    + OfficeData.amount(inv.net, cur.decAmt));
        inv.change = round(inv.paid - inv.net, cur.decAmt);

        int bills;
        synchronized (d) {
            inv.invId = String.format(Locale.ROOT, "INV%06d", d.nextInvoice++);
            d.invoices.add(inv);
            d.tips.remove(otlId + "/" + billNo);
        }
        if (!otlId.isEmpty()) d.store.closeBill(otlId, billNo);
        bills = otlId.isEmpty() ? 0 : d.store.bills(otlId).size();
        return receipt(d, inv, bills);
    }

    /** The receipt of an invoice, in the app's ReceiptResponse JSON. */
    static JsonObject receipt(OfficeData d, Invoice inv, int billCounts) {
        Cur cur = d.cur(inv.cur);
        if (cur == null) cur = d.defaultCur();
        int dec = cur.decAmt;
        double afterDis = inv.sub - inv.disDol;

        JsonObject main = new JsonObject();
        main.addProperty("receiptId", inv.invId);
        main.addProperty("date", inv.date.format(OfficeData.DAY));
        main.addProperty("startTime", inv.startTime);
        main.addProperty("endTime", inv.date.format(OfficeData.TIME));
        main.addProperty("cur", cur.code);
        main.addProperty("symbol", cur.symbol);
        main.addProperty("cusName", inv.cusName);
        main.addProperty("empName", inv.empName);
        main.addProperty("tableId", inv.tableName);
        main.addProperty("subTotal", round(inv.sub, dec));
        main.addProperty("totalDisDol", round(inv.disDol, dec));
        main.addProperty("totalDisPer", percent(inv.disDol, inv.sub));
        main.addProperty("totalAfterDis", round(afterDis, dec));
        main.addProperty("serviceChargeDol", round(inv.svc, dec));
        main.addProperty("serviceChargePer", percent(inv.svc, afterDis));
        main.addProperty("specificTaxDol", round(inv.sTax, dec));
        main.addProperty("specificTaxPer", percent(inv.sTax, afterDis));
        main.addProperty("vatDol", round(inv.vat, dec));
        main.addProperty("vatPer", percent(inv.vat, afterDis + inv.sTax));
        main.addProperty("tips", round(inv.tip, dec));
        main.addProperty("paid", round(inv.paid, dec));
        main.addProperty("decimalAmt", cur.decAmt);
        main.addProperty("decimalQty", cur.decQty);
        main.addProperty("decimalPrice", cur.decPrice);
        main.addProperty("decimalPer", cur.decPer);
        main.addProperty("decimalCost", cur.decCost);
        main.addProperty("billCounts", billCounts);
        JsonArray mainReport = new JsonArray();
        mainReport.add(main);

        JsonArray grand = new JsonArray(), change = new JsonArray();
        for (Cur c : d.currencies()) {
            JsonObject g = new JsonObject();
            g.addProperty("cur", c.code);
            g.addProperty("symbol", c.symbol);
            g.addProperty("amount", round(d.convert(inv.net, cur.code, c.code), c.decAmt));
            grand.add(g);
            JsonObject ch = new JsonObject();
            ch.addProperty("cur", c.code);
            ch.addProperty("symbol", c.symbol);
            ch.addProperty("amount", round(d.convert(inv.change, cur.code, c.code), c.decAmt));
            ch.addProperty("decimalAmt", c.decAmt);
            change.add(ch);
        }
        JsonArray receive = new JsonArray();
        for (Pay p : inv.pays) {
            Cur pc = d.cur(p.cur);
            JsonObject o = new JsonObject();
            o.addProperty("cashType", p.payName);
            o.addProperty("cur", p.cur);
            o.addProperty("symbol", pc == null ? "" : pc.symbol);
            o.addProperty("amount", round(p.amt, pc == null ? dec : pc.decAmt));
            receive.add(o);
        }
        JsonArray items = new JsonArray();
        for (Line l : inv.lines) {
            items.add(receiptItem(l.itemName, l.uomName, l.qty, l.price, l.disDol, l.sub, l.net, l.vat, dec));
            for (Line a : l.addOns)
                items.add(receiptItem("+ " + a.itemName, a.uomName, a.qty, a.price, 0, a.sub, a.net, 0, dec));
        }
        JsonObject title = new JsonObject();
        for (String k : new String[]{"tel1", "tel2", "wifi", "addrNameKh", "addrNameEng", "invFooter", "invLogo", "addr", "taxId"})
            title.addProperty(k, d.companyText(k));
        JsonArray tittle = new JsonArray();
        tittle.add(title);

        JsonObject receipt = new JsonObject();
        receipt.add("mainReport", mainReport);
        receipt.add("grandTotal", grand);
        receipt.add("change", change);
        receipt.add("receiveIn", receive);
        receipt.add("items", items);
        receipt.add("tittle", tittle);
        JsonObject out = new JsonObject();
        out.add("receipt", receipt);
        return out;
    }

    private static JsonObject receiptItem(String name, String uom, double qty, double price, double dis, double sub,
                                          double net, double vat, int dec) {
        JsonObject o = new JsonObject();
        o.addProperty("itemName", name);
        o.addProperty("uomId", uom);
        o.addProperty("qty", (int) Math.round(qty));
        o.addProperty("price", round(price, dec));
        o.addProperty("disDol", round(dis, dec));
        o.addProperty("amt", round(sub, dec));
        o.addProperty("net", round(net, dec));
        o.addProperty("vat_dol", qty == 0 ? 0 : round(vat / qty, dec));
        return o;
    }

    private static String ci(String s) {
        return nz(s).toLowerCase(Locale.ROOT);
    }

    static double percent(double part, double whole) {
        return whole == 0 ? 0 : round(part / whole * 100, 2);
    }

    /** Kitchen tickets of a table: per bill, what has not gone to the kitchen yet; those lines are then marked sent. */
    private static Object kitchen(OfficeData d, String otlId) {
        JsonArray tickets = new JsonArray();
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        Store.Master m = d.store.master(otlId);
        synchronized (d.store) {
            for (String bill : d.store.bills(otlId)) {
                JsonArray items = new JsonArray();
                for (Store.OrderLine l : d.store.lines(otlId, bill)) {
                    double qty = l.qty - l.printed();
                    if (qty <= 0) continue;
                    items.add(kitchenItem(l.itemId, l.itemName, l.uomName != null ? l.uomName : l.uomId, qty));
                    for (Store.OrderLine a : l.addOns)
                        items.add(kitchenItem(a.itemId, "+ " + a.itemName, a.uomName != null ? a.uomName : a.uomId,
                                l.qty == 0 ? a.qty : a.qty * qty / l.qty));
                    l.print = l.qty;
                    l.sent = true;
                }
                if (items.size() == 0) continue;
                JsonObject t = new JsonObject();
                t.addProperty("title", "Bill " + bill);
                t.addProperty("cashier", m == null ? "" : nz(m.uid));
                t.addProperty("otl", d.store.tableName(otlId));
                t.addProperty("otlGroup", d.floorName(otlId));
                t.addProperty("date", now);
                t.add("item", items);
                tickets.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", tickets);
        return out;
    }

    private static JsonObject kitchenItem(String id, String name, String uom, double qty) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", id);
        o.addProperty("itemName", name);
        o.addProperty("itemUom", uom);
        o.addProperty("itemQty", (int) Math.round(qty));
        return o;
    }

    private static LocalDate listDay(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return LocalDate.parse(s.trim(), LIST_DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Invoices newest first, within the days given (dd-MM-yyyy, either may be empty) and matching the text; paged. */
    private static Object invoices(OfficeData d, PosServer.Req r) {
        LocalDate from = listDay(r.q("startDate")), to = listDay(r.q("endDate"));
        if (from != null && to != null && from.isAfter(to)) {
            LocalDate t = from;
            from = to;
            to = t;
        }
        String text = nz(r.q("search")).trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("size", 20));
        List<Invoice> found = new ArrayList<>();
        synchronized (d) {
            for (int i = d.invoices.size() - 1; i >= 0; i--) {
                Invoice inv = d.invoices.get(i);
                LocalDate day = inv.date.toLocalDate();
                if (from != null && day.isBefore(from)) continue;
                if (to != null && day.isAfter(to)) continue;
                if (!text.isEmpty() && !(inv.invId + " " + inv.cusName + " " + inv.tableName + " " + inv.cashier + " "
                        + inv.cusId).toLowerCase(Locale.ROOT).contains(text)) continue;
                found.add(inv);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            Invoice inv = found.get(i);
            Cur c = d.cur(inv.cur);
            int dec = c == null ? 2 : c.decAmt;
            JsonObject o = new JsonObject();
            o.addProperty("invId", inv.invId);
            o.addProperty("otlId", inv.otlId);
            o.addProperty("shiftId", inv.sessionId);
            o.addProperty("date", inv.date.format(OfficeData.DAY_TIME));
            o.addProperty("cust", inv.cusName);
            o.addProperty("cashier", inv.cashier);
            o.addProperty("currency", inv.cur);
            o.addProperty("subAmount", round(inv.sub, dec));
            o.addProperty("disDol", round(inv.disDol, dec));
            o.addProperty("vat", round(inv.vat, dec));
            o.addProperty("st", round(inv.sTax, dec));
            o.addProperty("svc", round(inv.svc, dec));
            o.addProperty("netAmount", round(inv.net, dec));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", list);
        return out;
    }

    private static Object deleteInvoice(OfficeData d, String invId) {
        synchronized (d) {
            for (Invoice i : d.invoices)
                if (i.invId.equalsIgnoreCase(nz(invId).trim())) {
                    i.status = "Deleted";
                    return data(i.invId);
                }
        }
        return fail(404, "Invoice " + nz(invId) + " not found");
    }

    private static Object reprint(OfficeData d, String invId) {
        Invoice found = null;
        synchronized (d) {
            for (Invoice i : d.invoices)
                if (i.invId.equalsIgnoreCase(nz(invId).trim())) found = i;
        }
        if (found == null) return fail(404, "Invoice " + nz(invId) + " not found");
        d.log("", "Reprint invoice", "Granted", found.locId, found.invId);
        return receipt(d, found, 0);
    }
}
