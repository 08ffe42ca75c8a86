/*
 * Loads a numbered page on ScrollPager's request; its boolean is returned from loadMore.
 */
package paging;

public interface PageLoader {

    boolean loadPage(String page);
}
