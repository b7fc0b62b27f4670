// Stand-in for the app's REST server: the one paging helper of every paged endpoint.
package doctorserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Reads {pageNum, pageSize} (JSON body, or path/query parameters of the paged GETs; pages start
 * at 1) and answers {list, total, pageNum, pageSize, pages, hasNextPage, isLastPage, lastPage}.
 */
public final class Page {
    private Page() {
    }

    public static JsonObject of(Req req, List<?> items) {
        return of(items, number(req.param("pageNum"), 1), number(req.param("pageSize"), 10));
    }

    public static JsonObject of(List<?> items, int pageNum, int pageSize) {
        int total = items.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNum - 1) * pageSize);
        JsonObject page = new JsonObject();
        page.add("list", Store.GSON.toJsonTree(items.subList(from, Math.min(total, from + pageSize))));
        page.addProperty("total", total);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("pages", pages);
        page.addProperty("hasNextPage", pageNum < pages);
        page.addProperty("isLastPage", pageNum >= pages);
        page.addProperty("lastPage", pageNum >= pages);
        return page;
    }

    private static int number(String text, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
