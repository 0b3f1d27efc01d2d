/*
 * Plain bean the game fills through its setters before passing it to init. Ids and names are
 * stored as given, with no checks for null or empty. xLocation and yLocation have setters but no
 * getters, so no method of this class returns them.
 */
package cn.lm.sdk.entry;

/**
 * What the game gives the SDK's init: ids, name, orientation and where the float ball starts.
 */
public class LongMaoinitInfo {
    private String fromId;
    private String gameId;
    private String gameName;
    private String planId;
    private boolean landS;
    private int xLocation;
    private int yLocation;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Returns the flag stored by setLandS; a boolean field starts false, so it is false until set.
     */
    public boolean isLandS() {
        return landS;
    }

    public void setLandS(boolean landS) {
        this.landS = landS;
    }

    public void setxLocation(int xLocation) {
        this.xLocation = xLocation;
    }

    public void setyLocation(int yLocation) {
        this.yLocation = yLocation;
    }

}
