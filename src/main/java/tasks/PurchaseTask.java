package tasks;

import dispatch.Task;

/** Reports a store purchase to the server. */
public class PurchaseTask extends Task {

    public static class Data {
        public String purchaseJson;
        public String signature;
        public String packageName;
    }

    public Data data = new Data();

    public PurchaseTask() {
        super("purchase");
    }
}
