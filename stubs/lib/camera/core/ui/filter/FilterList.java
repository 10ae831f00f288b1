/*
 * Stand-in for a camera library's filter list (lib.camera.core, not served): every filter, the
 * plain one first.
 */
package lib.camera.core.ui.filter;

import lib.camera.core.render.effect.filter.FilterType;

public final class FilterList {
    public static final FilterType[] FILTERS = FilterType.values();

    private FilterList() {
    }
}
