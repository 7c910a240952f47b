/*
 * Holds one report key constant, decoded through RenbeMex.StringDecoder when the class loads.
 */
package solsaVo;

public class ReportKeys {

    public static final String REPORT_ERROR = RenbeMex.StringDecoder.decode(new byte[]{}, "");
}
