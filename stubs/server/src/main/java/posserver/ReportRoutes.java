/*
 * Stand-in for the app's POS backend server (which can't be had): the report endpoints - the bill
 * report (pre-bill), the report menu, the criteria lists (date modes, types, statuses, locations,
 * employees, item groups, cards, and the paged customer, item and transaction-id look-ups) and the
 * report renderers, which answer a PDF (see ReportPdf).
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import posserver.OfficeData.Card;
import posserver.OfficeData.CardTx;
import posserver.OfficeData.Cur;

import static posserver.OfficeData.nz;
import static posserver.OfficeData.round;

public final class ReportRoutes {
    private ReportRoutes() {}

    /** Report endpoints and the mode name (the app's MODE_NAME) each renders. */
    private static final String[][] REPORTS = {
            {"api/pos/sales-by-invoice", "Sales By Invoice"},
            {"api/pos/sales-by-item", "Sales By Item"},
            {"api/pos/monthly-sales", "Monthly Sales"},
            {"api/pos/sales-register", "Sales Register"},
            {"api/pos/daily-sales", "Daily Sales"},
            {"api/pos/membership-card-balance", "Membership Card Balance"},
            {"api/pos/membership-card-transaction-history", "Membership Card Transaction History"},
            {"api/pos/pos-settlement", "POS Settlement"},
            {"api/pos/authorization-log-report", "Authorization Log Report"},
            {"api/pos/pos-settlement-daily-item-group", "POS Settlement\u200b Daily By Item Group"},
            {"api/posmc/membership-card-list", "Membership Card Listing"},
            {"api/posmc/card-transaction-register", "Card Transaction Register"},
            {"api/posmc/card-transaction-history", "Card Transaction History (Running Balance)"},
    };

    public static void register(PosServer server, Store store) {
        OfficeData d = OfficeData.of(store);

        // ReportApi
        server.route("GET", "api/report/bill", r -> billReport(d, r.qi("billId", 0), nz(r.q("tableId"))));
        server.route("GET", "api/menu-report/main", r -> menu(d, r.q("pos")));
        // SearchReportApi (status sends modId, dates and type send modeId)
        server.route("GET", "api/cri/status", r -> listData(d, r.q("modId") != null ? r.q("modId") : r.q("modeId"), "statuses"));
        server.route("GET", "api/cri/dates", r -> dates(d, r.q("modeId") != null ? r.q("modeId") : r.q("modId")));
        server.route("GET", "api/cri/type", r -> listData(d, r.q("modeId") != null ? r.q("modeId") : r.q("modId"), "types"));
        // CriteriaApi
        server.route("GET", "api/cri/location", r -> idNames(store, "locations", "locId", "locName",
                "locationList", "locationId", "locationName"));
        server.route("GET", "api/cri/employee", r -> idNames(store, "employees", "id", "name",
                "data", "empID", "empName"));
        server.route("GET", "api/cri/item-group", r -> idNames(store, "itemGroups", "id", "name",
                "itemGroupList", "iteGroID", "iteGroName"));
        server.route("GET", "api/cri/card", r -> cards(d));
        // SearchCriteriaApi
        server.route("GET", "api/cri/customer", r -> customers(d, r));
        server.route("GET", "api/cri/item", r -> items(store, r));
        server.route("GET", "api/cri/transaction-id", r -> transactions(d, r));
        // PointOfSaleApi
        for (String[] rep : REPORTS) {
            final String mode = rep[1];
            server.route("POST", rep[0], r -> {
                String format = r.q("format");
                if (format != null && !format.trim().isEmpty() && !format.trim().equalsIgnoreCase("pdf")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("message", "Format " + format + " is not available; use pdf");
                    return new PosServer.Reply(400, o);
                }
                return ReportPdf.render(d, mode, r.json(), r.q("reportName"));
            });
        }
    }

    // ---- bill report -----------------------------------------------------------------------------

    /** The pre-bill of a table's bill: its live lines and totals per currency. */
    private static Object billReport(OfficeData d, int billId, String tableId) {
        String bill = String.valueOf(billId);
        List<Store.OrderLine> lines = d.store.lines(tableId, bill);
        if (lines.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("message", "Bill " + bill + " of " + d.store.tableName(tableId) + " has no items");
            return new PosServer.Reply(404, o);
        }
        Store.Master m = d.store.master(tableId);
        Cur cur = m != null && d.cur(m.currency) != null ? d.cur(m.currency) : d.defaultCur();
        int dec = cur.decAmt;
        double sub = 0, dis = 0, sTax = 0, vat = 0, svc = 0, net = 0;
        JsonArray items = new JsonArray();
        synchronized (d.store) {
            for (Store.OrderLine l : lines) {
                sub += l.sub;
                dis += l.disDol;
                sTax += l.sTaxDol;
                vat += l.vatDol;
                svc += l.svcDol;
                net += l.net;
                items.add(billItem(cur, l.itemName, l.uomName != null ? l.uomName : l.uomId, l.qty, l.price, l.disDol, l.sub));
                for (Store.OrderLine a : l.addOns)
                    items.add(billItem(cur, "+ " + a.itemName, a.uomName != null ? a.uomName : a.uomId, a.qty, a.price, 0, a.sub));
            }
        }
        double tip = d.tip(tableId, bill);
        net = round(net + tip, dec);
        LocalDateTime now = LocalDateTime.now();
        JsonObject main = new JsonObject();
        main.addProperty("date", now.format(OfficeData.DAY));
        main.addProperty("dateTime", now.format(OfficeData.DAY_TIME));
        main.addProperty("cur", cur.code);
        main.addProperty("symbol", cur.symbol);
        main.addProperty("cusName", m == null ? "" : nz(m.cusName));
        main.addProperty("otlName", d.store.tableName(tableId));
        main.addProperty("startTime", m == null ? "" : startTime(m.dateStart));
        main.addProperty("endTime", now.format(OfficeData.TIME));
        main.addProperty("subTotal", round(sub, dec));
        main.addProperty("totalDisDol", round(dis, dec));
        main.addProperty("totalDisPer", OfficeRoutes.percent(dis, sub));
        main.addProperty("totalAfterDis", round(sub - dis, dec));
        main.addProperty("specificTaxDol", round(sTax, dec));
        main.addProperty("specificTaxPer", OfficeRoutes.percent(sTax, sub - dis));
        main.addProperty("vatDol", round(vat, dec));
        main.addProperty("vatPer", OfficeRoutes.percent(vat, sub - dis + sTax));
        main.addProperty("serviceChargeDol", round(svc, dec));
        main.addProperty("serviceChargePer", OfficeRoutes.percent(svc, sub - dis));
        main.addProperty("tip", round(tip, dec));
        JsonArray mainReport = new JsonArray();
        mainReport.add(main);
        JsonArray grand = new JsonArray();
        for (Cur c : d.currencies()) {
            JsonObject g = new JsonObject();
            g.addProperty("curId", c.code);
            g.addProperty("symbol", c.symbol);
            g.addProperty("amount", round(d.convert(net, cur.code, c.code), c.decAmt));
            grand.add(g);
        }
        JsonObject title = new JsonObject();
        for (String k : new String[]{"tel1", "tel2", "wifi", "addrNameKh", "addrNameEng", "invFooter", "invLogo", "addr"})
            title.addProperty(k, d.companyText(k));
        title.addProperty("billId", billId);
        title.addProperty("tableId", tableId);
        title.addProperty("locId", "");
        JsonArray tittle = new JsonArray();
        tittle.add(title);
        JsonObject report = new JsonObject();
        report.add("mainReport", mainReport);
        report.add("grandTotal", grand);
        report.add("items", items);
        report.add("tittle", tittle);
        JsonObject out = new JsonObject();
        out.add("report", report);
        return out;
    }

    private static String startTime(String dateStart) {
        if (dateStart == null) return "";
        int sp = dateStart.lastIndexOf(' ');
        return sp < 0 ? dateStart : dateStart.substring(sp + 1);
    }

    private static JsonObject billItem(Cur cur, String name, String uom, double qty, double price, double dis, double sub) {
        JsonObject o = new JsonObject();
        o.addProperty("itemName", name);
        o.addProperty("uomId", uom);
        o.addProperty("qty", (int) Math.round(qty));
        o.addProperty("price", round(price, cur.decAmt));
        o.addProperty("disDol", round(dis, cur.decAmt));
        o.addProperty("amt", round(sub, cur.decAmt));
        o.addProperty("symbol", cur.symbol);
        o.addProperty("rate", 1 / cur.rate);
        o.addProperty("decimalAmt", cur.decAmt);
        o.addProperty("decimalPrice", cur.decPrice);
        o.addProperty("decimalPer", cur.decPer);
        o.addProperty("decimalQty", cur.decQty);
        o.addProperty("decimalCost", cur.decCost);
        return o;
    }

    // ---- menu and basic criteria -----------------------------------------------------------------

    private static Object menu(OfficeData d, String pos) {
        JsonArray data = new JsonArray();
        if (pos == null || !pos.trim().equalsIgnoreCase("false"))
            for (JsonElement e : d.store.arr("reportMenu")) {
                JsonObject main = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("mainMenu", Store.str(main, "mainMenu"));
                JsonArray subs = new JsonArray();
                for (JsonElement se : main.getAsJsonArray("subMenu")) {
                    JsonObject s = se.getAsJsonObject(), so = new JsonObject();
                    for (String k : new String[]{"modeId", "modeName", "rptName", "rptSort"}) so.addProperty(k, nz(Store.str(s, k)));
                    so.addProperty("isShow", 1);
                    subs.add(so);
                }
                o.add("subMenu", subs);
                data.add(o);
            }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The report menu entry of a mode id, or null. */
    private static JsonObject mode(OfficeData d, String modeId) {
        for (JsonElement e : d.store.arr("reportMenu"))
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("subMenu")) {
                JsonObject s = se.getAsJsonObject();
                if (nz(modeId).equals(Store.str(s, "modeId"))) return s;
            }
        return null;
    }

    /** A named criteria list of the seed (reportCriteria), for the list key a mode names. */
    private static JsonArray criteriaList(OfficeData d, String modeId, String field, String fallback) {
        JsonObject m = mode(d, modeId);
        String name = m != null && Store.str(m, field) != null ? Store.str(m, field) : fallback;
        JsonElement lists = d.store.seed.get("reportCriteria");
        if (name != null && lists != null && lists.isJsonObject() && lists.getAsJsonObject().has(name))
            return lists.getAsJsonObject().getAsJsonArray(name).deepCopy();
        JsonArray all = new JsonArray();
        all.add("All");
        return all;
    }

    private static Object dates(OfficeData d, String modeId) {
        JsonObject out = new JsonObject();
        out.add("dateList", criteriaList(d, modeId, "dates", "dates"));
        return out;
    }

    private static Object listData(OfficeData d, String modeId, String field) {
        JsonObject out = new JsonObject();
        out.add("listData", criteriaList(d, modeId, field, null));
        return out;
    }

    /** A seed list as the criteria screen reads it: each entry's id and name under the app's keys. */
    private static Object idNames(Store store, String seedKey, String id, String name,
                                  String listKey, String idKey, String nameKey) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.arr(seedKey)) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty(idKey, Store.str(l, id));
            o.addProperty(nameKey, Store.str(l, name));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add(listKey, list);
        return out;
    }

    private static Object cards(OfficeData d) {
        JsonArray list = new JsonArray();
        for (Card c : d.cards) {
            JsonObject o = new JsonObject();
            o.addProperty("cardId", c.cardId);
            o.addProperty("cardName", c.cardName);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("cardItem", list);
        return out;
    }

    // ---- paged look-ups --------------------------------------------------------------------------

    /** The page (from 1) of id/name pairs whose id or name contains the filter. */
    private static List<String[]> page(List<String[]> all, PosServer.Req r) {
        String f = nz(r.q("filter")).trim().toLowerCase(Locale.ROOT);
        int limit = Math.max(1, r.qi("limit", 50)), page = Math.max(1, r.qi("page", 1));
        List<String[]> hit = new ArrayList<>();
        for (String[] x : all)
            if (f.isEmpty() || nz(x[0]).toLowerCase(Locale.ROOT).contains(f) || nz(x[1]).toLowerCase(Locale.ROOT).contains(f))
                hit.add(x);
        List<String[]> out = new ArrayList<>();
        for (int i = (page - 1) * limit; i < hit.size() && i < page * limit; i++) out.add(hit.get(i));
        return out;
    }

    private static JsonArray pairs(List<String[]> rows, String idKey, String nameKey) {
        JsonArray a = new JsonArray();
        for (String[] x : rows) {
            JsonObject o = new JsonObject();
            o.addProperty(idKey, x[0]);
            o.addProperty(nameKey, x[1]);
            a.add(o);
        }
        return a;
    }

    private static Object customers(OfficeData d, PosServer.Req r) {
        JsonObject data = new JsonObject();
        data.add("customerList", pairs(page(d.customers(), r), "customerID", "customerName"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Object items(Store store, PosServer.Req r) {
        List<String[]> all = new ArrayList<>();
        for (JsonElement e : store.arr("items")) {
            JsonObject i = e.getAsJsonObject();
            all.add(new String[]{Store.str(i, "id"), nz(Store.str(i, "name"))});
        }
        JsonObject data = new JsonObject();
        data.add("itemList", pairs(page(all, r), "itemID", "itemName"));
        JsonObject out = new JsonObject();
        out.add("itemData", data);
        return out;
    }

    private static Object transactions(OfficeData d, PosServer.Req r) {
        List<String[]> all = new ArrayList<>();
        synchronized (d) {
            for (CardTx t : d.cardTx)
                all.add(new String[]{t.traId, t.traId + " - " + t.type + " " + t.cardId + " ("
                        + t.time.toLocalDate().format(OfficeData.DAY) + ")"});
        }
        JsonObject data = new JsonObject();
        data.add("transactionIdList", pairs(page(all, r), "transactionId", "transactionIdName"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
