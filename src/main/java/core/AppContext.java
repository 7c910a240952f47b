package core;

/** The app's context and main-thread handler: {@link solsaVo.AppContext}. */
public class AppContext extends solsaVo.AppContext {
}
