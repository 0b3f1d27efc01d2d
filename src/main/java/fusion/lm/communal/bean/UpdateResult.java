/*
 * Result object that adds an update URL to the base result fields.
 */
package fusion.lm.communal.bean;

public class UpdateResult extends BaseResultInfo {

    private String update_url;

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

}
