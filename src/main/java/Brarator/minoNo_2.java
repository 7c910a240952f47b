package Brarator;

/** The app's context and main-thread handler: {@link AppContext}. */
public class minoNo_2 extends AppContext {
}
