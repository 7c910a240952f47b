package ixlevia;

/** The app's context and main-thread handler: {@link Brarator.AppContext}. */
public class AppEnv_cakemerge_2 extends Brarator.AppContext {
}
