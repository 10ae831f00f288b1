/*
 * Holds one diary record as plain get and set pairs; extending LitePalSupport lets LitePal map
 * each private field to a table column and save or query the record.
 */
package fenlezo.com.oscwx.entity;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * One growth diary record: title, content, weather, one image path and the time it was saved.
 */
public class LogModel extends LitePalSupport {
    private String title;
    private String content;
    private String weather;
    private String img;
    /**
     * Only the caller sets this; nothing in this class fills it in when the record is saved.
     */
    private Date date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
