package core;

/** Whether the app is a debuggable build: {@link solsaVo.PrefsHelper#isDebug}. */
public class DebugChecker extends solsaVo.PrefsHelper {
}
