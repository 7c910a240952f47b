package sydanix;

/** App facts: the debuggable flag. */
public class AppUtils extends solsaVo.PrefsHelper {
}
