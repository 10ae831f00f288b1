/*
 * Stand-in for an image picker library's picked image (lib.picker.core, not served): the image's
 * file path.
 */
package lib.picker.core.model;

public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
