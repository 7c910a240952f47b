package Brarator;

public class lansaTor_2 extends sydanix.PreferenceUtils {
}
