package core;

/** The app's context: {@link solsaVo.ContextHolder}. */
public class ContextProvider extends solsaVo.ContextHolder {
}
