package sydanix;

/** Whether the app is a debuggable build: {@link solsaVo.PrefsHelper#isDebug}. */
public class BuildUtils extends solsaVo.PrefsHelper {
}
