/*
 * Task named confirm whose Data holds order id, package name, signature and extra data; Data is
 * created empty with the task for the caller to fill.
 */
package tasks;

import dispatch.Task;

public class ConfirmTask extends Task {

    public static class Data {
        public String orderId;
        public String packageName;
        public String signature;
        public String extraData;
    }

    public Data data = new Data();

    public ConfirmTask() {
        super("confirm");
    }
}
