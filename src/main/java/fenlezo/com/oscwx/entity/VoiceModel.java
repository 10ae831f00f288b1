package fenlezo.com.oscwx.entity;

/**
 * One pet phrase: the name shown in the grid and its sound, an asset path without ".mp3".
 */
public class VoiceModel {
    public String soundName;
    public String soundResource;
}
