// Stand-in campus server: the discussion wall. Posts, likes, comments, comment likes, audience groups
// and uploaded files live in the store (discussion_*.json); every answer is computed from it and the
// signed-in user, so a post, like, comment or delete changes what the feed and comments show next.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DiscussionRoutes {
    static final int PAGE = 3;
    private static final String API = "/api/v1/discussions/";

    public static void register(CampusServer server) {
        server.route("GET", API + "feeds", req -> feed(req, null, null));
        server.route("GET", API + "feeds/discussions\\[type\\]/{type}/discussions\\[postmodifiedtime\\]/{time}",
                req -> feed(req, null, req.param("time")));
        server.route("GET", API + "feeds/discussions\\[course\\]/{course}", req -> feed(req, req.param("course"), null));
        server.route("GET", API + "grouplists", req -> groups(req, null));
        server.route("GET", API + "grouplists/discussions\\[course\\]/{course}", req -> groups(req, req.param("course")));
        server.route("POST", API + "like", req -> like(req, true));
        server.route("POST", API + "unlike", req -> like(req, false));
        server.route("POST", API + "delete", DiscussionRoutes::deletePost);
        server.route("GET", API + "likecomments/{id}", req -> comments(req, req.param("id")));
        server.route("POST", API + "addcomment", DiscussionRoutes::addComment);
        server.route("POST", API + "deletecomment", DiscussionRoutes::deleteComment);
        server.route("POST", API + "likecomment", req -> likeComment(req, true));
        server.route("POST", API + "unlikecomment", req -> likeComment(req, false));
        server.route("POST", API + "post", DiscussionRoutes::newPost);
        server.publicRoute("GET", "/files/discussions/{name}", DiscussionRoutes::file);
        server.publicRoute("GET", "/pages/{name}", DiscussionRoutes::page);
    }

    /** The posts the user may see (newest first, PAGE at a time, older than `before` if given); a course's posts when `course` is set. */
    static Res feed(Req req, String course, String before) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : req.store().all("discussion_posts")) {
            JsonObject group = req.store().byId("discussion_groups", Store.text(post, "group"));
            if (group == null || !member(group, req.userId())) continue;
            if (course == null ? group.has("course") : !course.equals(Store.text(group, "course"))) continue;
            if (before != null && time(Store.text(post, "created")) >= time(before)) continue;
            posts.add(post);
        }
        posts.sort((a, b) -> Long.compare(time(Store.text(b, "created")), time(Store.text(a, "created"))));
        JsonArray feeds = new JsonArray();
        for (JsonObject post : posts.subList(0, Math.min(PAGE, posts.size()))) feeds.add(wallItem(req, post));
        JsonObject wrap = new JsonObject();
        wrap.add("feeds", feeds);
        wrap.addProperty("FirstPostModifiedTime", feeds.size() == 0 ? null : Store.text(feeds.get(0).getAsJsonObject(), "created"));
        wrap.addProperty("LastPostModifiedTime", feeds.size() == 0 ? null : Store.text(feeds.get(feeds.size() - 1).getAsJsonObject(), "created"));
        return Res.json(discussions(wrap));
    }

    static JsonObject wallItem(Req req, JsonObject post) {
        String id = Store.text(post, "id");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        for (String field : new String[]{"type", "message", "created", "link", "description"}) item.add(field, post.get(field));
        JsonObject from = from(req, Store.text(post, "userID"));
        item.add("profileImageUrl", from.get("c_user_image"));
        JsonArray images = new JsonArray();
        if (post.has("images")) {
            for (JsonElement url : post.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("caption", "");
                image.add("url", url);
                images.add(image);
            }
        }
        item.add("image", images);
        item.add("from", from);
        item.addProperty("likesCount", req.store().findAll("discussion_likes", "postID", id).size());
        item.addProperty("commentsCount", req.store().findAll("discussion_comments", "postID", id).size());
        item.addProperty("like", liked(req, "discussion_likes", "postID", id));
        return item;
    }

    /** The groups the user may post to: the course's groups, or the others; names keep their icon word. */
    static Res groups(Req req, String course) {
        JsonArray list = new JsonArray();
        for (JsonObject group : req.store().all("discussion_groups")) {
            if (!member(group, req.userId())) continue;
            if (course == null ? group.has("course") : !course.equals(Store.text(group, "course"))) continue;
            JsonObject g = new JsonObject();
            g.add("id", group.get("id"));
            g.add("name", group.get("name"));
            list.add(g);
        }
        JsonObject wrap = new JsonObject();
        wrap.add("Groups", list);
        return Res.json(discussions(wrap));
    }

    /** {discussions:{postID}} → {discussions:[{likesCount}]}; 400 for an unknown post. */
    static Res like(Req req, boolean like) {
        String postID = field(req, "postID");
        if (req.store().byId("discussion_posts", postID) == null) return Res.error(400, "No such post");
        setLiked(req, "discussion_likes", "postID", postID, like);
        return likesCount(req.store().findAll("discussion_likes", "postID", postID).size());
    }

    /** {discussions:{postID}}: only the author deletes a post; its likes and comments go with it. */
    static Res deletePost(Req req) {
        JsonObject post = req.store().byId("discussion_posts", field(req, "postID"));
        if (post == null) return Res.error(400, "No such post");
        if (!req.userId().equals(Store.text(post, "userID"))) return Res.error(400, "Only the author can delete a post");
        String id = Store.text(post, "id");
        req.store().remove("discussion_posts", id);
        req.store().all("discussion_likes").removeAll(req.store().findAll("discussion_likes", "postID", id));
        req.store().all("discussion_comments").removeAll(req.store().findAll("discussion_comments", "postID", id));
        return message("Post deleted");
    }

    /** A post's likers and its comments, newest comment first. */
    static Res comments(Req req, String postID) {
        if (req.store().byId("discussion_posts", postID) == null) return Res.error(400, "No such post");
        JsonArray likes = new JsonArray();
        for (JsonObject like : req.store().findAll("discussion_likes", "postID", postID)) {
            JsonObject from = from(req, Store.text(like, "userID"));
            JsonObject l = new JsonObject();
            l.add("id", from.get("id"));
            l.add("name", from.get("name"));
            likes.add(l);
        }
        List<JsonObject> found = req.store().findAll("discussion_comments", "postID", postID);
        found.sort((a, b) -> Long.compare(time(Store.text(b, "created")), time(Store.text(a, "created"))));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : found) {
            String id = Store.text(comment, "id");
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.add("message", comment.get("message"));
            c.addProperty("dateText", Store.text(comment, "created").substring(0, 10));
            c.addProperty("like_count", req.store().findAll("discussion_comment_likes", "commentID", id).size());
            c.addProperty("can_delete", req.userId().equals(Store.text(comment, "userID")));
            c.addProperty("is_like", liked(req, "discussion_comment_likes", "commentID", id));
            c.add("from", from(req, Store.text(comment, "userID")));
            comments.add(c);
        }
        JsonObject wrap = new JsonObject();
        wrap.add("likes", data(likes));
        wrap.add("comments", data(comments));
        return Res.json(discussions(wrap));
    }

    /** {discussions:{comment, postID}} → the post's likes and comments; 400 for an empty comment or unknown post. */
    static Res addComment(Req req) {
        String postID = field(req, "postID");
        String text = field(req, "comment");
        if (req.store().byId("discussion_posts", postID) == null) return Res.error(400, "No such post");
        if (text == null || text.trim().isEmpty()) return Res.error(400, "The comment is empty");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(req.store().nextId("discussion_comments")));
        comment.addProperty("postID", postID);
        comment.addProperty("userID", req.userId());
        comment.addProperty("message", text);
        comment.addProperty("created", now());
        req.store().insert("discussion_comments", comment);
        return comments(req, postID);
    }

    /** {discussions:{commentID}}: only the comment's author deletes it. */
    static Res deleteComment(Req req) {
        JsonObject comment = req.store().byId("discussion_comments", field(req, "commentID"));
        if (comment == null) return Res.error(400, "No such comment");
        if (!req.userId().equals(Store.text(comment, "userID"))) return Res.error(400, "Only the author can delete a comment");
        req.store().remove("discussion_comments", Store.text(comment, "id"));
        return message("Comment deleted");
    }

    static Res likeComment(Req req, boolean like) {
        String commentID = field(req, "commentID");
        if (req.store().byId("discussion_comments", commentID) == null) return Res.error(400, "No such comment");
        setLiked(req, "discussion_comment_likes", "commentID", commentID, like);
        return likesCount(req.store().findAll("discussion_comment_likes", "commentID", commentID).size());
    }

    /**
     * Multipart discussions[statusText], [postID] (the audience group), [postType] (text, image, link,
     * video), [postReferenceUrl] and the files discussions[postimages] or discussions[postimages][],
     * which are kept and served under /files/discussions/.
     */
    static Res newPost(Req req) {
        String text = part(req, "discussions[statusText]");
        String group = part(req, "discussions[postID]");
        String type = part(req, "discussions[postType]");
        JsonObject audience = req.store().byId("discussion_groups", group);
        if (audience == null || !member(audience, req.userId())) return Res.error(400, "You can't post to this audience");
        JsonArray images = new JsonArray();
        for (Req.Part part : req.parts()) {
            if (part.filename == null || !part.name.startsWith("discussions[postimages]")) continue;
            String name = req.store().nextId("discussion_posts") + "-" + images.size() + "-" + part.filename;
            JsonObject upload = new JsonObject();
            upload.addProperty("id", name);
            upload.addProperty("contentType", part.contentType);
            upload.addProperty("data", Base64.getEncoder().encodeToString(part.data));
            req.store().insert("discussion_uploads", upload);
            images.add(CampusServer.SERVER_PLACEHOLDER + "files/discussions/" + name);
        }
        if ((text == null || text.trim().isEmpty()) && images.size() == 0) return Res.error(400, "The post is empty");
        JsonObject post = new JsonObject();
        post.addProperty("userID", req.userId());
        post.addProperty("group", group);
        post.addProperty("type", "text".equals(type) ? "status" : type);
        post.addProperty("message", text);
        post.addProperty("created", now());
        if ("link".equals(type) || "video".equals(type)) post.addProperty("link", part(req, "discussions[postReferenceUrl]"));
        if (images.size() > 0) post.add("images", images);
        req.store().insert("discussion_posts", post);
        return message("Posted");
    }

    static Res file(Req req) {
        JsonObject upload = req.store().byId("discussion_uploads", req.param("name"));
        if (upload == null) return Res.error(404, "No such file");
        return Res.bytes(200, Base64.getDecoder().decode(Store.text(upload, "data")), Store.text(upload, "contentType"));
    }

    /** A web page a post links to, for link previews. */
    static Res page(Req req) {
        JsonObject page = req.store().byId("discussion_pages", req.param("name"));
        if (page == null) return Res.error(404, "No such page");
        return Res.bytes(200, Store.text(page, "html").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static boolean member(JsonObject group, String userId) {
        if ("public".equals(Store.text(group, "id"))) return true;
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (member.getAsString().equals(userId)) return true;
        }
        return false;
    }

    /** {id, name, c_user_image} of a user. */
    private static JsonObject from(Req req, String userId) {
        JsonObject user = req.store().byId("users", userId);
        JsonObject from = new JsonObject();
        from.addProperty("id", userId);
        from.addProperty("name", user == null ? "" : Store.text(user, "firstname") + " " + Store.text(user, "lastname"));
        from.addProperty("c_user_image", user == null ? null : Store.text(user, "user_image"));
        return from;
    }

    private static boolean liked(Req req, String collection, String field, String id) {
        for (JsonObject like : req.store().findAll(collection, field, id)) {
            if (req.userId().equals(Store.text(like, "userID"))) return true;
        }
        return false;
    }

    private static void setLiked(Req req, String collection, String field, String id, boolean like) {
        boolean has = liked(req, collection, field, id);
        if (like && !has) {
            JsonObject row = new JsonObject();
            row.addProperty(field, id);
            row.addProperty("userID", req.userId());
            req.store().all(collection).add(row);
        } else if (!like && has) {
            req.store().all(collection).removeIf(row -> id.equals(Store.text(row, field)) && req.userId().equals(Store.text(row, "userID")));
        }
    }

    /** A field of the body's "discussions" object. */
    private static String field(Req req, String name) {
        JsonElement discussions = req.jsonObject().get("discussions");
        return discussions != null && discussions.isJsonObject() ? Store.text(discussions.getAsJsonObject(), name) : null;
    }

    private static String part(Req req, String name) {
        Req.Part part = req.part(name);
        return part == null ? null : part.text();
    }

    private static JsonObject discussions(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.add("discussions", body);
        return answer;
    }

    private static JsonObject data(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    private static Res likesCount(int count) {
        JsonObject row = new JsonObject();
        row.addProperty("likesCount", count);
        JsonArray list = new JsonArray();
        list.add(row);
        return Res.json(discussions(list));
    }

    private static Res message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", text);
        return Res.json(body);
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return format;
    }

    private static long time(String text) {
        try {
            return format().parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String now() {
        return format().format(new Date());
    }
}
