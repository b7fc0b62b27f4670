// Stand-in for the app's REST server: the H5 pages (Constants.H5 addresses point under "h5/").
package doctorserver.routes;

import doctorserver.Router;
import doctorserver.Routes;

/** Each page answers a plain page naming it and the parameters it was opened with. */
public class H5Routes implements Routes {
    @Override
    public void addTo(Router router) {
        router.get("h5/**", req -> {
            String query = req.query() == null ? "" : req.query();
            return Router.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(req.rest())
                    + "</title></head><body><h1>" + escape(req.rest()) + "</h1><p>" + escape(query.replace("&", "\n"))
                    .replace("\n", "<br>") + "</p></body></html>");
        });
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
