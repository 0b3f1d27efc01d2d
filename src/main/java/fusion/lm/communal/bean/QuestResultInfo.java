/*
 * Platform answer with two string fields, is_open and quest_url, beside the base result fields; it
 * has getters only.
 */
package fusion.lm.communal.bean;

public class QuestResultInfo extends BaseResultInfo {
    private String is_open;
    private String quest_url;

    public String getIs_open() {
        return is_open;
    }

    public String getQuest_url() {
        return quest_url;
    }
}
