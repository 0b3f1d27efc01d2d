package fusion.lm.communal.bean;

/**
 * The player's real name and id number, as the game collected them.
 */
public class CheckRealNameInfo {
    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
