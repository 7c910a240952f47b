/*
 * Response shape for a version list: a code, a message and a Data object wrapping entries, each
 * with an id, version code and version name.
 */
package bean;

import java.util.List;

public class NewVersionListBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<DataBean> list;
    }

    public static class DataBean {
        public long id;
        public int versionCode;
        public String versionName;
    }
}
