package fenlezo.com.oscwx.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One picture of an album: the album (folder) name, the picture's file path and its kind.
 */
public class PictureModel extends LitePalSupport {
    private String folderName;
    private String picPath;
    private int kind;

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
