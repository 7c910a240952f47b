package Brarator;

public class minoNo_2 extends AppContext {
}
