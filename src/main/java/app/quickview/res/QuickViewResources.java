/*
 * Holds one integer identifier, assigned at class load rather than inlined.
 */
package app.quickview.res;

public final class QuickViewResources {
    public static final int brvah_quick_view_load_more;

    static {
        brvah_quick_view_load_more = 2131361822;
    }
}
