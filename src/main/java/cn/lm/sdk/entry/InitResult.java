/*
 * Holds the platform's init reply. The private snake_case fields are read only through getters,
 * while the logo fields and hongbao are public and can also be read directly. No code here assigns
 * any field, so unset ones read as null or 0.
 */
package cn.lm.sdk.entry;

/**
 * The platform's answer to init: the game's name, its pages, the login notice and the float
 * ball's look.
 */
public class InitResult {
    public String light_logo;
    public String dark_logo;
    public String login_logo;
    public String left_logo;
    public String right_logo;
    public int hongbao;
    private String game_name;
    private String agreement_url;
    private String policy_url;
    private String help_url;
    private int reg_ui_cfg;
    private LoginNotice login_notice;

    public String getGameName() {
        return game_name;
    }

    public String getAgreementUrl() {
        return agreement_url;
    }

    public String getPolicyUrl() {
        return policy_url;
    }

    public String getHelpUrl() {
        return help_url;
    }

    public int getRegUiCfg() {
        return reg_ui_cfg;
    }

    public LoginNotice getLoginNotice() {
        return login_notice;
    }

    public int getHongbao() {
        return hongbao;
    }
}
