package fusion.lm.communal.bean;

/**
 * The common frame of a platform-server answer: code, msg and data, whose d holds the decrypted
 * JSON text of the answer.
 */
public class BaseResultInfo implements IResponse {
    protected int code = -1;
    protected String msg;
    protected Data data;

    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String d;

        public String getD() {
            return d;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [code=" + code + ", msg=" + msg + ", d=" + (data == null ? null : data.d) + "]";
    }
}
