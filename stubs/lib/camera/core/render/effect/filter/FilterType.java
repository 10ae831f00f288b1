/*
 * Stand-in for a camera library's filter kinds (lib.camera.core, not served): the filters the
 * camera can render, in the order the filter list shows them.
 */
package lib.camera.core.render.effect.filter;

public enum FilterType {
    NONE, GRAY, SEPIA, INVERT, WARM, COOL, VINTAGE, BRIGHT, CONTRAST, SKETCH
}
