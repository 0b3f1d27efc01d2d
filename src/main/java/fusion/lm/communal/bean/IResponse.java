package fusion.lm.communal.bean;

/**
 * A platform-server answer: its code (0 is success) and message.
 */
public interface IResponse {
    int getCode();

    String getMsg();
}
