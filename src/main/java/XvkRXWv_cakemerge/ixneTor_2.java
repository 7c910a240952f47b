package XvkRXWv_cakemerge;

public class ixneTor_2 {

    public static boolean E7HpRIZ_cakemerge(String text) {
        return sydanix.StringUtils.isBlank(text);
    }
}
