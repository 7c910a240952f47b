package billing;

/** Whether the app is a debuggable build: {@link solsaVo.PrefsHelper#isDebug}. */
public class BuildInfo extends solsaVo.PrefsHelper {
}
