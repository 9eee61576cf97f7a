/*
 * Stand-in for the app's POS backend server (which can't be had): the catalogue endpoints - item
 * groups, items by group (paged, priced by currency and price code), item detail with UOMs, add-ons,
 * the customize options (order types, price codes), search by name and by barcode, and the item
 * pictures the catalogue names.
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static posserver.Store.num;
import static posserver.Store.str;

final class RestaurantCatalog {
    private final Store store;

    RestaurantCatalog(Store store) {
        this.store = store;
    }

    void register(PosServer s) {
        s.route("GET", "/api/item/group", this::groups);
        s.route("GET", "/api/item", this::items);
        s.route("GET", "/api/item/detail", r -> {
            JsonObject item = store.find("items", "id", r.q("itemId"));
            if (item == null) return RestaurantRoutes.fail("Item not found");
            return RestaurantRoutes.ok(detail(r, item, currency(r.q("currency")), priceCode(r.q("priceCode"))));
        });
        s.route("GET", "/api/item/addon/group", this::addOnGroups);
        s.route("GET", "/api/item/addon", this::addOns);
        s.route("GET", "/api/item/customize", this::customize);
        s.route("GET", "/api/item/uom/barcode", this::barcode);
        s.route("GET", "/img", r -> new PosServer.Reply(200, png(r.q("id") == null ? "" : r.q("id")), "image/png"));
    }

    // ---- currency, price code, prices ------------------------------------------------------

    /** The seed currency with this code, else the base currency. */
    JsonObject currency(String code) {
        JsonObject first = null, base = null;
        for (JsonElement e : store.arr("currencies")) {
            JsonObject c = e.getAsJsonObject();
            if (code != null && code.equalsIgnoreCase(str(c, "code"))) return c;
            if (first == null) first = c;
            if (base == null && c.has("base") && c.get("base").getAsBoolean()) base = c;
        }
        if (base == null) base = first;
        if (base == null) {
            base = new JsonObject();
            base.addProperty("code", "USD");
            base.addProperty("rate", 1);
            base.addProperty("decAmt", 2);
        }
        return base;
    }

    /** The seed price code with this key, else the first one. */
    String priceCode(String key) {
        String first = null;
        for (JsonElement e : store.arr("priceCodes")) {
            String k = str(e.getAsJsonObject(), "key");
            if (first == null) first = k;
            if (k != null && k.equalsIgnoreCase(key == null ? "" : key.trim())) return k;
        }
        return first == null ? "" : first;
    }

    /** Price of a record with "prices" per price code, in the currency (by rate, rounded to its decimals). */
    static double price(JsonObject rec, String pc, JsonObject cur) {
        JsonObject prices = rec.getAsJsonObject("prices");
        double base = 0;
        if (prices != null) {
            if (prices.has(pc)) base = prices.get(pc).getAsDouble();
            else if (prices.size() > 0) base = prices.entrySet().iterator().next().getValue().getAsDouble();
        }
        double rate = cur.has("rate") ? cur.get("rate").getAsDouble() : 1;
        int dec = cur.has("decAmt") ? cur.get("decAmt").getAsInt() : 2;
        return new BigDecimal(base * rate).setScale(dec, RoundingMode.HALF_UP).doubleValue();
    }

    static String img(PosServer.Req r, String id) {
        return r.baseUrl() + "img?id=" + id;
    }

    /** Server-relative picture path kept on stored lines. */
    static String imgPath(String id) {
        return "img?id=" + id;
    }

    static String groupName(Store store, String groupId) {
        JsonObject g = store.find("itemGroups", "id", groupId);
        return g == null ? groupId : str(g, "name");
    }

    // ---- paging ------------------------------------------------------------------------------

    static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) return all;
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static int totalPages(int n, int limit) {
        return limit <= 0 ? (n == 0 ? 0 : 1) : (n + limit - 1) / limit;
    }

    static boolean matches(String filter, String... values) {
        if (filter == null || filter.trim().isEmpty()) return true;
        String f = filter.trim().toLowerCase(Locale.ROOT);
        for (String v : values)
            if (v != null && v.toLowerCase(Locale.ROOT).contains(f)) return true;
        return false;
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private Object groups(PosServer.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.arr("itemGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("groupId", str(g, "id"));
            o.addProperty("groupName", str(g, "name"));
            o.addProperty("groupImg", img(r, str(g, "id")));
            all.add(o);
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : page(all, r.qi("page", 1), r.qi("limit", 0))) data.add(o);
        return RestaurantRoutes.ok(data);
    }

    /** Items of a group (all groups when groupId is empty), filtered by name, id or barcode, paged. */
    private Object items(PosServer.Req r) {
        JsonObject cur = currency(r.q("currency"));
        String pc = priceCode(r.q("priCode"));
        String groupId = r.q("groupId");
        String filter = r.q("filter");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : store.arr("items")) {
            JsonObject it = e.getAsJsonObject();
            if (groupId != null && !groupId.isEmpty() && !groupId.equals(str(it, "group"))) continue;
            List<String> keys = new ArrayList<>();
            keys.add(str(it, "name"));
            for (JsonElement u : it.getAsJsonArray("uoms")) keys.add(str(u.getAsJsonObject(), "barcode"));
            if (filter != null && !filter.trim().isEmpty()
                    && !matches(filter, keys.toArray(new String[0])) && !filter.trim().equalsIgnoreCase(str(it, "id")))
                continue;
            hits.add(it);
        }
        int limit = r.qi("limit", 0);
        JsonArray items = new JsonArray();
        for (JsonObject it : page(hits, r.qi("page", 1), limit)) items.add(item(r, it, null, cur, pc));
        JsonObject data = new JsonObject();
        data.addProperty("totalPages", totalPages(hits.size(), limit));
        data.addProperty("totalRecords", hits.size());
        data.add("items", items);
        return RestaurantRoutes.ok(data);
    }

    /** An item (app Item): uom is the UOM to price (null = the item's first UOM). */
    JsonObject item(PosServer.Req r, JsonObject it, JsonObject uom, JsonObject cur, String pc) {
        if (uom == null) uom = it.getAsJsonArray("uoms").get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("itemId", str(it, "id"));
        o.addProperty("itemName", str(it, "name"));
        o.addProperty("itemImg", img(r, str(it, "id")));
        o.addProperty("uomId", str(uom, "id"));
        o.addProperty("itemPrice", price(uom, pc, cur));
        o.addProperty("currency", str(cur, "code"));
        JsonObject d = detail(r, it, cur, pc);
        d.addProperty("defaultUOM", str(uom, "id"));
        d.addProperty("itemPrice", price(uom, pc, cur));
        o.add("detail", d);
        return o;
    }

    /** The item detail (app DetailData): prices per UOM, rates, order options. */
    JsonObject detail(PosServer.Req r, JsonObject it, JsonObject cur, String pc) {
        JsonArray uoms = it.getAsJsonArray("uoms");
        JsonObject first = uoms.get(0).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("itemId", str(it, "id"));
        d.addProperty("itemName", str(it, "name"));
        d.addProperty("itemImg", img(r, str(it, "id")));
        d.addProperty("itemGroup", groupName(store, str(it, "group")));
        d.addProperty("currency", str(cur, "code"));
        d.addProperty("itemPrice", price(first, pc, cur));
        d.addProperty("uom", str(first, "id"));
        d.addProperty("defaultUOM", str(first, "id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : uoms) {
            JsonObject u = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("currency", str(cur, "code"));
            o.addProperty("Key", str(u, "id"));
            o.addProperty("price", price(u, pc, cur));
            list.add(o);
        }
        d.add("UOMs", list);
        d.add("Options", new JsonArray());
        d.addProperty("taxPer", num(it, "sTaxPer"));
        d.addProperty("vatPer", num(it, "vatPer"));
        d.addProperty("serviceChargePer", num(it, "svcPer"));
        d.addProperty("disPer", num(it, "disPer"));
        d.addProperty("priceCode", pc);
        d.addProperty("type", "");
        return d;
    }

    /** Add-ons that apply to an item: those listing its group (or no group at all). */
    List<JsonObject> addOnsFor(String itemId) {
        JsonObject it = itemId == null ? null : store.find("items", "id", itemId);
        String group = it == null ? null : str(it, "group");
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : store.arr("addons")) {
            JsonObject a = e.getAsJsonObject();
            JsonArray groups = a.getAsJsonArray("groups");
            boolean ok = groups == null || groups.size() == 0 || it == null;
            if (!ok)
                for (JsonElement g : groups)
                    if (g.getAsString().equals(group)) ok = true;
            if (ok) r.add(a);
        }
        return r;
    }

    /** Add-ons of an item, searched by name, paged (app ListAddOnResponse); base currency, default price code. */
    private Object addOns(PosServer.Req r) {
        JsonObject cur = currency(null);
        String pc = priceCode(null);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : addOnsFor(r.q("itemId")))
            if (matches(r.q("filter"), str(a, "name"), str(a, "id"))) hits.add(a);
        int limit = r.qi("limit", 0);
        JsonArray items = new JsonArray();
        JsonObject it = store.find("items", "id", r.q("itemId"));
        for (JsonObject a : page(hits, r.qi("page", 1), limit)) {
            JsonObject o = new JsonObject();
            o.addProperty("itemId", str(a, "id"));
            o.addProperty("itemName", str(a, "name"));
            o.addProperty("itemImg", img(r, str(a, "id")));
            o.addProperty("uomId", str(a, "uom"));
            o.addProperty("groupId", it != null ? str(it, "group") : null);
            o.addProperty("currency", str(cur, "code"));
            o.addProperty("itemPrice", price(a, pc, cur));
            o.addProperty("isVat", (int) num(a, "isVat"));
            o.addProperty("isSct", (int) num(a, "isSct"));
            o.addProperty("isSvc", (int) num(a, "isSvc"));
            o.addProperty("isNoDisc", (int) num(a, "isNoDisc"));
            items.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPages", totalPages(hits.size(), limit));
        data.add("items", items);
        JsonObject res = new JsonObject();
        res.addProperty("status", "SUCCESS");
        res.addProperty("message", "Success");
        res.add("data", data);
        return res;
    }

    /** Add-ons of an item as one group (the item's), priced by currency and price code. */
    private Object addOnGroups(PosServer.Req r) {
        JsonObject it = store.find("items", "id", r.q("itemId"));
        if (it == null) return RestaurantRoutes.fail("Item not found");
        JsonObject cur = currency(r.q("currency"));
        String pc = priceCode(r.q("priceCode"));
        JsonArray items = new JsonArray();
        for (JsonObject a : addOnsFor(str(it, "id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("itemId", str(a, "id"));
            o.addProperty("itemName", str(a, "name"));
            o.addProperty("uomId", str(a, "uom"));
            o.addProperty("uomName", str(a, "uom"));
            o.addProperty("currency", str(cur, "code"));
            o.addProperty("price", price(a, pc, cur));
            items.add(o);
        }
        JsonObject g = new JsonObject();
        g.addProperty("itemGroupId", str(it, "group"));
        g.addProperty("itemGroup", groupName(store, str(it, "group")));
        g.add("items", items);
        JsonArray data = new JsonArray();
        data.add(g);
        return RestaurantRoutes.ok(data);
    }

    /** Order types and price codes the item screen offers. */
    private Object customize(PosServer.Req r) {
        JsonObject type = new JsonObject();
        JsonArray types = new JsonArray();
        for (JsonElement e : store.arr("orderTypes")) types.add(e.getAsString());
        type.addProperty("values", types.size() > 0);
        type.add("lists", types);
        JsonObject pcs = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : store.arr("priceCodes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("key", str(p, "key"));
            o.addProperty("text", str(p, "text"));
            list.add(o);
        }
        pcs.addProperty("values", list.size() > 0);
        pcs.add("lists", list);
        JsonObject data = new JsonObject();
        data.add("check_type", type);
        data.add("check_pricecode", pcs);
        return RestaurantRoutes.ok(data);
    }

    /** The item whose UOM carries this barcode, priced for that UOM; no data when none matches. */
    private Object barcode(PosServer.Req r) {
        String code = r.q("filter") == null ? "" : r.q("filter").trim();
        JsonObject cur = currency(r.q("currency"));
        String pc = priceCode(r.q("priCode"));
        for (JsonElement e : store.arr("items")) {
            JsonObject it = e.getAsJsonObject();
            for (JsonElement u : it.getAsJsonArray("uoms")) {
                if (!code.isEmpty() && code.equals(str(u.getAsJsonObject(), "barcode"))) {
                    JsonArray items = new JsonArray();
                    items.add(item(r, it, u.getAsJsonObject(), cur, pc));
                    JsonObject data = new JsonObject();
                    data.addProperty("totalPages", 1);
                    data.addProperty("totalRecords", 1);
                    data.add("items", items);
                    return RestaurantRoutes.ok(data);
                }
            }
        }
        return RestaurantRoutes.fail("Item not found");
    }

    // ---- pictures ------------------------------------------------------------------------------

    /** A plain 96x96 PNG picture in a colour of its own for each id, with a lighter frame. */
    static byte[] png(String id) {
        int w = 96, h = 96;
        int hash = id.hashCode();
        int cr = 60 + (hash & 0x7f), cg = 60 + ((hash >> 7) & 0x7f), cb = 60 + ((hash >> 14) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                boolean frame = x < 6 || y < 6 || x >= w - 6 || y >= h - 6;
                raw[p++] = (byte) (frame ? Math.min(255, cr + 80) : cr);
                raw[p++] = (byte) (frame ? Math.min(255, cg + 80) : cg);
                raw[p++] = (byte) (frame ? Math.min(255, cb + 80) : cb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater def = new Deflater();
            def.setInput(raw);
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!def.finished()) z.write(buf, 0, def.deflate(buf));
            def.end();
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
