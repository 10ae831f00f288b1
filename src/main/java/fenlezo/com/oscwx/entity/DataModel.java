package fenlezo.com.oscwx.entity;

import java.io.Serializable;

/**
 * One encyclopedia article: its title, its HTML content and, where it has one, its image.
 */
public class DataModel implements Serializable {
    public String title;
    public String content;
    public String img;
}
