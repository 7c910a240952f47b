package tasks;

import dispatch.Task;

/** Tells the server an in-app purchase was consumed in the game. */
public class ConsumeTask extends Task {

    public static class Data {
        public String purchaseToken;
    }

    public Data data = new Data();

    public ConsumeTask() {
        super("consume");
    }
}
