// Stand-in campus server: the files the answers link to, under /files/{folder}/{name}: uploads kept by the routes that
// take them (assignment work) and seeded ones (course resources, question files), both in the "files" collection
// (files.json: {id: "folder/name", contentType, data: Base64}). Discussion uploads are DiscussionRoutes' (/files/discussions/).
package campusserver;

import com.google.gson.JsonObject;

import java.util.Base64;

public class FileRoutes {

    public static void register(CampusServer server) {
        server.publicRoute("GET", "/files/{folder}/{name}", FileRoutes::file);
    }

    /** Keeps the uploaded part as files/{folder}/{name} (replacing one of that name); answers its URL. */
    static String keep(Req req, String folder, String name, Req.Part part) {
        String id = folder + "/" + name;
        req.store().remove("files", id);
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("contentType", part.contentType);
        file.addProperty("data", Base64.getEncoder().encodeToString(part.data));
        req.store().insert("files", file);
        return CampusServer.SERVER_PLACEHOLDER + "files/" + id;
    }

    static Res file(Req req) {
        JsonObject file = req.store().byId("files", req.param("folder") + "/" + req.param("name"));
        if (file == null) return Res.error(404, "No such file");
        return Res.bytes(200, Base64.getDecoder().decode(Store.text(file, "data")), Store.text(file, "contentType"));
    }
}
