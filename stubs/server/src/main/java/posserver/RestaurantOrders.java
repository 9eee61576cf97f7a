/*
 * Stand-in for the app's POS backend server (which can't be had): floors, tables and take-away
 * orders (busy or free from the stored orders), bill numbers per table, guests per table, order lines
 * per table and bill (add, update, quantity, line and bill discount, delete, send to the kitchen),
 * merging and splitting bills, transferring lines to another table's bill, checkout lines, the whole
 * orders the app confirms, and the parked retail carts (holders).
 *
 * Tables are the seed "tables"; a take-away order is a queue ("Q0001", ...) made when its first item
 * is added. A table/queue is busy while it has order lines. Line numbers are unique within a
 * table/queue, so a line is found by (otlId, line) whatever bill it is on.
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import posserver.Store.Master;
import posserver.Store.OrderLine;

import static posserver.RestaurantCatalog.matches;
import static posserver.RestaurantCatalog.page;
import static posserver.RestaurantCatalog.totalPages;
import static posserver.RestaurantRoutes.done;
import static posserver.RestaurantRoutes.fail;
import static posserver.RestaurantRoutes.ok;
import static posserver.RestaurantRoutes.queue;
import static posserver.Store.eq;
import static posserver.Store.num;
import static posserver.Store.str;

final class RestaurantOrders {
    static final String DINE_IN = "Dine In";
    static final String TAKE_AWAY = "Take Away";

    private final Store store;
    private final RestaurantCatalog catalog;

    RestaurantOrders(Store store, RestaurantCatalog catalog) {
        this.store = store;
        this.catalog = catalog;
    }

    void register(PosServer s) {
        s.route("GET", "/api/outlet/group", this::floors);
        s.route("GET", "/api/outlet", this::tables);
        s.route("PUT", "/api/outlet/customer", this::guests);
        s.route("GET", "/api/orders/bill", this::billNumbers);
        s.route("GET", "/api/orders/bill/info", this::billInfo);
        s.route("POST", "/api/orders/bill/split", this::split);
        s.route("PUT", "/api/orders/bill/merge", this::merge);
        s.route("POST", "/api/orders/order/item", r -> addItem(r, false));
        s.route("PUT", "/api/orders/order/item", r -> addItem(r, true));
        s.route("PUT", "/api/orders/order/qty", this::quantity);
        s.route("GET", "/api/orders/order/get/info", this::orderByBill);
        s.route("DELETE", "/api/orders/order/item/delete", this::delete);
        s.route("GET", "/api/orders/order/send-order", this::sendOrder);
        s.route("GET", "/api/orders/order/discount", this::discount);
        s.route("POST", "/api/orders/order/transfer", this::transfer);
        s.route("GET", "/api/orders/checkout", this::checkout);
        s.route("POST", "/api/orders/order", r -> addOrder(r, false));
        s.route("POST", "/api/orders/order/take-away", r -> addOrder(r, true));
        s.route("GET", "/api/holder", this::holders);
        s.route("POST", "/api/holder", this::addHolder);
        s.route("DELETE", "/api/holder", this::deleteHolder);
    }

    static boolean isTakeAway(String type) {
        return type != null && type.toLowerCase().contains("take");
    }

    private boolean isTable(String otlId) {
        return otlId != null && store.find("tables", "id", otlId) != null;
    }

    // ---- floors and tables -------------------------------------------------------------------

    private Object floors(PosServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.arr("floors")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("otlId", str(f, "id"));
            o.addProperty("otlName", str(f, "name"));
            all.add(o);
        }
        int limit = r.qi("limit", 0);
        JsonArray list = new JsonArray();
        for (JsonObject o : page(all, r.qi("page", 1), limit)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("otlGroup", list);
        data.addProperty("totalPages", totalPages(all.size(), limit));
        data.addProperty("totalRecords", all.size());
        return ok(data);
    }

    /**
     * Dine-in tables of a floor (all floors when groupId is empty), or the open take-away orders
     * when the type names take-away; filtered by name, paged.
     */
    private Object tables(PosServer.Req r) {
        String filter = r.q("filter");
        String groupId = r.q("groupId");
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            if (isTakeAway(r.q("type"))) {
                for (Master m : new ArrayList<>(store.masters.values())) {
                    if (!TAKE_AWAY.equals(m.type) || store.tableLines(m.otlId).isEmpty()) continue;
                    if (!matches(filter, m.name, m.otlId, m.cusName, m.tel)) continue;
                    all.add(tableItem(m.otlId, m.name, m));
                }
            } else {
                for (JsonElement e : store.arr("tables")) {
                    JsonObject t = e.getAsJsonObject();
                    if (groupId != null && !groupId.isEmpty() && !groupId.equals(str(t, "floor"))) continue;
                    if (!matches(filter, str(t, "name"))) continue;
                    all.add(tableItem(str(t, "id"), str(t, "name"), store.master(str(t, "id"))));
                }
            }
        }
        int limit = r.qi("limit", 0);
        JsonArray list = new JsonArray();
        for (JsonObject o : page(all, r.qi("page", 1), limit)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("Records", list);
        data.addProperty("totalPages", totalPages(all.size(), limit));
        data.addProperty("totalRecords", all.size());
        return ok(data);
    }

    private JsonObject tableItem(String otlId, String name, Master m) {
        boolean busy = !store.tableLines(otlId).isEmpty();
        JsonObject o = new JsonObject();
        o.addProperty("otlId", otlId);
        o.addProperty("otlName", name);
        o.addProperty("tableBusy", busy ? 1 : 0);
        o.addProperty("cusCount", m == null ? 0 : m.guests);
        if (m != null && busy) {
            o.addProperty("dateStart", m.dateStart);
            o.addProperty("custId", m.cusId);
            o.addProperty("custName", m.cusName);
            o.addProperty("tel", m.tel);
            o.addProperty("addr", m.addr);
        }
        return o;
    }

    /** Guests at a table (or take-away order). */
    private Object guests(PosServer.Req r) {
        String otlId = r.q("otlId");
        int n = r.qi("numCustomer", 0);
        if (n < 1) return fail("The number of guests must be at least 1");
        synchronized (store) {
            if (!isTable(otlId) && store.master(otlId) == null) return fail("Table not found");
            Master m = store.ensureMaster(otlId, DINE_IN);
            if (isTable(otlId)) m.name = store.tableName(otlId);
            m.guests = n;
        }
        return okStatus();
    }

    private static JsonObject okStatus() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "Success");
        return o;
    }

    private Object billNumbers(PosServer.Req r) {
        JsonArray data = new JsonArray();
        for (String b : store.bills(r.q("otlId"))) data.add(Store.toInt(b));
        return ok(data);
    }

    // ---- JSON of lines and masters -------------------------------------------------------------

    /** A line in the app's order-line shape; intPrint for the bill screen, whose print is an int. */
    JsonObject lineJson(PosServer.Req r, OrderLine l, boolean intPrint) {
        JsonObject o = new JsonObject();
        o.addProperty("otlId", l.otlId);
        o.addProperty("newOtlId", "");
        o.addProperty("billId", Store.toInt(l.billNo));
        o.addProperty("oldBill", 0);
        o.addProperty("line", l.line);
        o.addProperty("lineMain", l.line);
        o.addProperty("isAddon", 0);
        o.addProperty("itemId", l.itemId);
        o.addProperty("itemName", l.itemName);
        o.addProperty("itemImg", l.img == null ? "" : r.baseUrl() + l.img);
        o.addProperty("uomId", l.uomId);
        o.addProperty("desc", l.note == null ? "" : l.note);
        o.addProperty("qty", l.qty);
        o.addProperty("price", l.price);
        o.addProperty("foc", (int) l.foc);
        o.addProperty("sub", l.sub);
        o.addProperty("disPer", l.disPer);
        o.addProperty("disDol", l.disDol);
        o.addProperty("afterDis", l.afterDis);
        o.addProperty("taxPer", l.vatPer);
        o.addProperty("taxDol", l.vatDol);
        o.addProperty("taxPer1", l.sTaxPer);
        o.addProperty("taxDol1", l.sTaxDol);
        o.addProperty("svcPer", l.svcPer);
        o.addProperty("svcDol", l.svcDol);
        o.addProperty("net", l.net);
        o.addProperty("send", l.printed() > 0 ? 1 : 0);
        if (intPrint) o.addProperty("print", (int) Math.floor(l.printed()));
        else o.addProperty("print", l.printed());
        o.addProperty("type", l.type == null ? "" : l.type);
        o.addProperty("priceCode", l.priceCode == null ? "" : l.priceCode);
        o.addProperty("currency", l.currency);
        JsonArray addons = new JsonArray();
        for (OrderLine a : l.addOns) {
            JsonObject x = new JsonObject();
            x.addProperty("otlId", l.otlId);
            x.addProperty("newOtlId", "");
            x.addProperty("billId", Store.toInt(l.billNo));
            x.addProperty("oldBill", 0);
            x.addProperty("line", a.line);
            x.addProperty("lineMain", l.line);
            x.addProperty("isAddon", 1);
            x.addProperty("itemId", a.itemId);
            x.addProperty("itemName", a.itemName);
            x.addProperty("itemImg", a.img == null ? "" : r.baseUrl() + a.img);
            x.addProperty("uomId", a.uomId);
            x.addProperty("desc", "");
            x.addProperty("qty", a.qty);
            x.addProperty("price", a.price);
            x.addProperty("foc", 0);
            x.addProperty("sub", a.sub);
            x.addProperty("afterDis", a.afterDis);
            x.addProperty("net", a.net);
            x.addProperty("send", l.printed() > 0 ? 1 : 0);
            x.addProperty("print", l.printed() > 0 ? a.qty : 0);
            x.addProperty("type", l.type == null ? "" : l.type);
            x.addProperty("priceCode", l.priceCode == null ? "" : l.priceCode);
            addons.add(x);
        }
        o.add("addons", addons);
        return o;
    }

    /** Bill totals of lines, with the bill-level percentages derived from them as the app does. */
    static void totals(JsonObject o, List<OrderLine> ls) {
        double sub = 0, dis = 0, svc = 0, vat = 0, st = 0, net = 0;
        for (OrderLine l : ls) {
            sub += l.sub;
            dis += l.disDol;
            svc += l.svcDol;
            vat += l.vatDol;
            st += l.sTaxDol;
            net += l.net;
        }
        amounts(o, sub, dis, svc, vat, st, net);
    }

    static void amounts(JsonObject o, double sub, double dis, double svc, double vat, double st, double net) {
        double disPer = 0, svcPer = 0, taxPer = 0, taxPer1 = 0;
        if (sub > 0) {
            disPer = dis * 100 / sub;
            if (sub != dis) {
                svcPer = svc * 100 / (sub - dis);
                taxPer = vat * 100 / ((sub - dis) + st);
                taxPer1 = st * 100 / (sub - dis);
            }
        }
        o.addProperty("sub", sub);
        o.addProperty("disPer", disPer);
        o.addProperty("disDol", dis);
        o.addProperty("afterDis", sub - dis);
        o.addProperty("svcPer", svcPer);
        o.addProperty("svcDol", svc);
        o.addProperty("taxPer", taxPer);
        o.addProperty("taxDol", vat);
        o.addProperty("taxPer1", taxPer1);
        o.addProperty("taxDol1", st);
        o.addProperty("net", net);
    }

    /** A bill's master in the shape of the order-by-bill and bill-info replies. */
    private JsonObject billJson(PosServer.Req r, String otlId, String bill, boolean intPrint) {
        List<OrderLine> ls = store.lines(otlId, bill);
        Master m = store.master(otlId);
        JsonObject o = new JsonObject();
        o.addProperty("otlId", otlId);
        o.addProperty("newOtlId", "");
        o.addProperty("billId", Store.toInt(bill));
        o.addProperty("type", m != null ? m.type : null);
        o.addProperty("uid", m != null ? m.uid : null);
        o.addProperty("cur", m != null ? m.currency : null);
        o.addProperty("cardId", m != null ? m.currency : null);
        o.addProperty("priceCode", m != null ? m.priceCode : null);
        o.addProperty("cusId", m != null ? m.cusId : null);
        o.addProperty("cusName", m != null ? m.cusName : null);
        o.addProperty("tip", OfficeData.of(store).tip(otlId, bill));
        totals(o, ls);
        JsonArray details = new JsonArray();
        for (OrderLine l : ls) details.add(lineJson(r, l, intPrint));
        o.add("orderDetails", details);
        return o;
    }

    /** A bill in the app's checkout order-master shape. */
    private JsonObject checkoutMaster(PosServer.Req r, String otlId, String bill) {
        List<OrderLine> ls = store.lines(otlId, bill);
        Master m = store.master(otlId);
        JsonObject o = new JsonObject();
        o.addProperty("otlId", otlId);
        o.addProperty("billId", Store.toInt(bill));
        o.addProperty("type", m != null ? m.type : null);
        o.addProperty("currency", m != null ? m.currency : null);
        o.addProperty("cardId", m != null ? m.currency : null);
        o.addProperty("priCode", m != null ? m.priceCode : null);
        o.addProperty("cusId", m != null ? m.cusId : null);
        o.addProperty("cusName", m != null ? m.cusName : null);
        o.addProperty("dateStart", m != null ? m.dateStart : null);
        o.addProperty("locId", "");
        o.addProperty("tableBusy", ls.isEmpty() ? 0 : 1);
        // the app reads this master's tip as a whole number
        o.addProperty("tip", Math.round(OfficeData.of(store).tip(otlId, bill)));
        totals(o, ls);
        JsonArray details = new JsonArray();
        for (OrderLine l : ls) details.add(lineJson(r, l, false));
        o.add("orderDetails", details);
        return o;
    }

    // ---- reading orders --------------------------------------------------------------------------

    /** Lines of one bill of a table/queue (`by` is always "otl": id is the table or queue id). */
    private Object orderByBill(PosServer.Req r) {
        String id = r.q("id");
        synchronized (store) {
            JsonObject bill = billJson(r, id, String.valueOf(r.qi("bill", 1)), false);
            // No such table or order: no order lines at all (an existing one answers its lines, maybe none).
            if (!isTable(id) && store.master(id) == null) bill.remove("orderDetails");
            return ok(bill);
        }
    }

    /** Every bill of a table/queue with its lines. */
    private Object billInfo(PosServer.Req r) {
        String otlId = r.q("otlId");
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (String b : store.bills(otlId)) data.add(billJson(r, otlId, b, true));
        }
        return ok(data);
    }

    /** Every bill of a table/queue as checkout order masters. */
    private Object checkout(PosServer.Req r) {
        String otlId = r.q("otlId");
        JsonArray masters = new JsonArray();
        synchronized (store) {
            for (String b : store.bills(otlId)) masters.add(checkoutMaster(r, otlId, b));
        }
        JsonObject data = new JsonObject();
        data.add("orderMaster", masters);
        return ok(data);
    }

    // ---- changing orders -------------------------------------------------------------------------

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() || "empty".equals(s) || "null".equals(s) ? null : s;
    }

    /** Takes over the customer, currency, price code and user an order request names. */
    private void fillMaster(Master m, String cusId, String cusName, String cur, String priceCode, String uid) {
        cusId = blankToNull(cusId);
        if (cusId != null) {
            m.cusId = cusId;
            JsonObject c = RestaurantPeople.customer(store, cusId);
            m.cusName = c != null ? str(c, "name") : blankToNull(cusName);
            m.tel = c != null ? str(c, "tel1") : null;
            m.addr = c != null ? str(c, "addr") : null;
        } else if (m.cusName == null && blankToNull(cusName) != null) {
            m.cusName = cusName;
        }
        if (blankToNull(cur) != null) m.currency = str(catalog.currency(cur), "code");
        else if (m.currency == null) m.currency = str(catalog.currency(null), "code");
        if (blankToNull(priceCode) != null) m.priceCode = catalog.priceCode(priceCode);
        else if (m.priceCode == null) m.priceCode = catalog.priceCode(null);
        if (blankToNull(uid) != null) m.uid = uid;
    }

    /** A new line (not yet stored) from the app's order-line JSON; the item must be in the seed. */
    private OrderLine newLine(JsonObject d, JsonObject item, String otlId, String bill, Master m, boolean sentRates) {
        OrderLine l = new OrderLine();
        l.otlId = otlId;
        l.billNo = bill;
        setItem(l, d, item, m, sentRates);
        return l;
    }

    private void setItem(OrderLine l, JsonObject d, JsonObject item, Master m, boolean sentRates) {
        l.itemId = str(item, "id");
        l.itemName = str(item, "name");
        l.img = RestaurantCatalog.imgPath(l.itemId);
        String uom = blankToNull(str(d, "uomId"));
        l.uomId = uom != null ? uom : str(item.getAsJsonArray("uoms").get(0).getAsJsonObject(), "id");
        l.uomName = l.uomId;
        l.qty = num(d, "qty");
        l.price = num(d, "price");
        l.disPer = num(d, "disPer");
        l.svcPer = num(d, "svcPer");
        if (sentRates) {
            l.vatPer = num(d, "taxPer");
            l.sTaxPer = num(d, "taxPer1");
        } else {
            l.vatPer = num(item, "vatPer");
            l.sTaxPer = num(item, "sTaxPer");
        }
        l.foc = num(d, "foc");
        l.note = str(d, "desc") == null ? "" : str(d, "desc");
        l.type = str(d, "type") == null ? "" : str(d, "type");
        l.priceCode = blankToNull(str(d, "priceCode")) != null ? str(d, "priceCode") : m.priceCode;
        l.currency = m.currency;
        l.addOns = new ArrayList<>();
        JsonArray addons = d.getAsJsonArray("addons");
        if (addons != null) {
            int n = 1;
            for (JsonElement e : addons) {
                JsonObject x = e.getAsJsonObject();
                OrderLine a = new OrderLine();
                a.otlId = l.otlId;
                a.billNo = l.billNo;
                a.line = n++;
                a.itemId = str(x, "itemId");
                JsonObject seedAddon = store.find("addons", "id", a.itemId);
                a.itemName = seedAddon != null ? str(seedAddon, "name") : str(x, "itemName");
                a.img = RestaurantCatalog.imgPath(a.itemId);
                a.uomId = str(x, "uomId") != null ? str(x, "uomId") : seedAddon != null ? str(seedAddon, "uom") : null;
                a.uomName = a.uomId;
                a.qty = num(x, "qty");
                a.price = num(x, "price");
                a.note = "";
                a.type = l.type;
                a.priceCode = l.priceCode;
                a.currency = l.currency;
                if (a.itemId != null && a.qty > 0) l.addOns.add(a);
            }
        }
        Store.compute(l);
    }

    private static boolean mergeable(OrderLine a, OrderLine b) {
        return eq(a.itemId, b.itemId) && eq(a.uomId, b.uomId) && a.price == b.price && eq(a.note, b.note)
                && a.disPer == b.disPer && a.svcPer == b.svcPer && eq(a.type, b.type) && eq(a.priceCode, b.priceCode)
                && a.addOns.isEmpty() && b.addOns.isEmpty();
    }

    /** Changes a line's quantity, keeping what the kitchen already has; add-ons scale with it. */
    private static void setQty(OrderLine l, double qty) {
        double printed = l.printed();
        if (l.qty > 0)
            for (OrderLine a : l.addOns) a.qty = a.qty / l.qty * qty;
        l.qty = qty;
        l.print = printed;
        l.sent = printed == qty;
    }

    /** The line numbered `line` of a table/queue, preferring the given bill. */
    private OrderLine findLine(String otlId, String bill, int line) {
        OrderLine any = null;
        for (OrderLine l : store.all) {
            if (!eq(l.otlId, otlId) || l.line != line) continue;
            if (eq(l.billNo, bill)) return l;
            if (any == null) any = l;
        }
        return any;
    }

    /**
     * Adds an item (with its add-ons) to a bill, or (update) replaces the line the request numbers.
     * A "Dine In" order answers true/false; any other type is a take-away queue and answers its id,
     * a new queue being made when the request names none. Without split, the item joins an equal
     * line of the bill (same item, UOM, price, note, rates, type and price code, no add-ons).
     */
    private Object addItem(PosServer.Req r, boolean update) {
        JsonObject req = r.json();
        String type = str(req, "type");
        boolean dineIn = DINE_IN.equals(type);
        String otlId = blankToNull(str(req, "otlId"));
        JsonObject d = req.getAsJsonObject("orderDetails");
        int billNo = (int) num(req, "billId");
        String bill = String.valueOf(billNo > 0 ? billNo : 1);
        JsonObject item = d == null ? null : store.find("items", "id", str(d, "itemId"));
        if (item == null) return reply(dineIn, otlId, false, "Item not found");
        if (num(d, "qty") <= 0) return reply(dineIn, otlId, false, "Quantity must be greater than 0");
        synchronized (store) {
            if (dineIn && !isTable(otlId)) return reply(true, otlId, false, "Table not found");
            if (!dineIn && otlId == null) {
                if (update) return reply(false, "", false, "Order not found");
                otlId = store.newQueueId();
            }
            Master m = store.ensureMaster(otlId, dineIn ? DINE_IN : TAKE_AWAY);
            m.name = dineIn ? store.tableName(otlId) : otlId;
            fillMaster(m, str(req, "cusId"), str(req, "cusName"), str(req, "cur"), str(req, "priceCode"), str(req, "uid"));
            if (!update) {
                OrderLine nl = newLine(d, item, otlId, bill, m, false);
                if (!"true".equals(r.q("split"))) {
                    for (OrderLine ex : store.lines(otlId, bill)) {
                        if (mergeable(ex, nl)) {
                            setQty(ex, ex.qty + nl.qty);
                            Store.compute(ex);
                            return reply(dineIn, otlId, true, "Success");
                        }
                    }
                }
                nl.id = store.nextLineId++;
                nl.line = store.nextLineNo(otlId);
                for (OrderLine a : nl.addOns) a.id = store.nextLineId++;
                store.all.add(nl);
            } else {
                OrderLine l = findLine(otlId, bill, (int) num(d, "line"));
                if (l == null) return reply(dineIn, otlId, false, "Order line not found");
                String oldItem = l.itemId, oldUom = l.uomId;
                double printed = l.printed();
                setItem(l, d, item, m, false);
                for (OrderLine a : l.addOns) a.id = store.nextLineId++;
                if (eq(oldItem, l.itemId) && eq(oldUom, l.uomId)) {
                    l.print = printed;
                    l.sent = printed == l.qty;
                } else {
                    l.print = 0;
                    l.sent = false;
                }
            }
            return reply(dineIn, otlId, true, "Success");
        }
    }

    private static JsonObject reply(boolean dineIn, String otlId, boolean ok, String message) {
        return dineIn ? done(ok, message) : queue(ok, otlId, message);
    }

    /** New quantity and line rates (discount, VAT, service) of one line. */
    private Object quantity(PosServer.Req r) {
        JsonObject j = r.json();
        double qty = num(j, "qty");
        if (qty <= 0) return done(false, "Quantity must be greater than 0");
        double disPer = num(j, "disPer"), vat = num(j, "taxPer"), svc = num(j, "svcPer");
        if (disPer < 0 || disPer > 100 || vat < 0 || vat > 100 || svc < 0 || svc > 100)
            return done(false, "Percentage must be between 0 and 100");
        synchronized (store) {
            OrderLine l = findLine(str(j, "otlId"), String.valueOf((int) num(j, "billId")), (int) num(j, "line"));
            if (l == null) return done(false, "Order line not found");
            setQty(l, qty);
            l.disPer = disPer;
            l.vatPer = vat;
            l.svcPer = svc;
            if (j.has("taxPer1")) l.sTaxPer = num(j, "taxPer1");
            Store.compute(l);
        }
        return done(true, "Success");
    }

    private Object delete(PosServer.Req r) {
        String otlId = r.q("otl");
        synchronized (store) {
            OrderLine l = findLine(otlId, String.valueOf(r.qi("bill", 1)), r.qi("line", -1));
            if (l == null || (r.q("item") != null && !r.q("item").equals(l.itemId) && !r.q("item").equals(l.uomId)))
                return done(false, "Order line not found");
            store.all.remove(l);
            store.dropIfEmpty(otlId);
        }
        return done(true, "Success");
    }

    /** Sends the bill's unsent quantities to the kitchen; false when everything was already sent. */
    private Object sendOrder(PosServer.Req r) {
        boolean any = false;
        synchronized (store) {
            for (OrderLine l : store.lines(r.q("otlId"), String.valueOf(r.qi("billId", 1)))) {
                if (l.printed() != l.qty) {
                    l.print = l.qty;
                    l.sent = true;
                    any = true;
                }
            }
        }
        return any ? done(true, "Order sent") : done(false, "Items already sent");
    }

    /** A bill discount: the percentage (or the amount, as a share of the bill subtotal) on every line. */
    private Object discount(PosServer.Req r) {
        double disPer = parse(r.q("disPer")), disDol = parse(r.q("disDol"));
        synchronized (store) {
            List<OrderLine> ls = store.lines(r.q("otlId"), String.valueOf(r.qi("billId", 1)));
            if (ls.isEmpty()) return done(false, "The bill has no items");
            if (disPer == 0 && disDol > 0) {
                double sub = 0;
                for (OrderLine l : ls) sub += l.sub;
                if (sub <= 0 || disDol > sub) return done(false, "Discount amount is invalid");
                disPer = disDol * 100 / sub;
            }
            if (disPer < 0 || disPer > 100) return done(false, "Percentage must be between 0 and 100");
            for (OrderLine l : ls) {
                l.disPer = disPer;
                Store.compute(l);
            }
        }
        return done(true, "Success");
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Moves every line of a table/queue onto bill 1. */
    private Object merge(PosServer.Req r) {
        String otlId = r.q("otlId");
        synchronized (store) {
            List<OrderLine> ls = store.tableLines(otlId);
            if (ls.isEmpty()) return done(false, "No order to merge");
            for (OrderLine l : ls) l.billNo = "1";
        }
        return done(true, "Success");
    }

    /** Puts each listed line (otlId, line) on the bill it is listed under (new or existing bill). */
    private Object split(PosServer.Req r) {
        JsonArray orders = r.json().getAsJsonArray("orders");
        if (orders == null) return done(false, "No bills");
        synchronized (store) {
            List<Object[]> moves = new ArrayList<>();
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                int bill = (int) num(o, "billId");
                JsonArray ds = o.getAsJsonArray("orderDetails");
                if (ds == null) continue;
                for (JsonElement de : ds) {
                    JsonObject d = de.getAsJsonObject();
                    String otlId = str(d, "otlId") != null ? str(d, "otlId") : str(o, "otlId");
                    int target = bill > 0 ? bill : (int) num(d, "billId");
                    String from = String.valueOf((int) (num(d, "oldBill") > 0 ? num(d, "oldBill") : num(d, "billId")));
                    OrderLine l = findLine(otlId, from, (int) num(d, "line"));
                    if (l == null) return done(false, "Order line not found");
                    if (target < 1) return done(false, "Invalid bill");
                    moves.add(new Object[]{l, String.valueOf(target)});
                }
            }
            for (Object[] mv : moves) ((OrderLine) mv[0]).billNo = (String) mv[1];
        }
        return done(true, "Success");
    }

    /** Moves lines to another table's bill (renumbered there); the target takes over the order settings. */
    private Object transfer(PosServer.Req r) {
        JsonArray details = r.json().getAsJsonArray("details");
        if (details == null || details.size() == 0) return done(false, "No items to transfer");
        synchronized (store) {
            List<Object[]> moves = new ArrayList<>();
            for (JsonElement e : details) {
                JsonObject d = e.getAsJsonObject();
                String target = blankToNull(str(d, "newOtlId"));
                if (target == null || (!isTable(target) && store.master(target) == null))
                    return done(false, "Table not found");
                OrderLine l = findLine(str(d, "otlId"), String.valueOf((int) num(d, "oldBill")), (int) num(d, "line"));
                if (l == null) return done(false, "Order line not found");
                int bill = (int) num(d, "billId");
                moves.add(new Object[]{l, target, String.valueOf(bill > 0 ? bill : 1)});
            }
            for (Object[] mv : moves) {
                OrderLine l = (OrderLine) mv[0];
                String target = (String) mv[1];
                String source = l.otlId;
                if (!target.equals(source)) {
                    Master src = store.master(source);
                    boolean fresh = store.master(target) == null;
                    Master m = store.ensureMaster(target, isTable(target) ? DINE_IN : TAKE_AWAY);
                    if (isTable(target)) m.name = store.tableName(target);
                    if (fresh && src != null) {
                        m.cusId = src.cusId;
                        m.cusName = src.cusName;
                        m.tel = src.tel;
                        m.addr = src.addr;
                        m.currency = src.currency;
                        m.priceCode = src.priceCode;
                        m.uid = src.uid;
                    }
                    l.line = store.nextLineNo(target);
                    l.otlId = target;
                    for (OrderLine a : l.addOns) a.otlId = target;
                }
                l.billNo = (String) mv[2];
                for (OrderLine a : l.addOns) a.billNo = l.billNo;
                store.dropIfEmpty(source);
            }
        }
        return done(true, "Success");
    }

    /**
     * A whole order as the app confirms it: each listed bill of the table (or take-away queue, made
     * when none is named) gets exactly the lines sent, with the rates and amounts as sent.
     */
    private Object addOrder(PosServer.Req r, boolean takeAway) {
        JsonObject req = r.json();
        JsonArray orders = req.getAsJsonArray("orders");
        if (orders == null || orders.size() == 0) return takeAway ? queue(false, "", "No order") : done(false, "No order");
        int guests = (int) num(req, "custCount");
        String newQueue = null;
        synchronized (store) {
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                String otlId = blankToNull(str(o, "otlId"));
                if (!takeAway && !isTable(otlId)) return done(false, "Table not found");
                JsonArray ds = o.getAsJsonArray("orderDetails");
                if (ds != null)
                    for (JsonElement de : ds)
                        if (store.find("items", "id", str(de.getAsJsonObject(), "itemId")) == null)
                            return takeAway ? queue(false, otlId, "Item not found") : done(false, "Item not found");
            }
            String lastId = null;
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                String otlId = blankToNull(str(o, "otlId"));
                if (otlId == null) {
                    if (newQueue == null) newQueue = store.newQueueId();
                    otlId = newQueue;
                }
                lastId = otlId;
                int b = (int) num(o, "billId");
                String bill = String.valueOf(b > 0 ? b : 1);
                Master m = store.ensureMaster(otlId, takeAway ? TAKE_AWAY : DINE_IN);
                m.name = takeAway ? otlId : store.tableName(otlId);
                fillMaster(m, str(o, "cusId"), str(o, "cusName"), str(o, "cur"), str(o, "priceCode"), str(o, "uid"));
                if (guests > 0) m.guests = guests;
                store.all.removeIf(l -> eq(l.otlId, m.otlId) && eq(l.billNo, bill));
                JsonArray ds = o.getAsJsonArray("orderDetails");
                if (ds == null) continue;
                for (JsonElement de : ds) {
                    JsonObject d = de.getAsJsonObject();
                    if (num(d, "qty") <= 0) continue;
                    OrderLine l = newLine(d, store.find("items", "id", str(d, "itemId")), otlId, bill, m, true);
                    l.id = store.nextLineId++;
                    l.line = store.nextLineNo(otlId);
                    l.print = num(d, "print");
                    if (num(d, "send") > 0 && l.print == 0) l.print = l.qty;
                    l.sent = l.print == l.qty;
                    store.all.add(l);
                }
                store.dropIfEmpty(otlId);
            }
            return takeAway ? queue(true, lastId, "Success") : done(true, "Success");
        }
    }

    // ---- holders (parked retail carts) -----------------------------------------------------------

    private Object holders(PosServer.Req r) {
        List<JsonObject> all;
        synchronized (store) {
            all = new ArrayList<>(store.holders);
        }
        all.sort((a, b) -> Integer.compare(Store.toInt(str(a, "otlId")), Store.toInt(str(b, "otlId"))));
        JsonArray masters = new JsonArray();
        for (JsonObject h : page(all, r.qi("page", 1), r.qi("size", 0))) masters.add(h.deepCopy());
        JsonObject data = new JsonObject();
        data.add("orderMaster", masters);
        return ok(data);
    }

    /** Parks each sent cart under its otlId (replacing an earlier one), item names and pictures filled in. */
    private Object addHolder(PosServer.Req r) {
        JsonArray orders = r.json().getAsJsonArray("orders");
        if (orders == null || orders.size() == 0) return done(false, "No order");
        List<JsonObject> parked = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            String otlId = blankToNull(str(o, "otlId"));
            if (otlId == null) return done(false, "Holder number is missing");
            JsonObject cur = catalog.currency(str(o, "cur"));
            JsonObject h = new JsonObject();
            h.addProperty("otlId", otlId);
            h.addProperty("billId", (int) num(o, "billId") > 0 ? (int) num(o, "billId") : Store.toInt(otlId));
            h.addProperty("type", str(o, "type") != null ? str(o, "type") : "Retails");
            h.addProperty("currency", str(cur, "code"));
            h.addProperty("cardId", str(cur, "code"));
            h.addProperty("priCode", catalog.priceCode(str(o, "priceCode")));
            String cusId = blankToNull(str(o, "cusId"));
            JsonObject c = cusId == null ? null : RestaurantPeople.customer(store, cusId);
            h.addProperty("cusId", cusId);
            h.addProperty("cusName", c != null ? str(c, "name") : str(o, "cusName"));
            h.addProperty("dateStart", Store.now());
            h.addProperty("locId", "");
            h.addProperty("tableBusy", 1);
            h.addProperty("tip", 0);
            JsonArray details = new JsonArray();
            double sub = 0, dis = 0, svc = 0, vat = 0, st = 0, net = 0;
            JsonArray ds = o.getAsJsonArray("orderDetails");
            int line = 1;
            if (ds != null) {
                for (JsonElement de : ds) {
                    JsonObject d = de.getAsJsonObject().deepCopy();
                    JsonObject item = store.find("items", "id", str(d, "itemId"));
                    if (item == null) return done(false, "Item not found");
                    d.addProperty("otlId", otlId);
                    d.addProperty("line", line);
                    d.addProperty("lineMain", line++);
                    d.addProperty("itemName", str(item, "name"));
                    d.addProperty("itemImg", RestaurantCatalog.img(r, str(item, "id")));
                    if (blankToNull(str(d, "uomId")) == null)
                        d.addProperty("uomId", str(item.getAsJsonArray("uoms").get(0).getAsJsonObject(), "id"));
                    if (str(d, "desc") == null) d.addProperty("desc", "");
                    d.addProperty("isIncludeTax", num(d, "taxDol") > 0);
                    d.addProperty("priceCode", catalog.priceCode(str(o, "priceCode")));
                    d.addProperty("currency", str(cur, "code"));
                    d.addProperty("type", "");
                    d.add("addons", new JsonArray());
                    sub += num(d, "sub");
                    dis += num(d, "disDol");
                    svc += num(d, "svcDol");
                    vat += num(d, "taxDol");
                    st += num(d, "taxDol1");
                    net += num(d, "net");
                    details.add(d);
                }
            }
            amounts(h, sub, dis, svc, vat, st, net);
            h.add("orderDetails", details);
            parked.add(h);
        }
        synchronized (store) {
            for (JsonObject h : parked) {
                for (Iterator<JsonObject> it = store.holders.iterator(); it.hasNext(); )
                    if (eq(str(it.next(), "otlId"), str(h, "otlId"))) it.remove();
                store.holders.add(h);
            }
        }
        return done(true, "Success");
    }

    private Object deleteHolder(PosServer.Req r) {
        String otlId = r.q("otlId");
        boolean removed;
        synchronized (store) {
            removed = store.holders.removeIf(h -> eq(str(h, "otlId"), otlId));
        }
        if (!removed) return fail("Holder not found");
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "Holder " + otlId + " deleted");
        return o;
    }
}
