// Stand-in campus server: the files the answers link to, under /files/{folder}/{name}: uploads kept by the routes that
// take them (assignment work) and seeded ones (course resources, question files, institution logos), both in the
// "files" collection (files.json: {id: "folder/name", contentType, data: Base64}), and each user's picture
// (files/users/<id>.png), a plain disc of a colour of the user's own drawn on each read. Discussion uploads are
// DiscussionRoutes' (/files/discussions/).
package campusserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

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

    static Res file(Req req) throws IOException {
        JsonObject file = req.store().byId("files", req.param("folder") + "/" + req.param("name"));
        if (file != null) return Res.bytes(200, Base64.getDecoder().decode(Store.text(file, "data")), Store.text(file, "contentType"));
        String user = req.param("name").replaceFirst("\\.png$", "");
        if (!"users".equals(req.param("folder")) || req.store().byId("users", user) == null) return Res.error(404, "No such file");
        return Res.bytes(200, picture(user), "image/png");
    }

    /** A 64 x 64 PNG: a disc in the user's colour (its hue from the id) on white. */
    private static byte[] picture(String user) throws IOException {
        int colour = Color.HSBtoRGB(Math.floorMod(user.hashCode() * 47, 360) / 360f, 0.55f, 0.8f);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, (x - 32) * (x - 32) + (y - 32) * (y - 32) < 30 * 30 ? colour : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
