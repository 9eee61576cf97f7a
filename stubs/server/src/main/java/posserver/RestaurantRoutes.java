/*
 * Stand-in for the app's POS backend server (which can't be had): registration of the restaurant and
 * retail order endpoints, and the reply envelopes they share. The work itself is in
 * RestaurantCatalog (items), RestaurantOrders (floors, tables, order lines, bills, holders) and
 * RestaurantPeople (customers, staff).
 */
package posserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class RestaurantRoutes {
    private RestaurantRoutes() {
    }

    public static void register(PosServer s, Store store) {
        RestaurantCatalog catalog = new RestaurantCatalog(store);
        catalog.register(s);
        new RestaurantOrders(store, catalog).register(s);
        new RestaurantPeople(store, catalog).register(s);
    }

    /** {status: "SUCCESS", message, data}. */
    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "Success");
        if (data != null && !(data instanceof JsonNull)) o.add("data", data);
        return o;
    }

    /** {status: "FAIL", message} without data. */
    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "FAIL");
        o.addProperty("message", message);
        return o;
    }

    /** An order reply whose data is true or false (status SUCCESS or FAIL with the message). */
    static JsonObject done(boolean ok, String message) {
        JsonObject o = ok ? ok(new JsonPrimitive(true)) : fail(message);
        if (ok && message != null) o.addProperty("message", message);
        if (!ok) o.addProperty("data", false);
        return o;
    }

    /** An order reply whose data is a take-away queue id. */
    static JsonObject queue(boolean ok, String otlId, String message) {
        JsonObject o = ok ? ok(null) : fail(message);
        if (ok && message != null) o.addProperty("message", message);
        o.addProperty("data", otlId == null ? "" : otlId);
        return o;
    }
}
