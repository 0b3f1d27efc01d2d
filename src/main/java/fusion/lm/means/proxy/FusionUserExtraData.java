/*
 * Mutable bean describing one role event, passed to submitData and other CommonInterface methods.
 * Many fields are write-only here, such as profession, payTotal and the task and honor fields, so
 * no method in this class returns them. A field-based serializer such as Gson still includes them.
 */
package fusion.lm.means.proxy;

import java.util.HashMap;

/**
 * Role data the game reports: dataType 2 create, 3 enter the game, 4 level up, 5 exit.
 */
public class FusionUserExtraData {
    /**
     * Unset ints and longs stay 0 and unset strings null, so a missing dataType reads as 0, which
     * matches none of the listed events.
     */
    private int dataType;
    /**
     * An int, unlike FusionPayParams, which keeps serverId as a String; parse or format when
     * copying between them.
     */
    private int serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String professionId;
    private String profession;
    /**
     * power is a long, so it holds values beyond the int range.
     */
    private long power;
    /**
     * vip is an int here but a String in FusionPayParams.
     */
    private int vip;
    private String roleGender;
    private int payTotal;
    private int remainCoinNum;
    private String partyId;
    private String partyName;
    private int partyRoleId;
    private String partyRoleName;
    /**
     * Both times are longs; their unit is not fixed by this class.
     */
    private long roleCreateTime;
    private long roleLevelUpTime;
    private int roleServerDay;
    /**
     * banlance is a String, so the value keeps whatever text format the game supplies.
     */
    private String banlance;
    /**
     * The map is held by reference: setSpare stores the caller's map and getSpare returns it, so
     * changes made through either side show in both.
     */
    private HashMap<String, String> spare;
    private String friendShip;
    private int task_id;
    private String task_name;
    private int task_status;
    private int honor_id;
    private String honor_name;

    /**
     * Returns the raw code; nothing here checks that it is one of the listed values.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }


    public void setProfession(String profession) {
        this.profession = profession;
    }

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }


    public void setPayTotal(int payTotal) {
        this.payTotal = payTotal;
    }

    public int getRemainCoinNum() {
        return remainCoinNum;
    }

    public void setRemainCoinNum(int remainCoinNum) {
        this.remainCoinNum = remainCoinNum;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRoleId(int partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }


    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }


    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public int getRoleServerDay() {
        return roleServerDay;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setRoleServerDay(int roleServerDay) {
        this.roleServerDay = roleServerDay;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public HashMap<String, String> getSpare() {
        return spare;
    }

    /**
     * Passing null leaves getSpare returning null.
     */
    public void setSpare(HashMap<String, String> spare) {
        this.spare = spare;
    }

    public void setFriendShip(String friendShip) {
        this.friendShip = friendShip;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public void setHonor_id(int honor_id) {
        this.honor_id = honor_id;
    }

    public void setHonor_name(String honor_name) {
        this.honor_name = honor_name;
    }

}
