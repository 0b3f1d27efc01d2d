package cn.lm.sdk.entry;

/**
 * The notice shown once a player has logged in.
 */
public class LoginNotice {
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
