package fenlezo.com.oscwx.entity;

import java.util.List;

/**
 * Posted on EventBus with the picked image paths and the image slot (0 to 2) they are for.
 */
public class UpdateImageEvent {
    private final List<String> paths;
    private final int pos;

    public UpdateImageEvent(List<String> paths, int pos) {
        this.paths = paths;
        this.pos = pos;
    }

    public List<String> getPaths() {
        return paths;
    }

    public int getPos() {
        return pos;
    }
}
