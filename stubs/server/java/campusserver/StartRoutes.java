// Stand-in campus server: the dashboard menu, for the signed-in user's role and college, in the two forms the app reads.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class StartRoutes {

    public static void register(CampusServer server) {
        server.route("GET", "/api/v1/menuService/newmenu", StartRoutes::newMenu);
        server.route("GET", "/api/v1/menu/{locale}", StartRoutes::jisMenu);
    }

    /** ?for=mobile → {code:"200", menulist:[{parent:{name, c_frontend_url, c_order, ...}, children:[{parent:{...}}]}]}. */
    static Res newMenu(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject menu : menus(req)) {
            JsonObject item = new JsonObject();
            item.add("parent", parent(menu, null));
            JsonArray children = new JsonArray();
            for (JsonObject child : children(req, menu)) {
                JsonObject entry = new JsonObject();
                entry.add("parent", parent(child, Store.text(menu, "id")));
                children.add(entry);
            }
            item.add("children", children);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add("menulist", list);
        return Res.json(body);
    }

    /** The JIS-like colleges' menu → {code:"200", menu:[{id, label, icon, children:[{id, label}]}]}. */
    static Res jisMenu(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject menu : menus(req)) {
            JsonObject item = entry(menu);
            JsonArray children = new JsonArray();
            for (JsonObject child : children(req, menu)) children.add(entry(child));
            item.add("children", children);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.add("menu", list);
        return Res.json(body);
    }

    /** The menus of the user's role and college, in their order. */
    private static List<JsonObject> menus(Req req) {
        List<JsonObject> menus = new ArrayList<>();
        for (JsonObject menu : req.store().all("menus")) {
            if (allowed(req, menu)) menus.add(menu);
        }
        menus.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        return menus;
    }

    private static List<JsonObject> children(Req req, JsonObject menu) {
        List<JsonObject> children = new ArrayList<>();
        if (menu.has("children")) {
            for (JsonElement child : menu.getAsJsonArray("children")) {
                if (allowed(req, child.getAsJsonObject())) children.add(child.getAsJsonObject());
            }
        }
        return children;
    }

    /** No "roles" / "colleges" list means every role / college. */
    private static boolean allowed(Req req, JsonObject menu) {
        JsonObject user = req.user();
        return listed(menu, "roles", Store.text(user, "role")) && listed(menu, "colleges", Store.text(user, "institution"));
    }

    private static boolean listed(JsonObject menu, String field, String value) {
        if (!menu.has(field)) return true;
        for (JsonElement e : menu.getAsJsonArray(field)) {
            if (e.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static JsonObject parent(JsonObject menu, String parentId) {
        JsonObject parent = new JsonObject();
        parent.addProperty("id", Store.text(menu, "id"));
        parent.addProperty("name", Store.text(menu, "label"));
        parent.addProperty("c_frontend_url", Store.text(menu, "id"));
        parent.addProperty("c_order", menu.has("order") ? Store.text(menu, "order") : "0");
        parent.addProperty("c_parent_id", parentId);
        parent.addProperty("c_is_mobile_menu", "1");
        return parent;
    }

    private static JsonObject entry(JsonObject menu) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", Store.text(menu, "id"));
        entry.addProperty("label", Store.text(menu, "label"));
        entry.addProperty("icon", "");
        return entry;
    }
}
