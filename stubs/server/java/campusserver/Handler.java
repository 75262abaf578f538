// Stand-in campus server: what a route does with a request.
package campusserver;

public interface Handler {
    Res handle(Req req) throws Exception;
}
