package bean;

import java.util.List;

public class NewVersionListBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<data_Bean> list;
    }

    public static class data_Bean {
        public long id;
        public int versionCode;
        public String versionName;
    }
}
