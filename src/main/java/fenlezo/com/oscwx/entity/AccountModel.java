/*
 * A LitePal record: extending LitePalSupport lets it be saved and queried as a table whose columns
 * are these private fields. Every value, counts, totals and dates included, is kept as a String,
 * and the accessors only get and set them without checks.
 */
package fenlezo.com.oscwx.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One item of the expense book: its category (type), name, count, total, three dates and up to
 * three image paths.
 */
public class AccountModel extends LitePalSupport {
    private String type;
    private String name;
    /**
     * Count and total are text, so any sum or comparison needs the caller to parse them.
     */
    private String count;
    private String total;
    /**
     * Dates are text in whatever form the caller writes; nothing here checks the format.
     */
    private String buyTime;
    private String passTime;
    private String expireTime;
    /**
     * Image paths; each stays null until set, so an item may carry fewer than three.
     */
    private String img1;
    private String img2;
    private String img3;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }
}
