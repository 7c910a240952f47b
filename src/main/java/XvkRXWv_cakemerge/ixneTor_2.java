package XvkRXWv_cakemerge;

/** Text checks: {@link sydanix.StringUtils}. */
public class ixneTor_2 {

    public static boolean E7HpRIZ_cakemerge(String text) {
        return sydanix.StringUtils.isBlank(text);
    }
}
