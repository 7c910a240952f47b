/*
 * Task named purchase carrying purchase JSON, its signature and a package name in a Data object
 * created empty with the task.
 */
package tasks;

import dispatch.Task;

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
