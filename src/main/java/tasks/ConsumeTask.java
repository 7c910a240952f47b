/*
 * Task named consume carrying a purchase token in a Data object created empty with the task.
 */
package tasks;

import dispatch.Task;

public class ConsumeTask extends Task {

    public static class Data {
        public String purchaseToken;
    }

    public Data data = new Data();

    public ConsumeTask() {
        super("consume");
    }
}
