/*
 * Stand-in for the app's POS backend server (which can't be had): customers (listed by currency,
 * filtered, paged; created, updated, found by telephone) and the staff list (filtered, paged).
 */
package posserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static posserver.RestaurantCatalog.matches;
import static posserver.RestaurantCatalog.page;
import static posserver.RestaurantCatalog.totalPages;
import static posserver.RestaurantRoutes.fail;
import static posserver.RestaurantRoutes.ok;
import static posserver.Store.num;
import static posserver.Store.str;

/**
 * Serves the customer and employee endpoints from the shared Store; register binds each route to
 * its handler. Every read or change of store.customers runs under synchronized(store); findTel
 * takes no lock of its own, so it relies on byTel and save already holding it. Lists are filtered
 * with RestaurantCatalog.matches, paged with page and totalPages, and wrapped in the ok/fail
 * envelopes. save checks the name and telephone before it locks. It then either takes the next
 * free id in the form C0001, skipping ids already used, or updates the named record. It refuses a
 * telephone that belongs to another customer, comparing numbers by digits and plus signs only.
 */
final class RestaurantPeople {
    private final Store store;
    private final RestaurantCatalog catalog;

    RestaurantPeople(Store store, RestaurantCatalog catalog) {
        this.store = store;
        this.catalog = catalog;
    }

    void register(PosServer s) {
        s.route("GET", "/api/customer", this::customers);
        s.route("GET", "/api/customer/tel", this::byTel);
        s.route("POST", "/api/customer", r -> save(r, false));
        s.route("PUT", "/api/customer", r -> save(r, true));
        s.route("GET", "/api/employee", this::staff);
    }

    /** The live customer record with this id, or null. */
    static JsonObject customer(Store store, String id) {
        synchronized (store) {
            for (JsonObject c : store.customers)
                if (id != null && id.equals(str(c, "id"))) return c;
        }
        return null;
    }

    /** Customers of a currency (all when empty), filtered by name, telephone or id, paged. */
    private Object customers(PosServer.Req r) {
        String currency = r.q("currency");
        String filter = r.q("filter");
        List<JsonObject> hits = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : store.customers) {
                if (currency != null && !currency.trim().isEmpty() && !currency.equalsIgnoreCase(str(c, "currency")))
                    continue;
                if (!matches(filter, str(c, "name"), str(c, "tel1"), str(c, "tel2"), str(c, "id"))) continue;
                hits.add(c);
            }
        }
        int limit = r.qi("limit", 0);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(hits, r.qi("page", 1), limit)) {
            JsonObject o = new JsonObject();
            o.addProperty("cusId", str(c, "id"));
            o.addProperty("cusName", str(c, "name"));
            o.addProperty("tel1", str(c, "tel1"));
            o.addProperty("tel2", str(c, "tel2"));
            o.addProperty("currency", str(c, "currency"));
            o.addProperty("priCode", str(c, "priceCode"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("customers", list);
        data.addProperty("totalPages", totalPages(hits.size(), limit));
        data.addProperty("totalRecords", hits.size());
        return ok(data);
    }

    /** A customer in the shape of the create/find replies. */
    private static JsonObject customerJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("tel", str(c, "tel1"));
        o.addProperty("addr", str(c, "addr"));
        o.addProperty("cur", str(c, "currency"));
        o.addProperty("priceCode", str(c, "priceCode"));
        JsonObject ll = new JsonObject();
        ll.addProperty("lat", num(c, "lat"));
        ll.addProperty("lng", num(c, "lng"));
        o.add("latLng", ll);
        return o;
    }

    private static String digits(String tel) {
        return tel == null ? "" : tel.replaceAll("[^0-9+]", "");
    }

    private JsonObject findTel(String tel) {
        String t = digits(tel);
        if (t.isEmpty()) return null;
        for (JsonObject c : store.customers)
            if (t.equals(digits(str(c, "tel1"))) || t.equals(digits(str(c, "tel2")))) return c;
        return null;
    }

    private Object byTel(PosServer.Req r) {
        synchronized (store) {
            JsonObject c = findTel(r.q("tel"));
            return c == null ? fail("Customer not found") : ok(customerJson(c));
        }
    }

    /** Creates a customer (new id) or updates the one the request names. */
    private Object save(PosServer.Req r, boolean update) {
        JsonObject req = r.json();
        String name = str(req, "name") == null ? "" : str(req, "name").trim();
        String tel = str(req, "tel") == null ? "" : str(req, "tel").trim();
        if (name.isEmpty()) return fail("Please input the customer name");
        if (tel.isEmpty()) return fail("Please input the telephone number");
        synchronized (store) {
            JsonObject c;
            String id = str(req, "id");
            if (update) {
                c = customer(store, id);
                if (c == null) return fail("Customer not found");
            } else {
                c = new JsonObject();
                do {
                    id = String.format("C%04d", store.nextCustomer++);
                } while (customer(store, id) != null);
                c.addProperty("id", id);
                c.addProperty("tel2", "");
            }
            JsonObject other = findTel(tel);
            if (other != null && other != c) return fail("The telephone number " + tel + " belongs to " + str(other, "name"));
            c.addProperty("name", name);
            c.addProperty("tel1", tel);
            c.addProperty("addr", str(req, "addr") == null ? "" : str(req, "addr"));
            c.addProperty("currency", str(catalog.currency(str(req, "cur")), "code"));
            c.addProperty("priceCode", catalog.priceCode(str(req, "priceCode")));
            JsonObject ll = req.getAsJsonObject("latLng");
            c.addProperty("lat", num(ll, "lat"));
            c.addProperty("lng", num(ll, "lng"));
            if (!update) store.customers.add(c);
            JsonObject res = ok(customerJson(c));
            res.addProperty("message", update ? "Customer updated" : "Customer created");
            return res;
        }
    }

    /** Employees, filtered by name, id or position, paged. */
    private Object staff(PosServer.Req r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : store.arr("employees")) {
            JsonObject emp = e.getAsJsonObject();
            if (matches(r.q("filter"), str(emp, "name"), str(emp, "id"), str(emp, "position"))) hits.add(emp);
        }
        int limit = r.qi("limit", 0);
        JsonArray list = new JsonArray();
        for (JsonObject emp : page(hits, r.qi("page", 1), limit)) {
            JsonObject o = new JsonObject();
            o.addProperty("empId", str(emp, "id"));
            o.addProperty("empName", str(emp, "name"));
            o.addProperty("position", str(emp, "position"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("employees", list);
        data.addProperty("totalPages", totalPages(hits.size(), limit));
        data.addProperty("totalRecords", hits.size());
        return ok(data);
    }
}
