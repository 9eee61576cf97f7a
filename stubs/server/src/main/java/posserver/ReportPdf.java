/*
 * Stand-in for the app's POS backend server (which can't be had): the report renderer. Each report
 * reads its criteria from the request body the app posts (date mode and range, from/to ranges of
 * location, employee, customer, item group, item, card and transaction id, type, status, sort column
 * and direction, foreign-currency flag) and lists, as a plain PDF, what they select from the stored
 * invoices, shift log and membership cards.
 */
package posserver;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import posserver.OfficeData.Card;
import posserver.OfficeData.CardTx;
import posserver.OfficeData.Cur;
import posserver.OfficeData.Invoice;
import posserver.OfficeData.Line;
import posserver.OfficeData.LogEntry;
import posserver.OfficeData.Pay;

import static posserver.OfficeData.nz;

final class ReportPdf {

    private final OfficeData d;
    private final JsonObject b;
    private final String title;
    private final Cur show, foreign;
    private final boolean asc;
    private final String orderBy;
    private LocalDate from, to;
    private String dateMode;
    private final Pdf pdf;

    private ReportPdf(OfficeData d, JsonObject body, String title) {
        this.d = d;
        this.b = body;
        this.title = title;
        Cur c = d.cur(Store.str(body, "defCur"));
        show = c != null ? c : d.defaultCur();
        Cur f = null;
        if ("1".equals(first("currency", "foreignCurrency")))
            for (Cur x : d.currencies())
                if (!x.code.equals(show.code)) {
                    f = x;
                    break;
                }
        foreign = f;
        String dir = first("sort", "sortBy");
        asc = dir == null || !dir.trim().toLowerCase(Locale.ROOT).startsWith("z");
        orderBy = nz(Store.str(body, "orderBy"));
        period();
        pdf = new Pdf("Printed by " + (val("user") == null ? "-" : Store.str(body, "user")) + " on "
                + LocalDateTime.now().format(OfficeData.DAY_TIME) + "  -  " + title);
    }

    /** Renders the report of a mode name (the app's MODE_NAME) for the posted criteria. */
    static byte[] render(OfficeData d, String modeName, JsonObject body, String reportName) {
        String title = reportName == null || reportName.trim().isEmpty() ? modeName : reportName.trim();
        ReportPdf r = new ReportPdf(d, body, title);
        boolean summary = title.toLowerCase(Locale.ROOT).contains("summary");
        r.header();
        switch (modeName) {
            case "Sales By Invoice":
                if (summary) r.salesByLocation();
                else r.salesByInvoice();
                break;
            case "Sales By Item":
                if (summary) r.salesByItemGroup();
                else r.salesByItem();
                break;
            case "Monthly Sales":
                r.monthlySales();
                break;
            case "Sales Register":
                r.salesRegister();
                break;
            case "Daily Sales":
                if (summary) r.dailyPayments();
                else r.dailySales();
                break;
            case "Membership Card Balance":
                r.cardBalance(false);
                break;
            case "Membership Card Listing":
                r.cardBalance(true);
                break;
            case "Membership Card Transaction History":
                r.cardTransactions(false);
                break;
            case "Card Transaction Register":
                r.cardTransactions(true);
                break;
            case "Card Transaction History (Running Balance)":
                r.cardRunningBalance();
                break;
            case "POS Settlement":
                r.settlement();
                break;
            case "POS Settlement\u200b Daily By Item Group":
                r.dailyByItemGroup();
                break;
            case "Authorization Log Report":
                r.authorizationLog();
                break;
            default:
                r.pdf.line("This report is not available.");
        }
        return r.pdf.bytes();
    }

    // ---- criteria --------------------------------------------------------------------------------

    /** A criterion's value; null when absent, blank or "All". */
    private String val(String key) {
        String v = Store.str(b, key);
        if (v == null || v.trim().isEmpty() || v.trim().equalsIgnoreCase("All")) return null;
        return v.trim();
    }

    private String first(String k1, String k2) {
        String v = Store.str(b, k1);
        return v != null ? v : Store.str(b, k2);
    }

    /**
     * A from/to range: both given - the ids between them (either order); one given - that id alone;
     * none - everything.
     */
    private boolean inRange(String id, String fromKey, String toKey) {
        String lo = val(fromKey), hi = val(toKey);
        if (lo == null && hi == null) return true;
        if (id == null) return false;
        if (lo == null || hi == null) return id.equalsIgnoreCase(lo != null ? lo : hi);
        if (lo.compareToIgnoreCase(hi) > 0) {
            String t = lo;
            lo = hi;
            hi = t;
        }
        return id.compareToIgnoreCase(lo) >= 0 && id.compareToIgnoreCase(hi) <= 0;
    }

    private boolean matches(String value, String key) {
        String v = val(key);
        return v == null || v.equalsIgnoreCase(nz(value));
    }

    private static LocalDate day(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        for (String p : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"})
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(p));
            } catch (DateTimeParseException ignored) {
            }
        return null;
    }

    /** The days the date mode covers; "Range" (or an unknown mode) takes fromDate and toDate. */
    private void period() {
        LocalDate today = LocalDate.now();
        dateMode = nz(Store.str(b, "date")).trim();
        switch (dateMode.toLowerCase(Locale.ROOT)) {
            case "today":
                from = to = today;
                break;
            case "yesterday":
                from = to = today.minusDays(1);
                break;
            case "this week":
                from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                to = from.plusDays(6);
                break;
            case "last week":
                from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1);
                to = from.plusDays(6);
                break;
            case "this month":
                from = today.withDayOfMonth(1);
                to = today.with(TemporalAdjusters.lastDayOfMonth());
                break;
            case "last month":
                from = today.minusMonths(1).withDayOfMonth(1);
                to = from.with(TemporalAdjusters.lastDayOfMonth());
                break;
            case "this year":
                from = today.withDayOfYear(1);
                to = today.with(TemporalAdjusters.lastDayOfYear());
                break;
            case "last year":
                from = today.minusYears(1).withDayOfYear(1);
                to = from.with(TemporalAdjusters.lastDayOfYear());
                break;
            default:
                from = day(Store.str(b, "fromDate"));
                to = day(Store.str(b, "toDate"));
                if (from == null) from = to != null ? to : today;
                if (to == null) to = from;
                if (from.isAfter(to)) {
                    LocalDate t = from;
                    from = to;
                    to = t;
                }
                if (dateMode.isEmpty()) dateMode = "Range";
        }
    }

    private boolean inPeriod(LocalDateTime t) {
        LocalDate x = t.toLocalDate();
        return !x.isBefore(from) && !x.isAfter(to);
    }

    private void header() {
        pdf.title(d.companyText("comName"), 11);
        pdf.title(title, 15);
        pdf.line("Period: " + from.format(OfficeData.DAY) + " - " + to.format(OfficeData.DAY) + " (" + dateMode + ")");
        StringBuilder c = new StringBuilder();
        range(c, "Location", "location", "toLocation");
        range(c, "Employee", "employee", "toEmployee");
        range(c, "Customer", "customer", "toCustomer");
        range(c, "Item group", "itemGroup", "toItemGroup");
        range(c, "Item", "item", "toItem");
        range(c, "Card", "card", "toCard");
        range(c, "Transaction", "transactionID", "toTransactionID");
        if (b.has("type")) c.append(c.length() > 0 ? "; " : "").append("Type: ").append(val("type") == null ? "All" : val("type"));
        if (b.has("status")) c.append(c.length() > 0 ? "; " : "").append("Status: ").append(val("status") == null ? "All" : val("status"));
        if (c.length() > 0) pdf.line("Criteria: " + c);
        pdf.line("Amounts in " + show.code + (foreign == null ? "" : ", also in " + foreign.code + " at "
                + OfficeData.amount(d.convert(1, show.code, foreign.code), 2) + " per " + show.code)
                + "    Sorted by: " + (orderBy.isEmpty() ? "default" : orderBy) + " (" + (asc ? "A-Z" : "Z-A") + ")");
        pdf.gap(8);
    }

    private void range(StringBuilder c, String label, String fromKey, String toKey) {
        if (!b.has(fromKey) && !b.has(toKey)) return;
        String lo = val(fromKey), hi = val(toKey);
        c.append(c.length() > 0 ? "; " : "").append(label).append(": ");
        if (lo == null && hi == null) c.append("All");
        else if (lo == null || hi == null) c.append(lo != null ? lo : hi);
        else c.append(lo).append(" - ").append(hi);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Columns laid left to right from relative widths; a '>' before a title right-aligns it. */
    private List<Pdf.Col> cols(Object... spec) {
        List<String> titles = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        for (int i = 0; i < spec.length; i += 2) {
            titles.add((String) spec[i]);
            widths.add(((Number) spec[i + 1]).floatValue());
        }
        if (foreign != null && titles.size() > 0 && titles.get(titles.size() - 1).startsWith(">")) {
            titles.add(">In " + foreign.code);
            widths.add(widths.get(widths.size() - 1));
        }
        float sum = 0;
        for (float w : widths) sum += w;
        float avail = Pdf.PAGE_W - 2 * Pdf.MARGIN, x = Pdf.MARGIN, gap = 6;
        List<Pdf.Col> r = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            float w = widths.get(i) / sum * avail;
            String t = titles.get(i);
            boolean right = t.startsWith(">");
            r.add(new Pdf.Col(right ? t.substring(1) : t, x, w - gap, right));
            x += w;
        }
        return r;
    }

    /** Cells followed by the last amount in the foreign currency, when that is asked for. */
    private String[] cells(List<String> c, double lastAmount) {
        if (foreign != null) c.add(OfficeData.amount(d.convert(lastAmount, show.code, foreign.code), foreign.decAmt));
        return c.toArray(new String[0]);
    }

    private static List<String> list(String... s) {
        List<String> r = new ArrayList<>();
        for (String x : s) r.add(x);
        return r;
    }

    private String money(double v) {
        return OfficeData.amount(v, show.decAmt);
    }

    private double inShow(double v, String cur) {
        return d.convert(v, cur, show.code);
    }

    private static String qty(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : OfficeData.amount(q, 2);
    }

    private <T> void sort(List<T> rows, Map<String, Comparator<T>> by, String dflt) {
        Comparator<T> c = null;
        for (Map.Entry<String, Comparator<T>> e : by.entrySet())
            if (e.getKey().equalsIgnoreCase(orderBy.trim())) c = e.getValue();
        if (c == null) c = by.get(dflt);
        if (!asc) c = c.reversed();
        rows.sort(c);
    }

    private static <T> Map<String, Comparator<T>> by(Object... pairs) {
        Map<String, Comparator<T>> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            @SuppressWarnings("unchecked") Comparator<T> c = (Comparator<T>) pairs[i + 1];
            m.put((String) pairs[i], c);
        }
        return m;
    }

    private void none(boolean empty) {
        if (empty) pdf.line("No records match these criteria.");
    }

    private static String ci(String s) {
        return nz(s).toLowerCase(Locale.ROOT);
    }

    /** Invoices of the period matching the location, employee, customer, type and status criteria. */
    private List<Invoice> invoices() {
        List<Invoice> r = new ArrayList<>();
        synchronized (d) {
            for (Invoice i : d.invoices)
                if (inPeriod(i.date) && inRange(i.locId, "location", "toLocation") && inRange(i.empId, "employee", "toEmployee")
                        && inRange(i.cusId, "customer", "toCustomer") && matches(i.type, "type") && matches(i.status, "status"))
                    r.add(i);
        }
        return r;
    }

    private boolean lineSelected(Line l) {
        return inRange(l.groupId, "itemGroup", "toItemGroup") && inRange(l.itemId, "item", "toItem");
    }

    /** Totals in the shown currency: count, sub, discount, tax (VAT and specific tax), service, net. */
    private double[] add(double[] t, Invoice i) {
        t[0] += 1;
        t[1] += inShow(i.sub, i.cur);
        t[2] += inShow(i.disDol, i.cur);
        t[3] += inShow(i.vat + i.sTax, i.cur);
        t[4] += inShow(i.svc, i.cur);
        t[5] += inShow(i.net, i.cur);
        return t;
    }

    private String[] totalsRow(String label, double[] t, int blanks) {
        List<String> c = list(label);
        for (int i = 0; i < blanks; i++) c.add("");
        c.add(qty(t[0]));
        for (int i = 1; i <= 5; i++) c.add(money(t[i]));
        return cells(c, t[5]);
    }

    // ---- sales -----------------------------------------------------------------------------------

    private void salesByInvoice() {
        List<Invoice> rows = invoices();
        sort(rows, by("Invoice No", Comparator.comparing((Invoice i) -> i.invId),
                "Date", Comparator.comparing((Invoice i) -> i.date),
                "Customer", Comparator.comparing((Invoice i) -> ci(i.cusName)),
                "Net Amount", Comparator.comparingDouble((Invoice i) -> inShow(i.net, i.cur))), "Invoice No");
        pdf.table(cols("Date", 75, "Invoice No", 62, "Customer", 110, "Cashier", 55, "Table", 40, "Type", 55,
                ">Sub Total", 62, ">Discount", 55, ">Tax", 50, ">Service", 50, ">Net Amount", 65));
        double[] t = new double[6];
        for (Invoice i : rows) {
            add(t, i);
            pdf.row(cells(list(i.date.format(OfficeData.DAY_TIME), i.invId, i.cusName, i.cashier, i.tableName, i.type,
                    money(inShow(i.sub, i.cur)), money(inShow(i.disDol, i.cur)), money(inShow(i.vat + i.sTax, i.cur)),
                    money(inShow(i.svc, i.cur)), money(inShow(i.net, i.cur))), inShow(i.net, i.cur)));
        }
        none(rows.isEmpty());
        pdf.totalRow(cells(list("Total", rows.size() + " invoice(s)", "", "", "", "", money(t[1]), money(t[2]),
                money(t[3]), money(t[4]), money(t[5])), t[5]));
        pdf.endTable();
    }

    private void salesByLocation() {
        Map<String, double[]> groups = new TreeMap<>();
        for (Invoice i : invoices()) add(groups.computeIfAbsent(nz(i.locId), k -> new double[6]), i);
        List<Map.Entry<String, double[]>> rows = new ArrayList<>(groups.entrySet());
        sort(rows, by("Net Amount", Comparator.comparingDouble((Map.Entry<String, double[]> e) -> e.getValue()[5]),
                "Location", Comparator.comparing((Map.Entry<String, double[]> e) -> e.getKey())), "Location");
        pdf.table(cols("Location", 160, ">Invoices", 50, ">Sub Total", 70, ">Discount", 65, ">Tax", 60, ">Service", 60,
                ">Net Amount", 75));
        double[] t = new double[6];
        for (Map.Entry<String, double[]> e : rows) {
            double[] v = e.getValue();
            for (int k = 0; k < 6; k++) t[k] += v[k];
            pdf.row(totalsRow(d.locationName(e.getKey()), v, 0));
        }
        none(rows.isEmpty());
        pdf.totalRow(totalsRow("Total", t, 0));
        pdf.endTable();
    }

    /** Selected invoice lines aggregated by a key: qty, sub, discount, net (shown currency), plus a name. */
    private static final class Agg {
        String k1, k2, k3, k4;
        double qty, sub, dis, net;
        int count;
    }

    private void salesByItem() {
        Map<String, Agg> groups = new LinkedHashMap<>();
        for (Invoice i : invoices())
            for (Line l : i.lines) {
                if (!lineSelected(l)) continue;
                Agg a = groups.computeIfAbsent(l.itemId + "\u0000" + l.uomName, k -> new Agg());
                a.k1 = l.itemId;
                a.k2 = l.itemName;
                a.k3 = d.groupName(l.groupId);
                a.k4 = l.uomName;
                a.qty += l.qty;
                a.sub += inShow(l.sub, i.cur);
                a.dis += inShow(l.disDol, i.cur);
                a.net += inShow(l.net, i.cur);
            }
        List<Agg> rows = new ArrayList<>(groups.values());
        sort(rows, by("Item Code", Comparator.comparing((Agg a) -> a.k1).thenComparing(a -> nz(a.k4)),
                "Item Name", Comparator.comparing((Agg a) -> ci(a.k2)),
                "Quantity", Comparator.comparingDouble((Agg a) -> a.qty),
                "Net Amount", Comparator.comparingDouble((Agg a) -> a.net)), "Item Code");
        pdf.table(cols("Item Code", 55, "Item Name", 150, "Item Group", 85, "UOM", 65, ">Qty", 45, ">Sub Total", 70,
                ">Discount", 60, ">Net Amount", 72));
        Agg t = new Agg();
        for (Agg a : rows) {
            t.qty += a.qty;
            t.sub += a.sub;
            t.dis += a.dis;
            t.net += a.net;
            pdf.row(cells(list(a.k1, a.k2, a.k3, a.k4, qty(a.qty), money(a.sub), money(a.dis), money(a.net)), a.net));
        }
        none(rows.isEmpty());
        pdf.totalRow(cells(list("Total", rows.size() + " item(s)", "", "", qty(t.qty), money(t.sub), money(t.dis),
                money(t.net)), t.net));
        pdf.endTable();
    }

    private void salesByItemGroup() {
        Map<String, Agg> groups = new TreeMap<>();
        Map<String, java.util.Set<String>> items = new LinkedHashMap<>();
        for (Invoice i : invoices())
            for (Line l : i.lines) {
                if (!lineSelected(l)) continue;
                Agg a = groups.computeIfAbsent(nz(l.groupId), k -> new Agg());
                a.k1 = nz(l.groupId);
                a.k2 = d.groupName(l.groupId);
                items.computeIfAbsent(a.k1, k -> new java.util.HashSet<>()).add(l.itemId);
                a.count = items.get(a.k1).size();
                a.qty += l.qty;
                a.sub += inShow(l.sub, i.cur);
                a.dis += inShow(l.disDol, i.cur);
                a.net += inShow(l.net, i.cur);
            }
        List<Agg> rows = new ArrayList<>(groups.values());
        sort(rows, by("Item Code", Comparator.comparing((Agg a) -> a.k1),
                "Item Name", Comparator.comparing((Agg a) -> ci(a.k2)),
                "Quantity", Comparator.comparingDouble((Agg a) -> a.qty),
                "Net Amount", Comparator.comparingDouble((Agg a) -> a.net)), "Item Code");
        pdf.table(cols("Group", 50, "Item Group", 150, ">Items", 45, ">Qty", 50, ">Sub Total", 75, ">Discount", 65,
                ">Net Amount", 75));
        Agg t = new Agg();
        for (Agg a : rows) {
            t.count += a.count;
            t.qty += a.qty;
            t.sub += a.sub;
            t.dis += a.dis;
            t.net += a.net;
            pdf.row(cells(list(a.k1, a.k2, String.valueOf(a.count), qty(a.qty), money(a.sub), money(a.dis), money(a.net)), a.net));
        }
        none(rows.isEmpty());
        pdf.totalRow(cells(list("Total", "", String.valueOf(t.count), qty(t.qty), money(t.sub), money(t.dis), money(t.net)), t.net));
        pdf.endTable();
    }

    private void monthlySales() {
        Map<YearMonth, double[]> groups = new TreeMap<>();
        for (Invoice i : invoices()) add(groups.computeIfAbsent(YearMonth.from(i.date), k -> new double[6]), i);
        List<Map.Entry<YearMonth, double[]>> rows = new ArrayList<>(groups.entrySet());
        sort(rows, by("Month", Comparator.comparing((Map.Entry<YearMonth, double[]> e) -> e.getKey()),
                "Net Amount", Comparator.comparingDouble((Map.Entry<YearMonth, double[]> e) -> e.getValue()[5])), "Month");
        pdf.table(cols("Month", 120, ">Invoices", 55, ">Sub Total", 75, ">Discount", 65, ">Tax", 60, ">Service", 60,
                ">Net Amount", 80));
        double[] t = new double[6];
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
        for (Map.Entry<YearMonth, double[]> e : rows) {
            for (int k = 0; k < 6; k++) t[k] += e.getValue()[k];
            pdf.row(totalsRow(e.getKey().format(f), e.getValue(), 0));
        }
        none(rows.isEmpty());
        pdf.totalRow(totalsRow("Total", t, 0));
        pdf.endTable();
    }

    private void dailySales() {
        Map<LocalDate, double[]> groups = new TreeMap<>();
        for (Invoice i : invoices()) add(groups.computeIfAbsent(i.date.toLocalDate(), k -> new double[6]), i);
        List<Map.Entry<LocalDate, double[]>> rows = new ArrayList<>(groups.entrySet());
        sort(rows, by("Date", Comparator.comparing((Map.Entry<LocalDate, double[]> e) -> e.getKey()),
                "Net Amount", Comparator.comparingDouble((Map.Entry<LocalDate, double[]> e) -> e.getValue()[5])), "Date");
        pdf.table(cols("Date", 120, ">Invoices", 55, ">Sub Total", 75, ">Discount", 65, ">Tax", 60, ">Service", 60,
                ">Net Amount", 80));
        double[] t = new double[6];
        for (Map.Entry<LocalDate, double[]> e : rows) {
            for (int k = 0; k < 6; k++) t[k] += e.getValue()[k];
            pdf.row(totalsRow(e.getKey().format(OfficeData.DAY), e.getValue(), 0));
        }
        none(rows.isEmpty());
        pdf.totalRow(totalsRow("Total", t, 0));
        pdf.endTable();
    }

    /** Per day: cash and other payments received, change given and net sales. */
    private void dailyPayments() {
        Map<LocalDate, double[]> groups = new TreeMap<>();
        for (Invoice i : invoices()) {
            double[] t = groups.computeIfAbsent(i.date.toLocalDate(), k -> new double[5]);
            t[0] += 1;
            for (Pay p : i.pays) t[p.cash ? 1 : 2] += inShow(p.amt, p.cur);
            t[3] += inShow(i.change, i.cur);
            t[4] += inShow(i.net, i.cur);
        }
        List<Map.Entry<LocalDate, double[]>> rows = new ArrayList<>(groups.entrySet());
        sort(rows, by("Date", Comparator.comparing((Map.Entry<LocalDate, double[]> e) -> e.getKey()),
                "Net Amount", Comparator.comparingDouble((Map.Entry<LocalDate, double[]> e) -> e.getValue()[4])), "Date");
        pdf.table(cols("Date", 120, ">Invoices", 55, ">Cash Received", 80, ">Other Payments", 80, ">Change Given", 75,
                ">Net Amount", 80));
        double[] t = new double[5];
        for (Map.Entry<LocalDate, double[]> e : rows) {
            double[] v = e.getValue();
            for (int k = 0; k < 5; k++) t[k] += v[k];
            pdf.row(cells(list(e.getKey().format(OfficeData.DAY), qty(v[0]), money(v[1]), money(v[2]), money(v[3]), money(v[4])), v[4]));
        }
        none(rows.isEmpty());
        pdf.totalRow(cells(list("Total", qty(t[0]), money(t[1]), money(t[2]), money(t[3]), money(t[4])), t[4]));
        pdf.endTable();
    }

    private void salesRegister() {
        List<Invoice> rows = invoices();
        sort(rows, by("Invoice No", Comparator.comparing((Invoice i) -> i.invId),
                "Date", Comparator.comparing((Invoice i) -> i.date),
                "Customer", Comparator.comparing((Invoice i) -> ci(i.cusName)),
                "Net Amount", Comparator.comparingDouble((Invoice i) -> inShow(i.net, i.cur))), "Invoice No");
        pdf.table(cols("Invoice No", 62, "Date", 75, "Customer / Item", 170, "UOM", 60, ">Qty", 40, ">Price", 55,
                ">Discount", 55, ">Tax + Service", 60, ">Amount", 68));
        double net = 0, dis = 0, extra = 0;
        for (Invoice i : rows) {
            double in = inShow(i.net, i.cur);
            net += in;
            dis += inShow(i.disDol, i.cur);
            extra += inShow(i.vat + i.sTax + i.svc, i.cur);
            pdf.totalRow(cells(list(i.invId, i.date.format(OfficeData.DAY_TIME), i.cusName.isEmpty() ? "-" : i.cusName,
                    i.tableName, "", "", money(inShow(i.disDol, i.cur)), money(inShow(i.vat + i.sTax + i.svc, i.cur)),
                    money(in)), in));
            for (Line l : i.lines)
                pdf.row(cells(list("", "", "   " + l.itemName, l.uomName, qty(l.qty), money(inShow(l.price, i.cur)),
                        money(inShow(l.disDol, i.cur)), money(inShow(l.vat + l.sTax + l.svc, i.cur)),
                        money(inShow(l.net, i.cur))), inShow(l.net, i.cur)));
            if (i.tip != 0)
                pdf.row(cells(list("", "", "   Tip", "", "", "", "", "", money(inShow(i.tip, i.cur))), inShow(i.tip, i.cur)));
        }
        none(rows.isEmpty());
        pdf.totalRow(cells(list("Total", rows.size() + " invoice(s)", "", "", "", "", money(dis), money(extra), money(net)), net));
        pdf.endTable();
    }

    // ---- settlement ------------------------------------------------------------------------------

    private void settlement() {
        Map<String, Map<String, double[]>> byLoc = new TreeMap<>();
        Map<String, Pay> methods = new LinkedHashMap<>();
        Map<String, double[]> change = new TreeMap<>();
        for (Invoice i : invoices()) {
            Map<String, double[]> m = byLoc.computeIfAbsent(nz(i.locId), k -> new TreeMap<>());
            for (Pay p : i.pays) {
                if (p.amt == 0) continue;
                methods.put(p.payId, p);
                double[] t = m.computeIfAbsent(p.payId, k -> new double[3]);
                t[0] += 1;
                t[1] += p.amt;
                t[2] += inShow(p.amt, p.cur);
            }
            change.computeIfAbsent(nz(i.locId), k -> new double[1])[0] += inShow(i.change, i.cur);
        }
        List<String> locs = new ArrayList<>(byLoc.keySet());
        boolean byMethod = orderBy.equalsIgnoreCase("Payment Method");
        Comparator<String> lc = Comparator.comparing(d::locationName);
        locs.sort(asc || byMethod ? lc : lc.reversed());
        pdf.table(cols("Location", 120, "Payment Method", 120, "Currency", 55, ">Payments", 55, ">Received", 80,
                ">Amount", 80));
        double grand = 0;
        for (String loc : locs) {
            List<String> ids = new ArrayList<>(byLoc.get(loc).keySet());
            Comparator<String> mc = Comparator.comparing(id -> ci(methods.get(id).payName));
            ids.sort(!byMethod || asc ? mc : mc.reversed());
            double sum = 0;
            for (String id : ids) {
                Pay p = methods.get(id);
                double[] t = byLoc.get(loc).get(id);
                Cur pc = d.cur(p.cur);
                sum += t[2];
                pdf.row(cells(list(d.locationName(loc), p.payName, p.cur, qty(t[0]),
                        OfficeData.amount(t[1], pc == null ? 2 : pc.decAmt), money(t[2])), t[2]));
            }
            double ch = change.get(loc)[0];
            pdf.row(cells(list(d.locationName(loc), "Change given", show.code, "", "", money(-ch)), -ch));
            pdf.totalRow(cells(list(d.locationName(loc), "Net settlement", show.code, "", "", money(sum - ch)), sum - ch));
            grand += sum - ch;
        }
        none(locs.isEmpty());
        pdf.totalRow(cells(list("Total", "", show.code, "", "", money(grand)), grand));
        pdf.endTable();
    }

    private void dailyByItemGroup() {
        Map<String, Agg> groups = new TreeMap<>();
        for (Invoice i : invoices())
            for (Line l : i.lines) {
                if (!lineSelected(l)) continue;
                String dayKey = i.date.toLocalDate().toString();
                Agg a = groups.computeIfAbsent(dayKey + "\u0000" + nz(l.groupId), k -> new Agg());
                a.k1 = dayKey;
                a.k2 = nz(l.groupId);
                a.k3 = d.groupName(l.groupId);
                a.qty += l.qty;
                a.sub += inShow(l.sub, i.cur);
                a.dis += inShow(l.disDol, i.cur);
                a.net += inShow(l.net, i.cur);
            }
        List<Agg> rows = new ArrayList<>(groups.values());
        sort(rows, by("Date", Comparator.comparing((Agg a) -> a.k1).thenComparing(a -> a.k2),
                "Item Group", Comparator.comparing((Agg a) -> ci(a.k3)).thenComparing(a -> a.k1)), "Date");
        pdf.table(cols("Date", 80, "Item Group", 160, ">Qty", 50, ">Sub Total", 75, ">Discount", 65, ">Net Amount", 80));
        Agg t = new Agg();
        for (Agg a : rows) {
            t.qty += a.qty;
            t.sub += a.sub;
            t.dis += a.dis;
            t.net += a.net;
            pdf.row(cells(list(LocalDate.parse(a.k1).format(OfficeData.DAY), a.k3, qty(a.qty), money(a.sub), money(a.dis),
                    money(a.net)), a.net));
        }
        none(rows.isEmpty());
        pdf.totalRow(cells(list("Total", "", qty(t.qty), money(t.sub), money(t.dis), money(t.net)), t.net));
        pdf.endTable();
    }

    // ---- authorization log -----------------------------------------------------------------------

    private void authorizationLog() {
        List<LogEntry> rows = new ArrayList<>();
        synchronized (d) {
            for (LogEntry l : d.log)
                if (inPeriod(l.time)) rows.add(l);
        }
        sort(rows, by("Date", Comparator.comparing((LogEntry l) -> l.time),
                "User", Comparator.comparing((LogEntry l) -> ci(l.user)).thenComparing(l -> l.time),
                "Action", Comparator.comparing((LogEntry l) -> ci(l.action)).thenComparing(l -> l.time)), "Date");
        pdf.table(cols("Date / Time", 85, "User", 70, "Action", 85, "Result", 55, "Location", 90, "Detail", 200));
        int denied = 0;
        for (LogEntry l : rows) {
            if ("Denied".equals(l.result)) denied++;
            pdf.row(l.time.format(OfficeData.DAY_TIME), l.user, l.action, l.result,
                    l.locId == null ? "" : d.locationName(l.locId), l.detail);
        }
        none(rows.isEmpty());
        pdf.totalRow("Total", rows.size() + " event(s)", "", denied + " denied");
        pdf.endTable();
    }

    // ---- membership cards ------------------------------------------------------------------------

    private String cardCustomer(Card c) {
        return c == null ? "" : d.customerName(c.cusId);
    }

    private List<Card> cards() {
        List<Card> r = new ArrayList<>();
        for (Card c : d.cards)
            if (!c.issued.isAfter(to) && inRange(c.cardId, "card", "toCard") && inRange(c.cusId, "customer", "toCustomer")
                    && inRange(c.locId, "location", "toLocation")) r.add(c);
        return r;
    }

    /** Balances as at the end of the period (listing: with issue and expiry dates). */
    private void cardBalance(boolean listing) {
        List<Card> rows = cards();
        Map<String, double[]> sums = new LinkedHashMap<>();
        synchronized (d) {
            for (Card c : rows) {
                double[] s = new double[4];
                for (CardTx t : d.cardTx) {
                    if (!t.cardId.equals(c.cardId) || t.time.toLocalDate().isAfter(to) || t.effect() == 0) continue;
                    s["Payment".equalsIgnoreCase(t.type) ? 1 : "Refund".equalsIgnoreCase(t.type) ? 2 : 0] += inShow(t.amount, d.base().code);
                    s[3] += inShow(t.effect(), d.base().code);
                }
                sums.put(c.cardId, s);
            }
        }
        sort(rows, by("Card No", Comparator.comparing((Card c) -> c.cardId),
                "Card Name", Comparator.comparing((Card c) -> ci(c.cardName)),
                "Customer", Comparator.comparing((Card c) -> ci(cardCustomer(c))),
                "Balance", Comparator.comparingDouble((Card c) -> sums.get(c.cardId)[3])), "Card No");
        if (listing)
            pdf.table(cols("Card No", 60, "Card Name", 90, "Type", 50, "Customer", 130, "Location", 90, "Issued", 65,
                    "Expires", 65, "Status", 55, ">Balance", 70));
        else
            pdf.table(cols("Card No", 60, "Card Name", 85, "Type", 50, "Customer", 120, "Location", 85, ">Top Up", 60,
                    ">Payment", 60, ">Refund", 55, ">Balance", 70));
        double[] t = new double[4];
        for (Card c : rows) {
            double[] s = sums.get(c.cardId);
            for (int k = 0; k < 4; k++) t[k] += s[k];
            String status = c.expires.isBefore(to) ? "Expired" : nz(c.status);
            if (listing)
                pdf.row(cells(list(c.cardId, c.cardName, c.cardType, cardCustomer(c), d.locationName(c.locId),
                        c.issued.format(OfficeData.DAY), c.expires.format(OfficeData.DAY), status, money(s[3])), s[3]));
            else
                pdf.row(cells(list(c.cardId, c.cardName, c.cardType, cardCustomer(c), d.locationName(c.locId), money(s[0]),
                        money(s[1]), money(s[2]), money(s[3])), s[3]));
        }
        none(rows.isEmpty());
        if (listing)
            pdf.totalRow(cells(list("Total", rows.size() + " card(s)", "", "", "", "", "", "", money(t[3])), t[3]));
        else
            pdf.totalRow(cells(list("Total", rows.size() + " card(s)", "", "", "", money(t[0]), money(t[1]), money(t[2]),
                    money(t[3])), t[3]));
        pdf.endTable();
    }

    private boolean txSelected(CardTx t) {
        Card c = d.card(t.cardId);
        return inPeriod(t.time) && inRange(t.traId, "transactionID", "toTransactionID") && inRange(t.cardId, "card", "toCard")
                && inRange(c == null ? null : c.cusId, "customer", "toCustomer") && inRange(t.locId, "location", "toLocation")
                && matches(t.type, "type") && matches(t.status, "status");
    }

    private static double signed(CardTx t) {
        return "Payment".equalsIgnoreCase(t.type) ? -t.amount : t.amount;
    }

    private void cardTransactions(boolean register) {
        List<CardTx> rows = new ArrayList<>();
        synchronized (d) {
            for (CardTx t : d.cardTx)
                if (txSelected(t)) rows.add(t);
        }
        sort(rows, by("Date", Comparator.comparing((CardTx t) -> t.time).thenComparing(t -> t.traId),
                "Transaction ID", Comparator.comparing((CardTx t) -> t.traId),
                "Card No", Comparator.comparing((CardTx t) -> t.cardId).thenComparing(t -> t.time),
                "Amount", Comparator.comparingDouble(ReportPdf::signed)), "Date");
        if (register)
            pdf.table(cols("Transaction ID", 65, "Date", 78, "Card No", 55, "Customer", 110, "Location", 80, "Type", 50,
                    "Status", 55, "Note", 110, ">Amount", 65));
        else
            pdf.table(cols("Date", 78, "Transaction ID", 65, "Card No", 55, "Customer", 115, "Location", 85, "Type", 55,
                    "Status", 60, "User", 60, ">Amount", 65));
        double net = 0;
        for (CardTx t : rows) {
            double a = inShow(signed(t), d.base().code);
            net += inShow(t.effect(), d.base().code);
            Card c = d.card(t.cardId);
            if (register)
                pdf.row(cells(list(t.traId, t.time.format(OfficeData.DAY_TIME), t.cardId, cardCustomer(c), d.locationName(t.locId),
                        t.type, t.status, t.note, money(a)), a));
            else
                pdf.row(cells(list(t.time.format(OfficeData.DAY_TIME), t.traId, t.cardId, cardCustomer(c), d.locationName(t.locId),
                        t.type, t.status, t.user, money(a)), a));
        }
        none(rows.isEmpty());
        if (register)
            pdf.totalRow(cells(list("Net movement", rows.size() + " transaction(s)", "", "", "", "", "Completed", "", money(net)), net));
        else
            pdf.totalRow(cells(list("Net movement", rows.size() + " transaction(s)", "", "", "", "", "Completed", "", money(net)), net));
        pdf.endTable();
    }

    private void cardRunningBalance() {
        List<Card> cards = cards();
        sort(cards, by("Card No", Comparator.comparing((Card c) -> c.cardId),
                "Date", Comparator.comparing((Card c) -> c.cardId)), "Card No");
        pdf.table(cols("Card No", 60, "Date", 80, "Transaction ID", 70, "Type", 60, "Status", 60, "Note", 150,
                ">Amount", 70, ">Balance", 75));
        for (Card c : cards) {
            double balance = inShow(d.cardBalance(c.cardId, from.minusDays(1)), d.base().code);
            pdf.row(cells(list(c.cardId, c.cardName + " - " + cardCustomer(c), "", "", "", "Opening balance", "", money(balance)), balance));
            List<CardTx> txs = new ArrayList<>();
            synchronized (d) {
                for (CardTx t : d.cardTx)
                    if (t.cardId.equals(c.cardId) && inPeriod(t.time)) txs.add(t);
            }
            txs.sort(Comparator.comparing((CardTx t) -> t.time).thenComparing(t -> t.traId));
            for (CardTx t : txs) {
                balance += inShow(t.effect(), d.base().code);
                pdf.row(cells(list("", t.time.format(OfficeData.DAY_TIME), t.traId, t.type, t.status, t.note,
                        money(inShow(signed(t), d.base().code)), money(balance)), balance));
            }
            pdf.totalRow(cells(list(c.cardId, "", "", "", "", "Closing balance", "", money(balance)), balance));
        }
        none(cards.isEmpty());
        pdf.endTable();
    }
}
